/*
 * Displays a read-only date range with its label and an optional duration row, filled entirely by
 * setDate from the field bean. No click listeners are set, so the dates can only change through
 * setDate or clear.
 */
package com.evvalio.oa.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evvalio.oa.R;
import com.evvalio.oa.model.ShowDetailResult;

import java.lang.reflect.Type;
import java.util.List;

public class TimeRangeView2 extends LinearLayout {

    private LinearLayout ll_duration;
    private TextView tv_label;
    private TextView tv_duration;
    private TextView tv_date1;
    private TextView tv_date2;
    private ShowDetailResult.FieldBean bean;

    /**
     * Joins start and end with a comma, so an empty range still yields ",".
     */
    public String getDefaultValue(){
        return tv_date1.getText().toString()+","+tv_date2.getText().toString();
    }

    public TimeRangeView2(Context context) {
        super(context);
        init(context);
    }

    public TimeRangeView2(Context context, AttributeSet attrs) {
        super(context,attrs);
        init(context);
    }

    public TimeRangeView2(Context context, AttributeSet attrs, int defStyle) {
        super(context,attrs,defStyle);
        init(context);
    }

    /**
     * Inflates view_date_range2 and binds its children. Nothing is clickable.
     */
    private void init(Context context){
        LayoutInflater.from(context).inflate(R.layout.view_date_range2,this);
        tv_date1 = findViewById(R.id.tv_date1);
        tv_date2 = findViewById(R.id.tv_date2);
        tv_label = findViewById(R.id.tv_label);
        ll_duration = findViewById(R.id.ll_duration);
        tv_duration = findViewById(R.id.tv_duration);

    }

    /**
     * Unlike TimeRangeView, the duration gets a unit suffix even when it is empty or null. With
     * duration_type "1" it uses the hour suffix, otherwise the day suffix.
     */
    public void setDate(ShowDetailResult.FieldBean date, int cur_min_unit){
        bean = date;

        tv_label.setText(date.get__config__().getLabel());

        if(bean.get__config__().getShow_duration()){

            ll_duration.setVisibility(View.VISIBLE);
            if ("1".equals(bean.get__config__().getDuration_type())){
                tv_duration.setText(bean.get__config__().getDuration() + " 小时");
            }else {
                tv_duration.setText(bean.get__config__().getDuration() + " 天");
            }
        }else {
            ll_duration.setVisibility(View.GONE);
        }

        try {
            // A blank default (empty, "[]" or a JSON empty string) sets a single space as both
            // text and hint, so the row keeps its height. getData then returns " ", not "".
            if (TextUtils.isEmpty(date.get__config__().getDefaultValue()) || "[]".equals(date.get__config__().getDefaultValue()) || "\"\"".equals(date.get__config__().getDefaultValue())){


                tv_date1.setText(" ");
                tv_date1.setEnabled(false);
                tv_date1.setHint(" ");

                tv_date2.setText(" ");
                tv_date2.setEnabled(false);
                tv_date2.setHint(" ");
            }else {
                Type type = new TypeToken<List<String>>(){}.getType();
                // The default value is parsed as a JSON string array. Exactly two items fill start
                // and end, and both are then disabled. Other counts, or a failed parse caught
                // below, leave the earlier text.
                List<String> list = (List<String>) new Gson().fromJson(bean.get__config__().getDefaultValue(), type);
                if (list != null && list.size() == 2){
                    tv_date1.setText(list.get(0));
                    tv_date2.setText(list.get(1));


                    tv_date1.setEnabled(false);
                    tv_date2.setEnabled(false);
                }
            }
        }catch (Exception e){

        }
    }

    /**
     * Resets both dates and nulls the bean config's default value. It throws if setDate has not
     * run.
     */
    public void clear(){
        tv_date1.setText(null);
        tv_date2.setText(null);
        bean.get__config__().setDefaultValue(null);
    }

    /**
     * Returns only the start text. The end is reachable only through getDefaultValue.
     */
    public String getData(){
        return tv_date1.getText().toString();
    }
}

/*
 * Read-only variant of the attendance field: it shows a label and one value, with no required
 * marker, arrow or dialog. setDate fills the value from the field config's JSON default, and
 * getData returns the displayed text.
 */
package com.evvalio.oa.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evvalio.oa.R;
import com.evvalio.oa.model.ShowDetailResult;
import com.evvalio.oa.utils.DateUtils;

import java.lang.reflect.Type;

public class SelectAttendanceView2 extends LinearLayout {
    private ShowDetailResult.FieldBean bean;
    private TextView  tv_label, tv_date;

    public SelectAttendanceView2(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public SelectAttendanceView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SelectAttendanceView2(Context context) {
        super(context);
        init(context);

    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_date2, this);
        tv_label = (TextView) findViewById(R.id.tv_label);
        tv_date = (TextView) findViewById(R.id.tv_date);
    }

    /**
     * Expects date and its config to be non-null; the label is set before the try block, so it
     * stays even if parsing fails.
     */
    public void setDate(ShowDetailResult.FieldBean date) {
        bean = date;
        tv_label.setText(date.get__config__().getLabel());
        try {
            // An empty default and the JSON literals [] and "" leave the value blank.
            if (!TextUtils.isEmpty(bean.get__config__().getDefaultValue()) &&
                    !"[]".equals(bean.get__config__().getDefaultValue()) &&
                    !"\"\"".equals(bean.get__config__().getDefaultValue())
            ) {
                Type type = new TypeToken<ShowDetailResult.ReissueTimeBean>() {
                }.getType();
                Gson gson = new Gson();
                ShowDetailResult.ReissueTimeBean beans = gson.fromJson(bean.get__config__().getDefaultValue(), type);
                // A non-zero base_time is scaled by 1000 and formatted as a date; when it is 0 the
                // show_time string is shown as is, e.g. base_time 0 with show_time "x" displays x.
                if (beans.getBase_time()!=0) {
                    tv_date.setText(DateUtils.timeStamp2Date(beans.getBase_time() * 1000l, null));
                }else{
                    tv_date.setText(beans.getShow_time());
                }
                tv_date.setEnabled(false);
            }
        } catch (Exception e) {

        }
    }

    public String getData() {
        return tv_date.getText().toString();
    }
}

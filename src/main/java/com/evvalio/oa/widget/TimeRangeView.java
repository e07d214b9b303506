/*
 * Shows a start and end date pair for one form field and lets the user pick both through a chained
 * pair of dialogs. setDate must run first: it stores the field bean and min_unit, sets labels, the
 * required markers and the duration row, and fills the dates from the config's JSON default value.
 * Tapping either date clears both, notifies the callback and opens the start dialog. Confirming
 * the start opens the end dialog, and a valid end notifies the callback again. The shared index
 * field tells the confirm listeners which end is being edited.
 */
package com.evvalio.oa.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evvalio.oa.R;
import com.evvalio.oa.dialog.SelDateDialog3;
import com.evvalio.oa.dialog.SelDateWithAMDialog;
import com.evvalio.oa.dialog.SelDateWithTimeDialog;
import com.evvalio.oa.model.ShowDetailResult;
import com.evvalio.oa.utils.DateUtils;
import com.evvalio.oa.utils.ToastUtil;

import java.lang.reflect.Type;
import java.util.List;

public class TimeRangeView extends LinearLayout {

    /**
     * Which end the open dialog edits: 0 for start, 1 for end. The listeners read it when the user
     * confirms, not when the dialog is built, so it must not change while a dialog is open.
     */
    private int index = 0;
    private LinearLayout ll_duration;
    private TextView tv_label1;
    private TextView tv_required;
    private TextView tv_label2;
    private TextView tv_required2;
    private TextView tv_duration;
    private TextView tv_date1;
    private TextView tv_date2;
    private ImageView iv_arrow1;
    private ImageView iv_arrow2;
    /**
     * Chooses the picker kind. 1 is date with time, 2 is the AM dialog, 3 is date only, and any
     * other value falls back to date with time. Only setDate assigns it.
     */
    private int min_unit;
    private ShowDetailResult.FieldBean bean;
    /**
     * String form of min_unit handed to the callback. Each show*Dialog call rewrites it, and it is
     * forced to "1" when min_unit is unknown.
     */
    private String durationType;
    private boolean isShowDuration;

    /**
     * Joins start and end with a comma. With both empty the result is just ",", so callers cannot
     * tell an empty range by testing for an empty string.
     */
    public String getDefaultValue(){
        return tv_date1.getText().toString()+","+tv_date2.getText().toString();
    }

    public TimeRangeView(Context context) {
        super(context);
        init(context);
    }

    public TimeRangeView(Context context, AttributeSet attrs) {
        super(context,attrs);
        init(context);
    }

    public TimeRangeView(Context context, AttributeSet attrs, int defStyle) {
        super(context,attrs,defStyle);
        init(context);
    }

    /**
     * Inflates view_date_range into this layout and binds the children. Both date taps run the
     * same clear, notify and start-dialog flow.
     */
    private void init(Context context){
        LayoutInflater.from(context).inflate(R.layout.view_date_range,this);
        tv_required = findViewById(R.id.tv_required);
        tv_required2 = findViewById(R.id.tv_required2);
        tv_label1 = findViewById(R.id.tv_label1);
        tv_label2 = findViewById(R.id.tv_label2);
        tv_date1 = findViewById(R.id.tv_date1);
        tv_date2 = findViewById(R.id.tv_date2);
        iv_arrow1 = findViewById(R.id.iv_arrow1);
        iv_arrow2 = findViewById(R.id.iv_arrow2);
        ll_duration = findViewById(R.id.ll_duration);
        tv_duration = findViewById(R.id.tv_duration);
        tv_date1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Runs before the callback, so onSelect receives two empty strings and the bean's
                // stored default value and duration are nulled. It dereferences bean, so a tap
                // before setDate would throw.
                clear();
                if (onChefClickCallBack !=null){
                    onChefClickCallBack.onSelect(tv_date1.getText().toString(),tv_date2.getText().toString(),durationType,isShowDuration);
                }
                // Always opens the start picker first, even when the end field was tapped.
                showStartDialog();
            }
        });

        tv_date2.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                clear();
                if (onChefClickCallBack !=null){
                    onChefClickCallBack.onSelect(tv_date1.getText().toString(),tv_date2.getText().toString(),durationType,isShowDuration);
                }
                showStartDialog();
            }
        });
    }

    /**
     * Opens the end picker (sel_type 2, index 1), passing the current start so the dialog can use
     * it. For example, min_unit 2 sets durationType to "2" and opens SelDateWithAMDialog.
     */
    public void showEndDialog(){
        index = 1;
        durationType = min_unit + "";
        if (min_unit == 1){
            showDateAndTimeDialog(tv_date1.getText().toString(),tv_date2.getText().toString(),2);
        }else if (min_unit == 2){
            showDateAndTimeDialog2(tv_date1.getText().toString(),tv_date2.getText().toString(),2);
        }else if (min_unit == 3){
            showDateDialog(tv_date1.getText().toString(),tv_date2.getText().toString(),2);
        }else {
            // Unknown units use the date-with-time picker, and the callback receives "1" rather
            // than the raw number.
            durationType = "1";
            showDateAndTimeDialog(tv_date1.getText().toString(),tv_date2.getText().toString(),2);
        }
    }

    /**
     * Same dispatch as showEndDialog, but with sel_type 1 and index 0, so the chosen value lands
     * in the start field.
     */
    public void showStartDialog(){
        index = 0;
        durationType = min_unit + "";
        if (min_unit == 1){
            showDateAndTimeDialog(tv_date1.getText().toString(),tv_date2.getText().toString(),1);
        }else if (min_unit == 2){
            showDateAndTimeDialog2(tv_date1.getText().toString(),tv_date2.getText().toString(),1);
        }else if (min_unit == 3){
            showDateDialog(tv_date1.getText().toString(),tv_date2.getText().toString(),1);
        }else {
            durationType = "1";
            showDateAndTimeDialog(tv_date1.getText().toString(),tv_date2.getText().toString(),1);
        }
    }

    /**
     * Date-only picker for min_unit 3. The title comes from the start or end placeholder,
     * depending on index.
     */
    public void showDateDialog(String time1, String time2, int sel_type){
        SelDateDialog3 selTimeDialog = new SelDateDialog3(getContext(), time1, time2, sel_type);
        if (index == 0){
            selTimeDialog.setTitle(bean.getStart_placeholder());
        }else {
            selTimeDialog.setTitle(bean.getEnd_placeholder());
        }
        selTimeDialog.setOnSelTimeClickListener(new SelDateDialog3.OnSelTimeClickListener() {
            @Override
            public void onConfirmClick(String date) {
                // A confirmed start is stored and then immediately chains into the end picker. No
                // callback fires at this step.
                if (index == 0){
                    tv_date1.setText(date);
                    showEndDialog();
                }else {
                    // Skipped when no start is set. If DateUtils.dateCompare returns a negative
                    // value, a toast is shown, the pick is dropped and the end field keeps its
                    // cleared text.
                    if (!TextUtils.isEmpty(tv_date1.getText().toString()) && DateUtils.dateCompare(tv_date1.getText().toString(),date) < 0){
                        ToastUtil.getInstance(getContext(), "结束时间不能小于开始时间").show();
                        return;
                    }

                    // Only an accepted end reaches the callback, carrying both texts.
                    tv_date2.setText(date);
                    if (onChefClickCallBack !=null){
                        onChefClickCallBack.onSelect(tv_date1.getText().toString(),tv_date2.getText().toString(),durationType,isShowDuration);
                    }
                }
            }
        });
    }

    /**
     * Date-with-time picker, used for min_unit 1 and for unknown units. Its flow is the same as
     * showDateDialog, but the end check goes through DateUtils.timeCompare.
     */
    public void showDateAndTimeDialog(String time1, String time2, int sel_type){
        SelDateWithTimeDialog selTimeDialog = new SelDateWithTimeDialog(getContext(), time1, time2, sel_type);
        if (index == 0){
            selTimeDialog.setTitle(bean.getStart_placeholder());
        }else {

            selTimeDialog.setTitle(bean.getEnd_placeholder());
        }
        selTimeDialog.setOnSelTimeClickListener(new SelDateWithTimeDialog.OnSelTimeClickListener() {
            @Override
            public void onConfirmClick(String date) {
                if (index == 0){
                    tv_date1.setText(date);
                    showEndDialog();
                }else {
                    if (!TextUtils.isEmpty(tv_date1.getText().toString()) && DateUtils.timeCompare(tv_date1.getText().toString(),date) < 0){
                        ToastUtil.getInstance(getContext(), "结束时间不能小于开始时间").show();
                        return;
                    }

                    tv_date2.setText(date);
                    if (onChefClickCallBack !=null){
                        onChefClickCallBack.onSelect(tv_date1.getText().toString(),tv_date2.getText().toString(),durationType,isShowDuration);
                    }
                }
            }
        });
    }

    /**
     * Picker for min_unit 2. The flow is the same, and the end check goes through
     * DateUtils.timeCompare2.
     */
    public void showDateAndTimeDialog2(String time1, String time2, int sel_type){
        SelDateWithAMDialog selTimeDialog = new SelDateWithAMDialog(getContext(), time1, time2, sel_type);
        if (index == 0){
            selTimeDialog.setTitle(bean.getStart_placeholder());
        }else {

            selTimeDialog.setTitle(bean.getEnd_placeholder());
        }
        selTimeDialog.setOnSelTimeClickListener(new SelDateWithAMDialog.OnSelTimeClickListener() {
            @Override
            public void onConfirmClick(String date) {
                if (index == 0){
                    tv_date1.setText(date);
                    showEndDialog();
                }else {
                    if (!TextUtils.isEmpty(tv_date1.getText().toString()) && DateUtils.timeCompare2(tv_date1.getText().toString(),date) < 0){
                        ToastUtil.getInstance(getContext(), "结束时间不能小于开始时间").show();
                        return;
                    }

                    tv_date2.setText(date);
                    if (onChefClickCallBack !=null){
                        onChefClickCallBack.onSelect(tv_date1.getText().toString(),tv_date2.getText().toString(),durationType,isShowDuration);
                    }
                }
            }
        });
    }

    /**
     * Binds the field bean and min_unit, then configures the display. isEdit false makes the field
     * read-only: labels grey and bold, dates disabled, hints and arrows removed. Nothing here
     * resets earlier text unless the branch writes it.
     */
    public void setDate(ShowDetailResult.FieldBean date, int cur_min_unit, boolean isEdit){
        bean = date;
        min_unit = cur_min_unit;
        // INVISIBLE hides the required markers but keeps their space, so the labels stay aligned.
        if (date.get__config__().isRequired()){
            tv_required.setVisibility(View.VISIBLE);
            tv_required2.setVisibility(View.VISIBLE);
        }else {
            tv_required.setVisibility(View.INVISIBLE);
            tv_required2.setVisibility(View.INVISIBLE);
        }
        // The labels change only when both placeholders are non-null. Otherwise the layout's own
        // text remains.
        if (bean.getStart_placeholder() != null && bean.getEnd_placeholder() != null){
            tv_label1.setText(bean.getStart_placeholder());
            tv_label2.setText(bean.getEnd_placeholder());
        }

        isShowDuration = date.get__config__().getShow_duration();
        if(isShowDuration){
            ll_duration.setVisibility(View.VISIBLE);
            // A value that is empty or the two-character literal "" (two quote marks) is written
            // without a unit suffix. Any other value gets the hour suffix when duration_type is
            // "1", or the day suffix otherwise.
            if (!TextUtils.isEmpty(date.get__config__().getDuration()) && !"\"\"".equals(date.get__config__().getDuration())){
                if ("1".equals(date.get__config__().getDuration_type())){
                    tv_duration.setText(date.get__config__().getDuration() + " 小时");
                }else {
                    tv_duration.setText(date.get__config__().getDuration() + " 天");
                }
            }else {
                tv_duration.setText(date.get__config__().getDuration());
            }
        }else {
            ll_duration.setVisibility(View.GONE);
        }
        if (!isEdit){

            tv_label1.setTextColor(Color.parseColor("#999999"));
            tv_label2.setTextColor(Color.parseColor("#999999"));
            tv_label1.setTypeface(null, Typeface.BOLD);
            tv_label2.setTypeface(null, Typeface.BOLD);

            tv_date1.setEnabled(false);
            tv_date2.setEnabled(false);
            tv_date1.setHint("");
            tv_date2.setHint("");
            iv_arrow1.setVisibility(View.GONE);
            iv_arrow2.setVisibility(View.GONE);

            try {
                // The default value counts as blank when it is empty, "[]" or a JSON empty string.
                // In that case both dates are emptied and stay disabled.
                if (TextUtils.isEmpty(date.get__config__().getDefaultValue()) || "[]".equals(date.get__config__().getDefaultValue()) || "\"\"".equals(date.get__config__().getDefaultValue())){


                    tv_date1.setText("");
                    tv_date1.setEnabled(false);
                    iv_arrow1.setVisibility(View.GONE);
                    tv_date1.setHint("");

                    tv_date2.setText("");
                    tv_date2.setEnabled(false);
                    iv_arrow2.setVisibility(View.GONE);
                    tv_date2.setHint("");

                }else {
                    Type type = new TypeToken<List<String>>(){}.getType();
                    try {
                        // The default value is expected to be a JSON array of strings. For
                        // example, ["a","b"] puts a in the start and b in the end. A parse failure
                        // is swallowed and leaves the previous text.
                        List<String> list = (List<String>) new Gson().fromJson(bean.get__config__().getDefaultValue(), type);
                        // Any count other than two, such as ["a"], leaves both fields unchanged.
                        if (list != null && list.size() == 2){
                            tv_date1.setText(list.get(0));
                            tv_date2.setText(list.get(1));


                            tv_date1.setEnabled(false);
                            tv_date2.setEnabled(false);
                            iv_arrow1.setVisibility(View.GONE);
                            iv_arrow2.setVisibility(View.GONE);
                        }
                    }catch (Exception e){

                    }
                }
            }catch (Exception e){

            }
        }else {
            // In edit mode a blank default changes nothing. A parse failure is also swallowed by
            // the outer catch.
            tv_label2.setTextColor(Color.parseColor("#262626"));
            tv_label1.setTextColor(Color.parseColor("#262626"));
            try {
                if (TextUtils.isEmpty(date.get__config__().getDefaultValue()) || "[]".equals(date.get__config__().getDefaultValue()) || "\"\"".equals(date.get__config__().getDefaultValue())){

                }else {
                    Type type = new TypeToken<List<String>>(){}.getType();
                    List<String> list = (List<String>) new Gson().fromJson(bean.get__config__().getDefaultValue(), type);
                    // Only a two-item array fills the fields, re-enables them and shows both
                    // arrows.
                    if (list != null && list.size() == 2){
                        tv_date1.setText(list.get(0));
                        tv_date2.setText(list.get(1));

                        tv_date1.setEnabled(true);
                        tv_date2.setEnabled(true);

                        iv_arrow1.setVisibility(View.VISIBLE);
                        iv_arrow2.setVisibility(View.VISIBLE);
                    }
                }
            }catch (Exception e){

            }
        }


    }

    /**
     * Resets both texts and nulls the bean config's default value and duration, so a later setDate
     * with the same bean shows no prefill. bean must already be set.
     */
    public void clear(){
        tv_date1.setText(null);
        tv_date2.setText(null);
        bean.get__config__().setDefaultValue(null);
        bean.get__config__().setDuration(null);
    }

    /**
     * Returns the start text. getData2 returns the end text.
     */
    public String getData(){
        return tv_date1.getText().toString();
    }
    public String getData2(){
        return tv_date2.getText().toString();
    }

    /**
     * Notified on every date tap, right after clear, and after each accepted end pick. It may be
     * null.
     */
    public onChefClickCallBack onChefClickCallBack;

    public void setOnChefClickCallBack(TimeRangeView.onChefClickCallBack onChefClickCallBack) {
        this.onChefClickCallBack = onChefClickCallBack;
    }



    /**
     * Receives start, end, durationType and whether the duration row is shown.
     */
    public interface onChefClickCallBack {
        void onSelect(String tv_date1,String tv_date2,String durationType,boolean isShowDuration);
    }
}

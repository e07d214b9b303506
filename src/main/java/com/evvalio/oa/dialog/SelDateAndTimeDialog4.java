/*
 * A full-screen modal dialog that lets the user pick a calendar day and then an hour and minute,
 * and hands both to a listener as one string. The constructor keeps only the date part of the two
 * bound dates and calls initView. initView shows the dialog, bounds the calendar according to
 * type, picks the first day, fills the hour and minute wheels and wires every listener. The
 * selIndex field switches between the date page and the time page through setIndexView. The submit
 * button first moves from the date page to the time page, then reports the result and closes.
 */
package com.evvalio.oa.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.evvalio.oa.R;
import com.evvalio.oa.utils.DateUtils;
import com.evvalio.oa.widget.datepicker.CustomDatePickerView;

import java.util.ArrayList;

/**
 * Building an instance shows the dialog at once, so setTitle and setOnSelTimeClickListener act on
 * a dialog that is already visible.
 */
public class SelDateAndTimeDialog4 {

    private Context mContext;
    private AlertDialog dlg;
    private Window window;

    private LinearLayout ll1,ll2,ll_date,ll_time;
    private TextView tvTitle1,tvTitle2,tv_title;
    private View view1,view2;
    private CustomDatePickerView hour_pv,minute_pv;
    private TextView tvSubmit;
    private ImageView imgClose;
    private RelativeLayout rl_parent;

    private TextView tv_currentDate;
    private ImageView iv_pre;
    private ImageView iv_next;
    private CalendarView calendarView;

    private ArrayList<String> hour,minute;
    /**
     * Holds the chosen day as year, month and day joined by hyphens. initView sets it from the
     * first day, and each calendar selection replaces it.
     */
    private String selectDate;
    /**
     * These start at the current time in initTime and then follow the wheel callbacks; a new
     * calendar selection resets them.
     */
    private int selectHour;
    private int selectMinute;
    /**
     * Any value other than 1 is treated as the time page, both by setIndexView and by the submit
     * handler.
     */
    private int selIndex=1; // 1--日期选择   2--时间选择

    private OnSelTimeClickListener onSelTimeClickListener;

    /**
     * These hold the first day, computed once in initView. Calendar clicks update selectDate but
     * not these fields.
     */
    private int selYear;
    private int selMonth;
    private int selDay;

    /**
     * With any other value no range is applied and the three day fields stay at 0.
     */
    private int type;  //1:endTime为可选的最大日期   2:startTime为可选的最小日期

    private String startTime = null;  //开始日期 yyyy-MM-dd    type=2时为可选的最小日期
    private String endTime = null;    //结束日期 yyyy-MM-dd    type=1时为可选的最大日期
    /**
     * Only the text before the first space is kept, so a value like "yyyy-MM-dd HH:mm" becomes
     * "yyyy-MM-dd". A null or empty argument leaves the field null.
     */
    public SelDateAndTimeDialog4(Context mContext,final String startTime, final String endTime, final int type){
        this.mContext = mContext;
        this.type = type;
        if(!TextUtils.isEmpty(startTime)){
            this.startTime = startTime.split(" ")[0];
        }
        if(!TextUtils.isEmpty(endTime)){
            this.endTime = endTime.split(" ")[0];
        }
        initView();
    }

    /**
     * The lists are created on first use and cleared on every call. initTime runs again after each
     * calendar selection, and without the clear the hour wheel would hold 48 entries after the
     * second call.
     */
    private void initArrayList(){
        if(hour==null){
            hour = new ArrayList<>();
        }
        if(minute==null){
            minute = new ArrayList<>();
        }
        hour.clear();
        minute.clear();
    }

    /**
     * Pads values below 10 with a leading zero, so 7 gives "07" and 12 gives "12".
     */
    private String getStrTime(int time){
        String temp = "";
        if(time<10){
            temp = "0"+String.valueOf(time);
        }else{
            temp = String.valueOf(time);
        }
        return temp;
    }

    /**
     * Resets the stored hour and minute to now and repositions both wheels, so choosing a new day
     * discards any earlier time choice.
     */
    private void initTime(){
        selectHour = DateUtils.getHour();
        selectMinute = DateUtils.getMinute();

        initArrayList();

        // The hour wheel gets 24 entries, "00" to "23", and the minute wheel gets 60 entries, "00"
        // to "59".
        for (int i = 0; i <= 23; i++) {
            hour.add(getStrTime(i));
        }
        for (int i = 0; i <= 59; i++) {
            minute.add(getStrTime(i));
        }

        hour_pv.setData(hour,4);
        minute_pv.setData(minute,5);

        hour_pv.setCanScroll(true);
        hour_pv.setIsLoop(false);
        // Both wheels are placed on the current hour and minute, the same values just stored in
        // selectHour and selectMinute.
        hour_pv.setSelected(DateUtils.getFull(DateUtils.getHour()));
        minute_pv.setSelected(DateUtils.getFull(DateUtils.getMinute()));
        minute_pv.setCanScroll(true);
        minute_pv.setIsLoop(false);
    }
    /**
     * The content is set only after show(), because showing an AlertDialog installs its own layout
     * into the window. Every findViewById below depends on this content being in place.
     */
    public void initView() {
        dlg = new AlertDialog.Builder(mContext, R.style.mydialog).create();
        dlg.show();
        dlg.setCanceledOnTouchOutside(false);
        dlg.setCancelable(false);
        window = dlg.getWindow();
        window.setContentView(R.layout.dialog_sel_date_and_time);
        dlg.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        // AlertDialog may set this flag, and clearing it lets the soft keyboard work with views in
        // this content.
        dlg.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        ll1 = (LinearLayout) window.findViewById(R.id.ll1);
        ll2 = (LinearLayout) window.findViewById(R.id.ll2);
        hour_pv = (CustomDatePickerView) window.findViewById(R.id.hour_pv);
        minute_pv = (CustomDatePickerView) window.findViewById(R.id.minute_pv);
        ll_date = (LinearLayout) window.findViewById(R.id.ll_date);
        ll_time = (LinearLayout) window.findViewById(R.id.ll_time);
        hour_pv.setIsLoop(false);
        minute_pv.setIsLoop(false);
        tvTitle1 = (TextView) window.findViewById(R.id.tvTitle1);
        tvTitle2 = (TextView) window.findViewById(R.id.tvTitle2);
        tv_title = (TextView) window.findViewById(R.id.tv_title);
        tv_currentDate = (TextView) window.findViewById(R.id.tv_currentDate);
        iv_pre = (ImageView) window.findViewById(R.id.iv_pre);
        iv_next = (ImageView) window.findViewById(R.id.iv_next);
        calendarView = (CalendarView) window.findViewById(R.id.calendarView);
        view1 = window.findViewById(R.id.view1);
        view2 = window.findViewById(R.id.view2);
        tvSubmit = (TextView) window.findViewById(R.id.tvSubmit);
        rl_parent = (RelativeLayout) window.findViewById(R.id.rl_parent);
        imgClose = (ImageView) window.findViewById(R.id.imgClose);

        view1 = window.findViewById(R.id.view1);
        view2 = window.findViewById(R.id.view2);

        // For type 1, endTime is the upper bound. The first day is startTime if given. Otherwise
        // it is endTime when timeCompare2 of today against endTime is negative, and today in any
        // other case.
        if(type==1){
            if(!TextUtils.isEmpty(endTime)){
                int selYear_max = DateUtils.getFormatDateByType2(endTime,1);
                int selMonth_max = DateUtils.getFormatDateByType2(endTime,2);
                int selDay_max = DateUtils.getFormatDateByType2(endTime,5);
                // The lower bound is fixed at 2000-01-01.
                calendarView.setRange(2000,1,1,selYear_max,selMonth_max,selDay_max);
                calendarView.scrollToCalendar(selYear_max,selMonth_max,selDay_max);
            }

            // startTime outranks the bound for the first day. Its scroll overrides the one above,
            // and it is not checked against the range.
            if(!TextUtils.isEmpty(startTime)){
                selYear = DateUtils.getFormatDateByType2(startTime,1);
                selMonth = DateUtils.getFormatDateByType2(startTime,2);
                selDay = DateUtils.getFormatDateByType2(startTime,5);
                calendarView.scrollToCalendar(selYear,selMonth,selDay);
            }else if(!TextUtils.isEmpty(endTime)){
                int compare = DateUtils.timeCompare2(DateUtils.getCurrentYearMonthDay(),endTime);
                if(compare<0){
                    selYear = DateUtils.getFormatDateByType2(endTime,1);
                    selMonth = DateUtils.getFormatDateByType2(endTime,2);
                    selDay = DateUtils.getFormatDateByType2(endTime,5);
                    calendarView.scrollToCalendar(selYear,selMonth,selDay);
                }else{
                    selYear = DateUtils.getYear();
                    selMonth =DateUtils.getMonth();
                    selDay = DateUtils.getCurrentMonthDay();
                    calendarView.scrollToCalendar(selYear,selMonth,selDay);
                }
            }else{
                selYear = DateUtils.getYear();
                selMonth =DateUtils.getMonth();
                selDay = DateUtils.getCurrentMonthDay();
            }
        }else if(type==2) {
            if(!TextUtils.isEmpty(startTime)){
                int selYear_min = DateUtils.getFormatDateByType2(startTime,1);
                int selMonth_min = DateUtils.getFormatDateByType2(startTime,2);
                int selDay_min = DateUtils.getFormatDateByType2(startTime,5);
                calendarView.setRange(selYear_min,selMonth_min,selDay_min,2030,9,20);
                calendarView.scrollToCalendar(selYear_min,selMonth_min,selDay_min);
            }

            if(!TextUtils.isEmpty(endTime)){
                selYear = DateUtils.getFormatDateByType2(endTime,1);
                selMonth = DateUtils.getFormatDateByType2(endTime,2);
                selDay = DateUtils.getFormatDateByType2(endTime,5);
                calendarView.scrollToCalendar(selYear,selMonth,selDay);
            }else if(!TextUtils.isEmpty(startTime)){
                int compare = DateUtils.timeCompare2(DateUtils.getCurrentYearMonthDay(),startTime);
                if(compare<0){
                    selYear = DateUtils.getYear();
                    selMonth =DateUtils.getMonth();
                    selDay = DateUtils.getCurrentMonthDay();
                    calendarView.scrollToCalendar(selYear,selMonth,selDay);
                }else{
                    selYear = DateUtils.getFormatDateByType2(startTime,1);
                    selMonth = DateUtils.getFormatDateByType2(startTime,2);
                    selDay = DateUtils.getFormatDateByType2(startTime,5);
                    calendarView.scrollToCalendar(selYear,selMonth,selDay);
                }
            }else{
                selYear = DateUtils.getYear();
                selMonth =DateUtils.getMonth();
                selDay = DateUtils.getCurrentMonthDay();
            }

        }
        // The month heading starts from the first day; after that only onMonthChange updates it.
        tv_currentDate.setText(selYear + "年" +DateUtils.getFull(selMonth) + "月");
        selectDate = selYear+"-"+DateUtils.getFull(selMonth)+"-"+DateUtils.getFull(selDay);
        tvTitle1.setText(selectDate);
        // This must run after hour_pv and minute_pv are found above, since it fills them.
        initTime();

        /******************************** 日历点击事件 ********************************/
        iv_pre.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                calendarView.scrollToPre();
            }
        });

        iv_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                calendarView.scrollToNext();
            }
        });

        calendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            // This is empty, so a day outside the range changes neither selectDate nor the title.
            @Override
            public void onCalendarOutOfRange(Calendar calendar) {
            }

            @Override
            public void onCalendarSelect(Calendar calendar, boolean isClick) {
                int year = calendar.getYear();
                int month = calendar.getMonth();
                int day = calendar.getDay();
                selectDate = year+"-"+DateUtils.getFull(month)+"-"+DateUtils.getFull(day);
                tvTitle1.setText(selectDate);
                initTime();
            }
        });

        // Only the heading changes here; paging months leaves selectDate as it was.
        calendarView.setOnMonthChangeListener(new CalendarView.OnMonthChangeListener() {
            @Override
            public void onMonthChange(int year, int month) {
                tv_currentDate.setText(year + "年" +DateUtils.getFull(month) + "月");
            }
        });



        // This tab header returns to the date page and restores the "next step" label on the
        // submit button.
        ll1.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                selIndex = 1;
                tvSubmit.setText("下一步");
                setIndexView();
            }
        });

        // This tab header jumps straight to the time page. It sets a different confirm label than
        // the one the submit button sets when advancing.
        ll2.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                tvSubmit.setText("确认");
                selIndex = 2;
                setIndexView();
            }
        });

        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hide();
            }
        });

        // The body is empty so that taps on the root layout are consumed and do nothing.
        rl_parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });


        // On the date page the first press only advances to the time page. Any later press reports
        // the result and closes.
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if(selIndex==1){
                    selIndex=2;
                    tvSubmit.setText("确认修改");
                    setIndexView();
                }else{
                    if(onSelTimeClickListener!=null){
                        // Joins selectDate, a space, and the hour and minute with a colon,
                        // matching the format documented on onConfirmClick. Without a listener,
                        // the dialog simply closes.
                        onSelTimeClickListener.onConfirmClick(selectDate+" "+DateUtils.getFull(selectHour)+":"+DateUtils.getFull(selectMinute));
                    }
                    hide();
                }

            }
        });

        // Converts the wheel text back into the stored number that is used at confirm time.
        hour_pv.setOnSelectListener(new CustomDatePickerView.onSelectListener() {
            @Override
            public void onSelect(String text) {
                selectHour = DateUtils.getStringExpand(text);
            }
        });

        minute_pv.setOnSelectListener(new CustomDatePickerView.onSelectListener() {
            @Override
            public void onSelect(String text) {
                selectMinute = DateUtils.getStringExpand(text);
            }
        });

        setIndexView();
    }


    /**
     * A null or empty title hides the title view instead of showing blank text.
     */
    public void setTitle(String title){
        if(!TextUtils.isEmpty(title)){
            tv_title.setVisibility(View.VISIBLE);
            tv_title.setText(title);
        }else{
            tv_title.setVisibility(View.GONE);
        }

    }

    /**
     * Toggles the tab highlight colours, the indicator views and the visible page. Indicators use
     * INVISIBLE so the tab row keeps its layout, while the inactive page uses GONE.
     */
    private void setIndexView(){
        if(selIndex==1){
            tvTitle1.setTextColor(mContext.getResources().getColor(R.color.main_color));
            tvTitle2.setTextColor(mContext.getResources().getColor(R.color.color_262626));
            view1.setVisibility(View.VISIBLE);
            view2.setVisibility(View.INVISIBLE);
            ll_date.setVisibility(View.VISIBLE);
            ll_time.setVisibility(View.GONE);
        }else{
            tvTitle1.setTextColor(mContext.getResources().getColor(R.color.color_262626));
            tvTitle2.setTextColor(mContext.getResources().getColor(R.color.main_color));
            view1.setVisibility(View.INVISIBLE);
            view2.setVisibility(View.VISIBLE);
            ll_date.setVisibility(View.GONE);
            ll_time.setVisibility(View.VISIBLE);

        }

    }

    /**
     * This is used both by the close icon and after confirming; closing through the icon never
     * calls the listener.
     */
    public void hide(){
        if(dlg != null){
            dlg.hide();
            dlg.cancel();
            dlg.dismiss();
        }
    }



    /**
     * The listener may be set at any time before confirming; null makes confirming just close the
     * dialog.
     */
    public void setOnSelTimeClickListener(OnSelTimeClickListener onSelTimeClickListener){
        this.onSelTimeClickListener = onSelTimeClickListener;
    }
    public interface OnSelTimeClickListener{
        /**
         * 确认
         * @param selectDate  yyyy-MM-dd HH:mm
         */
        void onConfirmClick(String selectDate);
    }
}

/*
 * Shows a full-screen dialog that cannot be cancelled by outside taps or back, and works in two
 * steps: first a calendar page to pick a day, then an hour and minute wheel page, after which it
 * reports the chosen moment to a listener. Constructing the object builds and shows the dialog at
 * once, because the constructor calls initView. initView looks up the views, picks a first day
 * from the start and end strings and the type, and then calls initTime. Calendar taps, hour-wheel
 * changes and the step tabs all work on shared fields: selectDate, selectHour, selectMinute and
 * the four wheel bounds. initTime and initMinuteTime recompute these fields and load the result
 * into the two wheels.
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
 * Keeps all picker state in instance fields, so one instance serves one dialog from its
 * construction until hide.
 */
public class SelDateAndTimeDialog3 {
    /**
     * Starts at 1 so the calendar page shows first, and the submit button calls the listener only
     * while this is 2.
     */
    private int selIndex=1;//1选年月日   2选时分
    private AlertDialog dlg;

    private LinearLayout ll1;
    private LinearLayout ll2;
    private TextView tvTitle1;
    private TextView tvTitle2;
    private View view1;
    private View view2;
    private LinearLayout ll_date;
    private LinearLayout ll_time;
    private CalendarView calendarView;
    private TextView tv_currentDate;
    private ImageView iv_pre;
    private ImageView iv_next;
    private TextView tvSubmit;
    private CustomDatePickerView hour_pv;
    private CustomDatePickerView minute_pv;
    
    private Window window;
    private OnSelTimeClickListener onSelTimeClickListener;
    private Context mContext;
    private RelativeLayout rl_parent;
    private ImageView imgClose;
    /**
     * Holds the picked day as year, month and day joined by hyphens through DateUtils.getFull, and
     * is compared with startTime and endTime by the DateUtils comparison calls.
     */
    private String selectDate;
    private int selectHour;
    private int selectMinute;
    /**
     * Created by the first initTime call and then reused, so initMinuteTime can clear and refill
     * minute only after initTime has run once.
     */
    private ArrayList<String> hour;
    private ArrayList<String> minute;
    /**
     * Hold only the text before the first space of the given strings, and stay null when those
     * strings are empty.
     */
    private String startTime = null;
    private String endTime = null;
    /**
     * Inclusive wheel bounds that default to a whole day (0 to 23 and 0 to 59); initTime and
     * initMinuteTime reset them for each day and hour.
     */
    private int hourStart=0;
    private int minuteStart=0;
    private int hourEnd=23;
    private int minuteEnd=59;
    /**
     * 1 caps the calendar at the end day, 2 starts it at the start day, and any other value opens
     * on today with no range set.
     */
    private int type;
    /**
     * Used only to choose and scroll to the first day in initView, and later selections do not
     * update them.
     */
    private int selYear;
    private int selMonth;
    private int selDay;
    /**
     * Keep the full input, time part included, because hours and minutes are read from these and
     * not from startTime or endTime.
     */
    private String startTimeStr;
    private String endTimeStr;

    /**
     * Splitting at the first space keeps the day part, so "X Y" stores "X", and a string with no
     * space is stored whole; the dialog is already visible when the constructor returns, so the
     * listener has to be set afterwards.
     */
    public SelDateAndTimeDialog3(Context context, String startTimeStr, String endTimeStr, int type) {
        mContext=context;
        this.startTimeStr = startTimeStr;
        this.endTimeStr = endTimeStr;
        this.type=type;
        if (!TextUtils.isEmpty(startTimeStr)){
            this.startTime=startTimeStr.split(" ")[0];
        }
        if (!TextUtils.isEmpty(endTimeStr)){
            this.endTime=endTimeStr.split(" ")[0];
        }
        initView();
    }

    /**
     * Creates the lists on first use and empties them every time, so repeated initTime calls do
     * not add a second set of entries.
     */
    private void initArrayList() {
        if (hour == null) {
            hour = new ArrayList<>();
        }
        if (minute == null) {
            minute = new ArrayList<>();
        }
        hour.clear();
        minute.clear();
    }

    /**
     * Pads values below ten with a leading zero, so 7 becomes "07" and 12 stays "12".
     */
    private String formatTimeUnit(int unit) {
        return (unit < 10) ? "0" + String.valueOf(unit) : String.valueOf(unit);
    }


    /**
     * Works out the wheel bounds and the selected hour and minute for the current selectDate, then
     * rebuilds both wheels; it runs on first display and after each calendar selection.
     */
    private void initTime(){
        // For type 1, the hour limit is narrowed only when the picked day matches the end day; any
        // other day gets the full range and the current clock time.
        if (type==1){
            if (!TextUtils.isEmpty(endTimeStr)){
                if (DateUtils.timeCompare3(selectDate, endTime)==0){
                    hourStart=0;
                    minuteStart=0;
                    hourEnd=DateUtils.getFormatDateByType(endTimeStr, 11);

                    int hour=DateUtils.getHour();
                    int minute=DateUtils.getMinute();

                    // The current hour decides the selection: an earlier hour keeps the current
                    // time, an equal hour keeps the hour and caps the minute, and a later hour
                    // moves to the end limits.
                    if (hour<hourEnd){
                        selectHour=hour;
                        selectMinute=minute;

                        minuteEnd=59;
                    }else if(hour==hourEnd){
                        selectHour=hour;
                        if (minute<=minuteEnd){
                            selectMinute=minute;
                        }else {
                            selectMinute=minuteEnd;
                        }

                        minuteEnd=DateUtils.getFormatDateByType(endTimeStr, 12);
                    }else {
                        selectHour=hourEnd;
                        selectMinute=minuteEnd;

                        minuteEnd=DateUtils.getFormatDateByType(endTimeStr, 12);
                    }
                }else {
                    hourStart=0;
                    minuteStart=0;
                    hourEnd=23;
                    minuteEnd=59;

                    selectHour=DateUtils.getHour();
                    selectMinute=DateUtils.getMinute();
                }
            }else {
                selectHour=DateUtils.getHour();
                selectMinute=DateUtils.getMinute();
                hourStart=0;
                minuteStart=0;
                hourEnd=23;
                minuteEnd=59;
            }
        }else {
            // Any type other than 1 follows the start-based rules, which apply only when the
            // picked day matches the start day.
            if (!TextUtils.isEmpty(startTimeStr)){
                if (DateUtils.timeCompare3(selectDate, startTime)==0){
//                    选中日期  >当前日期的时候
                    if (DateUtils.timeCompare3(DateUtils.getCurrentYearMonthDay(), selectDate)>0){
                        hourStart=DateUtils.getFormatDateByType(startTimeStr, 11);
                        minuteStart=DateUtils.getFormatDateByType(startTimeStr, 12);
                        hourEnd=23;
                        minuteEnd=59;
                        selectHour=23;
                        selectMinute=59;

                    }else if(DateUtils.timeCompare3(DateUtils.getCurrentYearMonthDay(), selectDate)==0){
                        int hour11=DateUtils.getFormatDateByType(startTimeStr, 11);
                        int hour12=DateUtils.getFormatDateByType(startTimeStr, 12);

                        int hour=DateUtils.getHour();
                        int minute=DateUtils.getMinute();

                        hourStart=DateUtils.getFormatDateByType(startTimeStr, 11);
                        hourEnd=23;
                        minuteEnd=59;

                        // On the start day, when the start hour is before the current hour the
                        // minutes open from 0; when they are equal the floor is the later of the
                        // two minutes, so a 09:40 start at 09:15 gives 40 and at 09:50 gives 50.
                        if (hour11<hour){
                            minuteStart=0;

                            selectHour=hour;
                            selectMinute=minute;
                        }else if(hour11==hour){
                            selectHour=hour;
                            if (hour12>minute){
                                minuteStart=hour12;
                                selectMinute=hour12;
                            }else {

                                minuteStart=minute;
                                selectMinute=minute;
                            }
                        }else {

                            minuteStart=hour12;
                            selectHour=hour11;
                            selectMinute=hour12;
                        }
                    }else {
                        hourStart=DateUtils.getFormatDateByType(startTimeStr, 11);
                        minuteStart=DateUtils.getFormatDateByType(startTimeStr, 12);
                        hourEnd=23;
                        minuteEnd=59;

                        selectHour=23;
                        selectMinute=59;
                    }

                    hourStart=DateUtils.getFormatDateByType(endTimeStr, 11);

                    DateUtils.getHour();
                    DateUtils.getMinute();

                    minuteStart=DateUtils.getFormatDateByType(endTimeStr, 12);

                }else {
                    hourStart=0;
                    minuteStart=0;
                    hourEnd=23;
                    minuteEnd=59;

                    selectHour=DateUtils.getHour();
                    selectMinute=DateUtils.getMinute();
                }
            }else {
                selectHour=DateUtils.getHour();
                selectMinute=DateUtils.getMinute();
                hourStart=0;
                minuteStart=0;
                hourEnd=23;
                minuteEnd=59;
            }
        }

        // This block runs after the type-specific branches and reassigns selectHour, selectMinute,
        // hourStart and minuteStart. The lists below run from these later values up to hourEnd
        // and minuteEnd, and the selection is kept within them.
        if (!TextUtils.isEmpty(startTime)){
            selectHour=DateUtils.getFormatDateByType(startTimeStr, 11);
            selectMinute=DateUtils.getFormatDateByType(startTimeStr, 12);

            // When the start string's day is the picked day, both wheels begin at the start time
            // and that time is selected; on any other day they begin at 0 and the current clock is
            // selected.
            if (DateUtils.getYearMonthDay(startTimeStr).equals(selectDate)){
                selectHour=DateUtils.getFormatDateByType(startTimeStr, 11);
                selectMinute=DateUtils.getFormatDateByType(startTimeStr, 12);

                hourStart=DateUtils.getFormatDateByType(startTimeStr, 11);
                minuteStart=DateUtils.getFormatDateByType(startTimeStr, 12);
            }else {
                selectHour=DateUtils.getHour();
                selectMinute=DateUtils.getMinute();
                hourStart=0;
                minuteStart=0;
            }
            // Clamps the selection to the upper limits, so an hourEnd of 18 at 20 o'clock selects
            // 18.
            selectHour=Math.min(selectHour, hourEnd);
            // lastMinute reads selectHour, so it has to run after the hour is clamped, and the
            // minute is clamped only after the limit is known.
            minuteEnd=lastMinute();
            selectMinute=Math.min(selectMinute, minuteEnd);

            initArrayList();
            int start1 = hourStart;
            // For example, hourStart 9 and hourEnd 23 give 15 entries, "09" to "23", and
            // minuteStart 0 and minuteEnd 59 give 60 entries.
            for (int i = start1; i <= hourEnd; i++) {
                hour.add(formatTimeUnit(i));
            }
            int start2 = minuteStart;
            for (int i = start2; i <= minuteEnd; i++) {
                minute.add(formatTimeUnit(i));
            }
            // Both wheels are replaced together, so their bounds always come from the same pass.
            hour_pv.setData(hour, 4);
            minute_pv.setData(minute, 5);



            hour_pv.setCanScroll(true);
            hour_pv.setIsLoop(false);
            // The wheels are selected by text, so the selection string is passed through
            // DateUtils.getFull before it is set.
            hour_pv.setSelected(DateUtils.getFull(selectHour));
            minute_pv.setSelected(DateUtils.getFull(selectMinute));
            minute_pv.setCanScroll(true);
            minute_pv.setIsLoop(false);
        }else {
            // With no start day, the hours run from 0 up to hourEnd and the current clock is
            // clamped to the limits.
            selectHour=Math.min(DateUtils.getHour(), hourEnd);
            minuteEnd=lastMinute();
            selectMinute=Math.min(DateUtils.getMinute(), minuteEnd);
            hourStart=0;
            minuteStart=0;
            initArrayList();
            int start1 = hourStart;
            for (int i = start1; i <= hourEnd; i++) {
                hour.add(formatTimeUnit(i));
            }
            int start2 = minuteStart;
            for (int i = start2; i <= minuteEnd; i++) {
                minute.add(formatTimeUnit(i));
            }
            hour_pv.setData(hour, 4);
            minute_pv.setData(minute, 5);
            hour_pv.setCanScroll(true);
            hour_pv.setIsLoop(false);
            hour_pv.setSelected(DateUtils.getFull(selectHour));
            minute_pv.setSelected(DateUtils.getFull(selectMinute));
            minute_pv.setCanScroll(true);
            minute_pv.setIsLoop(false);
        }
    }

    /**
     * For type 1 on the end day, the end hour runs only to the end time's minute; any other hour
     * or day runs to 59.
     */
    private int lastMinute() {
        // For example, when hourEnd is 17 on the end day, a selectHour of 17 gives the end
        // string's minute value and a selectHour of 16 gives 59; a type other than 1 always gives
        // 59.
        return type == 1 && !TextUtils.isEmpty(endTime) && DateUtils.timeCompare3(selectDate, endTime) == 0
                && selectHour >= hourEnd ? DateUtils.getFormatDateByType(endTimeStr, 12) : 59;
    }

    /**
     * Rebuilds only the minute wheel after the hour changes, because both the minute ceiling from
     * lastMinute and the start-minute floor depend on selectHour.
     */
    private void initMinuteTime(){
        minuteEnd=lastMinute();
        if (!TextUtils.isEmpty(startTime)){
            if (DateUtils.getYearMonthDay(startTimeStr).equals(selectDate)){
                // Only on the start day and at the start hour do the minutes start from the start
                // minute, with that minute selected; any other hour opens from 0 and selects the
                // current minute.
                if (selectHour==DateUtils.getFormatDateByType(startTimeStr, 11)){
                    minuteStart=DateUtils.getFormatDateByType(startTimeStr, 12);
                    selectMinute=DateUtils.getFormatDateByType(startTimeStr, 12);
                }else {
                    minuteStart=0;
                    selectMinute=DateUtils.getMinute();
                }
            }else {
                minuteStart=0;
                selectMinute=DateUtils.getMinute();
            }

            // Clamping after the floor is chosen keeps the selection at or below the ceiling that
            // lastMinute set for this hour.
            selectMinute=Math.min(selectMinute, minuteEnd);
            minute.clear();
            // For example, minuteStart 30 and minuteEnd 59 give 30 entries, "30" to "59".
            for (int i = minuteStart; i <= minuteEnd; i++) {
                minute.add(formatTimeUnit(i));
            }
            minute_pv.setData(minute, 5);
            minute_pv.setSelected(DateUtils.getFull(selectMinute));
            minute_pv.setCanScroll(true);
            minute_pv.setIsLoop(false);
        }else{
            selectMinute=Math.min(DateUtils.getMinute(), minuteEnd);
            minuteStart=0;
            minute.clear();
            for (int i = minuteStart; i <= minuteEnd; i++) {
                minute.add(formatTimeUnit(i));
            }
            minute_pv.setData(minute, 5);
            minute_pv.setSelected(DateUtils.getFull(selectMinute));
            minute_pv.setCanScroll(true);
            minute_pv.setIsLoop(false);
        }
    }

    /**
     * Creates and shows a new AlertDialog each time it runs, and the constructor calls it once.
     */
    public void initView(){
        dlg = new AlertDialog.Builder(mContext, R.style.mydialog).create();
        // The dialog is shown before its window gets the layout, and every findViewById below
        // reads from that window, so these steps must stay ahead of the lookups.
        dlg.show();
        dlg.setCanceledOnTouchOutside(false);
        // Back and outside taps do nothing, so the dialog closes only through imgClose or the
        // final confirm.
        dlg.setCancelable(false);

        window = dlg.getWindow();
        window.setContentView(R.layout.dialog_sel_date_and_time);
        // Makes the window fill the screen in both directions and not wrap its content.
        dlg.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dlg.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

        ll1 = window.findViewById(R.id.ll1);
        ll2 = window.findViewById(R.id.ll2);
        hour_pv = window.findViewById(R.id.hour_pv);
        minute_pv = window.findViewById(R.id.minute_pv);

        ll_date = window.findViewById(R.id.ll_date);
        ll_time = window.findViewById(R.id.ll_time);
        hour_pv.setIsLoop(false);
        minute_pv.setIsLoop(false);
        tvTitle1 = window.findViewById(R.id.tvTitle1);
        tvTitle2 = window.findViewById(R.id.tvTitle2);
        tv_currentDate = window.findViewById(R.id.tv_currentDate);
        iv_pre = window.findViewById(R.id.iv_pre);
        iv_next = window.findViewById(R.id.iv_next);
        calendarView = window.findViewById(R.id.calendarView);
        view1 = window.findViewById(R.id.view1);
        view2 = window.findViewById(R.id.view2);
        tvSubmit = window.findViewById(R.id.tvSubmit);

        rl_parent = window.findViewById(R.id.rl_parent);
        imgClose = window.findViewById(R.id.imgClose);

        view1 = window.findViewById(R.id.view1);
        view2 = window.findViewById(R.id.view2);




            // Chooses the first picked day and the calendar range by type, before selectDate is
            // built from selYear, selMonth and selDay.
            if (type==1) {
                if (!TextUtils.isEmpty(endTime)) {
                    int tempSelYear = DateUtils.getFormatDateByType2(endTime, 1);
                    int tempSelMonth = DateUtils.getFormatDateByType2(endTime, 2);
                    int tempSelDay = DateUtils.getFormatDateByType2(endTime, 5);

                    // For type 1 the calendar runs from the fixed lower date 2000-01-01 up to the
                    // end day.
                    calendarView.setRange(2000, 1, 1, tempSelYear, tempSelMonth, tempSelDay);
                    calendarView.scrollToCalendar(tempSelYear, tempSelMonth, tempSelDay);
                }

                // A start day wins as the first selection; without one, the timeCompare2 result of
                // today against the end day picks either the end day or today.
                if (!TextUtils.isEmpty(startTime)) {
                    selYear = DateUtils.getFormatDateByType2(startTime, 1);
                    selMonth = DateUtils.getFormatDateByType2(startTime, 2);
                    selDay = DateUtils.getFormatDateByType2(startTime, 5);
                    calendarView.scrollToCalendar(selYear, selMonth, selDay);
                } else if (!TextUtils.isEmpty(endTime)) {
                    if (DateUtils.timeCompare2(DateUtils.getCurrentYearMonthDay(), endTime) < 0) {
                        selYear = DateUtils.getFormatDateByType2(endTime, 1);
                        selMonth = DateUtils.getFormatDateByType2(endTime, 2);
                        selDay = DateUtils.getFormatDateByType2(endTime, 5);
                        calendarView.scrollToCalendar(selYear, selMonth, selDay);
                    } else {
                        selYear = DateUtils.getYear();
                        selMonth = DateUtils.getMonth();
                        selDay = DateUtils.getCurrentMonthDay();
                        calendarView.scrollToCalendar(selYear, selMonth, selDay);
                    }
                } else {
                    // No scroll call is made here, so the calendar stays at its own first position
                    // while selectDate still holds today.
                    selYear = DateUtils.getYear();
                    selMonth = DateUtils.getMonth();
                    selDay = DateUtils.getCurrentMonthDay();
                }
            } else if (type==2) {
                if (!TextUtils.isEmpty(startTime)) {
                    int minYear = DateUtils.getFormatDateByType2(startTime, 1);
                    int minMonth = DateUtils.getFormatDateByType2(startTime, 2);
                    int minDay = DateUtils.getFormatDateByType2(startTime, 5);
                    // For type 2 the calendar runs from the start day to the fixed upper date
                    // 2030-09-20.
                    calendarView.setRange(minYear, minMonth, minDay, 2030, 9, 20);
                    calendarView.scrollToCalendar(minYear, minMonth, minDay);
                }

                // For type 2 an end day is preferred as the first selection, and after that the
                // comparison of today with the start day picks between them.
                if (!TextUtils.isEmpty(endTime)) {
                    selYear = DateUtils.getFormatDateByType2(endTime, 1);
                    selMonth = DateUtils.getFormatDateByType2(endTime, 2);
                    selDay = DateUtils.getFormatDateByType2(endTime, 5);
                    calendarView.scrollToCalendar(selYear, selMonth, selDay);
                } else if (!TextUtils.isEmpty(startTime)) {
                    //如果选中的时间小于当前时间
                    if (DateUtils.timeCompare2(DateUtils.getCurrentYearMonthDay(), startTime) < 0) {
                        selYear = DateUtils.getYear();
                        selMonth = DateUtils.getMonth();
                        selDay = DateUtils.getCurrentMonthDay();
                        calendarView.scrollToCalendar(selYear, selMonth, selDay);
                    } else {
                        selYear = DateUtils.getFormatDateByType2(startTime, 1);
                        selMonth = DateUtils.getFormatDateByType2(startTime, 2);
                        selDay = DateUtils.getFormatDateByType2(startTime, 5);
                        calendarView.scrollToCalendar(selYear, selMonth, selDay);
                    }
                } else {
                    selYear = DateUtils.getYear();
                    selMonth = DateUtils.getMonth();
                    selDay = DateUtils.getCurrentMonthDay();
                }
            } else {
                selYear = DateUtils.getYear();
                selMonth = DateUtils.getMonth();
                selDay = DateUtils.getCurrentMonthDay();
            }

        // The header shows the year and month with Chinese characters, and it is updated again
        // only when the month changes.
        tv_currentDate.setText(selYear+"年"+DateUtils.getFull(selMonth)+"月");
        selectDate=selYear+"-"+DateUtils.getFull(selMonth)+"-"+DateUtils.getFull(selDay);
        tvTitle1.setText(selectDate);

        // initTime reads selectDate, so it must run after the line above assigns it.
        initTime();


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
            @Override
            public void onCalendarOutOfRange(Calendar calendar) {

            }

            @Override
            public void onCalendarSelect(Calendar calendar, boolean isClick) {
                int year=calendar.getYear();
                int month=calendar.getMonth();
                int day=calendar.getDay();

                selectDate= year +"-" + DateUtils.getFull(month)+"-"+DateUtils.getFull(day);
                tvTitle1.setText(selectDate);

                initTime();
            }
        });
        calendarView.setOnMonthChangeListener(new CalendarView.OnMonthChangeListener() {
            @Override
            public void onMonthChange(int year, int month) {
                tv_currentDate.setText(year+"年"+DateUtils.getFull(month)+"月");
            }
        });
        // The two step tabs set selIndex and the submit label, so submit either moves on or
        // confirms.
        ll1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selIndex=1;
                tvSubmit.setText("下一步");
                setIndexView();
            }
        });
        ll2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvSubmit.setText("确认");
                selIndex=2;
                setIndexView();
            }
        });

        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hide();
            }
        });

        // Setting a listener makes rl_parent clickable, so taps on the background are taken and do
        // nothing.
        rl_parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        // On the date step, submit moves to the time step; on the time step it sends the result
        // and closes the dialog.
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selIndex==1){
                    selIndex=2;
                    tvSubmit.setText("确认修改");
                    setIndexView();
                }else {
                    if (onSelTimeClickListener != null) {
                        // The result is selectDate, then a space, then hour and minute passed
                        // through DateUtils.getFull and joined by a colon.
                        onSelTimeClickListener.onConfirmClick(selectDate+" "+DateUtils.getFull(selectHour)+":"+DateUtils.getFull(selectMinute));
                    }
                    hide();
                }


            }
        });

        // The picked hour text is turned back into a number, and then the minute wheel is rebuilt
        // for that hour.
        hour_pv.setOnSelectListener(new CustomDatePickerView.onSelectListener() {
            @Override
            public void onSelect(String text1) {
                selectHour = DateUtils.getStringExpand(text1);
                initMinuteTime();
            }
        });

        // A minute change only stores the value, because no other bound depends on it.
        minute_pv.setOnSelectListener(new CustomDatePickerView.onSelectListener() {
            @Override
            public void onSelect(String text1) {
                selectMinute = DateUtils.getStringExpand(text1);
            }
        });

        // Opens on the date step, since selIndex starts at 1.
        setIndexView();
    }

    /**
     * Switches the title colours, the underline views and the visible page to match selIndex.
     */
    private void setIndexView(){
        if (selIndex==1){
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
     * 隐藏Dialog
     */
    public void hide() {
        // Calls hide, cancel and dismiss in turn on the same dialog, and does nothing if it was
        // never created.
        if (dlg != null) {
            dlg.hide();
            dlg.cancel();
            dlg.dismiss();
        }
    }

    /**
     * 选择时间的回调接口
     */

    public interface OnSelTimeClickListener {
        /**
         * 点击确定回调方法
         *
         * @param selectTime
         */
        void onConfirmClick(String selectTime);
    }

    /**
     * 设置选择时间的回调接口
     *
     * @param onSelTimeClickListener
     */
    public void setOnSelTimeClickListener(OnSelTimeClickListener onSelTimeClickListener) {
        // May stay null, in which case confirming only closes the dialog.
        this.onSelTimeClickListener = onSelTimeClickListener;
    }
}

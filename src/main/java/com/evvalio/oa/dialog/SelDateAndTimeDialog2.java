/*
 * Shows a modal full-screen dialog where the user picks a calendar day and then a morning or
 * afternoon slot, and passes the combined text to a listener. The constructor keeps only the date
 * part of the given start and end times, then builds and shows the dialog at once. For type 1 the
 * end date caps the calendar, and for type 2 the start date is its floor. A two-step flow is
 * driven by selIndex, which the tab headers and the submit button change and setIndexView renders.
 * selectDate is rewritten by calendar selections and read on confirm, so setTitle and the listener
 * setter act on an already visible dialog.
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
import com.evvalio.oa.widget.ScrollSelector;

import java.util.ArrayList;

/**
 * 选择日期和时间
 */
public class SelDateAndTimeDialog2 {
    private Context mContext;
    private AlertDialog dlg;
    private Window window;
    private OnSelTimeClickListener onSelTimeClickListener;
    private LinearLayout ll_date, ll1, ll2, ll_time;
    private TextView tvTitle1, tvTitle2, tvSubmit, tv_title;
    private ImageView iv_pre, iv_next;
    private RelativeLayout rl_parent;
    private ImageView imgClose;
    private CalendarView calendarView;
    private TextView tv_currentDate;
    private View view1, view2;
    /**
     * Initial day derived in initView from the type and the start and end dates. It seeds only the
     * month header and the first selectDate; later picks go straight into selectDate.
     */
    private int selYear, selMonth, selDay;
    /**
     * Year, month and day joined with hyphens, months and days passed through DateUtils.getFull.
     * The confirm step reads it as is.
     */
    private String selectDate;

    //类别
    private int type;
    //选择按的按钮的索引   :1为选择的日期 2表示选择的时分
    private int selIndex = 1;

    //开始日期
    private String startTime = null;
    //结束日期
    private String endTime = null;

    private ScrollSelector scrollSelector;
    /**
     * The two half-day labels in display order; the index the scroll selector reports is used
     * directly as a position in this list.
     */
    private ArrayList<String> mDatas = new ArrayList<String>();

    /**
     * Only the text before the first space of each time is kept, so a value with a trailing time
     * part is reduced to its date, and a value with no space is kept whole. Empty or null values
     * leave the field null. The dialog is shown before the constructor returns.
     */
    public SelDateAndTimeDialog2(Context context, String startTime, String endTime, int type) {
        this.mContext = context;
        this.type = type;
        if (!TextUtils.isEmpty(startTime)) {
            this.startTime = startTime.split(" ")[0];
        }
        if (!TextUtils.isEmpty(endTime)) {
            this.endTime = endTime.split(" ")[0];
        }
        initView();
    }

    /**
     * Works only after initView has found tv_title, which the constructor guarantees. An empty or
     * null title hides the title view instead of showing blank text.
     */
    public void setTitle(String title) {
        if (!TextUtils.isEmpty(title)) {
            tv_title.setVisibility(View.VISIBLE);
            tv_title.setText(title);
        } else {
            tv_title.setVisibility(View.GONE);
        }
    }

    public void initView() {
        // Outside touches and the back key cannot dismiss the dialog, so it closes only through
        // the close icon or the final confirm.
        dlg = new AlertDialog.Builder(mContext, R.style.mydialog).create();
        dlg.show();
        dlg.setCanceledOnTouchOutside(false);
        dlg.setCancelable(false);

        window = dlg.getWindow();
        // The custom layout is set after show(), once the window exists, and every view below is
        // looked up from it.
        window.setContentView(R.layout.dialog_sel_date_and_time2);
        dlg.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Clearing this flag lets views in the dialog work with the soft keyboard.
        dlg.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);


        ll1 = (LinearLayout) window.findViewById(R.id.ll1);
        ll2 = (LinearLayout) window.findViewById(R.id.ll2);

        ll_date = (LinearLayout) window.findViewById(R.id.ll_date);
        ll_time = (LinearLayout) window.findViewById(R.id.ll_time);
        tvTitle1 = (TextView) window.findViewById(R.id.tvTitle1);
        tvTitle2 = (TextView) window.findViewById(R.id.tvTitle2);

        tv_currentDate = (TextView) window.findViewById(R.id.tv_currentDate);

        iv_pre = (ImageView) window.findViewById(R.id.iv_pre);
        iv_next = (ImageView) window.findViewById(R.id.iv_next);

        calendarView = (CalendarView) window.findViewById(R.id.calendarView);
        scrollSelector = (ScrollSelector) window.findViewById(R.id.sel_view1);

        tv_title = (TextView) window.findViewById(R.id.tv_title);

        view1 = window.findViewById(R.id.view1);
        view2 = window.findViewById(R.id.view2);

        tvSubmit = (TextView) window.findViewById(R.id.tvSubmit);

        rl_parent = (RelativeLayout) window.findViewById(R.id.rl_parent);
        imgClose = (ImageView) window.findViewById(R.id.imgClose);
        view1 = (View) window.findViewById(R.id.view1);
        view2 = (View) window.findViewById(R.id.view2);

        // Type 1 limits the calendar to dates from 2000-01-01 up to the end date. It preselects
        // the start date if there is one. Otherwise it takes the end date when timeCompare2 of
        // today against it is negative, and today if not.
        if (type == 1) {
            if (!TextUtils.isEmpty(endTime)) {
                int maxYear = DateUtils.getFormatDateByType2(endTime, 1);
                int maxMonty = DateUtils.getFormatDateByType2(endTime, 2);
                int maxDay = DateUtils.getFormatDateByType2(endTime, 5);
                calendarView.setRange(2000, 1, 1, maxYear, maxMonty, maxDay);
                calendarView.scrollToCalendar(maxYear, maxMonty, maxDay);
            }
            //选中日期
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
                // With no start or end date the calendar is not scrolled, and only the header and
                // selectDate use today's date.
                selYear = DateUtils.getYear();
                selMonth = DateUtils.getMonth();
                selDay = DateUtils.getCurrentMonthDay();
            }
        } else if (type == 2) {
            if (!TextUtils.isEmpty(startTime)) {
                int minYear = DateUtils.getFormatDateByType2(startTime, 1);
                int minMonty = DateUtils.getFormatDateByType2(startTime, 2);
                int minDay = DateUtils.getFormatDateByType2(startTime, 5);
                calendarView.setRange(minYear, minMonty, minDay, 2030, 9, 20);
                calendarView.scrollToCalendar(minYear, minMonty, minDay);
            }
            if (!TextUtils.isEmpty(endTime)) {
                selYear = DateUtils.getFormatDateByType2(endTime, 1);
                selMonth = DateUtils.getFormatDateByType2(endTime, 2);
                selDay = DateUtils.getFormatDateByType2(endTime, 5);
                calendarView.scrollToCalendar(selYear, selMonth, selDay);
            } else if (!TextUtils.isEmpty(startTime)) {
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

        // Returning false intercepts no day, so every date inside the range stays selectable.
        calendarView.setOnCalendarInterceptListener(new CalendarView.OnCalendarInterceptListener() {
            @Override
            public boolean onCalendarIntercept(Calendar calendar) {
                return false;
            }

            @Override
            public void onCalendarInterceptClick(Calendar calendar, boolean isClick) {
            }
        });


        // Seeding selectDate here means confirming without tapping a day returns the preselected
        // date.
        tv_currentDate.setText(selYear + "年" + DateUtils.getFull(selMonth) + "月");
        selectDate = selYear + "-" + DateUtils.getFull(selMonth) + "-" + DateUtils.getFull(selDay);

        tvTitle1.setText(selectDate);

        iv_pre.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                calendarView.scrollToPre();
            }
        });

        iv_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                calendarView.scrollToNext();
            }
        });

        // Each selection, by tap or by scroll, replaces selectDate and the date tab's title.
        // Out-of-range taps are ignored and leave the previous value.
        calendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarOutOfRange(Calendar calendar) {

            }

            @Override
            public void onCalendarSelect(Calendar calendar, boolean isClick) {
                int mYear = calendar.getYear();
                int mMonth = calendar.getMonth();
                int mDay = calendar.getDay();
                selectDate = mYear + "-" + DateUtils.getFull(mMonth) + "-" + DateUtils.getFull(mDay);
                tvTitle1.setText(selectDate);
            }
        });

        // Paging months only changes the header; selectDate keeps the last selected day.
        calendarView.setOnMonthChangeListener(new CalendarView.OnMonthChangeListener() {
            @Override
            public void onMonthChange(int year, int month) {
                tv_currentDate.setText(year + "年" + DateUtils.getFull(month) + "月");
            }
        });

        // Tapping the date tab returns to step one, and the button reads "next step" again.
        ll1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                selIndex = 1;
                tvSubmit.setText("下一步");
                setIndexView();
            }
        });

        ll2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                tvSubmit.setText("确认");
                selIndex = 2;
                setIndexView();
            }
        });

        // Closing skips the listener entirely, so no value is reported.
        imgClose.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                calendarView.clearSelectRange();
                hide();
            }
        });
        // Consumes clicks on the backdrop so they have no effect.
        rl_parent.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

            }
        });

        // On the date step the button only advances to the time step. On the time step it reports
        // and closes.
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (selIndex == 1) {
                    selIndex = 2;
                    tvSubmit.setText("确认");
                    setIndexView();
                } else {
                    if (onSelTimeClickListener != null) {
                        // Result is selectDate, a space and the chosen half-day label. The
                        // selected index must be 0 or 1 to stay within the two-item list.
                        onSelTimeClickListener.onConfirmClick(selectDate + " " + mDatas.get(scrollSelector.getSelectedIndex()));
                    }
                    calendarView.clearSelectRange();
                    hide();
                }
            }
        });
        // selIndex starts at 1, so the dialog opens on the date step. The selector's items are
        // filled just after this call.
        setIndexView();
        mDatas.add("上午");
        mDatas.add("下午");
        scrollSelector.setTextNormalColor(mContext.getResources().getColor(android.R.color.darker_gray));
        scrollSelector.setTextSelectorColor(mContext.getResources().getColor(R.color.main_color));
        scrollSelector.setItemContents(mDatas);
    }

    /**
     * Exactly one of the two panels is visible at a time. The active tab's title uses the main
     * color and its underline view is visible, while the other underline is INVISIBLE so the tab
     * keeps its space.
     */
    private void setIndexView() {
        if (selIndex == 1) {
            tvTitle1.setTextColor(mContext.getResources().getColor(R.color.main_color));
            tvTitle2.setTextColor(mContext.getResources().getColor(R.color.color_262626));
            view1.setVisibility(View.VISIBLE);
            view2.setVisibility(View.INVISIBLE);
            ll_date.setVisibility(View.VISIBLE);
            ll_time.setVisibility(View.GONE);
        } else {
            tvTitle1.setTextColor(mContext.getResources().getColor(R.color.color_262626));
            tvTitle2.setTextColor(mContext.getResources().getColor(R.color.main_color));
            view1.setVisibility(View.INVISIBLE);
            view2.setVisibility(View.VISIBLE);
            ll_date.setVisibility(View.GONE);
            ll_time.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 隐藏对话框
     */
    public void hide() {
        if (dlg != null) {
            dlg.hide();
            dlg.cancel();
            dlg.dismiss();
        }
    }


    /**
     * With no listener set, confirming still closes the dialog but reports nothing.
     */
    public void setOnSelTimeClickListener(OnSelTimeClickListener onSelTimeClickListener) {
        this.onSelTimeClickListener = onSelTimeClickListener;
    }

    /**
     * Receives the date followed by a space and the morning or afternoon label.
     */
    public interface OnSelTimeClickListener {
        /***
         * 确认
         *
         * @param date
         */
        void onConfirmClick(String date);
    }
}

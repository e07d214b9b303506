/*
 * Shows a full-screen, non-cancelable date-only picker dialog as soon as it is constructed, and
 * hands the chosen day to a listener on confirm. The constructor stores the start date, end date
 * and type, then calls initView. initView builds the window, wires the close, backdrop and confirm
 * views, and lets initDate work out the picker's two range strings and the day it first shows
 * before configuring the picker. The picker's result handler keeps only the date part in selDate,
 * which a confirm tap passes to OnSelTimeClickListener before closing. setTitle and
 * setOnSelTimeClickListener work only after construction, because the views and dialog exist only
 * once initView has run.
 */
package com.evvalio.oa.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.evvalio.oa.R;
import com.evvalio.oa.utils.DateUtils;
import com.evvalio.oa.widget.datepicker.MyDatePickerView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class SelDateDialog3 {

    private Context mContext;

    private AlertDialog dlg;
    private Window window;
    private TextView tvTitle;
    private TextView tvSubmit;
    private RelativeLayout rl_parent;
    private ImageView imgClose;
    private MyDatePickerView myPickerView;
    private String selDate;
    private String startDate;//开始日期
    private String endDate;//截止日期
    /**
     * Only the value 1 selects the start-date branch of initDate; every other value, including 0
     * or 2, takes the end-date branch.
     */
    private int type;//1：开始日期，其他：结束日期


    private OnSelTimeClickListener onSelTimeClickListener;
    /**
     * Filled by initDate and passed to setCustomDatePicker as its last two arguments; showDate is
     * the day the picker opens on, to which initView appends a midnight time part.
     */
    String starts = null;
    String ends = null;
    String showDate = null;

    public SelDateDialog3(Context context, String startDate, String endDate, int type) {
        this.mContext = context;
        this.startDate = startDate;
        this.endDate = endDate;
        this.type = type;
        // initView runs inside the constructor, so the dialog is already on screen when the caller
        // gets the object back.
        initView();
    }

    public void setTitle(String str) {
        // Works only after construction, since tvTitle is looked up in initView.
        tvTitle.setText(str);
    }

    public void initView() {

        dlg = new AlertDialog.Builder(mContext, R.style.mydialog).create();
        // show() comes before setContentView so the dialog builds its own content first and the
        // custom layout then replaces it.
        dlg.show();
        dlg.setCanceledOnTouchOutside(false);
        // Neither outside taps nor the back key close it; only the close icon, or a confirm while
        // a listener is set, does.
        dlg.setCancelable(false);
        window = dlg.getWindow();
        window.setContentView(R.layout.dialog_sel_date3);
        dlg.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        // AlertDialog may set this flag to keep the input method away; clearing it lets the window
        // take keyboard input.
        dlg.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

        tvTitle = window.findViewById(R.id.tvTitle);
        tvSubmit = window.findViewById(R.id.tvSubmit);
        rl_parent = window.findViewById(R.id.rl_parent);
        imgClose = window.findViewById(R.id.imgClose);
        myPickerView = window.findViewById(R.id.myPickerView);
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hide();
            }
        });
        // Registering a listener makes the backdrop clickable, so taps on it are consumed and
        // nothing happens.
        rl_parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener the confirm tap does nothing and the dialog stays open.
                if (onSelTimeClickListener != null) {
                    onSelTimeClickListener.onConfirmClick(selDate);
                    hide();
                }
            }
        });

        // Must run before setCustomDatePicker because it fills starts, ends and showDate.
        initDate();
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date());
        myPickerView.setCustomDatePicker(mContext, "", new MyDatePickerView.ResultHandler() {
            @Override
            public void handle(String time) {
                // Keeps the text before the first space, so a value with a date and a time part is
                // reduced to the date; selDate changes only when the picker reports a result.
                selDate = time.split(" ")[0];
            }
        }, starts, ends);
        myPickerView.showSpecificTime(false);
        myPickerView.setIsLoop(false);
        // showDate holds only a day, so a midnight time part is appended for the picker.
        myPickerView.show(showDate + " 00:00");
    }

    /**
     * type=1开始时间，
     * 其他为结束时间
     */
    private void initDate() {

        // In the start branch both range strings are fixed; in the end branch the lower string is
        // raised to the chosen start date when one exists.
        if (type == 1) {//开始时间
            starts = "1900-01-01 00:00";
            ends = "2058-01-01 00:00";
            // An existing start date always decides the opening day; without one, the day falls
            // back to today or to the end date, depending on the comparison below.
            if (TextUtils.isEmpty(endDate)) {//未选择结束日期
                if (!TextUtils.isEmpty(startDate)) {
                    showDate = startDate;
                } else {
                    showDate = DateUtils.getCurrentYearMonthDay();
                }
            } else {//已选择结束日期
                if (!TextUtils.isEmpty(startDate)) {
                    showDate = startDate;
                } else {
                    // No start date but an end date: a negative timeCompare3 of today against the
                    // end date opens on the end date, otherwise on today.
                    if (DateUtils.timeCompare3(DateUtils.getCurrentYearMonthDay(), endDate) < 0) {
                        showDate = endDate;
                    } else {
                        showDate = DateUtils.getCurrentYearMonthDay();
                    }

                }
            }
        } else {//结束时间
            ends = "2058-01-01 00:00";
            if (!TextUtils.isEmpty(startDate)) {
                // A chosen start date becomes the lower string with a midnight time part.
                starts = startDate + " 00:00";
            } else {
                starts = "1900-01-01 00:00";
            }

            if (TextUtils.isEmpty(startDate)) {
                if (!TextUtils.isEmpty(endDate)) {
                    showDate = endDate;
                } else {
                    showDate = DateUtils.getCurrentYearMonthDay();
                }
            } else {//已选择开始日期
                if (!TextUtils.isEmpty(endDate)) {
                    showDate = endDate;
                } else {
                    // With a start date but no end date, a positive timeCompare3 of today against
                    // the start date opens on the start date, otherwise on today.
                    if (DateUtils.timeCompare3(DateUtils.getCurrentYearMonthDay(), startDate) > 0) {
                        showDate = startDate;
                    } else {
                        showDate = DateUtils.getCurrentYearMonthDay();
                    }
                }
            }
        }
    }

    public void hide() {
        // Calls hide, cancel and dismiss on the same dialog in that order.
        if (dlg != null) {
            dlg.hide();
            dlg.cancel();
            dlg.dismiss();
        }
    }

    public interface OnSelTimeClickListener {
        void onConfirmClick(String selDate);
    }

    public void setOnSelTimeClickListener(SelDateDialog3.OnSelTimeClickListener onSelTimeClickListener) {
        this.onSelTimeClickListener = onSelTimeClickListener;
    }
}

/*
 * Shows a full-screen, non-cancelable picker that includes hour and minute, and passes the full
 * picked value to a listener on confirm. The constructor stores the inputs and calls initView,
 * which builds the window, wires the close, backdrop and confirm views, calls initDate and then
 * configures the picker. Unlike the date-only dialogs, it keeps whole values. The start value
 * becomes the lower range string as given, the opening value is passed without an appended time,
 * and the handler stores the picker's result unsplit. getCurrentTime and timeCompare are used
 * where the date-only dialogs use day-based helpers.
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

public class SelDateWithTimeDialog {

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
     * Only 1 selects the start branch of initDate; every other value takes the end branch.
     */
    private int type;//1：开始日期，其他：结束日期


    private OnSelTimeClickListener onSelTimeClickListener;
    String starts = null;
    String ends = null;
    /**
     * Filled by initDate before the picker is configured; each already carries a time part, so
     * initView passes showDate unchanged.
     */
    String showDate = null;

    public SelDateWithTimeDialog(Context context, String startDate, String endDate, int type) {
        this.mContext = context;
        this.startDate = startDate;
        this.endDate = endDate;
        this.type = type;
        // initView runs from the constructor, so the dialog is shown once construction returns.
        initView();
    }

    public void setTitle(String str) {
        // Works only after construction, because tvTitle is assigned in initView.
        tvTitle.setText(str);
    }

    public void initView() {

        dlg = new AlertDialog.Builder(mContext, R.style.mydialog).create();
        // show() precedes setContentView so the custom layout replaces the content the dialog
        // builds when first shown.
        dlg.show();
        dlg.setCanceledOnTouchOutside(false);
        // The back key and outside taps do not close the dialog.
        dlg.setCancelable(false);
        window = dlg.getWindow();
        window.setContentView(R.layout.dialog_sel_date3);
        dlg.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        // Clearing this flag lets the window take input method focus.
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
        // The listener makes the backdrop clickable, so taps on it are consumed and ignored.
        rl_parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener a confirm tap neither reports nor closes.
                if (onSelTimeClickListener != null) {
                    onSelTimeClickListener.onConfirmClick(selDate);
                    hide();
                }
            }
        });

        // Must precede setCustomDatePicker, which reads starts and ends filled here.
        initDate();
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date());
        myPickerView.setCustomDatePicker(mContext, "", new MyDatePickerView.ResultHandler() {
            @Override
            public void handle(String time) {
                // Keeps the whole result, time part included, unlike the date-only dialogs, which
                // split it off.
                selDate = time;
            }
        }, starts, ends);
        // true turns on the time columns, which is why the range strings and showDate all carry a
        // time part.
        myPickerView.showSpecificTime(true);
        myPickerView.setIsLoop(false);
        myPickerView.show(showDate);
    }

    /**
     * type=1开始时间，
     * 其他为结束时间
     */
    private void initDate() {

        if (type == 1) {//开始时间
            // The fixed range strings in this dialog use 00:01 rather than 00:00.
            starts = "1900-01-01 00:01";
            ends = "2058-01-01 00:01";
            if (TextUtils.isEmpty(endDate)) {//未选择结束日期
                if (!TextUtils.isEmpty(startDate)) {
                    showDate = startDate;
                } else {
                    showDate = DateUtils.getCurrentTime();
                }
            } else {//已选择结束日期
                if (!TextUtils.isEmpty(startDate)) {
                    showDate = startDate;
                } else {
                    // No start value but an end value: a negative timeCompare of the current time
                    // against the end value opens on the end value, otherwise on the current time.
                    if (DateUtils.timeCompare(DateUtils.getCurrentTime(), endDate) < 0) {
                        showDate = endDate;
                    } else {
                        showDate = DateUtils.getCurrentTime();
                    }

                }
            }
        } else {//结束时间
            ends = "2058-01-01 00:01";
            if (!TextUtils.isEmpty(startDate)) {
                // The start value is used unchanged as the lower string, so it must already
                // include its time part.
                starts = startDate;
            } else {
                starts = "1900-01-01 00:01";
            }

            if (TextUtils.isEmpty(startDate)) {
                if (!TextUtils.isEmpty(endDate)) {
                    showDate = endDate;
                } else {
                    showDate = DateUtils.getCurrentTime();
                }
            } else {//已选择开始日期
                if (!TextUtils.isEmpty(endDate)) {
                    showDate = endDate;
                } else {
                    // With a start value but no end value, a positive timeCompare of the current
                    // time against the start value opens on the start value, otherwise on the
                    // current time.
                    if (DateUtils.timeCompare(DateUtils.getCurrentTime(), startDate) > 0) {
                        showDate = startDate;
                    } else {
                        showDate = DateUtils.getCurrentTime();
                    }
                }
            }
        }
    }

    public void hide() {
        if (dlg != null) {
            // Calls hide, cancel and dismiss on the same dialog in that order.
            dlg.hide();
            dlg.cancel();
            dlg.dismiss();
        }
    }

    public interface OnSelTimeClickListener {
        void onConfirmClick(String selDate);
    }

    public void setOnSelTimeClickListener(SelDateWithTimeDialog.OnSelTimeClickListener onSelTimeClickListener) {
        this.onSelTimeClickListener = onSelTimeClickListener;
    }
}

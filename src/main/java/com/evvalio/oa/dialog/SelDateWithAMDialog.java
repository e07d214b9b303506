/*
 * Shows a full-screen, non-cancelable dialog that pairs a date-only picker with a two-entry scroll
 * selector for morning or afternoon, and reports both as one string. The constructor keeps the
 * incoming start and end values and their date parts in startTime and endTime. initDate uses those
 * date parts to pick the picker's range strings and opening day. initView wires the close,
 * backdrop and confirm views, fills the selector with its two labels, and configures the picker,
 * whose handler stores the chosen day in selDate. On confirm the day and the selected label are
 * joined with a space; with type 2, an ordering check against the original start value can block
 * the confirm.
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
import com.evvalio.oa.utils.ToastUtil;
import com.evvalio.oa.widget.ScrollSelector2;
import com.evvalio.oa.widget.datepicker.MyDatePickerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class SelDateWithAMDialog {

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
     * 1 selects the start branch of initDate; 2 also turns on the ordering check at confirm; any
     * other value uses the end branch without that check.
     */
    private int type;//1：开始日期，其他：结束日期

    private ScrollSelector2 scrollSelector;
    private OnSelTimeClickListener onSelTimeClickListener;
    String starts = null;
    String ends = null;
    String showDate = null;
    /**
     * Labels for the scroll selector; the selector's selected index is read back as an index into
     * this list, so both must keep the same order.
     */
    private ArrayList<String> mDatas = new ArrayList<>();
    private String startTime;//开始日期
    /**
     * Date parts of startDate and endDate, taken before the first space; they stay null when the
     * inputs are empty.
     */
    private String endTime;//截止日期

    public SelDateWithAMDialog(Context context, String startDate, String endDate, int type) {
        this.mContext = context;
        this.startDate = startDate;
        this.endDate = endDate;
        if (!TextUtils.isEmpty(startDate)) {
            // split(" ")[0] keeps the text before the first space, so a value in the form this
            // dialog reports (day, space, label) yields just the day; a value without a space is
            // kept whole.
            this.startTime = this.startDate.split(" ")[0];
        }

        if (!TextUtils.isEmpty(endDate)) {
            this.endTime = this.endDate.split(" ")[0];
        }

        this.type = type;
        // initView runs from the constructor, so the dialog is visible once construction returns.
        initView();
    }

    public void setTitle(String str) {
        // Callable only after construction, because tvTitle is assigned in initView.
        tvTitle.setText(str);
    }

    public void initView() {

        dlg = new AlertDialog.Builder(mContext, R.style.mydialog).create();
        // show() comes before setContentView so the dialog builds its own content first and the
        // custom layout then replaces it.
        dlg.show();
        dlg.setCanceledOnTouchOutside(false);
        // Outside taps and the back key are ignored; only the close icon, or a passing confirm
        // with a listener set, closes it.
        dlg.setCancelable(false);
        window = dlg.getWindow();
        window.setContentView(R.layout.dialog_sel_date_with_am);
        dlg.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        // Clearing this flag lets the window take input method focus, which AlertDialog may
        // otherwise block.
        dlg.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

        tvTitle = window.findViewById(R.id.tvTitle);
        tvSubmit = window.findViewById(R.id.tvSubmit);
        rl_parent = window.findViewById(R.id.rl_parent);
        imgClose = window.findViewById(R.id.imgClose);
        myPickerView = window.findViewById(R.id.myPickerView);
        scrollSelector = (ScrollSelector2) window.findViewById(R.id.sel_view1);

        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hide();
            }
        });
        // The empty listener makes the backdrop clickable, so taps on it are swallowed without
        // effect.
        rl_parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only type 2 is checked: the original startDate, label included, is compared with
                // the composed selection, and a negative timeCompare2 result shows a toast and
                // keeps the dialog open.
                if (type == 2) {//判断结束时间需大于开始时间
                    String selDateStr = selDate + " " + mDatas.get(scrollSelector.getSelectedIndex());
                    int compare = DateUtils.timeCompare2(startDate, selDateStr);
                    if (compare < 0) {
                        ToastUtil.getInstance(mContext, "结束时间需大于开始时间").show();
                        return;
                    }
                }
                // Without a listener nothing is reported and the dialog stays open; with one, the
                // reported string has the same day-space-label form the check used.
                if (onSelTimeClickListener != null) {
                    onSelTimeClickListener.onConfirmClick(selDate + " " + mDatas.get(scrollSelector.getSelectedIndex()));
                    hide();
                }
            }
        });
        // Index 0 is the first label and index 1 the second; getSelectedIndex is used directly as
        // an index into this list.
        mDatas.add("上午");
        mDatas.add("下午");
        // Unselected entries use the platform dark gray and the selected entry uses the app's main
        // color.
        scrollSelector.setTextNormalColor(mContext.getResources().getColor(android.R.color.darker_gray));
        scrollSelector.setTextSelectorColor(mContext.getResources().getColor(R.color.main_color));
        scrollSelector.setItemContents(mDatas);

        // Fills starts, ends and showDate, so it must come before setCustomDatePicker.
        initDate();
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date());
        myPickerView.setCustomDatePicker(mContext, "", new MyDatePickerView.ResultHandler() {
            @Override
            public void handle(String time) {
                // selDate holds only the day; the morning or afternoon label comes from the scroll
                // selector at confirm time.
                selDate = time.split(" ")[0];
            }
        }, starts, ends);
        myPickerView.showSpecificTime(false);
        myPickerView.setIsLoop(false);
        // A midnight time part is appended because showDate holds only a day.
        myPickerView.show(showDate + " 00:00");
    }

    /**
     * type=1开始时间，
     * 其他为结束时间
     */
    private void initDate() {

        // Both branches work on startTime and endTime, the date parts, not on the full inputs that
        // may carry a label.
        if (type == 1) {//开始时间
            starts = "1900-01-01 00:00";
            ends = "2058-01-01 00:00";
            if (TextUtils.isEmpty(endTime)) {//未选择结束日期
                if (!TextUtils.isEmpty(startTime)) {
                    showDate = startTime;
                } else {
                    showDate = DateUtils.getCurrentYearMonthDay();
                }
            } else {//已选择结束日期
                if (!TextUtils.isEmpty(startTime)) {
                    showDate = startTime;
                } else {
                    // No start day but an end day: a negative timeCompare3 of today against the
                    // end day opens on the end day, otherwise on today.
                    if (DateUtils.timeCompare3(DateUtils.getCurrentYearMonthDay(), endTime) < 0) {
                        showDate = endTime;
                    } else {
                        showDate = DateUtils.getCurrentYearMonthDay();
                    }

                }
            }
        } else {//结束时间
            ends = "2058-01-01 00:00";
            if (!TextUtils.isEmpty(startTime)) {
                // The chosen start day with a midnight time part becomes the lower string passed
                // to the picker.
                starts = startTime + " 00:00";
            } else {
                starts = "1900-01-01 00:00";
            }

            if (TextUtils.isEmpty(startTime)) {
                if (!TextUtils.isEmpty(endTime)) {
                    showDate = endTime;
                } else {
                    showDate = DateUtils.getCurrentYearMonthDay();
                }
            } else {//已选择开始日期
                if (!TextUtils.isEmpty(endTime)) {
                    showDate = endTime;
                } else {
                    // With a start day but no end day, a positive timeCompare3 of today against
                    // the start day opens on the start day, otherwise on today.
                    if (DateUtils.timeCompare3(DateUtils.getCurrentYearMonthDay(), startTime) > 0) {
                        showDate = startTime;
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
        /**
         * The value passed is the day and the morning or afternoon label joined by one space.
         */
        void onConfirmClick(String selDate);
    }

    public void setOnSelTimeClickListener(SelDateWithAMDialog.OnSelTimeClickListener onSelTimeClickListener) {
        this.onSelTimeClickListener = onSelTimeClickListener;
    }
}

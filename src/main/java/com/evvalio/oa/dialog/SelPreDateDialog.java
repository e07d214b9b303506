/*
 * Shows a full-screen, non-cancelable date-only picker whose upper range string is a given cutoff
 * day, and reports the chosen day on confirm. The constructor stores the cutoff and calls
 * initView. initView looks up the views, lets initDate seed startDate, wires the close, backdrop
 * and confirm views, and configures the picker to open on the cutoff. startDate is the shared
 * result: initDate seeds it, the picker's handler overwrites it with the day part, and a confirm
 * tap hands it to OnSelTimeClickListener.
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

public class SelPreDateDialog {

    private Context mContext;
    private AlertDialog dlg;
    private Window window;
    private TextView tvTitle;
    private TextView tvSubmit;
    private RelativeLayout rl_parent;
    private ImageView imgClose;
    private MyDatePickerView myPickerView;
    /**
     * Always false here, since nothing in the class assigns it, so initDate's fallback uses the
     * current day.
     */
    private boolean showSpecificTime = false;//是否显示时分
    private String startDate;//开始日期
    /**
     * Cutoff day: it seeds the result, becomes the picker's upper string with midnight appended,
     * and is the day the picker opens on.
     */
    private String preDateLine;//截止日期

    private OnSelTimeClickListener onSelTimeClickListener;

    public SelPreDateDialog(Context context, String preDateLine) {
        this.mContext = context;
        this.preDateLine = preDateLine;
        initView();
    }

    public void setTitle(String str) {
        tvTitle.setText(str);
    }

    public void initView() {

        dlg = new AlertDialog.Builder(mContext, R.style.mydialog).create();
        // show() precedes setContentView so the custom layout replaces the dialog's own content;
        // the back key and outside taps are then disabled.
        dlg.show();
        dlg.setCanceledOnTouchOutside(false);
        dlg.setCancelable(false);
        window = dlg.getWindow();
        window.setContentView(R.layout.dialog_sel_pre_date);
        dlg.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        dlg.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

        tvTitle = window.findViewById(R.id.tvTitle);
        tvSubmit = window.findViewById(R.id.tvSubmit);
        rl_parent = window.findViewById(R.id.rl_parent);
        imgClose = window.findViewById(R.id.imgClose);
        myPickerView = window.findViewById(R.id.myPickerView);
        // Needs myPickerView, so it runs only after the views are looked up.
        initDate();
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hide();
            }
        });
        // The empty listener makes the backdrop clickable so taps on it are swallowed.
        rl_parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onSelTimeClickListener != null) {
                    // startDate keeps its seeded value until the picker reports a result, so
                    // confirming without a change reports the cutoff or today.
                    onSelTimeClickListener.onConfirmClick(startDate);
                    hide();
                }
            }
        });

        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date());
        myPickerView.setCustomDatePicker(mContext, "", new MyDatePickerView.ResultHandler() {
            @Override
            public void handle(String time) {
                // Keeps the text before the first space, so only the day part is stored.
                startDate = time.split(" ")[0];
            }
        }, "1900-01-01 00:00", preDateLine + " 00:00");
        myPickerView.showSpecificTime(false);
        myPickerView.setIsLoop(false);
        // Opens on the cutoff as given, without an appended time part.
        myPickerView.show(preDateLine);
    }

    private void initDate() {
        // A null or empty cutoff falls back to the current day, because showSpecificTime is false.
        if (!TextUtils.isEmpty(preDateLine)) {
            startDate = preDateLine;
        } else {
            if (showSpecificTime) {
                startDate = DateUtils.getCurrentTime();
            } else {
                startDate = DateUtils.getCurrentYearMonthDay();
            }
        }
        myPickerView.setVisibility(View.VISIBLE);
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

    public void setOnSelTimeClickListener(OnSelTimeClickListener onSelTimeClickListener) {
        this.onSelTimeClickListener = onSelTimeClickListener;
    }
}

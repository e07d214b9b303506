/*
 * Shows a full-screen, non-cancelable date picker dialog that returns either one start value or a
 * start/end pair to an OnSelTimeClickListener. The constructor does all setup through initView.
 * initView sets format from showSpecificTime, seeds startDate via initDate and wires the two
 * MyDatePickerView instances. The first picker edits startDate. The second is rebuilt by
 * showEndPickView each time the end field is tapped, so its lower bound follows the current start.
 * The shared stepIndex decides, in setIndexView, which field is highlighted and which picker is
 * visible, and confirm validates the strings before handing them to the listener.
 */
package com.evvalio.oa.dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.evvalio.oa.R;
import com.evvalio.oa.utils.DateUtils;
import com.evvalio.oa.utils.ToastUtil;
import com.evvalio.oa.widget.datepicker.MyDatePickerView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class SelDateDialog {

    private Context mContext;
    private AlertDialog dlg;
    private Window window;
    private RelativeLayout rl_parent;
    private ImageView imgClose;
    private TextView tvTitle;
    private TextView tvStartDate;
    private LinearLayout llTimes;
    private TextView tvEndDate;
    private TextView tvSubmit;
    private OnSelTimeClickListener onSelTimeClickListener;
    private MyDatePickerView myPickerView;
    private MyDatePickerView myPickerView2;
    private String startDate;
    /**
     * Pattern used for every dateDiff call: yyyy-MM-dd HH:mm when showSpecificTime is set,
     * otherwise yyyy-MM-dd. Picked values are stored in the same shape.
     */
    private String format;
    private String endDate;
    /**
     * 0 while the start field is active, 1 while the end field is active; read only by
     * setIndexView.
     */
    private int stepIndex;
    private TextView tvReset;
    /**
     * When true, tapping reset reports null/null to the listener and closes; when false it
     * restarts the selection through initDate.
     */
    private boolean resetable = false;
    private boolean isPeriod;
    /**
     * Optional earliest selectable start; when non-empty it is also the initial startDate and the
     * start picker's lower bound.
     */
    private String preDateLine;
    private boolean showSpecificTime;

    /**
     * The dialog is created and shown from the constructor, so setTitle, setResetable and the
     * listener are applied to an already visible dialog.
     */
    public SelDateDialog(Context context, boolean isPeriod, boolean showSpecificTime, String preDateLine) {
        this.mContext = context;
        this.isPeriod = isPeriod;
        this.showSpecificTime = showSpecificTime;
        this.preDateLine = preDateLine;
        initView();
    }

    public void setTitle(String title) {
        this.tvTitle.setText(title);
    }

    public void setResetable(boolean resetable) {
        this.resetable = resetable;
        if (resetable) {
            tvReset.setVisibility(View.VISIBLE);
        } else {
            tvReset.setVisibility(View.GONE);
        }
    }

    /**
     * 初始化
     */
    public void initView() {
        // The dialog is shown first and its window content then replaced with dialog_sel_date, so
        // every findViewById below must come after show().
        dlg = new AlertDialog.Builder(mContext, R.style.mydialog).create();
        dlg.show();
        dlg.setCanceledOnTouchOutside(false);
        dlg.setCancelable(false);
        window = dlg.getWindow();
        window.setContentView(R.layout.dialog_sel_date);
        // -1 is MATCH_PARENT for both dimensions, making the dialog fill the screen.
        dlg.getWindow().setLayout(-1, -1);
        dlg.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

        if (showSpecificTime) {
            format = "yyyy-MM-dd HH:mm";
        } else {
            format = "yyyy-MM-dd";
        }

        //标题
        tvTitle = window.findViewById(R.id.tvTitle);
        //开始时间
        tvStartDate = window.findViewById(R.id.tvStartDate);
        //截止时间layout
        llTimes = window.findViewById(R.id.llTimes);
        //截止时间
        tvEndDate = window.findViewById(R.id.tvEndDate);
        //确认
        tvSubmit = window.findViewById(R.id.tvSubmit);
        //重新选择
        tvReset = window.findViewById(R.id.tvReset);

        rl_parent = window.findViewById(R.id.rl_parent);
        //关闭
        imgClose = window.findViewById(R.id.imgClose);
        //时间 选择器
        myPickerView = window.findViewById(R.id.myPickerView);
        myPickerView2 = window.findViewById(R.id.myPickerView2);

        // Single-date mode hides the end row and the reset button; period mode shows both.
        if (isPeriod) {
            llTimes.setVisibility(View.VISIBLE);
            tvReset.setVisibility(View.VISIBLE);
        } else {
            llTimes.setVisibility(View.GONE);
            tvReset.setVisibility(View.GONE);
        }

        // Must run after all views are found, since initDate writes the text views and toggles
        // both pickers. It must also run before the start picker is configured, because that code
        // reads startDate.
        initDate();// 初始化时间
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hide();
            }
        });
        // An empty listener makes the root clickable, so taps on it are consumed instead of
        // reaching anything underneath.
        rl_parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        //确认
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks stop at the first failure with a toast: start missing, end missing in
                // period mode, then end before start. The last case is a negative dateDiff(start,
                // end).
                if (TextUtils.isEmpty(startDate)) {
                    ToastUtil.getInstance(mContext, "请选择开始时间").show();
                    return;
                }
                if (isPeriod && TextUtils.isEmpty(endDate)) {
                    ToastUtil.getInstance(mContext, "请选择结束时间").show();
                    return;
                }
                if (DateUtils.dateDiff(startDate, endDate, format) < 0) {
                    ToastUtil.getInstance(mContext, "结束时间不能小于开始时间").show();
                    return;
                }
                // Without a listener the dialog stays open after a valid confirm.
                if (onSelTimeClickListener != null) {
                    onSelTimeClickListener.onConfirmClick(startDate, endDate);
                    hide();
                }
            }
        });


        // Current moment at minute precision, used only to choose the start picker's initial
        // position.
        String mNow = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date());
        //开始日期
        myPickerView.setCustomDatePicker(mContext, "", new MyDatePickerView.ResultHandler() {
            @Override
            public void handle(String time) { // 回调接口，获得选中的时间
                if (showSpecificTime) {
                    startDate = time;
                } else {
                    // The picker reports yyyy-MM-dd HH:mm; in date-only mode only the part before
                    // the space is kept.
                    startDate = time.split(" ")[0];
                }
                // Only period mode refreshes the start field text and restyles the fields.
                if (isPeriod) {
                    tvStartDate.setText(startDate);
                    setIndexView();
                }
            }
        }, !TextUtils.isEmpty(preDateLine) ? (showSpecificTime ? preDateLine : preDateLine + " 00:00") : "1900-01-01 00:00", "2058-01-01 00:00"); // 初始化控件,有时间默认最大值和最小值最小到分
        //是否显示时分
        myPickerView.showSpecificTime(showSpecificTime);
        myPickerView.setIsLoop(false); // 不允许循环滚动

        // Opens at the later of startDate and a reference value, preDateLine when present,
        // otherwise now. dateDiff(a, b) > 0 is read as b being later than a, matching the submit
        // check.
        if (!TextUtils.isEmpty(preDateLine)) {
            if (DateUtils.dateDiff(startDate, preDateLine, format) > 0) {
                myPickerView.show(showSpecificTime ? preDateLine : preDateLine + " 00:00");
            } else {
                myPickerView.show(showSpecificTime ? startDate : startDate + " 00:00");
            }
        } else {
            if (DateUtils.dateDiff(startDate, mNow, format) > 0) {
                myPickerView.show(mNow); // 初始化显示
            } else {
                myPickerView.show(showSpecificTime ? startDate : startDate + " 00:00"); // 初始化显示
            }
        }

        //给开始日期设置点击事件，显示开始日期的选择界面
        tvStartDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                stepIndex = 0;
                setIndexView();
            }
        });
        //给截止日期设置监听，显示结束日期的选择界面
        tvEndDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The end picker is rebuilt on every tap so its minimum is the start chosen at
                // that moment.
                stepIndex = 1;
                setIndexView();
                showEndPickView();
            }
        });

        tvReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With resetable set, reset acts as a confirm with null/null and closes only if a
                // listener exists; otherwise it goes back to the start step with fresh values.
                if (resetable) {
                    if (onSelTimeClickListener != null) {
                        onSelTimeClickListener.onConfirmClick(null, null);
                        hide();
                    }
                } else {
                    stepIndex = 0;
                    initDate();
                }
            }
        });
        // stepIndex is still 0 here, so the dialog opens with the start field highlighted and the
        // start picker visible.
        setIndexView();
    }


    /**
     * 设置结束日期
     */
    public void showEndPickView() {
        String mNow = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date());
        // Bounds run from the current startDate, padded in date-only mode, to the fixed ceiling,
        // so no end before the start can be scrolled to.
        myPickerView2.setCustomDatePicker(mContext, "", new MyDatePickerView.ResultHandler() {
            @Override
            public void handle(String time) { // 回调接口，获得选中的时间
                if (showSpecificTime) {
                    endDate = time;
                } else {
                    endDate = time.split(" ")[0];
                }
                tvEndDate.setText(endDate);
                setIndexView();
            }
        }, showSpecificTime ? startDate : startDate + " 00:00", "2058-01-01 00:00"); // 初始化控件,有时间默认最大值和最小值最小到分
        //是否显示时分
        myPickerView2.showSpecificTime(showSpecificTime);
        myPickerView2.setIsLoop(false); // 不允许循环滚动

        // Opens at the later of startDate and either the previously picked endDate or the current
        // time.
        if (!TextUtils.isEmpty(endDate)) {
            if (DateUtils.dateDiff(startDate, endDate, format) > 0) {
                myPickerView2.show(showSpecificTime ? endDate : endDate + " 00:00");
            } else {
                myPickerView2.show(showSpecificTime ? startDate : startDate + " 00:00");
            }
        } else {
            if (DateUtils.dateDiff(startDate, mNow, format) > 0) {
                myPickerView2.show(mNow); // 初始化显示
            } else {
                myPickerView2.show(showSpecificTime ? startDate : startDate + " 00:00"); // 初始化显示
            }
        }
    }


    /**
     * 初始化时间
     */
    private void initDate() {
        // Start comes from preDateLine, else the current time or day depending on
        // showSpecificTime.
        if (!TextUtils.isEmpty(preDateLine)) {
            startDate = preDateLine;
        } else {
            if (showSpecificTime) {
                startDate = DateUtils.getCurrentTime();
            } else {
                startDate = DateUtils.getCurrentYearMonthDay();
            }
        }
        tvStartDate.setText(startDate);
        // The end is cleared, so in period mode a new end must be picked before confirm passes.
        endDate = "";
        tvEndDate.setText(endDate);
        myPickerView2.setVisibility(View.GONE);
        myPickerView.setVisibility(View.VISIBLE);
        setIndexView();
    }

    /**
     * 设置样式
     */
    private void setIndexView() {
        // The active field gets the green background and text colour, the other the grey one, and
        // only the matching picker stays visible.
        if (stepIndex == 0) {
            tvStartDate.setBackgroundResource(R.drawable.shape_green_5_2);
            tvEndDate.setBackgroundResource(R.drawable.shape_f4f5_all5);
            myPickerView2.setVisibility(View.GONE);
            myPickerView.setVisibility(View.VISIBLE);
            tvStartDate.setTextColor(Color.parseColor("#2CB167"));
            tvEndDate.setTextColor(Color.parseColor("#262626"));
        } else {
            tvStartDate.setBackgroundResource(R.drawable.shape_f4f5_all5);
            tvEndDate.setBackgroundResource(R.drawable.shape_green_5_2);
            myPickerView.setVisibility(View.GONE);
            myPickerView2.setVisibility(View.VISIBLE);
            tvEndDate.setTextColor(Color.parseColor("#2CB167"));
            tvStartDate.setTextColor(Color.parseColor("#262626"));
        }
    }


    /**
     * 关闭
     */
    public void hide() {
        // Reached from the close icon, a successful confirm and a resetable reset.
        if (dlg != null) {
            dlg.hide();
            dlg.cancel();
            dlg.dismiss();
        }
    }

    /**
     * 选中日期
     */
    public void setOnSelTimeClickListener(OnSelTimeClickListener onSelTimeClickListener) {
        this.onSelTimeClickListener = onSelTimeClickListener;
    }

    public interface OnSelTimeClickListener {
        /**
         * Receives values in format; both are null after a resetable reset. In single-date mode
         * endDate is the empty string left by initDate unless an end was picked.
         */
        void onConfirmClick(String startDate, String endDate);
    }

}

/*
 * Shows a full-screen, whole-day date-range dialog. The start lies between a fixed floor and
 * today, and the end is capped by the earlier of today and getOldDate(start, 62). initView
 * captures today once in now, seeds the start from orginStartDate through initDate and wires the
 * start picker. showEndPickView rebuilds the end picker with bounds and an initial position
 * derived from the current start, end and now. Picking a start clamps endDate and rebuilds the end
 * picker, stepIndex with setIndexView chooses which field and picker are shown, and confirm checks
 * both values before passing them on.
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
import com.evvalio.oa.utils.RDZLog;
import com.evvalio.oa.utils.ToastUtil;
import com.evvalio.oa.widget.datepicker.MyDatePickerView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * @info 选择开始结束日期  只支持最长两个月周期
 */
public class SelDateDialog2 {

    private Context mContext;
    private AlertDialog dlg;
    private Window window;
    private ImageView imgClose;
    private RelativeLayout rl_parent;
    private TextView tvTitle;
    private TextView tvStartDate;
    private TextView tvReset;
    private LinearLayout llTimes;
    private TextView tvEndDate;
    private TextView tvSubmit;
    private MyDatePickerView myPickerView;
    private MyDatePickerView myPickerView2;
    private OnSelTimeClickListener onSelTimeClickListener;
    private String startDate;
    private String endDate;
    private int stepIndex;
    /**
     * Today as yyyy-MM-dd, captured once in initView; a dialog left open past midnight keeps the
     * old value.
     */
    private String now;
    private String format;
    private boolean resetable = false;
    /**
     * Start restored by initDate on every non-resetable reset; also the start picker's initial
     * position.
     */
    private String orginStartDate;

    public SelDateDialog2(Context context, String orginStartDate) {
        this.mContext = context;
        this.orginStartDate = orginStartDate;
        initView();
    }

    public void setTitle(String title) {
        this.tvTitle.setText(title);
    }

    public void setResetable(boolean resetable) {
        this.resetable = resetable;
        if (resetable){
            tvReset.setVisibility(View.VISIBLE);
        }else{
            tvReset.setVisibility(View.GONE);
        }
    }


    /**
     * 初始化
     */
    public void initView() {
        // Shown before the content view is replaced, so the lookups below must follow show().
        dlg = new AlertDialog.Builder(mContext, R.style.mydialog).create();
        dlg.show();
        dlg.setCanceledOnTouchOutside(false);
        dlg.setCancelable(false);
        window = dlg.getWindow();
        window.setContentView(R.layout.dialog_sel_date);
        dlg.getWindow().setLayout(-1, -1);
        dlg.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

        // Date-only pattern for all dateDiff calls; neither picker shows hours and minutes here.
        format = "yyyy-MM-dd";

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

        // Period mode is fixed: the end row and reset button are shown, though setResetable(false)
        // can hide reset again.
        llTimes.setVisibility(View.VISIBLE);
        tvReset.setVisibility(View.VISIBLE);

        startDate = orginStartDate;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        // now must be set before initDate, which reads it to seed and clamp endDate.
        now = simpleDateFormat.format(new Date()); // 当前日期
        endDate = now;
        initDate();// 初始化时间
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hide();
            }
        });
        rl_parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        //确认
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same order as the single-class dialog: missing start, missing end, then a
                // negative dateDiff(start, end).
                if (TextUtils.isEmpty(startDate)) {
                    ToastUtil.getInstance(mContext, "请选择开始时间").show();
                    return;
                }
                if (TextUtils.isEmpty(endDate)) {
                    ToastUtil.getInstance(mContext, "请选择结束时间").show();
                    return;
                }
                if (DateUtils.dateDiff(startDate, endDate, format) < 0) {
                    ToastUtil.getInstance(mContext, "结束时间不能小于开始时间").show();
                    return;
                }
                // Without a listener the dialog stays open.
                if (onSelTimeClickListener != null) {
                    onSelTimeClickListener.onConfirmClick(startDate, endDate);
                    hide();
                }
            }
        });

        //开始日期
        myPickerView.setCustomDatePicker(mContext, "", new MyDatePickerView.ResultHandler() {
            @Override
            public void handle(String time) { // 回调接口，获得选中的时间
                // Keeps only the date part of the picker's yyyy-MM-dd HH:mm result.
                startDate = time.split(" ")[0];
                tvStartDate.setText(startDate);
                // If getOldDate(startDate, 62) comes before the current end, the end is pulled
                // back to it. The end picker is then rebuilt so its bounds follow the new start.
                if (DateUtils.dateDiff(DateUtils.getOldDate(startDate, 62), endDate, format) > 0) {
                    endDate = DateUtils.getOldDate(startDate, 62);
                    tvEndDate.setText(endDate);
                }
                setIndexView();
                showEndPickView();
            }
        }, "2020-01-01 00:00", now + " 00:00"); // 初始化控件,有时间默认最大值和最小值最小到分
        // Start bounds, set just above, run from a fixed floor to today's midnight; minutes are
        // hidden.
        myPickerView.showSpecificTime(false);
        myPickerView.setIsLoop(false); // 不允许循环滚动
        myPickerView.show(startDate + " 00:00"); // 初始化显示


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
                // Switches to the end step and rebuilds the end picker from the latest start, end
                // and now.
                stepIndex = 1;
                setIndexView();
                showEndPickView();
            }
        });

        tvReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Resetable mode reports null/null and closes if a listener exists; otherwise it
                // restores the original start and a clamped end.
                if (resetable){
                    if (onSelTimeClickListener != null) {
                        onSelTimeClickListener.onConfirmClick(null, null);
                        hide();
                    }
                }else{
                    stepIndex = 0;
                    initDate();
                }
            }
        });
        setIndexView();
    }


    /**
     * 设置结束日期
     */
    public void showEndPickView() {
        //开始日期如果到今天，add31比总的少 则展示start+31 如果大于总的 则为总的时间
        //如果end》start+31 则展示31的最后一天
        String start = startDate + " 00:00";
        // Upper bound is the earlier of getOldDate(startDate, 62) and today: a positive
        // dateDiff(cap, now) means today is past the cap, so the cap is used. Otherwise today is
        // used.
        String end = DateUtils.dateDiff(DateUtils.getOldDate(startDate, 62), now, format) > 0 ?
                DateUtils.getOldDate(startDate, 62) + " 00:00" : now + " 00:00";
        String show;
        // If the end is later than the start, the picker opens on the earlier of
        // getOldDate(startDate, 31) and that end. Otherwise it opens on the earlier of that value
        // and today. Example: with no later end and the 31 value past today, it opens on today.
        if (DateUtils.dateDiff(startDate, endDate, format) > 0){
            show = DateUtils.dateDiff(DateUtils.getOldDate(startDate, 31), endDate, format) > 0 ?
                    DateUtils.getOldDate(startDate, 31) + " 00:00" : endDate + " 00:00";
        }else{
            show = DateUtils.dateDiff(DateUtils.getOldDate(startDate, 31), now, format) > 0 ?
                    DateUtils.getOldDate(startDate, 31) + " 00:00" : now + " 00:00";
        }
        // Debug log of the computed bounds and initial position.
        RDZLog.i("----------------------------");
        RDZLog.i("start:" + start);
        RDZLog.i("end:" + end);
        RDZLog.i("show:" + show);
        RDZLog.i("--------------------------");
        myPickerView2.setCustomDatePicker(mContext, "", new MyDatePickerView.ResultHandler() {
            @Override
            public void handle(String time) { // 回调接口，获得选中的时间
                // Only the date part is stored, and the end field text updates at once.
                endDate = time.split(" ")[0];
                tvEndDate.setText(endDate);
                setIndexView();
            }
        }, start, end); // 初始化控件,有时间默认最大值和最小值最小到分
        myPickerView2.showSpecificTime(false);
        myPickerView2.setIsLoop(false); // 不允许循环滚动
        myPickerView2.show(show); // 初始化显示
    }


    /**
     * 初始化时间
     */
    private void initDate() {
        // Reset restores the original start and today's end (at most 62 days after the start)
        // rather than clearing the end. Confirm therefore stays possible right after a reset.
        startDate = orginStartDate;
        tvStartDate.setText(startDate);
        endDate = now;
        // A positive result means today lies after the cap, so the cap replaces it.
        if (DateUtils.dateDiff(DateUtils.getOldDate(startDate, 62), endDate, format) > 0) {
            endDate = DateUtils.getOldDate(startDate, 62);
        }
        tvEndDate.setText(endDate);
        myPickerView2.setVisibility(View.GONE);
        myPickerView.setVisibility(View.VISIBLE);
        setIndexView();
    }

    /**
     * 设置样式
     */
    private void setIndexView() {
        // stepIndex 0 highlights the start field and shows only the start picker; any other value
        // does the same for the end.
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

    /**
     * Receives yyyy-MM-dd strings, or null/null after a resetable reset.
     */
    public interface OnSelTimeClickListener {
        void onConfirmClick(String startDate, String endDate);
    }

}

/*
 * Shows a start and end date pair for a form field and lets the user pick both ends through a
 * chain of two picker dialogs. setDate must run first: it stores the field bean and minimum unit,
 * sets labels, required markers and duration text, and fills both dates from the bean's JSON
 * default. A tap on either date clears both values and the bean's default and duration, reports
 * the empty pair to the callback, then opens the start picker. Confirming the start writes it and
 * opens the end picker, whose confirm checks order, writes the end and reports the pair again. The
 * shared index field tells each dialog listener which end it is filling.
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

public class DateRangeView extends LinearLayout {


    private TextView tv_required;
    private TextView tv_required2;
    private TextView tv_label1;
    private TextView tv_label2;
    private TextView tv_date1;
    private TextView tv_date2;
    private ImageView iv_arrow1;
    private ImageView iv_arrow2;
    private LinearLayout ll_duration;
    private TextView tv_duration;

    private int min_unit;
    private ShowDetailResult.FieldBean bean;
    /**
     * 0 while the start picker is active and 1 while the end picker is; set by showStartDialog and
     * showEndDialog and read by the dialog listeners on confirm.
     */
    private int index = 0;
    /**
     * Notified after a clear with empty texts and after an end pick is accepted; null means
     * nothing is reported.
     */
    private onChefClickCallBack onChefClickCallBack;
    /**
     * min_unit as text, or "3" when the unit is outside 1 to 3; passed to the callback by the
     * timed pickers and by the tap handlers.
     */
    private String durationType;
    /**
     * Copied from the bean config in setDate and forwarded unchanged in every callback.
     */
    private boolean isShowDuration;

    /**
     * Joins both texts with a comma, so two empty fields give ",".
     */
    public String getDefaultValue() {
        return tv_date1.getText().toString() + "," + tv_date2.getText().toString();
    }

    public DateRangeView(Context context) {
        super(context);
        init(context);
    }

    public DateRangeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DateRangeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_date_range, this);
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
                // Both date fields share this handler, so any tap restarts the whole range from
                // the start picker and the end can't be edited alone. clear reads bean, so a tap
                // before setDate throws.
                clear();
                if (onChefClickCallBack != null) {
                    // Reports the now-empty pair so the listener can reset whatever it derived
                    // from the previous range before a new one is chosen.
                    onChefClickCallBack.onSelect(tv_date1.getText().toString(), tv_date2.getText().toString(), durationType, isShowDuration);
                }
                showStartDialog();
            }
        });

        tv_date2.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                clear();
                if (onChefClickCallBack != null) {
                    onChefClickCallBack.onSelect(tv_date1.getText().toString(), tv_date2.getText().toString(), durationType, isShowDuration);
                }
                showStartDialog();
            }
        });
    }

    /**
     * Empties both texts and wipes the bean config's default value and duration, so the bean no
     * longer holds the previous range.
     */
    public void clear() {
        tv_date1.setText(null);
        tv_date2.setText(null);
        bean.get__config__().setDefaultValue(null);
        bean.get__config__().setDuration(null);
    }

    /**
     * Picks the dialog from min_unit: 1 uses SelDateWithTimeDialog, 2 uses SelDateWithAMDialog, 3
     * and any other value use SelDateDialog3. For example, min_unit 0 sets durationType to "3" and
     * uses the date-only picker. The last argument 1 marks the start dialog.
     */
    public void showStartDialog() {
        index = 0;
        durationType = min_unit + "";
        if (min_unit == 1) {
            showDateAndTimeDialog(tv_date1.getText().toString(), tv_date2.getText().toString(), 1);
        } else if (min_unit == 2) {
            showDateAndTimeDialog2(tv_date1.getText().toString(), tv_date2.getText().toString(), 1);
        } else if (min_unit == 3) {
            showDateDialog(tv_date1.getText().toString(), tv_date2.getText().toString(), 1);
        } else {
            durationType = "3";
            showDateDialog(tv_date1.getText().toString(), tv_date2.getText().toString(), 1);
        }
    }

    /**
     * Mirrors showStartDialog with index 1 and last argument 2. Within this class it is called
     * only from the start branch of the dialog listeners, so the start text is already set when it
     * runs.
     */
    public void showEndDialog() {
        index = 1;
        durationType = min_unit + "";
        if (min_unit == 1) {
            showDateAndTimeDialog(tv_date1.getText().toString(), tv_date2.getText().toString(), 2);
        } else if (min_unit == 2) {
            showDateAndTimeDialog2(tv_date1.getText().toString(), tv_date2.getText().toString(), 2);
        } else if (min_unit == 3) {
            showDateDialog(tv_date1.getText().toString(), tv_date2.getText().toString(), 2);
        } else {
            durationType = "3";
            showDateDialog(tv_date1.getText().toString(), tv_date2.getText().toString(), 2);
        }
    }

    /**
     * Builds a SelDateWithTimeDialog seeded with the current start and end texts and titled with
     * the start or end placeholder according to index.
     */
    public void showDateAndTimeDialog(String start, String end, int type) {
        SelDateWithTimeDialog dialog = new SelDateWithTimeDialog(getContext(), start, end, type);
        if (index == 0) {
            dialog.setTitle(bean.getStart_placeholder());
        } else {
            dialog.setTitle(bean.getEnd_placeholder());
        }

        dialog.setOnSelTimeClickListener(new SelDateWithTimeDialog.OnSelTimeClickListener() {
            @Override
            public void onConfirmClick(String date) {
                // A start confirm stores the value and chains straight to the end picker without
                // notifying the callback; only an accepted end confirm reports.
                if (index == 0) {
                    tv_date1.setText(date);
                    showEndDialog();
                } else {
                    // A negative DateUtils.timeCompare(start, picked) rejects the end pick with a
                    // toast and keeps the old end text. An empty start skips the check.
                    if (!TextUtils.isEmpty(tv_date1.getText().toString()) && DateUtils.timeCompare(tv_date1.getText().toString(), date) < 0) {
                        ToastUtil.getInstance(getContext(), "结束时间不能小于开始时间").show();
                        return;
                    }
                    tv_date2.setText(date);
                    if (onChefClickCallBack != null) {
                        onChefClickCallBack.onSelect(tv_date1.getText().toString(), tv_date2.getText().toString(), durationType, isShowDuration);
                    }
                }
            }
        });
    }

    /**
     * Same flow as showDateAndTimeDialog, but it uses SelDateWithAMDialog and checks the end with
     * DateUtils.timeCompare2.
     */
    public void showDateAndTimeDialog2(String start, String end, int type) {
        SelDateWithAMDialog dialog = new SelDateWithAMDialog(getContext(), start, end, type);
        if (index == 0) {
            dialog.setTitle(bean.getStart_placeholder());
        } else {
            dialog.setTitle(bean.getEnd_placeholder());
        }

        dialog.setOnSelTimeClickListener(new SelDateWithAMDialog.OnSelTimeClickListener() {
            @Override
            public void onConfirmClick(String date) {
                if (index == 0) {
                    tv_date1.setText(date);
                    showEndDialog();
                } else {
                    if (!TextUtils.isEmpty(tv_date1.getText().toString()) && DateUtils.timeCompare2(tv_date1.getText().toString(), date) < 0) {
                        ToastUtil.getInstance(getContext(), "结束时间不能小于开始时间").show();
                        return;
                    }
                    tv_date2.setText(date);
                    if (onChefClickCallBack != null) {
                        onChefClickCallBack.onSelect(tv_date1.getText().toString(), tv_date2.getText().toString(), durationType, isShowDuration);
                    }
                }
            }
        });
    }

    /**
     * Date-only variant using SelDateDialog3 and DateUtils.dateCompare. Unlike the timed variants,
     * its end confirm always reports the type "3" instead of durationType.
     */
    public void showDateDialog(String start, String end, int type) {
        SelDateDialog3 dialog = new SelDateDialog3(getContext(), start, end, type);
        if (index == 0) {
            dialog.setTitle(bean.getStart_placeholder());
        } else {
            dialog.setTitle(bean.getEnd_placeholder());
        }
        dialog.setOnSelTimeClickListener(new SelDateDialog3.OnSelTimeClickListener() {
            @Override
            public void onConfirmClick(String data) {
                if (index == 0) {
                    tv_date1.setText(data);
                    showEndDialog();
                } else {
                    if (!TextUtils.isEmpty(tv_date1.getText().toString()) && DateUtils.dateCompare(tv_date1.getText().toString(), data) < 0) {
                        ToastUtil.getInstance(getContext(), "结束时间不能小于开始时间").show();
                        return;
                    }
                    tv_date2.setText(data);
                    if (onChefClickCallBack != null) {
                        onChefClickCallBack.onSelect(tv_date1.getText().toString(), tv_date2.getText().toString(), "3", isShowDuration);
                    }
                }
            }
        });
    }

    /**
     * Binds the view to a field. It stores the bean and unit that the pickers and clear depend on,
     * then applies the required markers, labels, duration text and the read-only or editable look.
     */
    public void setDate(ShowDetailResult.FieldBean date, int cur_min_unit, boolean isEdit) {
        bean = date;
        this.min_unit = cur_min_unit;
        if (date.get__config__().isRequired()) {
            tv_required.setVisibility(VISIBLE);
            tv_required2.setVisibility(VISIBLE);
        } else {
            tv_required.setVisibility(INVISIBLE);
            tv_required2.setVisibility(INVISIBLE);
        }

        // Labels are replaced only when both placeholders are non-empty; otherwise the layout's
        // labels stay.
        if (!TextUtils.isEmpty(bean.getStart_placeholder()) && !TextUtils.isEmpty(bean.getEnd_placeholder())) {
            tv_label1.setText(bean.getStart_placeholder());
            tv_label2.setText(bean.getEnd_placeholder());
        }


        isShowDuration = bean.get__config__().getShow_duration();
        if (isShowDuration) {
            ll_duration.setVisibility(VISIBLE);
            // An empty duration is written without a unit suffix. Otherwise duration_type "1"
            // appends hours and any other type appends days; for example, "4" with type "1" shows
            // "4 小时".
            if (TextUtils.isEmpty(date.get__config__().getDuration()) || "\"\"".equals(date.get__config__().getDuration())) {
                tv_duration.setText(date.get__config__().getDuration());
            } else {
                if ("1".equals(date.get__config__().getDuration_type())) {
                    tv_duration.setText(date.get__config__().getDuration() + " 小时");
                } else {
                    tv_duration.setText(date.get__config__().getDuration() + " 天");
                }
            }
        } else {
            ll_duration.setVisibility(GONE);
        }

        // Read-only mode: bold grey labels, with arrows and hints hidden before the value is
        // applied.
        if (!isEdit) {
            tv_label1.setTypeface(null, Typeface.BOLD);
            tv_label2.setTypeface(null, Typeface.BOLD);
            iv_arrow1.setVisibility(GONE);
            tv_date1.setHint("");
            iv_arrow2.setVisibility(GONE);
            tv_date2.setHint("");

            tv_label1.setTextColor(Color.parseColor("#999999"));
            tv_label2.setTextColor(Color.parseColor("#999999"));

            // Read-only mode. Any parse exception leaves both fields with whatever text they
            // already had, and disables them.
            try {
                // Empty text, "[]" or a quoted empty string counts as no value, and both fields
                // are blanked and disabled.
                if (TextUtils.isEmpty(date.get__config__().getDefaultValue()) || "[]".equals(date.get__config__().getDefaultValue()) || "\"\"".equals(date.get__config__().getDefaultValue())) {
                    tv_date1.setText("");
                    tv_date1.setEnabled(false);
                    iv_arrow1.setVisibility(View.GONE);
                    tv_date1.setHint("");
                    tv_date2.setText("");
                    tv_date2.setEnabled(false);
                    iv_arrow2.setVisibility(View.GONE);
                    tv_date2.setHint("");
                } else {
                    Gson gson = new Gson();
                    Type listType = new TypeToken<List<String>>() {
                    }.getType();
                    // The default is a JSON array of strings; for example, ["a","b"] puts a in the
                    // start field and b in the end field.
                    List<String> list = gson.fromJson(bean.get__config__().getDefaultValue(), listType);
                    // A list of any other length returns early with both fields disabled. The texts
                    // are untouched, but the arrows and hints are already hidden above.
                    if (list == null || list.size() != 2) {
                        tv_date1.setEnabled(false);
                        tv_date2.setEnabled(false);
                        return;
                    }
                    tv_date1.setText(list.get(0));
                    tv_date2.setText(list.get(1));
                    tv_date1.setEnabled(false);
                    tv_date2.setEnabled(false);
                    iv_arrow1.setVisibility(GONE);
                    iv_arrow2.setVisibility(GONE);
                }


            } catch (Exception e) {
                tv_date1.setEnabled(false);
                tv_date2.setEnabled(false);
            }
        } else {
            // Editable mode uses dark labels. A valid two-entry default fills and enables both
            // fields and shows their arrows.
            tv_label2.setTextColor(Color.parseColor("#262626"));
            tv_label1.setTextColor(Color.parseColor("#262626"));
            try {
                if (!TextUtils.isEmpty(date.get__config__().getDefaultValue()) && !"[]".equals(date.get__config__().getDefaultValue()) && !"\"\"".equals(date.get__config__().getDefaultValue())) {
                    Gson gson = new Gson();
                    Type listType = new TypeToken<List<String>>() {
                    }.getType();
                    List<String> list = gson.fromJson(bean.get__config__().getDefaultValue(), listType);
                    // Any other length, or a parse exception swallowed below, leaves the texts,
                    // enabled state and arrows as the layout or an earlier call left them.
                    if (list == null || list.size() != 2) {
                        return;
                    }


                    tv_date1.setText(list.get(0));
                    tv_date2.setText(list.get(1));
                    tv_date1.setEnabled(true);
                    tv_date2.setEnabled(true);
                    iv_arrow1.setVisibility(VISIBLE);
                    iv_arrow2.setVisibility(VISIBLE);
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Returns the start text only; getData2 returns the end text.
     */
    public String getData() {
        return tv_date1.getText().toString();
    }

    public String getData2() {
        return tv_date2.getText().toString();
    }

    /**
     * Receives the start and end texts, a duration type string and the show-duration flag.
     */
    public interface onChefClickCallBack {
        void onSelect(String startTime, String endTime, String dataType, boolean isShowDuration);
    }

    public void setOnChefClickCallBack(onChefClickCallBack onChefClickCallBack) {
        this.onChefClickCallBack = onChefClickCallBack;
    }

}

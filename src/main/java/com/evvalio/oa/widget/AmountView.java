/*
 * Shows a labelled money input with a required marker and a line spelling the amount in Chinese
 * uppercase numerals. Every text change rebuilds that line through setDemcAmount and
 * digitUppercase. It also checks the trimmed text against the regex rules of the bound field
 * config and passes the text to the registered callback. setDate stores that config in bean and
 * uses it to drive the label, hint, length limit, editability and initial value; until it is
 * called, bean is null and no rules are checked.
 */
package com.evvalio.oa.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evvalio.oa.R;
import com.evvalio.oa.model.ShowDetailResult;
import com.evvalio.oa.utils.CashierInputFilter2;
import com.evvalio.oa.utils.ToastUtil;

import java.lang.reflect.Type;
import java.util.regex.Pattern;

/**
 * 输入框
 */

public class AmountView extends LinearLayout {
    private TextView tv_required;
    private TextView tv_label;
    private EditText et_input;
    private TextView tv_amount_chinese;
    /**
     * Field config from setDate; while null, regex checks are skipped and setType falls back to
     * its own hint.
     */
    private ShowDetailResult.FieldBean bean;

    public AmountView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public AmountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AmountView(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_amount, this);
        tv_required = (TextView) findViewById(R.id.tv_required);
        tv_label = (TextView) findViewById(R.id.tv_label);
        tv_amount_chinese = (TextView) findViewById(R.id.tv_amount_chinese);
        et_input = (EditText) findViewById(R.id.et_input);
        InputFilter[] filters = {new CashierInputFilter2()};
        et_input.setFilters(filters);
        et_input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {


            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Runs on every change, including the setText calls in setDate, setContent and
                // clear.
                setDemcAmount(et_input.getText().toString().trim());
                if (bean != null && bean.get__config__() != null
                        && bean.get__config__().getRegList() != null
                        && bean.get__config__().getRegList().size() != 0) {
                    // Rules are tried in list order and each pattern must match the whole trimmed
                    // text; only the first failing rule's message goes to ToastUtil before the
                    // loop stops.
                    for (int i = 0; i < bean.get__config__().getRegList().size(); i++) {
                        //编译正则表达式
                        Pattern p = Pattern.compile(bean.get__config__().getRegList().get(i).getPattern());
                        // 指定要匹配的字符串
                        String str = et_input.getText().toString().trim();

                        boolean b = p.matcher(str).matches(); // 获取是否匹配
                        //匹配失败
                        if (b == false) {
                            ToastUtil.getInstance(context, bean.get__config__().getRegList().get(i).getMessage());
                            break;
                        }

                    }
                }
                // The callback gets the text whether or not a rule failed.
                if (onChefClickCallBack != null) {
                    onChefClickCallBack.onInput(et_input.getText().toString().trim());
                }
            }
        });
    }

    /**
     * 转中文
     */
    public String digitUppercase(String money) {
        // Empty input gives empty output; a value equal to zero, such as "0.00", gives the fixed
        // zero text.
        if (money.length() == 0) {
            return "";
        }
        if (Double.parseDouble(money) == 0) {
            return "零元整";
        }
        // Worked example: "1005.3" builds 壹仟零佰零拾伍, collapses the zeros to 壹仟零伍, adds 元, then 叁角
        // from the fraction, giving 壹仟零伍元叁角.
        String fraction[] = {"角", "分"};
        String digit[] = {"零", "壹", "贰", "叁", "肆", "伍", "陆", "柒", "捌",
                "玖"};
        String unit[][] = {{"元", "万", "亿"},
                {"", "拾", "佰", "仟"}};
        String head = "";
        String s = "";
        String[] split = money.split("\\.");
        // The integer part is handled as an int; values above Integer.MAX_VALUE clamp to it
        // through the cast.
        int amount = (int) Math.floor(Double.parseDouble(money));
        // Each pass consumes one four-digit group, lowest first, suffixed with 元, 万 or 亿, and the
        // loop stops once amount reaches zero.
        for (int i = 0; i < unit[0].length && amount > 0; i++) {
            String Pstr = "";
            // The lowest group is always written; a higher group that is all zeros is skipped and
            // leaves a single 零 with no unit.
            if (amount % 10000 != 0 || i == 0) {
                int p = 0;
                while (p < unit[1].length && amount > 0) {
                    Pstr = digit[amount % 10] + unit[1][p] + Pstr;
                    amount = amount / 10;
                    p++;
                }
                // Runs of zero digits with their units collapse to a single 零, and doubled zeros
                // merge.
                Pstr = Pstr.replaceAll("(零.)+", "零").replaceAll("^$", "零")
                        .replaceAll("(零零)+", "零");
                Pstr = Pstr + unit[0][i];
            } else {
                amount /= 10000;
                Pstr = "零" + Pstr;
            }
            s = Pstr + s;
            // A 零 just before a group unit moves after it, so 10000 first yields 元零 and finally
            // 壹万元整.
            s = s.replace("零" + unit[0][i], unit[0][i] + "零");
            if (i > 0) {
                s = s.replace("零" + unit[0][i - 1], unit[0][i - 1] + "零");
            }

        }

        // Only the first two fraction digits count, truncated, and zero digits are dropped. A 零
        // goes before 分 when the 角 digit is zero after an integer part, so "5.05" gives 伍元零伍分
        // while "0.05" gives 伍分.
        if (split.length > 1) {
            String dot = split[1];
            int fNum = dot.length() < 2 ? dot.length() : 2;
            for (int i = 0; i < fNum; i++) {
                String Pnum = dot.substring(i, i + 1);
                int n = Integer.parseInt(Pnum);
                if (n != 0) {
                    if (s.length() > 0 && head.length() == 0 && i > 0) {
                        head += "零";
                    }
                    head += (digit[n] + fraction[i]);
                }
            }
        }
        // With no non-zero fraction digit the text ends in 整; the last step merges zero pairs and
        // drops a 零 before 整.
        if (head.length() == 0) {
            head += "整";
        }
        head = s + head;
        return head.replaceAll("(零零)+", "零").replace("零整", "整");
    }


    /**
     * Blank text hides the uppercase line rather than showing it empty.
     */
    public void setDemcAmount(String amount) {
        if (!TextUtils.isEmpty(amount)) {
            tv_amount_chinese.setVisibility(VISIBLE);

            tv_amount_chinese.setText(digitUppercase(amount));
        } else {
            tv_amount_chinese.setVisibility(GONE);
        }
    }

    /**
     * Trimmed, unlike getInputText which returns the raw text.
     */
    public String getDefaultValue() {
        return et_input.getText().toString().trim();
    }

    /**
     * 设计稿
     */
    public void setType() {
        // Preview styling: small grey text and a disabled input, using the field placeholder as
        // hint when bean is set.
        tv_label.setTextColor(Color.parseColor("#888888"));
        tv_label.setTextSize(8);
        tv_required.setTextSize(8);
        et_input.setTextColor(Color.parseColor("#999999"));
        et_input.setTextSize(8);
        et_input.setEnabled(false);
        et_input.setHint(bean == null ? "请输入" : bean.getPlaceholder());
        tv_label.setTypeface(null, Typeface.NORMAL);
        tv_label.invalidate();
    }

    //set数据
    public void setDate(ShowDetailResult.FieldBean date, boolean isCanEdit) {
        // date and its config must be non-null, as both are dereferenced at once.
        bean = date;
        if (date.get__config__().isRequired()){
            tv_required.setVisibility(VISIBLE);
        }else {
            tv_required.setVisibility(INVISIBLE);
        }
        tv_label.setText(bean.get__config__().getLabel());
        if (!TextUtils.isEmpty(bean.getPlaceholder())) {
            et_input.setHint(bean.getPlaceholder());
        }
        // maxlength is a numeric string, and a non-numeric one makes parseInt throw. setFilters
        // replaces the whole array, so CashierInputFilter2 is listed again beside the length
        // limit.
        if (bean.getMaxlength() != null) {
            et_input.setMaxEms(Integer.parseInt(bean.getMaxlength()));
            et_input.setFilters(new InputFilter[]{new CashierInputFilter2(),
                    new InputFilter.LengthFilter(Integer.parseInt(bean.getMaxlength()))});
        }
        // Read-only mode clears the hint, disables input and shows a bold grey label; both
        // branches fill the default the same way and differ only in whether input stays enabled.
        if (!isCanEdit) {
            et_input.setHint("");
            et_input.setEnabled(false);
            tv_label.setTypeface(null, Typeface.BOLD);
            tv_label.setTextColor(Color.parseColor("#999999"));
            // A default that is empty or just two quote characters leaves the field blank.
            // Otherwise it is decoded as a JSON string, so a quoted value loses its quotes, and
            // text Gson rejects is shown raw.
            if (!TextUtils.isEmpty(date.get__config__().getDefaultValue()) && !"\"\"".equals(date.get__config__().getDefaultValue())) {
                try {
                    Type type = new TypeToken<String>() {
                    }.getType();

                    String value = new Gson().fromJson(date.get__config__().getDefaultValue(), type);

                    et_input.setText(value);

                    et_input.setEnabled(false);
                    setDemcAmount(value);
                } catch (Exception e) {
                    et_input.setText(date.get__config__().getDefaultValue());
                    setDemcAmount(date.get__config__().getDefaultValue());
                    et_input.setEnabled(false);
                }


            }


        } else {
            tv_label.setTextColor(Color.parseColor("#262626"));
            if (!TextUtils.isEmpty(date.get__config__().getDefaultValue()) && !"\"\"".equals(date.get__config__().getDefaultValue())) {
                try {
                    Type type = new TypeToken<String>() {
                    }.getType();

                    String value = new Gson().fromJson(date.get__config__().getDefaultValue(), type);

                    et_input.setText(value);
                    setDemcAmount(value);
                    et_input.setEnabled(true);
                } catch (Exception e) {
                    et_input.setText(date.get__config__().getDefaultValue());
                    setDemcAmount(date.get__config__().getDefaultValue());
                    et_input.setEnabled(true);
                }

            }
        }
    }

    //set数据
    public void setContent(String date) {

        // Shows the text read-only; the watcher still updates the uppercase line and runs the
        // rules.
        et_input.setText(date);
        et_input.setEnabled(false);
    }

    /**
     * 清除数据
     */
    public void clear() {
        // Null becomes empty text, so the watcher hides the uppercase line.
        et_input.setText(null);
    }

    /**
     * 获取输入内容
     */
    public String getInputText() {
        return et_input.getText().toString();
    }

    /**
     * Single listener: setting another replaces it, and null stops callbacks.
     */
    private onChefClickCallBack onChefClickCallBack;

    public void setOnChefClickCallBack(AmountView.onChefClickCallBack onChefClickCallBack) {
        this.onChefClickCallBack = onChefClickCallBack;
    }

    public interface onChefClickCallBack {
        void onInput(String input);

    }
}

/*
 * Shows a read-only amount field. init inflates view_amount2 and caches its label, input and two
 * extra text views. setDate then fills them from a form field bean, and digitUppercase writes the
 * amount as uppercase Chinese financial numerals into tv_amount_chinese. setType gives the row a
 * small, greyed, disabled style and takes its hint from the bean that setDate stored.
 */
package com.evvalio.oa.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evvalio.oa.R;
import com.evvalio.oa.model.ShowDetailResult;

import java.lang.reflect.Type;

public class AmountView2 extends LinearLayout {

    private TextView tv_label, tv_dx, tv_amount_chinese;
    private EditText et_input;
    /**
     * Holds the field from the last setDate call and stays null until then; setType falls back to
     * a fixed hint in that case.
     */
    private ShowDetailResult.FieldBean bean;

    public AmountView2(Context context) {
        super(context);
        init(context);
    }

    public AmountView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AmountView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {

        LayoutInflater.from(context)
                .inflate(R.layout.view_amount2, this);

        tv_label = (TextView) findViewById(R.id.tv_label);
        tv_dx = (TextView) findViewById(R.id.tv_dx);
        tv_amount_chinese = (TextView) findViewById(R.id.tv_amount_chinese);
        et_input = (EditText) findViewById(R.id.et_input);

    }

    /**
     * Turns a decimal amount string into uppercase Chinese numerals with yuan, jiao and fen units,
     * so 12.34 becomes 壹拾贰元叁角肆分 and 12.05 becomes 壹拾贰元零伍分. An empty string returns empty and a
     * value equal to zero returns 零元整. Text that Double.parseDouble cannot read throws
     * NumberFormatException.
     */
    public String digitUppercase(String money) {
        String n = money;
        int len = n.length();
        String result = "";
        if (len == 0) {
            return result;
        } else if (Double.parseDouble(n) == 0) {
            return "零元整";
        }
        String[] fraction = {"角", "分"};
        String[] digit = {"零", "壹", "贰", "叁", "肆", "伍", "陆", "柒", "捌", "玖"};
        String unit[][] = {{"元", "万", "亿"}, {"", "拾", "佰", "仟"}};

        String[] parts = n.split("\\.");
        int integerPart = (int) Math.floor(Double.parseDouble(n));//取整数部分
        String head = "";
        // Each pass builds one four-digit group, lowest first, and tags it with 元, 万 or 亿 in turn;
        // the loop stops once the remaining value is zero.
        for (int i = 0; i < unit[0].length && integerPart > 0; ++i) {
            String p = "";
            // A whole zero group above the lowest becomes a single 零 instead of four spelled
            // zeros.
            if (integerPart % 10000 == 0 && i != 0) {
                integerPart = integerPart / 10000;
                p = "零";
            } else {
                for (int j = 0; j < unit[1].length && integerPart > 0; ++j) {
                    p = digit[integerPart % 10] + unit[1][j] + p;
                    integerPart = integerPart / 10;
                }
                // The regexes merge runs of zero digits and their units into one 零 and turn an
                // empty group into 零; the group unit is then appended.
                p = p.replaceAll("(零.)+", "零").replaceAll("^$", "零").replaceAll("(零零)+", "零") + unit[0][i];
            }
            // Moves a zero that sits just before a group unit to just after it; the next check
            // does the same for the group below.
            head = p.replace("零" + unit[0][i], unit[0][i] + "零") + head;
            if (i > 0) {
                head = head.replace("零" + unit[0][i - 1], unit[0][i - 1] + "零");
            }
        }
        String tail = "";
        if (parts.length > 1) {
            int fractionLength = parts[1].length();
            int j = 0;
            // Only the first two fraction digits, jiao and fen, are read; any later digits are
            // dropped without rounding.
            for (int i = 0, length = (2 < fractionLength) ? 2 : fractionLength; i < length; ++i) {
                j = Integer.parseInt(parts[1].substring(i, i + 1));
                if (j != 0) {
                    // When yuan digits exist, jiao is zero and fen is not, a 零 goes between them,
                    // as in 12.05.
                    if (head.length() > 0 && tail.length() == 0 && i > 0) {
                        tail = "零";
                    }
                    tail = tail + digit[j] + fraction[i];
                }
            }
        }
        if (tail.length() == 0) {
            tail = "整";
        }
        // Merges repeated zeros and drops a zero that sits right before 整.
        return (head + tail).replaceAll("(零零)+", "零").replace("零整", "整");
    }

    /**
     * Returns what the input box holds now, not the bean's default value.
     */
    public String getDefaultValue() {
        return et_input.getText().toString();
    }

    public void setType() {
        tv_label.setTextColor(Color.parseColor("#888888"));
        tv_label.setTextSize(8);

        et_input.setTextColor(Color.parseColor("#999999"));
        et_input.setTextSize(8);
        et_input.setEnabled(false);
        et_input.setHint(bean == null ? "请输入" : bean.getPlaceholder());
        tv_label.setTypeface(null, android.graphics.Typeface.NORMAL);
        tv_label.invalidate();
    }

    /**
     * Runs only when the default is non-empty and is not the two-character JSON empty string. Gson
     * first decodes it as a JSON string, which strips any surrounding quotes, and if that throws
     * the raw text is used instead. Both paths leave the input disabled.
     */
    public void setDate(ShowDetailResult.FieldBean date) {
        bean = date;
        tv_label.setText(date.get__config__().getLabel());
        if (!TextUtils.isEmpty(date.get__config__().getDefaultValue())
                && !"\"\"".equals(date.get__config__().getDefaultValue())) {

            try {
                // These views are made visible before parsing, so they stay visible on the
                // fallback path too.
                tv_dx.setVisibility(VISIBLE);
                tv_amount_chinese.setVisibility(VISIBLE);
                Type type = new TypeToken<String>() {
                }.getType();
                String s = new Gson().fromJson(date.get__config__().getDefaultValue(), type);
                et_input.setText(s);
                et_input.setEnabled(false);
                setDemcAmount(s);
            } catch (Exception e) {
                et_input.setText(date.get__config__().getDefaultValue());
                setDemcAmount(date.get__config__().getDefaultValue());
                et_input.setEnabled(false);
            }
        } else {
            tv_dx.setVisibility(GONE);
            tv_amount_chinese.setVisibility(GONE);
        }
    }

    /**
     * Shows the Chinese form of a non-empty amount and hides that line for null or empty text;
     * non-numeric text makes digitUppercase throw.
     */
    public void setDemcAmount(String amount) {
        if (!TextUtils.isEmpty(amount)) {
            tv_amount_chinese.setVisibility(VISIBLE);
            tv_amount_chinese.setText(digitUppercase(amount));
        } else {
            tv_amount_chinese.setVisibility(GONE);
        }
    }
    public void setContent(String content){
        et_input.setText(content);
        et_input.setEnabled(false);
    }
    /**
     * Empties only the input; the Chinese amount line keeps its text and visibility.
     */
    public void clear() {
        et_input.setText(null);
    }
}

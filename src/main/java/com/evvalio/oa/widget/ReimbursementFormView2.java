/*
 * Renders a reimbursement field read-only as a SmartTable with one row per expense, plus a total
 * line written both in figures and in Chinese uppercase numerals. setDate parses the field's JSON
 * default value into AddReimbBean items. It turns each item into a LinkedHashMap whose keys are
 * the column titles, builds a MapTableData from them, and sizes the table to its drawn height once
 * layout has run. getTotalMoney sums the amounts and passes the sum to digitUppercase for the
 * uppercase form. setType shrinks the label and zooms the table for a compact display.
 */
package com.evvalio.oa.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bin.david.form.core.SmartTable;
import com.bin.david.form.data.column.Column;
import com.bin.david.form.data.format.bg.IBackgroundFormat;
import com.bin.david.form.data.table.MapTableData;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evvalio.oa.R;
import com.evvalio.oa.model.AddReimbBean;
import com.evvalio.oa.model.ShowDetailResult;
import com.evvalio.oa.utils.BigDecimalUtils;
import com.evvalio.oa.utils.DensityUtils;
import com.tencent.qcloud.tuicore.util.ScreenUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ReimbursementFormView2 extends LinearLayout {


    private TextView tv_label;
    private TextView tv_total_money;
    private ShowDetailResult.FieldBean bean;
    private SmartTable table;


    public ReimbursementFormView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public ReimbursementFormView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ReimbursementFormView2(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_reimbursement_form2, this);
        tv_label = findViewById(R.id.tv_label);
        table = findViewById(R.id.table);
        tv_total_money = findViewById(R.id.tv_total_money);


    }

    /**
     * Greys the label, shrinks it to 8sp, and draws the table at 0.4 zoom.
     */
    public void setType() {
        tv_label.setTextColor(Color.parseColor("#888888"));
        tv_label.setTextSize(8);
        table.getConfig().setZoom(0.4f);
        tv_label.setTypeface(null, Typeface.NORMAL);
        tv_label.invalidate();
    }

    /**
     * Sums the beans' money, starting from "0", via BigDecimalUtils.add with 2 as its last
     * argument, and wraps the sum as 总金额：sum元（uppercase）. With an empty list the sum stays "0" and
     * the uppercase part is 零元整.
     */
    public String getTotalMoney(List<AddReimbBean> beans) {
        String s = "0";
        for (int i = 0; i < beans.size(); i++) {
            s = BigDecimalUtils.add(s, beans.get(i).getMoney(), 2);
        }
        return "总金额：" + s + "元" + "（" + digitUppercase(s) + "）";
    }


    /**
     * Converts a decimal amount string to Chinese uppercase money text. The integer part is built
     * four digits at a time, with 元, 万 and 亿 as the group units; then at most two fraction digits
     * follow as 角 and 分. Example: "85.00" gives 捌拾伍元, and since both fraction digits are zero, 整
     * is added, giving 捌拾伍元整.
     */
    public String digitUppercase(String n) {
        // 空字符串直接返回
        if (n.length() == 0) return "";

        // Any string that parses to zero, such as "0.00", returns here; a non-numeric string
        // throws NumberFormatException.
        if (Double.parseDouble(n) == 0) {
            return "零元整";
        }
        String fraction[] = {"角", "分"};
        String digit[] = {"零", "壹", "贰", "叁", "肆", "伍", "陆", "柒", "捌", "玖"};
        String unit[][] = {{"元", "万", "亿"}, {"", "拾", "佰", "仟"}};

        String s = "";
        String[] str = n.split("\\.");
        // The integer part is Math.floor of the parsed double, cast to int; str keeps the digits
        // after the point for the fraction step.
        int integerPart = (int) Math.floor(Double.parseDouble(n));
        // 整数部分的大写
        String integerStr = "";

        // Each pass handles the lowest four remaining digits as one group, with i choosing the
        // group unit 元, 万 or 亿; the loop stops once integerPart reaches 0.
        for (int i = 0; i < unit[0].length && integerPart > 0; i++) {
            String p;
            // A higher group that is all zeros consumes four digits and contributes only a 零
            // before the text already built.
            if (integerPart % 10000 == 0 && i != 0) {
                // 整段四位都是零
                integerPart = integerPart / 10000;
                p = "零" + integerStr;
            } else {
                String q = "";
                // Builds the group right to left, pairing each digit with 拾, 佰 or 仟 by its
                // position; for 1000 this gives 壹仟零佰零拾零.
                for (int j = 0; j < unit[1].length && integerPart > 0; j++) {
                    q = digit[integerPart % 10] + unit[1][j] + q;
                    integerPart = integerPart / 10;
                }
                // The regexes do three things: collapse runs of a zero digit plus its unit into
                // one 零, turn an empty group into 零, and merge doubled 零. Then the group unit and
                // the higher text are added, so 壹仟零佰零拾零 becomes 壹仟零 and then 壹仟零元.
                p = q.replaceAll("(零.)+", "零").replaceAll("^$", "零").replaceAll("(零零)+", "零") + unit[0][i] + integerStr;
            }
            // 将【零】和【万】的顺序对换
            integerStr = p.replace("零" + unit[0][i], unit[0][i] + "零");
            // After the swap above, 壹仟零元 reads 壹仟元零; on later groups the previous group's unit
            // gets the same swap.
            if (i != 0) {
                integerStr = integerStr.replace("零" + unit[0][i - 1], unit[0][i - 1] + "零");
            }
        }

        // 小数部分最多取两位（角、分）
        if (str.length > 1) {
            // Digits past the second are dropped, not rounded, and zero digits are skipped. A 零 is
            // inserted before 分 when 角 is zero and there is an integer part, so "12.05" gives
            // 壹拾贰元零伍分.
            int count = 2 < str[1].length() ? 2 : str[1].length();
            for (int i = 0; i < count; i++) {
                int p = Integer.parseInt(str[1].substring(i, i + 1));
                if (p != 0) {
                    if (integerStr.length() > 0 && s.length() == 0 && i > 0) {
                        s = digit[0];
                    }
                    s += digit[p] + fraction[i];
                }
            }
        }
        // When there is no fraction text, 整 is appended. The final replacements merge doubled 零
        // and drop a 零 before 整; for "1000.5" the result is 壹仟元零伍角.
        return (integerStr + (s.length() == 0 ? "整" : s)).replaceAll("(零零)+", "零").replace("零整", "整");
    }

    /**
     * get__config__ is read before the try, so a null field or config throws to the caller; any
     * exception inside the try is caught and ignored.
     */
    public void setDate(ShowDetailResult.FieldBean date) {
        bean = date;

        tv_label.setText(bean.get__config__().getLabel());
        try {
            List<Object> datas = new ArrayList<>();
            // An empty default value still yields one row of blank cells, so the six column titles
            // are drawn; in that case tv_total_money keeps its layout visibility.
            if (TextUtils.isEmpty(bean.get__config__().getDefaultValue())
                    || "[]".equals(bean.get__config__().getDefaultValue())
                    || "\"\"".equals(bean.get__config__().getDefaultValue())) {
                // The keys become the column titles and their insertion order fixes the column
                // order; filled rows below use the same keys.
                Map<String, Object> dataTest = new LinkedHashMap<>();
                dataTest.put("费用类型", "");
                dataTest.put("发生日期", "");
                dataTest.put("人数", "");
                dataTest.put("摘要", "");
                dataTest.put("报销事由", "");
                dataTest.put("金额", "");
                datas.add(dataTest);
            } else {
                Type type = new TypeToken<List<AddReimbBean>>() {
                }.getType();
                List<AddReimbBean> beans = new Gson().fromJson(bean.get__config__().getDefaultValue(), type);
                for (int i = 0; i < beans.size(); i++) {
                    Map<String, Object> dataTest = new LinkedHashMap<>();
                    // 长文本每15个字符换一行
                    String summary = beans.get(i).getSummary();
                    // For example, a 40-character summary becomes three lines of 15, 15 and 10
                    // characters; texts of 15 characters or fewer are left unchanged.
                    if (TextUtils.isEmpty(summary) == false && summary.length() > 15) {
                        String s = "";
                        for (int j = 0; j * 15 < summary.length(); j++) {
                            s += (j > 0 ? "\n" : "") + summary.substring(j * 15, Math.min(j * 15 + 15, summary.length()));
                        }
                        summary = s;
                    }
                    // The reissue reason is wrapped the same way, 15 characters per line.
                    String reissueReason = beans.get(i).getReissueReason();
                    if (TextUtils.isEmpty(reissueReason) == false && reissueReason.length() > 15) {
                        String s = "";
                        for (int j = 0; j * 15 < reissueReason.length(); j++) {
                            s += (j > 0 ? "\n" : "") + reissueReason.substring(j * 15, Math.min(j * 15 + 15, reissueReason.length()));
                        }
                        reissueReason = s;
                    }
                    dataTest.put("费用类型", beans.get(i).getFeeName());
                    dataTest.put("发生日期", beans.get(i).getHappenDate());
                    dataTest.put("人数", beans.get(i).getPersonNum());
                    dataTest.put("摘要", summary);
                    dataTest.put("报销事由", reissueReason);
                    dataTest.put("金额", beans.get(i).getMoney() + "元");
                    datas.add(dataTest);
                }

                tv_total_money.setVisibility(VISIBLE);
                // 总金额：--元（捌拾伍万叁仟玖佰元整）
                tv_total_money.setText(getTotalMoney(beans));

            }


            MapTableData tableData = MapTableData.create("", datas);
            // Fixing the first column keeps the expense type visible while the table scrolls
            // sideways.
            if (tableData.getColumns() != null && tableData.getColumns().size() > 0) {
                Column column = tableData.getColumns().get(0);
                column.setFixed(true);
            }
            table.setTableData(tableData);

            table.getConfig().setShowYSequence(false);
            table.getConfig().setShowXSequence(false);
            table.getConfig().setFixedYSequence(true);
            table.getConfig().setShowTableTitle(false);
            table.getConfig().setColumnTitleVerticalPadding(20);
            table.getConfig().setVerticalPadding(20);//数据竖向padding(最终内容的高度=字体高度+verticalPadding)
            table.getConfig().setSequenceVerticalPadding(20);//序列竖向padding(最终内容的高度=字体高度+verticalPadding)
            table.setScrollbarFadingEnabled(true);

            // Posted so it runs after the table has laid out and computed its table rect. The
            // view's height is then set to the rect's bottom plus 20 px, so the whole table shows
            // without inner vertical scrolling. Missing data or an exception skips the resize.
            table.post(() -> {
                try {
                    if (table.getTableData() == null
                            || table.getTableData().getTableInfo() == null
                            || table.getTableData().getTableInfo().getTableRect() == null) {
                        return;
                    }
                    int measuredHeight = table.getTableData().getTableInfo().getTableRect().bottom;
                    LinearLayout.LayoutParams params = (LayoutParams) table.getLayoutParams();
                    params.height = measuredHeight + 20;
                   table.setLayoutParams(params);
                } catch (Exception e) {
                }
            });

            // Keeps the table at least as wide as the screen minus 24dp, converted to pixels.
            table.getConfig().setMinTableWidth(ScreenUtil.getScreenWidth(getContext()) - DensityUtils.dip2px(getContext(), 24));
            table.getConfig().setColumnTitleBackground(new IBackgroundFormat() {
                @Override
                public void drawBackground(Canvas c, Rect rect, Paint paint) {
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(Color.parseColor("#f5f5f5"));
                    // Stretches the header fill to the table's right edge, so the #f5f5f5 band
                    // spans every column; it reads the tableData captured in this setDate call.
                    rect.right = tableData.getTableInfo().getTableRect().right;
                    c.drawRect(rect, paint);
                }
            });


        } catch (Exception e) {
        }


    }


}

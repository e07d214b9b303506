/*
 * Renders a read-only four-column SmartTable of expense items, with expense type, date, amount and
 * reimbursable amount. setDate turns each ExpenseListBean into a LinkedHashMap keyed by the column
 * titles and hands the rows to MapTableData. Once layout has run, it resizes the table to its
 * drawn height. A null or empty list gives one blank row, so the headers still show. setType only
 * applies a 0.4 zoom for a compact display.
 */
package com.evvalio.oa.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.bin.david.form.core.SmartTable;
import com.bin.david.form.data.format.bg.IBackgroundFormat;
import com.bin.david.form.data.table.MapTableData;
import com.evvalio.oa.R;
import com.evvalio.oa.model.ApprovalDetailResult;
import com.evvalio.oa.utils.DensityUtils;
import com.tencent.qcloud.tuicore.util.ScreenUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ReimbursementFormView3 extends LinearLayout {


    private SmartTable table;
    /**
     * Replaced by whatever list setDate receives, including null, which the empty-row branch
     * handles.
     */
    private List<ApprovalDetailResult.ExpenseListBean> bean = new ArrayList<>();


    public ReimbursementFormView3(Context context) {
        super(context);
        init(context);
    }

    public ReimbursementFormView3(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ReimbursementFormView3(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_reimbursement_form3, this);
        table = findViewById(R.id.table);

    }

    public void setType() {
        table.getConfig().setZoom(0.4f);
    }


    public void setDate(List<ApprovalDetailResult.ExpenseListBean> date) {
        this.bean = date;


        // Any exception while building or configuring the table is caught and ignored.
        try {
            List<Object> datas = new ArrayList<>();

            // One row of empty cells keeps the four column titles drawn when there are no items.
            if (bean == null || bean.size() == 0) {
                Map<String, Object> dataTest = new LinkedHashMap<>();
                dataTest.put("费用类型", "");
                dataTest.put("发生日期", "");
                dataTest.put("金额", "");
                dataTest.put("可报销金额", "");
                datas.add(dataTest);
            } else {
                for (int i = 0; i < bean.size(); i++) {
                    Map<String, Object> dataTest = new LinkedHashMap<>();
                    dataTest.put("费用类型", bean.get(i).getFeeName());
                    dataTest.put("发生日期", bean.get(i).getHappenDate());
                    // Both money cells get 元 appended; the values are shown as given, with no
                    // summing or formatting.
                    dataTest.put("金额", bean.get(i).getMoney() + "元");
                    dataTest.put("可报销金额", bean.get(i).getAmount()+ "元");
                    datas.add(dataTest);

                }

            }

            // The map keys become the column titles in insertion order; no column is fixed, so all
            // columns scroll together.
            MapTableData tableData = MapTableData.create("", datas);

            table.setTableData(tableData);

            table.getConfig().setShowYSequence(false);
            table.getConfig().setShowXSequence(false);
            table.getConfig().setFixedYSequence(true);
            table.getConfig().setShowTableTitle(false);
            table.getConfig().setColumnTitleVerticalPadding(16);
            table.getConfig().setVerticalPadding(16);//数据竖向padding(最终内容的高度=字体高度+verticalPadding)
            table.getConfig().setSequenceVerticalPadding(16);//序列竖向padding(最终内容的高度=字体高度+verticalPadding)
            table.setScrollbarFadingEnabled(true);

            // Deferred with post until the table has computed its rect; the view height then
            // becomes the rect's bottom plus 16 px. Missing data or an exception skips the resize.
            table.post(() -> {
                try {
                    if (table.getTableData() == null
                            || table.getTableData().getTableInfo() == null
                            || table.getTableData().getTableInfo().getTableRect() == null) {
                        return;
                    }
                    int measuredHeight = table.getTableData().getTableInfo().getTableRect().bottom;
                    LayoutParams params = (LayoutParams) table.getLayoutParams();
                    params.height = measuredHeight + 16;
                    table.setLayoutParams(params);
                } catch (Exception e) {
                }
            });

            // The minimum width is the screen width minus 70dp, in pixels, so a narrow table still
            // stretches to that width.
            table.getConfig().setMinTableWidth(ScreenUtil.getScreenWidth(getContext()) - DensityUtils.dip2px(getContext(), 70));
            table.getConfig().setColumnTitleBackground(new IBackgroundFormat() {
                @Override
                public void drawBackground(Canvas c, Rect rect, Paint paint) {
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(Color.parseColor("#f5f5f5"));
                    // The header band is widened to the table's right edge, so the #f5f5f5 fill
                    // covers every column.
                    rect.right = tableData.getTableInfo().getTableRect().right;
                    c.drawRect(rect, paint);
                }
            });


        } catch (Exception e) {
        }


    }


}

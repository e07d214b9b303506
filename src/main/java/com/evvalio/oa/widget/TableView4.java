/*
 * Compact labelled read-only table sized for half the screen width. setDate builds rows from the
 * field's stored value and columns through JsonHelper. It then sets tight 10 px padding, size-9
 * fonts for titles, counts, row numbers and cells, row numbering and grey backgrounds. After
 * layout the table height becomes its drawn bottom plus 10 px. setType only restyles the label and
 * sets no zoom.
 */
package com.evvalio.oa.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bin.david.form.core.SmartTable;
import com.bin.david.form.data.format.bg.IBackgroundFormat;
import com.bin.david.form.data.format.sequence.NumberSequenceFormat;
import com.bin.david.form.data.style.FontStyle;
import com.bin.david.form.data.table.MapTableData;
import com.evvalio.oa.R;
import com.evvalio.oa.model.ShowDetailResult;
import com.evvalio.oa.utils.DensityUtils;
import com.evvalio.oa.utils.JsonHelper;
import com.tencent.qcloud.tuicore.util.ScreenUtil;

public class TableView4 extends LinearLayout {

    private TextView tv_label;
    private SmartTable table;
    private ShowDetailResult.FieldBean bean;

    public TableView4(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public TableView4(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TableView4(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        // Reuses the view_table3 layout, which must supply the tv_label and table ids.
        LayoutInflater.from(context).inflate(R.layout.view_table3, this);
        tv_label = (TextView) findViewById(R.id.tv_label);
        table = (SmartTable) findViewById(R.id.table);
    }

    /**
     * 9sp grey label of normal weight. No zoom is set here, since setDate already applies size-9
     * fonts to the table.
     */
    public void setType() {
        tv_label.setTextColor(Color.parseColor("#888888"));
        tv_label.setTextSize(9);
        tv_label.setTypeface(null, Typeface.NORMAL);
        tv_label.invalidate();
    }

    /**
     * All table settings are applied on every call, after setTableData. If parsing throws, the
     * previous data stays and the exception is ignored.
     */
    public void setDate(ShowDetailResult.FieldBean date) {
        bean = date;
        tv_label.setText(bean.get__config__().getLabel());
        try {
            MapTableData tableData = MapTableData.create("",
                    JsonHelper.jsonToMapList(bean.get__config__().getDefaultValue(), bean.getColumns()));
            table.setTableData(tableData);
            table.getConfig().setShowYSequence(true);
            table.getConfig().setShowXSequence(false);
            table.getConfig().setFixedYSequence(true);
            table.getConfig().setShowTableTitle(false);
            // Padding of 10 instead of 20 keeps rows short to match the smaller fonts.
            table.getConfig().setColumnTitleVerticalPadding(10);
            table.getConfig().setVerticalPadding(10);
            table.getConfig().setSequenceVerticalPadding(10);
            // The same size-9 dark-grey FontStyle goes to column titles, the count row, row
            // numbers and cells, so all text matches.
            table.getConfig().setColumnTitleStyle(new FontStyle(getContext(), 9, Color.parseColor("#333333")));
            table.getConfig().setCountStyle(new FontStyle(getContext(), 9, Color.parseColor("#333333")));
            table.getConfig().setYSequenceStyle(new FontStyle(getContext(), 9, Color.parseColor("#333333")));
            table.getConfig().setContentStyle(new FontStyle(getContext(), 9, Color.parseColor("#333333")));

            // Resize the view to the table's drawn height once it is laid out
            table.post(() -> {
                try {
                    if (table.getTableData() != null &&
                            table.getTableData().getTableInfo() != null &&
                            table.getTableData().getTableInfo().getTableRect() != null) {
                        // Only 10 px is added, matching the reduced padding, so a bottom of 200
                        // gives 210.
                        int height = table.getTableData().getTableInfo().getTableRect().bottom;
                        LayoutParams layoutParams = (LayoutParams) table.getLayoutParams();
                        layoutParams.height = height + 10;
                        table.setLayoutParams(layoutParams);
                    }
                } catch (Exception e) {
                }
            });
            // Half the screen minus 40dp. For example, on a 1080 px screen where 40dp is 120 px,
            // this gives 540 − 120 = 420 px.
            table.getConfig().setMinTableWidth(ScreenUtil.getScreenWidth(getContext()) / 2 - DensityUtils.dip2px(getContext(), 40));

            // The first sequence row belongs to the column titles, so it stays blank
            tableData.setYSequenceFormat(new NumberSequenceFormat() {
                @Override
                public String format(Integer integer) {
                    // Index 1 is the title row and stays blank; later rows print index − 1, so 5
                    // prints 4.
                    if (integer == 1) {
                        return "";
                    }
                    return (integer - 1) + "";
                }
            });

            table.getConfig().setColumnTitleBackground(new IBackgroundFormat() {
                @Override
                public void drawBackground(Canvas c, Rect rect, Paint paint) {
                    paint.setColor(Color.parseColor("#f5f5f5"));
                    // Extends the grey title band to the table's right edge so it covers every
                    // column.
                    rect.right = tableData.getTableInfo().getTableRect().right;
                    c.drawRect(rect, paint);
                }
            });

            table.getConfig().setYSequenceBackground(new IBackgroundFormat() {
                @Override
                public void drawBackground(Canvas c, Rect rect, Paint paint) {
                    // Solid grey fill behind the row-number column.
                    paint.setColor(Color.parseColor("#f5f5f5"));
                    paint.setStyle(Paint.Style.FILL);
                    c.drawRect(rect, paint);

                }
            });
        } catch (Exception e) {
        }
    }
}

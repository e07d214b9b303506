/*
 * Labelled read-only table field whose table layout settings are applied once, when the view is
 * created. setDate only swaps in data and sets the row-number format and grey backgrounds. It
 * builds rows from the field's stored value and columns via JsonHelper, then after layout sizes
 * the table to its drawn bottom plus 20 px. setType switches to a 9sp grey label and a 0.4 zoom. A
 * failure while building the data is logged through RDZLog.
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
import com.bin.david.form.data.table.MapTableData;
import com.evvalio.oa.R;
import com.evvalio.oa.model.ShowDetailResult;
import com.evvalio.oa.utils.DensityUtils;
import com.evvalio.oa.utils.JsonHelper;
import com.evvalio.oa.utils.RDZLog;
import com.tencent.qcloud.tuicore.util.ScreenUtil;

public class TableView3 extends LinearLayout {

    private TextView tv_label;
    private SmartTable table;
    private ShowDetailResult.FieldBean bean;

    public TableView3(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public TableView3(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TableView3(Context context) {
        super(context);
        init(context);
    }

    /**
     * Inflates view_table3 and applies the SmartTable config here rather than in setDate, so
     * repeated setDate calls keep the same settings.
     */
    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_table3, this);
        tv_label = (TextView) findViewById(R.id.tv_label);
        table = (SmartTable) findViewById(R.id.table);

        table.getConfig().setShowYSequence(true);
        table.getConfig().setShowXSequence(false);
        table.getConfig().setFixedYSequence(true);
        table.getConfig().setShowTableTitle(false);
        // Minimum width is screen width less 24dp. For example, on a 1080 px screen where 24dp is
        // 72 px, it is 1008 px.
        table.getConfig().setMinTableWidth(ScreenUtil.getScreenWidth(getContext()) - DensityUtils.dip2px(getContext(), 24));
        table.getConfig().setColumnTitleVerticalPadding(20);
        table.getConfig().setVerticalPadding(20);
        table.getConfig().setSequenceVerticalPadding(20);
    }

    /**
     * Compact style: 9sp grey label of normal weight and the table at 0.4 zoom.
     */
    public void setType() {
        tv_label.setTextColor(Color.parseColor("#888888"));
        tv_label.setTextSize(9);
        table.getConfig().setZoom(0.4f);
        tv_label.setTypeface(null, Typeface.NORMAL);
        tv_label.invalidate();
    }

    /**
     * Sets the label, then replaces the table data. On any exception the message is logged, and
     * setTableData may not have run, in which case the earlier data stays.
     */
    public void setDate(ShowDetailResult.FieldBean date) {
        bean = date;
        tv_label.setText(bean.get__config__().getLabel());
        try {
            MapTableData tableData = MapTableData.create("",
                    JsonHelper.jsonToMapList(bean.get__config__().getDefaultValue(), bean.getColumns()));
            table.setTableData(tableData);

            // Resize the view to the table's drawn height once it is laid out
            table.post(() -> {
                try {
                    if (table.getTableData() != null &&
                            table.getTableData().getTableInfo() != null &&
                            table.getTableData().getTableInfo().getTableRect() != null) {
                        // A bottom of 250 px gives a height of 270 px. Nothing is resized until
                        // the table rect exists.
                        int height = table.getTableData().getTableInfo().getTableRect().bottom;
                        LayoutParams layoutParams = (LayoutParams) table.getLayoutParams();
                        layoutParams.height = height + 20;

                        table.setLayoutParams(layoutParams);

                    }
                } catch (Exception e) {
                }
            });

            // The first sequence row belongs to the column titles, so it stays blank
            tableData.setYSequenceFormat(new NumberSequenceFormat() {
                @Override
                public String format(Integer integer) {
                    // The title row (index 1) is blank and data rows are numbered from 1, so index
                    // 2 prints 1.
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
                    // Widens the title band to the table's full right edge so the grey spans all
                    // columns.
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
            RDZLog.d(e.getMessage());
        }
    }
}

/*
 * Shows one form field as a labelled table whose rows come from the field's stored value, parsed
 * by JsonHelper against the field's column list. setDate builds and styles the SmartTable, then,
 * once it is laid out, sets its height to the drawn bottom plus 60 px. In edit mode the add button
 * and taps on rows both hand the current value to the registered callback. Each then opens
 * EditTableActivity for a result with request code 200: type 1 carries a blank row and type 2
 * carries the tapped row and its row number. setType shrinks the view for a compact display.
 */
package com.evvalio.oa.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bin.david.form.core.SmartTable;
import com.bin.david.form.data.column.Column;
import com.bin.david.form.data.format.bg.IBackgroundFormat;
import com.bin.david.form.data.format.sequence.NumberSequenceFormat;
import com.bin.david.form.data.table.MapTableData;
import com.bin.david.form.data.table.TableData;
import com.evvalio.oa.R;
import com.evvalio.oa.activity.EditTableActivity;
import com.evvalio.oa.model.ShowDetailResult;
import com.evvalio.oa.utils.DensityUtils;
import com.evvalio.oa.utils.JsonHelper;
import com.evvalio.oa.utils.RDZLog;
import com.evvalio.oa.utils.UIUtils;
import com.tencent.qcloud.tuicore.util.ScreenUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TableView extends LinearLayout {

    /**
     * Shown only when the field's config marks it required. It is hidden with INVISIBLE, not GONE,
     * so it keeps its space and the label stays aligned.
     */
    private TextView tv_required;
    private TextView tv_label;
    private SmartTable table;
    private onChefClickCallBack onChefClickCallBack;
    /**
     * Field from the last setDate call. Both click paths read its columns, stored value and render
     * key, so they act on whichever field was bound most recently.
     */
    private ShowDetailResult.FieldBean bean;
    /**
     * Add button, made visible only when setDate runs in edit mode.
     */
    private ImageView iv_add;

    public TableView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public TableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TableView(Context context) {
        super(context);
        init(context);
    }

    /**
     * Inflates view_table into this LinearLayout and wires the add button. All three constructors
     * call it, so the child views exist before setDate or setType runs.
     */
    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_table, this);
        tv_required = (TextView) findViewById(R.id.tv_required);
        tv_label = (TextView) findViewById(R.id.tv_label);
        table = (SmartTable) findViewById(R.id.table);
        iv_add = findViewById(R.id.iv_add);
        iv_add.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without columns there is nothing to build a row from, so no callback fires and
                // no editor opens.
                if(bean.getColumns()==null || bean.getColumns().size()==0){
                    return;
                }
                if (onChefClickCallBack != null) {
                    onChefClickCallBack.onItemClick(bean.get__config__().getDefaultValue());
                }

                // Empty row carrying only the column labels and props
                List<ShowDetailResult.ColumnsBean> columnsBeans = new ArrayList<>();

                for (int i = 0; i < bean.getColumns().size(); i++) {
                    ShowDetailResult.ColumnsBean columnsBean = new ShowDetailResult.ColumnsBean();
                    columnsBean.setLabel(bean.getColumns().get(i).getLabel());
                    columnsBean.setProp(bean.getColumns().get(i).getProp());
                    columnsBeans.add(columnsBean);
                }

                // Type 1 marks a new row and renderKey identifies the field. The cast requires the
                // view's context to be an Activity, and request code 200 is the same one the
                // row-tap path uses.
                Bundle bundle = new Bundle();
                bundle.putSerializable("row", (Serializable) columnsBeans);
                bundle.putSerializable("type", 1);
                bundle.putString("renderKey", bean.get__config__().getRenderKey());
                UIUtils.intentActivityForResult2(EditTableActivity.class, bundle, 200, (Activity) getContext());
            }
        });
    }

    /**
     * Compact style: 8sp label and required mark, a grey label of normal weight, and the table
     * drawn at 0.4 zoom. setDate in read-only mode makes the label bold, so whichever of the two
     * runs last decides the label's weight and colour.
     */
    public void setType() {
        tv_label.setTextColor(Color.parseColor("#888888"));
        tv_label.setTextSize(8);
        tv_required.setTextSize(8);
        table.getConfig().setZoom(0.4f);
        tv_label.setTypeface(null, Typeface.NORMAL);
        tv_label.invalidate();
    }

    /**
     * isEdit decides whether the add button shows and how the label is styled, and the row
     * listener keeps its own copy to gate taps. If building the table data throws, the catch skips
     * setTableData, so the previous data stays and no listener is attached.
     */
    public void setDate(ShowDetailResult.FieldBean date, boolean isEdit) {
        bean = date;

        if (isEdit) {
            iv_add.setVisibility(VISIBLE);
            tv_label.setTextColor(Color.parseColor("#262626"));
        } else {
            iv_add.setVisibility(GONE);
            tv_label.setTypeface(null, Typeface.BOLD);
            tv_label.setTextColor(Color.parseColor("#999999"));
        }

        if (bean.get__config__().isRequired()) {
            tv_required.setVisibility(VISIBLE);
        } else {
            tv_required.setVisibility(INVISIBLE);
        }
        tv_label.setText(bean.get__config__().getLabel());
        try {
            // The title is an empty string because setShowTableTitle(false) hides it and tv_label
            // shows the label instead.
            MapTableData tableData = MapTableData.create("",
                    JsonHelper.jsonToMapList(bean.get__config__().getDefaultValue(), bean.getColumns()));
            table.setTableData(tableData);
            // Row numbers are shown and kept fixed, while column letters and the table title are
            // turned off.
            table.getConfig().setShowYSequence(true);
            table.getConfig().setShowXSequence(false);
            table.getConfig().setFixedYSequence(true);
            table.getConfig().setShowTableTitle(false);
            // Resize the view to the table's drawn height once it is laid out
            table.post(() -> {
                try {
                    if (table.getTableData() != null &&
                            table.getTableData().getTableInfo() != null &&
                            table.getTableData().getTableInfo().getTableRect() != null) {
                        // The rect's bottom is the drawn height in pixels, so a bottom of 400
                        // gives a height of 460. The null checks skip resizing until the table has
                        // measured itself, and any error leaves the height unchanged.
                        int height = table.getTableData().getTableInfo().getTableRect().bottom;
                        LayoutParams layoutParams = (LayoutParams) table.getLayoutParams();
                        layoutParams.height = height + 60;
                        table.setLayoutParams(layoutParams);
                    }
                } catch (Exception e) {
                }
            });
            table.getConfig().setColumnTitleVerticalPadding(20);
            table.getConfig().setVerticalPadding(20);
            table.getConfig().setSequenceVerticalPadding(20);
            // Screen width minus 24dp, so the table fills the row. For example, on a 1080 px
            // screen where 24dp is 72 px, the minimum width is 1008 px.
            table.getConfig().setMinTableWidth(ScreenUtil.getScreenWidth(getContext()) - DensityUtils.dip2px(getContext(), 24));

            // The first sequence row belongs to the column titles, so it stays blank
            tableData.setYSequenceFormat(new NumberSequenceFormat() {
                @Override
                public String format(Integer integer) {
                    // Index 1 is the column-title row and prints blank, and data rows shift down
                    // by one, so index 3 prints 2.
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
                    // Widens the title background to the table's right edge, read from the
                    // tableData captured here, so the grey band spans every column.
                    rect.right = tableData.getTableInfo().getTableRect().right;
                    c.drawRect(rect, paint);
                }
            });

            table.getConfig().setYSequenceBackground(new IBackgroundFormat() {
                @Override
                public void drawBackground(Canvas c, Rect rect, Paint paint) {
                    paint.setColor(Color.parseColor("#f5f5f5"));
                    paint.setStyle(Paint.Style.FILL);
                    c.drawRect(rect, paint);

                }
            });

            table.getTableData().setOnRowClickListener(new TableData.OnRowClickListener() {
                @Override
                public void onClick(Column column, Object value, int i, int i1) {
                    // isEdit is the value given to this setDate call, so read-only tables ignore
                    // taps.
                    if (!isEdit) {
                        return;
                    }

                    RDZLog.d("i:" + i + ",i1:" + i1);

                    if (onChefClickCallBack != null) {
                        onChefClickCallBack.onItemClick(bean.get__config__().getDefaultValue());
                    }

                    Bundle bundle = new Bundle();
                    // JsonHelper.reflect2 maps the tapped value against the columns. i1 is sent as
                    // rowNum, type 2 marks an edit, and the request code 200 matches the add path.
                    bundle.putSerializable("row", (Serializable) JsonHelper.reflect2(value, bean.getColumns()));
                    bundle.putSerializable("rowNum", i1);
                    bundle.putSerializable("type", 2);
                    bundle.putString("renderKey", bean.get__config__().getRenderKey());
                    UIUtils.intentActivityForResult2(EditTableActivity.class, bundle, 200, (Activity) getContext());
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Receives the field's stored value just before the editor opens, both from the add button and
     * from row taps.
     */
    public interface onChefClickCallBack {
        void onItemClick(String value);
    }

    public void setOnChefClickCallBack(onChefClickCallBack onChefClickCallBack) {
        this.onChefClickCallBack = onChefClickCallBack;
    }
}

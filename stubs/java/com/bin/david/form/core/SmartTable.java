// Stand-in for com.bin.david.form.core.SmartTable (SmartTable library, not served): a View that lays out and draws
// its TableData as a grid: optional table-title row, X sequence row (A, B, ...), column-title row, then one row
// per data item; an optional Y sequence column on the left numbers the column-title row 1 and the data rows 2,
// 3, ... (through the data's Y sequence format). Columns are as wide as their widest text plus padding and are
// widened evenly up to TableConfig's minimum width. Fixed columns (and a fixed Y sequence) stay put while the
// others scroll sideways by dragging. The measured area goes to TableData.getTableInfo().getTableRect(); with
// wrap_content the view is as tall as the table. A tap on a data cell calls the data's OnRowClickListener.
package com.bin.david.form.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.bin.david.form.data.column.Column;
import com.bin.david.form.data.format.bg.IBackgroundFormat;
import com.bin.david.form.data.format.sequence.ISequenceFormat;
import com.bin.david.form.data.format.sequence.NumberSequenceFormat;
import com.bin.david.form.data.style.FontStyle;
import com.bin.david.form.data.table.TableData;

import java.util.ArrayList;
import java.util.List;

/**
 * The layout arrays and heights that measureTable fills are read by onDraw, columnLeft, maxScroll
 * and onTap, so it re-runs on every data or config change and again in onMeasure. onDraw paints in
 * two passes, the scrolling columns first and the fixed ones over them, and onTap tests fixed
 * columns first so a tap lands on the cell that is drawn on top.
 */
public class SmartTable<T> extends View {
    private final TableConfig config = new TableConfig();
    private TableData<T> tableData;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final FontStyle defaultContent, defaultTitle, defaultSequence;
    private final int touchSlop;

    // measured layout
    private int[] colWidths = new int[0];
    private int ySeqWidth, tableTitleHeight, xSeqHeight, titleHeight;
    private int[] rowHeights = new int[0];
    private int tableWidth, tableHeight;
    private int scrollOffset;
    private float downX, lastX;
    private boolean dragging;

    public SmartTable(Context context) {
        this(context, null);
    }

    public SmartTable(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartTable(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        defaultContent = new FontStyle(context, 13, 0xff333333);
        defaultTitle = new FontStyle(context, 13, 0xff333333);
        defaultSequence = new FontStyle(context, 13, 0xff999999);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        config.onChange = this::notifyDataChanged;
    }

    public TableConfig getConfig() {
        return config;
    }

    public TableData<T> getTableData() {
        return tableData;
    }

    public void setTableData(TableData<T> tableData) {
        this.tableData = tableData;
        scrollOffset = 0;
        notifyDataChanged();
    }

    public void notifyDataChanged() {
        measureTable();
        requestLayout();
        invalidate();
    }

    private FontStyle style(FontStyle s, FontStyle def) {
        return s != null ? s : def;
    }

    private int textWidth(String text, FontStyle style) {
        style.fillPaint(paint, config.getZoom());
        int w = 0;
        for (String line : text.split("\n", -1)) w = Math.max(w, (int) Math.ceil(paint.measureText(line)));
        return w;
    }

    private int textHeight(String text, FontStyle style) {
        style.fillPaint(paint, config.getZoom());
        Paint.FontMetrics fm = paint.getFontMetrics();
        return (int) Math.ceil((fm.descent - fm.ascent) * text.split("\n", -1).length);
    }

    private int pad(int px) {
        return (int) (px * config.getZoom());
    }

    private List<Column> columns() {
        return tableData == null || tableData.getColumns() == null ? new ArrayList<>() : tableData.getColumns();
    }

    private List<T> rows() {
        return tableData == null || tableData.getT() == null ? new ArrayList<>() : tableData.getT();
    }

    private ISequenceFormat yFormat() {
        ISequenceFormat f = tableData == null ? null : tableData.getYSequenceFormat();
        return f != null ? f : new NumberSequenceFormat();
    }

    private String xLabel(int index) {
        ISequenceFormat f = tableData == null ? null : tableData.getXSequenceFormat();
        if (f != null) return f.format(index + 1);
        String s = "";
        for (int n = index; n >= 0; n = n / 26 - 1) s = (char) ('A' + n % 26) + s;
        return s;
    }

    private void measureTable() {
        if (tableData == null) return;
        List<Column> cols = columns();
        List<T> rows = rows();
        FontStyle content = style(config.getContentStyle(), defaultContent);
        FontStyle title = style(config.getColumnTitleStyle(), defaultTitle);
        FontStyle seq = style(config.getYSequenceStyle(), defaultSequence);
        int hPad = pad(config.getHorizontalPadding());

        colWidths = new int[cols.size()];
        titleHeight = 0;
        for (int c = 0; c < cols.size(); c++) {
            String name = cols.get(c).getColumnName() == null ? "" : cols.get(c).getColumnName();
            colWidths[c] = textWidth(name, title);
            titleHeight = Math.max(titleHeight, textHeight(name, title));
        }
        titleHeight += 2 * pad(config.getColumnTitleVerticalPadding());
        rowHeights = new int[rows.size()];
        for (int r = 0; r < rows.size(); r++) {
            int h = textHeight("", content);
            for (int c = 0; c < cols.size(); c++) {
                String text = cols.get(c).format(rows.get(r));
                colWidths[c] = Math.max(colWidths[c], textWidth(text, content));
                h = Math.max(h, textHeight(text, content));
            }
            rowHeights[r] = h + 2 * pad(config.getVerticalPadding());
        }
        for (int c = 0; c < colWidths.length; c++) colWidths[c] += 2 * hPad;

        ySeqWidth = 0;
        if (config.isShowYSequence()) {
            for (int r = 0; r <= rows.size(); r++) ySeqWidth = Math.max(ySeqWidth, textWidth(yFormat().format(r + 1), seq));
            ySeqWidth += 2 * pad(config.getSequenceHorizontalPadding());
        }
        xSeqHeight = config.isShowXSequence()
                ? textHeight("A", style(config.getXSequenceStyle(), defaultSequence)) + 2 * pad(config.getSequenceVerticalPadding()) : 0;
        tableTitleHeight = config.isShowTableTitle()
                ? textHeight("A", style(config.getTableTitleStyle(), defaultTitle)) + 2 * pad(config.getVerticalPadding()) : 0;

        tableWidth = ySeqWidth;
        for (int w : colWidths) tableWidth += w;
        int minWidth = config.getMinTableWidth();
        if (minWidth > tableWidth && colWidths.length > 0) {
            int extra = minWidth - tableWidth;
            for (int c = 0; c < colWidths.length; c++) {
                int add = extra / colWidths.length + (c < extra % colWidths.length ? 1 : 0);
                colWidths[c] += add;
            }
            tableWidth = minWidth;
        }
        tableHeight = tableTitleHeight + xSeqHeight + titleHeight;
        for (int h : rowHeights) tableHeight += h;
        tableData.getTableInfo().setTableRect(new Rect(0, 0, tableWidth, tableHeight));
        tableData.getTableInfo().setLineSize(rows.size());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureTable();
        int w = resolveSize(tableWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int h = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY ? MeasureSpec.getSize(heightMeasureSpec)
                : resolveSize(tableHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(w, h);
    }

    /** x of column c's left edge, in view coordinates, with the scroll applied to non-fixed columns. */
    private int columnLeft(int c) {
        int x = getPaddingLeft() + ySeqWidth;
        for (int i = 0; i < c; i++) x += colWidths[i];
        return columns().get(c).isFixed() ? x : x - scrollOffset;
    }

    private int maxScroll() {
        return Math.max(0, tableWidth - (getWidth() - getPaddingLeft() - getPaddingRight()));
    }

    private void drawText(Canvas canvas, String text, Rect rect, FontStyle style) {
        style.fillPaint(paint, config.getZoom());
        paint.setTextAlign(Paint.Align.CENTER);
        String[] lines = text.split("\n", -1);
        Paint.FontMetrics fm = paint.getFontMetrics();
        float lineH = fm.descent - fm.ascent;
        float y = rect.centerY() - lineH * lines.length / 2f - fm.ascent;
        for (String line : lines) {
            canvas.drawText(line, rect.centerX(), y, paint);
            y += lineH;
        }
    }

    private void drawBackground(Canvas canvas, IBackgroundFormat format, Rect rect) {
        if (format == null) return;
        paint.setStyle(Paint.Style.FILL);
        format.drawBackground(canvas, new Rect(rect), paint);
    }

    /**
     * Grid lines here are always a 1-pixel light gray stroke, whereas the library takes the grid
     * colour and width from line styles set on its TableConfig.
     */
    private void drawGrid(Canvas canvas, Rect rect) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1);
        paint.setColor(0xffdddddd);
        canvas.drawRect(rect, paint);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (tableData == null) return;
        List<Column> cols = columns();
        List<T> rows = rows();
        FontStyle content = style(config.getContentStyle(), defaultContent);
        FontStyle title = style(config.getColumnTitleStyle(), defaultTitle);
        FontStyle seq = style(config.getYSequenceStyle(), defaultSequence);
        int left = getPaddingLeft(), top = getPaddingTop();
        int right = left + tableWidth - Math.min(scrollOffset, maxScroll());

        // the scrolling columns first, the fixed columns and the Y sequence over them
        for (int pass = 0; pass < 2; pass++) {
            int y = top;
            if (pass == 0 && tableTitleHeight > 0) {
                Rect r = new Rect(left, y, left + Math.max(getWidth(), tableWidth), y + tableTitleHeight);
                drawText(canvas, tableData.getTableName() == null ? "" : tableData.getTableName(), r,
                        style(config.getTableTitleStyle(), defaultTitle));
            }
            y += tableTitleHeight;
            if (xSeqHeight > 0) {
                for (int c = 0; c < cols.size(); c++) {
                    if (cols.get(c).isFixed() != (pass == 1)) continue;
                    Rect r = new Rect(columnLeft(c), y, columnLeft(c) + colWidths[c], y + xSeqHeight);
                    drawBackground(canvas, config.getXSequenceBackground(), r);
                    drawText(canvas, xLabel(c), r, style(config.getXSequenceStyle(), defaultSequence));
                    drawGrid(canvas, r);
                }
                y += xSeqHeight;
            }
            if (pass == 0) {
                drawBackground(canvas, config.getColumnTitleBackground(), new Rect(left + ySeqWidth, y, right, y + titleHeight));
            }
            for (int c = 0; c < cols.size(); c++) {
                if (cols.get(c).isFixed() != (pass == 1)) continue;
                Rect r = new Rect(columnLeft(c), y, columnLeft(c) + colWidths[c], y + titleHeight);
                if (pass == 1) drawBackground(canvas, config.getColumnTitleBackground(), r);
                String name = cols.get(c).getColumnName();
                drawText(canvas, name == null ? "" : name, r, title);
                drawGrid(canvas, r);
            }
            int rowTop = y + titleHeight;
            for (int row = 0; row < rows.size(); row++) {
                for (int c = 0; c < cols.size(); c++) {
                    if (cols.get(c).isFixed() != (pass == 1)) continue;
                    Rect r = new Rect(columnLeft(c), rowTop, columnLeft(c) + colWidths[c], rowTop + rowHeights[row]);
                    if (pass == 1) {
                        paint.setColor(0xffffffff);
                        canvas.drawRect(r, paint);
                    }
                    drawBackground(canvas, config.getContentBackground(), r);
                    drawText(canvas, cols.get(c).format(rows.get(row)), r, content);
                    drawGrid(canvas, r);
                }
                rowTop += rowHeights[row];
            }
        }
        if (ySeqWidth > 0) {
            int seqLeft = config.isFixedYSequence() ? left : left - scrollOffset;
            int y = top + tableTitleHeight + xSeqHeight;
            Rect whole = new Rect(seqLeft, y, seqLeft + ySeqWidth, top + tableHeight);
            paint.setColor(0xffffffff);
            canvas.drawRect(whole, paint);
            drawBackground(canvas, config.getYSequenceBackground(), whole);
            for (int i = 0; i <= rows.size(); i++) {
                int h = i == 0 ? titleHeight : rowHeights[i - 1];
                Rect r = new Rect(seqLeft, y, seqLeft + ySeqWidth, y + h);
                drawText(canvas, yFormat().format(i + 1), r, seq);
                drawGrid(canvas, r);
                y += h;
            }
        }
    }

    /**
     * Only a sideways drag is handled here, clamped between 0 and maxScroll(); the library's table
     * also scrolls vertically and can zoom by pinch. A move counts as a drag only past the touch
     * slop, so a small wobble still ends as a tap.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = event.getX();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.abs(event.getX() - downX) > touchSlop) {
                    dragging = true;
                    if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (dragging) {
                    scrollOffset = Math.max(0, Math.min(maxScroll(), scrollOffset - (int) (event.getX() - lastX)));
                    lastX = event.getX();
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!dragging) onTap(event.getX(), event.getY());
                return true;
            default:
                return true;
        }
    }

    private void onTap(float x, float y) {
        if (tableData == null || tableData.getOnRowClickListener() == null) return;
        List<Column> cols = columns();
        int rowTop = getPaddingTop() + tableTitleHeight + xSeqHeight + titleHeight;
        for (int row = 0; row < rowHeights.length; row++) {
            if (y >= rowTop && y < rowTop + rowHeights[row]) {
                // fixed columns are drawn on top, so they are hit first
                for (int pass = 1; pass >= 0; pass--) {
                    for (int c = 0; c < cols.size(); c++) {
                        if (cols.get(c).isFixed() != (pass == 1)) continue;
                        int l = columnLeft(c);
                        if (x >= l && x < l + colWidths[c]) {
                            tableData.getOnRowClickListener().onClick(cols.get(c), rows().get(row), c, row);
                            return;
                        }
                    }
                }
                return;
            }
            rowTop += rowHeights[row];
        }
    }
}

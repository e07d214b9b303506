// Stand-in for com.bin.david.form.core.TableConfig (SmartTable library, not served): what a SmartTable shows
// (table title, X / Y sequences), paddings (px), minimum width, text styles, area backgrounds and a zoom that
// scales text and paddings. Every change re-measures and redraws the table.
package com.bin.david.form.core;

import com.bin.david.form.data.format.bg.IBackgroundFormat;
import com.bin.david.form.data.style.FontStyle;

/**
 * A bag of fields with chained setters; each setter calls changed(), which runs the
 * package-private onChange that a SmartTable sets in its constructor.
 */
public class TableConfig {
    private boolean showTableTitle = true, showXSequence = true, showYSequence = true, fixedYSequence;
    private int verticalPadding = 10, horizontalPadding = 40, columnTitleVerticalPadding = 10,
            sequenceVerticalPadding = 10, sequenceHorizontalPadding = 40;
    private int minTableWidth = -1;
    private float zoom = 1f;
    private FontStyle contentStyle, columnTitleStyle, tableTitleStyle, ySequenceStyle, xSequenceStyle, countStyle;
    private IBackgroundFormat columnTitleBackground, ySequenceBackground, xSequenceBackground, contentBackground;
    Runnable onChange;

    private TableConfig changed() {
        if (onChange != null) onChange.run();
        return this;
    }

    public boolean isShowTableTitle() { return showTableTitle; }
    public TableConfig setShowTableTitle(boolean v) { showTableTitle = v; return changed(); }
    public boolean isShowXSequence() { return showXSequence; }
    public TableConfig setShowXSequence(boolean v) { showXSequence = v; return changed(); }
    public boolean isShowYSequence() { return showYSequence; }
    public TableConfig setShowYSequence(boolean v) { showYSequence = v; return changed(); }
    public boolean isFixedYSequence() { return fixedYSequence; }
    public TableConfig setFixedYSequence(boolean v) { fixedYSequence = v; return changed(); }

    public int getVerticalPadding() { return verticalPadding; }
    public TableConfig setVerticalPadding(int v) { verticalPadding = v; return changed(); }
    public int getHorizontalPadding() { return horizontalPadding; }
    public TableConfig setHorizontalPadding(int v) { horizontalPadding = v; return changed(); }
    public int getColumnTitleVerticalPadding() { return columnTitleVerticalPadding; }
    public TableConfig setColumnTitleVerticalPadding(int v) { columnTitleVerticalPadding = v; return changed(); }
    public int getSequenceVerticalPadding() { return sequenceVerticalPadding; }
    public TableConfig setSequenceVerticalPadding(int v) { sequenceVerticalPadding = v; return changed(); }
    public int getSequenceHorizontalPadding() { return sequenceHorizontalPadding; }
    public TableConfig setSequenceHorizontalPadding(int v) { sequenceHorizontalPadding = v; return changed(); }

    public int getMinTableWidth() { return minTableWidth; }
    public TableConfig setMinTableWidth(int v) { minTableWidth = v; return changed(); }
    public float getZoom() { return zoom; }
    public TableConfig setZoom(float v) { zoom = v; return changed(); }

    public FontStyle getContentStyle() { return contentStyle; }
    public TableConfig setContentStyle(FontStyle v) { contentStyle = v; return changed(); }
    public FontStyle getColumnTitleStyle() { return columnTitleStyle; }
    public TableConfig setColumnTitleStyle(FontStyle v) { columnTitleStyle = v; return changed(); }
    public FontStyle getTableTitleStyle() { return tableTitleStyle; }
    public TableConfig setTableTitleStyle(FontStyle v) { tableTitleStyle = v; return changed(); }
    public FontStyle getYSequenceStyle() { return ySequenceStyle; }
    public TableConfig setYSequenceStyle(FontStyle v) { ySequenceStyle = v; return changed(); }
    public FontStyle getXSequenceStyle() { return xSequenceStyle; }
    public TableConfig setXSequenceStyle(FontStyle v) { xSequenceStyle = v; return changed(); }
    /**
     * This stub's SmartTable draws no count row, so the count style is stored but never used,
     * while the library draws a totals row with it.
     */
    public FontStyle getCountStyle() { return countStyle; }
    public TableConfig setCountStyle(FontStyle v) { countStyle = v; return changed(); }

    public IBackgroundFormat getColumnTitleBackground() { return columnTitleBackground; }
    public TableConfig setColumnTitleBackground(IBackgroundFormat v) { columnTitleBackground = v; return changed(); }
    public IBackgroundFormat getYSequenceBackground() { return ySequenceBackground; }
    public TableConfig setYSequenceBackground(IBackgroundFormat v) { ySequenceBackground = v; return changed(); }
    public IBackgroundFormat getXSequenceBackground() { return xSequenceBackground; }
    public TableConfig setXSequenceBackground(IBackgroundFormat v) { xSequenceBackground = v; return changed(); }
    public IBackgroundFormat getContentBackground() { return contentBackground; }
    public TableConfig setContentBackground(IBackgroundFormat v) { contentBackground = v; return changed(); }
}

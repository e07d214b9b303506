// Stand-in for com.bin.david.form.data.table.TableData (SmartTable library, not served): a table's name, rows,
// columns, sequence formats, row-click listener and measured TableInfo.
package com.bin.david.form.data.table;

import com.bin.david.form.data.TableInfo;
import com.bin.david.form.data.column.Column;
import com.bin.david.form.data.format.sequence.ISequenceFormat;

import java.util.List;

/**
 * Only stores what it is given: the constructor keeps the list references without checks, nothing
 * is measured or computed here, and the single TableInfo stays empty until something sets it.
 */
public class TableData<T> {
    private String tableName;
    private List<T> t;
    private List<Column> columns;
    private final TableInfo tableInfo = new TableInfo();
    private ISequenceFormat ySequenceFormat, xSequenceFormat;
    private OnRowClickListener<T> onRowClickListener;

    public TableData(String tableName, List<T> t, List<Column> columns) {
        this.tableName = tableName;
        this.t = t;
        this.columns = columns;
    }

    public String getTableName() {
        return tableName;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public List<T> getT() {
        return t;
    }

    public void setT(List<T> t) {
        this.t = t;
    }

    public List<Column> getColumns() {
        return columns;
    }

    public void setColumns(List<Column> columns) {
        this.columns = columns;
    }

    public TableInfo getTableInfo() {
        return tableInfo;
    }

    public ISequenceFormat getYSequenceFormat() {
        return ySequenceFormat;
    }

    public void setYSequenceFormat(ISequenceFormat ySequenceFormat) {
        this.ySequenceFormat = ySequenceFormat;
    }

    public ISequenceFormat getXSequenceFormat() {
        return xSequenceFormat;
    }

    public void setXSequenceFormat(ISequenceFormat xSequenceFormat) {
        this.xSequenceFormat = xSequenceFormat;
    }

    public OnRowClickListener<T> getOnRowClickListener() {
        return onRowClickListener;
    }

    public void setOnRowClickListener(OnRowClickListener<T> onRowClickListener) {
        this.onRowClickListener = onRowClickListener;
    }

    /** A tap on a data cell: its column, its row object, the column index and the row index (from 0). */
    public interface OnRowClickListener<T> {
        void onClick(Column column, T t, int col, int row);
    }
}

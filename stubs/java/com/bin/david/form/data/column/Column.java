// Stand-in for com.bin.david.form.data.column.Column (SmartTable library, not served): one table column, its title
// and the field it reads from each row (a Map key, or a field of a bean); a fixed column stays in place while
// the rest scroll sideways.
package com.bin.david.form.data.column;

import java.lang.reflect.Field;
import java.util.Map;

public class Column<T> {
    private String columnName;
    private String fieldName;
    private boolean fixed;

    public Column(String columnName, String fieldName) {
        this.columnName = columnName;
        this.fieldName = fieldName;
    }

    public String getColumnName() {
        return columnName;
    }

    public void setColumnName(String columnName) {
        this.columnName = columnName;
    }

    public String getFieldName() {
        return fieldName;
    }

    public boolean isFixed() {
        return fixed;
    }

    public void setFixed(boolean fixed) {
        this.fixed = fixed;
    }

    /** The text this column shows for a row ("" when absent). */
    public String format(Object row) {
        Object value = null;
        if (row instanceof Map) {
            value = ((Map<?, ?>) row).get(fieldName);
        } else if (row != null) {
            try {
                Field f = row.getClass().getDeclaredField(fieldName);
                f.setAccessible(true);
                value = f.get(row);
            } catch (Exception ignored) {
            }
        }
        return value == null ? "" : String.valueOf(value);
    }
}

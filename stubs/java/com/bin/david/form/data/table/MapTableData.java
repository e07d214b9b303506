// Stand-in for com.bin.david.form.data.table.MapTableData (SmartTable library, not served): a table whose rows are
// Maps; one column per key (in the rows' key order, first seen first), titled by the key.
package com.bin.david.form.data.table;

import com.bin.david.form.data.column.Column;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class MapTableData extends TableData<Object> {

    protected MapTableData(String tableName, List<Object> t, List<Column> columns) {
        super(tableName, t, columns);
    }

    public static MapTableData create(String tableName, List<Object> mapList) {
        Set<String> keys = new LinkedHashSet<>();
        if (mapList != null) {
            for (Object row : mapList) {
                if (row instanceof Map) {
                    for (Object key : ((Map<?, ?>) row).keySet()) keys.add(String.valueOf(key));
                }
            }
        }
        List<Column> columns = new ArrayList<>();
        for (String key : keys) columns.add(new Column<>(key, key));
        return new MapTableData(tableName, mapList == null ? new ArrayList<>() : mapList, columns);
    }
}

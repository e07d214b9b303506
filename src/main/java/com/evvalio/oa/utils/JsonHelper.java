/*
 * Moves table data between its stored JSON form, an array of row objects keyed by column prop, and
 * the forms the UI uses. jsonToMapList(String) parses the rows with Gson into LinkedHashMaps. The
 * two-argument overload then rekeys each row by column label in column order, and reflect2 reads
 * one such label-keyed row back into new column beans that carry the values. Display rows are
 * keyed by label, so two columns with the same label share one entry. Gson returns numbers as
 * Double, and valueString prints whole ones without ".0".
 */
package com.evvalio.oa.utils;

import android.text.TextUtils;

import com.evvalio.oa.model.ShowDetailResult;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 表格字段的 JSON（行的数组，每行是 prop -> 值 的对象）与表格数据之间的转换
 */
public class JsonHelper {

    /**
     * 存储的文件列表（对象的 JSON 数组）里每项的 "url"、"name" 键改名为 LocalMedia 的 "path"、
     * "fileName"，值不变；不是对象数组时抛出异常
     */
    public static String renameFileKeys(String json) {
        // Malformed text makes parseString throw JsonSyntaxException; getAsJsonArray and
        // getAsJsonObject throw IllegalStateException when the data has another shape.
        JsonArray array = JsonParser.parseString(json).getAsJsonArray();
        for (JsonElement element : array) {
            JsonObject object = element.getAsJsonObject();
            if (object.has("url")) {
                // remove returns the old value, so add moves it to the new key, replacing any
                // existing "path"; the moved key goes to the end of the object's key order.
                object.add("path", object.remove("url"));
            }
            if (object.has("name")) {
                object.add("fileName", object.remove("name"));
            }
        }
        return array.toString();
    }

    /**
     * JSON 数组转成行（Map）的可修改列表；空串或不是行数组时为空列表
     */
    public static List<Object> jsonToMapList(String json) {
        List<Object> list = new ArrayList<>();
        if (TextUtils.isEmpty(json)) {
            return list;
        }
        try {
            // LinkedHashMap keeps each row's keys in JSON order. An element that is not an object
            // makes fromJson throw, which is logged, and the list stays empty.
            List<LinkedHashMap<String, Object>> rows = new Gson().fromJson(json,
                    new TypeToken<List<LinkedHashMap<String, Object>>>() {
                    }.getType());
            // The JSON literal null makes fromJson return null, which gives an empty list.
            if (rows != null) {
                list.addAll(rows);
            }
        } catch (Exception e) {
            MyLog.i("jsonToMapList error=" + e.getMessage());
        }
        return list;
    }

    /**
     * 给表格显示用：每行按列的顺序转成 列名(label) -> 值 的 Map，缺的值为 ""
     */
    public static List<Object> jsonToMapList(String json, List<ShowDetailResult.ColumnsBean> columns) {
        List<Object> list = new ArrayList<>();
        for (Object o : jsonToMapList(json)) {
            // The one-argument overload only ever yields maps, so this cast holds. With null
            // columns every row becomes an empty map, but the number of rows is kept.
            Map<?, ?> row = (Map<?, ?>) o;
            LinkedHashMap<String, String> map = new LinkedHashMap<>();
            if (columns != null) {
                for (ShowDetailResult.ColumnsBean column : columns) {
                    Object value = row.get(column.getProp());
                    // With prop qty, label Quantity and row {"qty": 3}, the result is
                    // {Quantity=3}, because Gson's 3.0 is printed as 3.
                    map.put(column.getLabel(), value == null ? "" : valueString(value));
                }
            }
            list.add(map);
        }
        return list;
    }

    /**
     * 表格中的一行（列名(label) -> 值 的 Map）转回列的列表，每列带上该行的值
     */
    public static List<ShowDetailResult.ColumnsBean> reflect2(Object rowValue, List<ShowDetailResult.ColumnsBean> columns) {
        ArrayList<ShowDetailResult.ColumnsBean> list = new ArrayList<>();
        Map<?, ?> row = rowValue instanceof Map ? (Map<?, ?>) rowValue : null;
        if (columns != null) {
            for (ShowDetailResult.ColumnsBean column : columns) {
                ShowDetailResult.ColumnsBean bean = new ShowDetailResult.ColumnsBean();
                bean.setLabel(column.getLabel());
                bean.setProp(column.getProp());
                // Values are read by label, which matches the rows built by the two-argument
                // jsonToMapList; a rowValue that is not a Map gives every column "".
                Object value = row == null ? null : row.get(column.getLabel());
                bean.setValue(value == null ? "" : valueString(value));
                list.add(bean);
            }
        }
        return list;
    }

    /**
     * Gson 把数字读成 Double：整数值去掉 ".0"
     */
    private static String valueString(Object value) {
        // Equality with rint means the value has no fractional part, so 3.0 becomes "3" while 2.5
        // stays "2.5". Infinity equals its own rint, hence the explicit check; NaN never equals
        // anything and falls through.
        if (value instanceof Double && (Double) value == Math.rint((Double) value) && !Double.isInfinite((Double) value)) {
            return String.valueOf(((Double) value).longValue());
        }
        return String.valueOf(value);
    }
}

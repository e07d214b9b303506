/*
 * Serialises any object to JSON through one shared Gson instance instead of building a new one for
 * each call.
 */
package com.evvalio.oa.utils.aitEditText;

import com.google.gson.Gson;

public class GsonUtil {
    private static final Gson GSON = new Gson();

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }
}

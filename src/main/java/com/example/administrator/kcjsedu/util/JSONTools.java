package com.example.administrator.kcjsedu.util;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class JSONTools {
    private static final Gson gson = new Gson();

    /**
     * A JSON array to a list of the type that the TypeToken names; an empty list when there is nothing to read.
     */
    public static ArrayList jsonToList(String json, Type type) {
        ArrayList list = new ArrayList();
        if (StrUtil.isEmpty(json)) {
            return list;
        }
        List read = gson.fromJson(json, type);
        if (read != null) {
            list.addAll(read);
        }
        return list;
    }

    public static <T> T jsonToObject(String json, Class<T> cls) {
        return gson.fromJson(json, cls);
    }
}

/*
 * Stores and reads single values in the app's shared preferences, choosing the typed accessor by
 * the runtime type of the value or of the default. A key must be written and read with the same
 * type, since reading a key with a different type's getter throws ClassCastException.
 */
package com.example.administrator.kcjsedu.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.example.administrator.kcjsedu.MyApplication;

public class SharedPreferencesUtils {

    /**
     * Stores a String, Integer, Boolean, Float or Long under the key.
     */
    public static void setParam(Context context, String key, Object object) {
        SharedPreferences.Editor editor = MyApplication.getSharePreferences(context).edit();
        if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else {
            // Any other object, including null, is stored as its String.valueOf text, so null is
            // saved as "null".
            editor.putString(key, String.valueOf(object));
        }
        // commit writes synchronously and waits for the disk write to finish.
        editor.commit();
    }

    /**
     * Reads the key as the type of its default value.
     */
    public static Object getParam(Context context, String key, Object defaultObject) {
        SharedPreferences sp = MyApplication.getSharePreferences(context);
        if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        }
        // Any other default is cast to String. A null default is allowed, but a default of some
        // other type throws ClassCastException.
        return sp.getString(key, (String) defaultObject);
    }
}

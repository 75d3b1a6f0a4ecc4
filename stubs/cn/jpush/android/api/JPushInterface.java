// Stand-in for JPush's Android SDK (no registry serves it; its push service is Jiguang's): the two calls
// the app makes, which would name this device for the school's notices. Here nothing is pushed, so they
// only keep what they were given.
package cn.jpush.android.api;

import android.content.Context;

import java.util.Set;

public class JPushInterface {
    public static String alias;
    public static Set<String> tags;

    public static void setAlias(Context context, String alias, Object callback) {
        JPushInterface.alias = alias;
    }

    public static void setAliasAndTags(Context context, String alias, Set<String> tags, Object callback) {
        JPushInterface.alias = alias;
        JPushInterface.tags = tags;
    }
}

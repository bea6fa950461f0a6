/*
 * Looks up resource IDs by name at runtime, with one helper per resource type, all going through
 * getIdentifier.
 */
package cn.org.bjca.sdk.core.utils;

import android.content.Context;

/**
 * 按名称获取资源ID，找不到时为0
 */
public class ResUtil {

    private static int getResId(Context context, String name, String type) {
        // The lookup is scoped to the context's own package name, so resources are found only in
        // the app hosting this code, whatever package this class lives in.
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    public static int getLayoutId(Context context, String name) {
        return getResId(context, name, "layout");
    }

    public static int getId(Context context, String name) {
        return getResId(context, name, "id");
    }

    public static int getMipmapId(Context context, String name) {
        return getResId(context, name, "mipmap");
    }

    public static int getStringId(Context context, String name) {
        return getResId(context, name, "string");
    }
}

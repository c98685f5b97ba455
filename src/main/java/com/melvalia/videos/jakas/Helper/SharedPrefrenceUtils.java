/*
 * Reads and writes string and integer values in one private SharedPreferences file named by
 * mypreference, and checks whether a key is present. Every method opens that file again from the
 * Context it is given, so the class itself keeps no state. Keyword and CurrentVideoId are key
 * names for this file, and TekViewAdapter writes the clicked category's keyword under Keyword.
 */
package com.melvalia.videos.jakas.Helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

public class SharedPrefrenceUtils {
    public static final String mypreference = "com.melvalia.video.tik.tok";
    public static final String Keyword = "KEY1";
    public static final String CurrentVideoId = "KEY2";
    /**
     * Returns true only when the key has a stored entry. A stored value that equals the type's
     * default still counts as present.
     */
    public static boolean isContainsKey(Context context, String key) {
        SharedPreferences preft = context.getSharedPreferences(mypreference, context.MODE_PRIVATE);
        if (preft.contains(key)) {

            return true;

        }
        return false;
    }
    public static String getStringPreference(Context context, String key) {
        SharedPreferences settings = context.getSharedPreferences(mypreference, context.MODE_PRIVATE);
        if (settings != null) {
            // Returns null both when the key is absent and when no string was ever written under
            // it.
            return settings.getString(key, null);
        }

        return null;
    }
    /**
     * A null or empty key writes nothing and returns false. Otherwise commit() writes
     * synchronously on the calling thread and reports whether the write reached storage.
     */
    public static boolean setStringPreference(Context context, String key, String value) {

        SharedPreferences settings = context.getSharedPreferences(mypreference, context.MODE_PRIVATE);
        if (settings != null && !TextUtils.isEmpty(key)) {
            SharedPreferences.Editor editor = settings.edit();
            // Putting a null value removes the key, so isContainsKey returns false afterwards.
            editor.putString(key, value);
            return editor.commit();
        }
        return false;
    }
    public static int getIntegerPreference(Context context, String key, int defValue) {

        SharedPreferences settings = context.getSharedPreferences(mypreference, context.MODE_PRIVATE);
        if (settings != null) {
            // When the key is absent the caller's defValue comes back unchanged, for example 0 if
            // 0 was passed.
            return settings.getInt(key, defValue);
        }
        return defValue;
    }
    public static boolean setIntegerPreference(Context context, String key, int value) {

        SharedPreferences settings = context.getSharedPreferences(mypreference, context.MODE_PRIVATE);
        if (settings != null) {
            SharedPreferences.Editor editor = settings.edit();
            editor.putInt(key, value);
            return editor.commit();
        }
        return false;
    }
}

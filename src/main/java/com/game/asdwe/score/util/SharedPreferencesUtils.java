/*
 * Wraps one named SharedPreferences file opened in private mode, with overloaded putValue and
 * getValue for strings, ints, booleans, floats, longs and string sets. Every call reopens the file
 * by name through the stored Context, and every write takes a fresh editor and applies it alone,
 * so the in-memory value changes at once while the disk write happens in the background.
 */
package com.game.asdwe.score.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;
import java.util.Set;

/**
 * 类名：{@link SharedPreferencesUtils}
 * 功能：SharedPreferences工具类
 * <p>
 */
public class SharedPreferencesUtils {

    private final Context mContext;
    private final String mName;

    public SharedPreferencesUtils(Context context, String name) {
        this.mContext = context;
        this.mName = name;
    }

    public void putValue(String key, String value) {
        getEditor().putString(key, value).apply();
    }

    public String getValue(String key, String defaultValue) {
        SharedPreferences sp = getSharedPreferences();
        return sp.getString(key, defaultValue);
    }


    /**
     * The overload follows the argument's static type: putValue("k", 5) stores an int, which must
     * be read back with an int default such as getValue("k", 0); reading it with a long or float
     * default throws ClassCastException.
     */
    public void putValue(String key, int value) {
        getEditor().putInt(key, value).apply();
    }

    public int getValue(String key, int defaultValue) {
        SharedPreferences sp = getSharedPreferences();
        return sp.getInt(key, defaultValue);
    }


    public void putValue(String key, boolean value) {
        getEditor().putBoolean(key, value).apply();
    }

    public boolean getValue(String key, boolean defaultValue) {
        SharedPreferences sp = getSharedPreferences();
        return sp.getBoolean(key, defaultValue);
    }

    public void putValue(String key, float value) {
        getEditor().putFloat(key, value).apply();
    }

    public float getValue(String key, float defaultValue) {
        SharedPreferences sp = getSharedPreferences();
        return sp.getFloat(key, defaultValue);
    }

    /**
     * A bare literal default such as 0 selects the int overload; pass 0L to reach this one.
     */
    public long getValue(String key, long defaultValue) {
        SharedPreferences sp = getSharedPreferences();
        return sp.getLong(key, defaultValue);
    }

    public void putValue(String key, long value) {
        SharedPreferences.Editor editor = getEditor();
        editor.putLong(key, value);
        editor.apply();
    }


    public void putValue(String key, Set<String> value) {
        SharedPreferences.Editor editor = getEditor();
        editor.putStringSet(key, value);
        editor.apply();
    }

    public Set<String> getValue(String key, Set<String> defaultValue) {
        SharedPreferences prefs = getSharedPreferences();
        return prefs.getStringSet(key, defaultValue);
    }


    public void remove(String key) {
        getEditor().remove(key).apply();
    }

    public void clear() {
        getEditor().clear().apply();
    }

    public boolean contains(String key) {
        SharedPreferences prefs = getSharedPreferences();
        return prefs.contains(key);
    }

    public Map<String, ?> getAll() {
        SharedPreferences prefs = getSharedPreferences();
        return prefs.getAll();
    }

    /**
     * The platform caches the SharedPreferences instance per name, so looking it up on every
     * operation returns the same object rather than reloading the file.
     */
    private SharedPreferences getSharedPreferences() {
        return mContext.getSharedPreferences(mName, Context.MODE_PRIVATE);
    }

    private SharedPreferences.Editor getEditor() {
        return getSharedPreferences().edit();
    }
}

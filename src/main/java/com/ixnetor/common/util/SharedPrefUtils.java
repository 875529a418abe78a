/*
 * Static wrappers over SharedPreferences opened in private mode through BaseApplication.context.
 * Every overload without a file name uses the DEFAULT_TRACE_FILE_NAME file. Writes use commit,
 * which saves on the calling thread and returns whether it succeeded. remove and clean use apply,
 * which returns at once, persists in the background and reports no failure. Reads fall back to 0,
 * false or "" unless the caller gives a default.
 */
package com.ixnetor.common.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixnetor.common.base.BaseApplication;

/**
 * 类名称：SharedPrefUtils
 */
public class SharedPrefUtils {

    /**
     * Name of the preferences file shared by all overloads that take no file name.
     */
    private final static String DEFAULT_TRACE_FILE_NAME = "IxneTorTraceFileName";

    /** 基本类型的存取读取 **/
    public static boolean write(String key,int value){
        return write(DEFAULT_TRACE_FILE_NAME,key,value);
    }
    public static boolean write(String fileName,String key,int value){
        // The preferences object is fetched on each call. Android returns one shared instance per
        // file name, so a value written here is seen by every other reader of that file.
        SharedPreferences.Editor editor = BaseApplication.context.getSharedPreferences(fileName, Context.MODE_PRIVATE).edit();
        editor.putInt(key, value);
        return editor.commit();
    }

    public static boolean write(String key,long value){
        return write(DEFAULT_TRACE_FILE_NAME,key,value);
    }
    public static boolean write(String fileName,String key,long value){
        SharedPreferences.Editor editor = BaseApplication.context.getSharedPreferences(fileName, Context.MODE_PRIVATE).edit();
        editor.putLong(key, value);
        return editor.commit();
    }

    public static boolean write(String key,boolean value){
        return write(DEFAULT_TRACE_FILE_NAME,key,value);
    }
    public static boolean write(String fileName,String key,boolean value){
        SharedPreferences.Editor editor = BaseApplication.context.getSharedPreferences(fileName, Context.MODE_PRIVATE).edit();
        editor.putBoolean(key, value);
        return editor.commit();
    }

    public static boolean write(String key,String value){
        return write(DEFAULT_TRACE_FILE_NAME,key,value);
    }
    public static boolean write(String fileName,String key,String value){
        SharedPreferences.Editor editor = BaseApplication.context.getSharedPreferences(fileName, Context.MODE_PRIVATE).edit();
        editor.putString(key, value);
        return editor.commit();
    }
    public static int readInt(String key){
        return readInt(DEFAULT_TRACE_FILE_NAME, key);
    }
    public static int readInt(String fileName,String key){
        // Reading a key stored with another type, such as a long, makes SharedPreferences throw
        // ClassCastException.
        return BaseApplication.context.getSharedPreferences(fileName, Context.MODE_PRIVATE).getInt(key, 0);
    }
    public static long readLong(String key){
        return readLong(DEFAULT_TRACE_FILE_NAME, key);
    }
    public static long readLong(String fileName,String key){
        // No overload takes a default, so a missing key always reads as 0.
        return BaseApplication.context.getSharedPreferences(fileName, Context.MODE_PRIVATE).getLong(key, 0);
    }
    public static int readInt(String key,int defaultVal){
        return readInt(DEFAULT_TRACE_FILE_NAME, key,defaultVal);
    }
    public static int readInt(String fileName,String key,int defaultVal){
        return BaseApplication.context.getSharedPreferences(fileName, Context.MODE_PRIVATE).getInt(key, defaultVal);
    }
    public static boolean readBoolean(String key){
        return readBoolean(DEFAULT_TRACE_FILE_NAME,key);
    }
    public static boolean readBoolean(String fileName,String key){
        return readBoolean(fileName, key,false);
    }
    public static boolean readBoolean(String key,boolean defaultVal){
        return readBoolean(DEFAULT_TRACE_FILE_NAME, key,defaultVal);
    }
    public static boolean readBoolean(String fileName,String key,boolean defaultVal){
        return BaseApplication.context.getSharedPreferences(fileName, Context.MODE_PRIVATE).getBoolean(key, defaultVal);
    }

    public static String readString(String key){
        // A missing key reads as the empty string, not null.
        return readString(DEFAULT_TRACE_FILE_NAME, key,"");
    }
    public static String readString(String key,String defaultVal){
        return readString(DEFAULT_TRACE_FILE_NAME, key,defaultVal);
    }
    public static String readString(String fileName,String key,String defaultVal){
        // Passing null as the default lets a caller tell a missing key apart from a stored empty
        // string.
        return BaseApplication.context.getSharedPreferences(fileName, Context.MODE_PRIVATE).getString(key, defaultVal);
    }

    /**
     * 移除缓存数据
     * @param key
     */
    public static void remove(String key){
        remove(DEFAULT_TRACE_FILE_NAME,key);
    }
    /**
     * 移除缓存数据
     * @param fileName
     * @param key
     */
    public static void remove(String fileName,String key){
        final SharedPreferences pref = BaseApplication.context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        final SharedPreferences.Editor editor = pref.edit();
        editor.remove(key);
        // apply updates the in-memory copy at once, so a read right after this call already misses
        // the key, even before it is written to disk.
        editor.apply();
    }

    public static void clean(){
        clean(DEFAULT_TRACE_FILE_NAME);
    }

    public static void clean(String fileName){
        SharedPreferences.Editor editor = BaseApplication.context.getSharedPreferences(fileName, Context.MODE_PRIVATE).edit();
        // Removes every key in the file, including keys written by other code, not only those
        // written through this class.
        editor.clear();
        editor.apply();
    }


}

package com.ixnetor.common.util;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * JSON 与对象互转（Gson，与网络层相同）
 */
public class JsonUtils {

    private static final Gson gson = new Gson();

    /**
     * The bean the JSON describes, or null for null or malformed JSON.
     */
    public static <T> T getBean(Class<T> cls, String json) {
        try {
            return gson.fromJson(json, cls);
        } catch (JsonParseException e) {
            LogUtils.e("JsonUtils bad json for " + cls.getName() + ": " + json);
            return null;
        }
    }

    public static String formatToJson(Object object) {
        return gson.toJson(object);
    }

    /**
     * True when the text is a JSON object or array.
     */
    public static boolean isJson(String text) {
        if (text == null) {
            return false;
        }
        try {
            Object value = new JSONTokener(text).nextValue();
            return value instanceof JSONObject || value instanceof JSONArray;
        } catch (JSONException e) {
            return false;
        }
    }

    /**
     * Cuts what comes before the first '{' or '[' and after the last '}' or ']' (a byte-order mark,
     * stray characters round a decoded body), leaving the JSON itself.
     */
    public static String correctJson(String text) {
        if (text == null) {
            return null;
        }
        int start = -1;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == '{' || c == '[') {
                start = i;
                break;
            }
        }
        int end = Math.max(text.lastIndexOf('}'), text.lastIndexOf(']'));
        if (start < 0 || end < start) {
            return text.trim();
        }
        return text.substring(start, end + 1);
    }

    /**
     * Builds a JSON object key by key, on top of an existing one if given.
     */
    public static class JsonBuilder {

        private JSONObject json;

        public JsonBuilder() {
            json = new JSONObject();
        }

        /**
         * Starts from the given JSON object text; text that is no JSON object starts empty.
         */
        public JsonBuilder(String jsonText) {
            try {
                json = jsonText == null ? new JSONObject() : new JSONObject(jsonText);
            } catch (JSONException e) {
                json = new JSONObject();
            }
        }

        public JsonBuilder addKV(String key, Object value) {
            try {
                json.put(key, value);
            } catch (JSONException e) {
                LogUtils.e("JsonUtils cannot put " + key + ": " + e.getMessage());
            }
            return this;
        }

        public JSONObject buildJson() {
            return json;
        }
    }
}

/*
 * Parses a sticker configuration with Gson into a list of materials and resolves their image
 * paths.
 */
package us.renbenix.prettifyengine.entity;

import com.google.gson.Gson;

import java.io.File;
import java.util.List;

import us.renbenix.facedetector.sticker.StickerLayerControl;

/**
 * 贴纸配置（index.json）
 */
public class SkNative {

    public List<MaterialInfo> itemList;

    public static class MaterialInfo {
        public StickerLayerControl control;
        public String stickerPath;
        public String encrypt;
        public String type;
        public float x;
        public float y;
        public float width;
        public float height;
        public float dimenW;
        public float dimenH;
    }

    /**
     * 解析配置，贴纸图片路径相对于配置所在目录
     */
    public static SkNative build(String json, String skPath) {
        // Gson maps JSON keys to the field names. json must hold an object, since the result is
        // dereferenced at once.
        SkNative skNative = new Gson().fromJson(json, SkNative.class);
        if (skNative.itemList != null) {
            for (MaterialInfo item : skNative.itemList) {
                if (item != null && item.stickerPath != null) {
                    // For example, skPath "/sd/stk" and stickerPath "a.png" give "/sd/stk/a.png";
                    // null items and null paths are skipped.
                    item.stickerPath = skPath + File.separator + item.stickerPath;
                }
            }
        }
        return skNative;
    }
}

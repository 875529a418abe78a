/*
 * Reads a text file from the app's assets into one string, behind a lazily created shared
 * instance.
 */
package com.ixnetor.community.helper;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class AssetsManagerHelper {

    private static AssetsManagerHelper sAssetsManagerHelper;

    public static AssetsManagerHelper getInstance(){
        if(sAssetsManagerHelper == null){
            sAssetsManagerHelper = new AssetsManagerHelper();
        }
        return sAssetsManagerHelper;
    }


    /**
     * Lines are appended without separators, so "a\nb" comes back as "ab"; on an IOException, such
     * as a missing asset, the trace is printed and whatever was read so far is returned, an empty
     * string if open failed.
     */
    public String getJson(Context context, String fileName) {

        StringBuilder stringBuilder = new StringBuilder();

        try {
            AssetManager assetManager = context.getAssets();

            // try-with-resources closes the reader and with it the asset stream, on success or
            // error.
            try (BufferedReader bf = new BufferedReader(new InputStreamReader(
                    assetManager.open(fileName)))) {
                String line;
                while ((line = bf.readLine()) != null) {
                    stringBuilder.append(line);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return stringBuilder.toString();
    }


}

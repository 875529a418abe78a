/*
 * Formats a point count, adding a "w" suffix for values above 9999.
 */
package com.ixnetor.community.util;

public class NumberUtils {
    public static String formatLiveSportPoint(long point){
        String pointStr = "";
        if(point > 9999) {
            // Divided by 10000 at one decimal place through Arith.divDown, while 9999 stays
            // "9999".
            pointStr = Arith.divDown(point,10000.0,1)+"w";
        }else{
            pointStr = String.valueOf(point);
        }
        return pointStr;
    }
 }

/*
 * Divides two doubles through BigDecimals built from Double.toString. Each operand keeps its short
 * decimal form, so 0.1 stays 0.1, and rounding happens once, at the chosen scale.
 */
package com.ixnetor.community.util;

import java.math.BigDecimal;

/**
 * 精确的浮点数除法
 */
public class Arith {
    private static final int DEF_DIV_SCALE = 10;

    /**
     * Uses ten decimal places, rounding half up, so div(1, 3) gives 0.3333333333.
     */
    public static double div(double v1, double v2) {
        return div(v1, v2, DEF_DIV_SCALE);
    }

    /**
     * 除法，结果四舍五入保留scale位小数
     */
    public static double div(double v1, double v2, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException("The scale must be a positive integer or zero");
        }
        // A zero divisor throws ArithmeticException, and a NaN or infinite operand throws
        // NumberFormatException when its BigDecimal is built.
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * 除法，结果舍去scale位以后的小数
     */
    public static double divDown(double v1, double v2, int scale) {
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.divide(b2, scale, BigDecimal.ROUND_DOWN).doubleValue();
    }

    /**
     * 除法，舍去scale位以后的小数，以字符串返回（scale为0时不带小数点）
     */
    public static String divDownString(double v1, double v2, int scale) {
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        // divDownString(7, 2, 0) gives "3", and (7, 2, 2) gives "3.50", because toPlainString
        // keeps trailing zeros up to the scale.
        return b1.divide(b2, scale, BigDecimal.ROUND_DOWN).toPlainString();
    }
}

/*
 * Each method turns both doubles into BigDecimal through their shortest decimal strings, does the
 * operation exactly, then converts back. For example, add(0.1, 0.2) returns 0.3, while plain
 * doubles give 0.30000000000000004.
 */
package com.ixmenex.opal.util;

import java.math.BigDecimal;

/**
 * 精确的加减乘运算，避免 double 的二进制误差
 */
public class ArithUntil {
    public static double add(double v1, double v2) {
        // NaN or infinite inputs make the BigDecimal constructor throw NumberFormatException.
        return new BigDecimal(Double.toString(v1)).add(new BigDecimal(Double.toString(v2))).doubleValue();
    }

    public static double sub(double v1, double v2) {
        return new BigDecimal(Double.toString(v1)).subtract(new BigDecimal(Double.toString(v2))).doubleValue();
    }

    public static double mul(double v1, double v2) {
        return new BigDecimal(Double.toString(v1)).multiply(new BigDecimal(Double.toString(v2))).doubleValue();
    }
}

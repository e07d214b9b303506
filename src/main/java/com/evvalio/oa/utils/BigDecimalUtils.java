/*
 * Decimal arithmetic that takes and returns strings. Each operand goes through of, which turns
 * null or empty text into zero and otherwise parses the trimmed text, so non-numeric text throws
 * NumberFormatException. Every result comes from toPlainString, so no exponent notation appears.
 */
package com.evvalio.oa.utils;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 金额等的精确十进制运算，参数和结果都是字符串。空串按 0 计算。
 */
public class BigDecimalUtils {
    /**
     * 除法默认保留的小数位
     */
    private static final int DEF_DIV_SCALE = 10;

    private static BigDecimal of(String v) {
        return TextUtils.isEmpty(v) ? BigDecimal.ZERO : new BigDecimal(v.trim());
    }

    /**
     * 加法，结果四舍五入保留 scale 位小数，如 add("12.5", "0.35", 2) 得 "12.85"
     */
    public static String add(String v1, String v2, int scale) {
        return of(v1).add(of(v2)).setScale(scale, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * 除法，最多保留 10 位小数（四舍五入）并去掉末尾的 0，如 div("85", "100") 得 "0.85"
     */
    public static String div(String v1, String v2) {
        // A zero divisor, including an empty v2, throws ArithmeticException. For example, 1 / 3
        // gives 0.3333333333, and 100 / 4 gives 25 once the trailing zeros are stripped.
        BigDecimal r = of(v1).divide(of(v2), DEF_DIV_SCALE, RoundingMode.HALF_UP).stripTrailingZeros();
        return r.signum() == 0 ? "0" : r.toPlainString();
    }

    /**
     * 乘法，结果保留 point 位小数；pointRule：1 四舍五入，2 直接舍去，3 进一，其他按四舍五入
     */
    public static String mul3(String v1, String v2, int point, int pointRule) {
        // For a product of 1.234 at point 2, rule 1 gives 1.23, rule 2 gives 1.23 and rule 3 gives
        // 1.24. DOWN and UP act on the magnitude, so negative values move toward or away from
        // zero.
        RoundingMode mode = pointRule == 2 ? RoundingMode.DOWN : pointRule == 3 ? RoundingMode.UP : RoundingMode.HALF_UP;
        return of(v1).multiply(of(v2)).setScale(point, mode).toPlainString();
    }
}

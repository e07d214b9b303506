/*
 * Validates an amount edit by building the full text the field would hold after the edit and
 * checking that text. Returning null keeps the edit as typed, returning "" drops it, and returning
 * other text replaces the inserted part. The limits are fields that can be changed after
 * construction, which is how the subclass sets its own.
 */
package com.evvalio.oa.utils;

import android.text.InputFilter;
import android.text.Spanned;

import java.math.BigDecimal;

/**
 * 金额输入过滤：只允许数字和一个小数点，小数位不超过 POINTER_LENGTH（默认 2），
 * 数值不超过 MAX_VALUE，不允许多余的前导 0；首位输入小数点时补成 "0."。
 */
public class CashierInputFilter implements InputFilter {
    private static final String POINTER = ".";
    /**
     * 小数点后的位数，0 表示不允许小数
     */
    private int POINTER_LENGTH = 2;
    /**
     * 输入的最大金额
     */
    private int MAX_VALUE = Integer.MAX_VALUE;

    public void setPOINTER_LENGTH(int POINTER_LENGTH) {
        this.POINTER_LENGTH = POINTER_LENGTH;
    }

    public void setMAX_VALUE(int MAX_VALUE) {
        this.MAX_VALUE = MAX_VALUE;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String input = source.subSequence(start, end).toString();
        if (input.isEmpty()) {
            // 删除
            return null;
        }
        String prefix = "";
        if (dstart == 0 && input.startsWith(POINTER)) {
            prefix = "0";
        }
        // Typing "4" at the end of "12.3" gives "12.34", which passes. Typing "5" next gives
        // "12.345", which is dropped because three digits follow the point.
        String result = dest.subSequence(0, dstart) + prefix + input + dest.subSequence(dend, dest.length());
        if (!result.matches("\\d*(\\.\\d*)?")) {
            return "";
        }
        int p = result.indexOf(POINTER);
        if (p >= 0 && (POINTER_LENGTH <= 0 || result.length() - p - 1 > POINTER_LENGTH)) {
            return "";
        }
        // Rejects "01" and "00" but keeps "0" and "0.5".
        if (result.length() > 1 && result.startsWith("0") && result.charAt(1) != '.') {
            return "";
        }
        String number = result.endsWith(POINTER) ? result.substring(0, result.length() - 1) : result;
        // A trailing point is cut off so "12." is compared as 12. With the default limit, any
        // value above 2147483647 is refused.
        if (!number.isEmpty() && new BigDecimal(number).compareTo(BigDecimal.valueOf(MAX_VALUE)) > 0) {
            return "";
        }
        // When a "0" was prepended, the returned text must include it; returning null would insert
        // only the typed ".".
        return prefix.isEmpty() ? null : prefix + input;
    }
}

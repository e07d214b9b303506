/*
 * Fixes both limits in the constructor; later setter calls can still change them.
 */
package com.evvalio.oa.utils;

/**
 * 金额控件用的过滤：2 位小数，整数部分最多 9 位（大写金额换算到亿位）
 */
public class CashierInputFilter2 extends CashierInputFilter {

    public CashierInputFilter2() {
        setPOINTER_LENGTH(2);
        setMAX_VALUE(999999999);
    }
}

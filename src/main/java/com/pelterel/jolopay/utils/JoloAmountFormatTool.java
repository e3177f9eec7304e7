/*
 * Converts cent amounts to yuan strings and wraps BigDecimal arithmetic so callers can pass
 * strings, ints or BigDecimals. The cent conversions divide by 100 at scale 2 with ROUND_DOWN, so
 * fractions of a cent are truncated toward zero. Every String argument must parse as a BigDecimal,
 * or a NumberFormatException is thrown.
 */
package com.pelterel.jolopay.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * @Description: 关于金额的运算，一律使用BigDecimal来做
 */
public class JoloAmountFormatTool {

    /**
     * 描述：金额单位从分转换成元。
     *
     * @param amount 金额，单位分
     * @return 金额，单位元
     */
    public static String amountToYuan(String amount) {
        BigDecimal amt = new BigDecimal(amount);
        BigDecimal yuanAmt = amt.divide(BigDecimal.valueOf(100), 2, BigDecimal.ROUND_DOWN);
        // Whole yuan lose their decimals: "1200" gives 12.00, which strips to scale -1, so
        // toPlainString prints "12"; "1250" strips to 12.5 (scale 1) and returns "12.50".
        if (yuanAmt.stripTrailingZeros().scale() <= 0) {
            return yuanAmt.stripTrailingZeros().toPlainString();
        }
        return yuanAmt.toString();
    }

    /**
     * 描述：金额单位从分转换成元。
     *
     * @param amount 金额，单位分
     * @return 金额，单位元
     */
    public static String amountToYuan(BigDecimal amount) {
        // Unlike the String overload, this always keeps two decimals: 1200 gives "12.00", and
        // 199.9 truncates 1.999 to "1.99".
        BigDecimal yuanAmt = amount.divide(BigDecimal.valueOf(100), 2, BigDecimal.ROUND_DOWN);
        return yuanAmt.toString();
    }


    /**
     * 描述：金额单位从分转换成元。
     *
     * @param amount 金额，单位分
     * @return 金额，单位元
     */
    public static String convertToYuan(String amount) {
        BigDecimal amountBigDecimal = new BigDecimal(amount);
        BigDecimal yuanAmtBigDecimal = amountBigDecimal.divide(new BigDecimal(100), 2, BigDecimal.ROUND_DOWN);
        // Follows the same steps as amountToYuan(String); setScale(2) leaves the already
        // two-decimal quotient unchanged.
        if (yuanAmtBigDecimal.stripTrailingZeros().scale() <= 0) {  //去掉末尾的0
            return yuanAmtBigDecimal.stripTrailingZeros().toPlainString();
        }
        return yuanAmtBigDecimal.setScale(2, BigDecimal.ROUND_DOWN).toString();   //否则默认保留2位小数
    }

    /**
     * 加(int)
     */
    public static BigDecimal add(int v1, int v2) {
        // Building from String.valueOf gives exact integer values with scale 0.
        BigDecimal b1 = new BigDecimal(String.valueOf(v1));
        BigDecimal b2 = new BigDecimal(String.valueOf(v2));
        return b1.add(b2);
    }

    /**
     * 减
     */
    public static BigDecimal subtract(String v1, String v2) {
        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);
        return b1.subtract(b2);
    }

    /**
     * 减(int)
     */
    public static BigDecimal subtract(int v1, int v2) {
        BigDecimal b1 = new BigDecimal(String.valueOf(v1));
        BigDecimal b2 = new BigDecimal(String.valueOf(v2));
        return b1.subtract(b2);
    }

    /**
     * 减
     */
    public static BigDecimal subtract(BigDecimal v1, BigDecimal v2) {
        return v1.subtract(v2);
    }

    /**
     * 乘
     */
    public static BigDecimal multiply(String v1, String v2) {
        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);
        return b1.multiply(b2);
    }

    /**
     * 乘(int)
     */
    public static BigDecimal multiply(int v1, int v2) {
        BigDecimal b1 = new BigDecimal(String.valueOf(v1));
        BigDecimal b2 = new BigDecimal(String.valueOf(v2));
        return b1.multiply(b2);
    }

    /**
     * 乘
     */
    public static BigDecimal multiply(BigDecimal v1, BigDecimal v2) {
        return v1.multiply(v2);
    }

    /**
     * 除
     *
     * @param v1    v1/v2
     * @param v2    v1/v2
     * @param scale 精确小数位
     */
    public static BigDecimal divide(String v1, String v2, int scale) {
        BigDecimal b1 = new BigDecimal(v1);//被除数
        BigDecimal b2 = new BigDecimal(v2);//除数
        // Rounds HALF_UP at the given scale, so divide("10", "3", 2) gives 3.33; a zero divisor
        // throws ArithmeticException.
        return b1.divide(b2, scale, RoundingMode.HALF_UP);
    }

    /**
     * 比较
     *
     * @return v1>v2 return 1   v1=v2 return 0   v1<v2 return -1
     */
    public static int compareTo(String v1, String v2) {
        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);
        // compareTo ignores scale, so "1.0" and "1.00" compare equal and return 0.
        return b1.compareTo(b2);
    }
}

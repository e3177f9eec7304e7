/*
 * Converts a cent amount held as a Double into a yuan string with two decimals, rounding half up.
 */
package com.pelterel.jolopay.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class MoneyConverter {
    /**
     * 金额从分转换为元
     * @param fen 转换金额，单位分
     * @return 元
     */
    public static String convertToYuan(Double fen) {
        // valueOf uses the double's string form, so 150.5 becomes 1.505 and rounds to "1.51"; a
        // null argument throws on unboxing.
        BigDecimal centBigDecimal = BigDecimal.valueOf(fen);  //分
        BigDecimal yuanBigDecimal = centBigDecimal.divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP);  //元
        return yuanBigDecimal.toString();
    }

}

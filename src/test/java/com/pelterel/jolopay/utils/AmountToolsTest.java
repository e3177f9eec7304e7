/*
 * Pins the rounding rules of the amount helpers, which turn hundredths into whole units.
 */
package com.pelterel.jolopay.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.math.BigDecimal;

/**
 * The amount tools' rules.
 */
public class AmountToolsTest {

    @Test
    public void amountToYuanTruncatesAndTrimsOnlyWholeYuanStrings() {
        // The String form divides by 100 and truncates, so 1.9 becomes 0.01. It drops .00 only
        // when the result is whole: 100 gives 1 but 150 gives 1.50. The BigDecimal form keeps
        // 1.00.
        assertEquals("123.45", JoloAmountFormatTool.amountToYuan("12345"));
        assertEquals("0.01", JoloAmountFormatTool.amountToYuan("1.9"));
        assertEquals("1", JoloAmountFormatTool.amountToYuan("100"));
        assertEquals("1.50", JoloAmountFormatTool.amountToYuan("150"));
        assertEquals("1.00", JoloAmountFormatTool.amountToYuan(new BigDecimal("100")));
        assertEquals("0.01", JoloAmountFormatTool.amountToYuan(new BigDecimal("1.9")));
        assertEquals("2", JoloAmountFormatTool.convertToYuan("200"));
        assertEquals("2.05", JoloAmountFormatTool.convertToYuan("205.7"));
    }

    @Test
    public void moneyConverterRoundsHalfUp() {
        // MoneyConverter rounds half up instead, so 1.5 hundredths (0.015) becomes 0.02.
        assertEquals("123.45", MoneyConverter.convertToYuan(12345.0));
        assertEquals("0.02", MoneyConverter.convertToYuan(1.5));
    }

    @Test
    public void divideKeepsItsScaleAndSubtractKeepsFractions() {
        // BigDecimal equality compares scale too. So divide must return the scale asked for,
        // rounding 2/3 up to 0.67, and subtract must give one decimal place.
        assertEquals(new BigDecimal("0.333"), JoloAmountFormatTool.divide("1", "3", 3));
        assertEquals(new BigDecimal("0.67"), JoloAmountFormatTool.divide("2", "3", 2));
        assertEquals(new BigDecimal("7.1"), JoloAmountFormatTool.subtract("10", "2.9"));
        assertEquals(new BigDecimal("8.5"), JoloAmountFormatTool.subtract("10.5", "2"));
    }
}

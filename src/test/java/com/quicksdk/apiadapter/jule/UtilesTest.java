/*
 * Pins the helper rules the adapter jobs rely on, with the expected outputs as worked examples.
 */
package com.quicksdk.apiadapter.jule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.utility.AppConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.TimeZone;

/**
 * The rules that the adapter jobs rest on: role checks, money and date helpers, signing.
 */
@RunWith(RobolectricTestRunner.class)
public class UtilesTest {

    @Test
    public void checkRoleInfoFillsEachEmptyField() {
        GameRoleInfo role = new GameRoleInfo();
        role.setServerID("7");
        role.setGameRoleName("");
        // checkRoleInfo fills fields in place and returns the same object. Set values stay, empty
        // or unset ones take the default, and the friend list becomes {} rather than the default.
        assertSame(role, Utiles.checkRoleInfo(role, "none"));
        assertEquals("7", role.getServerID());
        assertEquals("none", role.getGameRoleName());
        assertEquals("none", role.getGameRoleLevel());
        assertEquals("none", role.getPartyRoleName());
        assertEquals("none", role.getProfessionId());
        assertEquals("{}", role.getFriendlist());
    }

    @Test
    public void moneyHelpers() {
        // Fen strings keep two decimals, so 12.5 gives 1250.00. The integer and long forms give 29
        // for 0.29 and 1 for 0.015, and dealMoney gives 1.00 for 1.005.
        assertEquals("1250.00", Utiles.dealMoneyToFen(12.5));
        assertEquals("10.00", Utiles.dealMoneyToFen(0.1));
        assertEquals(29, Utiles.dealMoneyToFenWithInteger(0.29));
        assertEquals(1, Utiles.dealMoneyToFenWithInteger(0.015));
        assertEquals(1L, Utiles.dealMoneyToFenWithLong(0.015));
        assertEquals(12.5f, Utiles.dealMoneyWithFloat(12.5), 0f);
        assertEquals("1.00", Utiles.dealMoney(1.005));
        assertEquals("12.50", Utiles.dealMoney(12.5));
    }

    @Test
    public void dateUtilsReadsEpochSeconds() {
        TimeZone zone = TimeZone.getDefault();
        // The default zone is pinned to UTC, because the output depends on it, and it is restored
        // in finally for later tests.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        try {
            assertEquals("1970-01-01 00:00:01", Utiles.dateUtils("1"));
            assertEquals("2001-09-09 01:46:40", Utiles.dateUtils("1000000000"));
            // Input that is not a number of seconds gives an empty string.
            assertEquals("", Utiles.dateUtils("soon"));
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void stringToNumbersFallBackToTheDefault() {
        assertEquals(42L, Utiles.stringToLong("42", 0L));
        // Text that does not parse as the target type, or does not fit it (3000000000 is beyond
        // int), yields the default.
        assertEquals(5L, Utiles.stringToLong("1.5", 5L));
        assertEquals(3, Utiles.stringToInt(null, 3));
        assertEquals(9, Utiles.stringToInt("3000000000", 9));
        assertEquals(1.5f, Utiles.stringToFloat("1.5", 0), 0f);
        assertEquals(2f, Utiles.stringToFloat("x", 2), 0f);
    }

    @Test
    public void rsaSignFailsOnABadKeyOrAChangedText() throws Exception {
        // A key string that sign cannot use gives null, not an exception.
        assertNull(RsaSign.sign("text", "bm90IGEga2V5"));
        String sign = RsaSign.sign("amount=29", AppConfig.getInstance().getConfigValue("channel_private_key_pkcs8"));
        String publicKey = AdapterJobsTest.publicKeyOfConfig();
        assertTrue(RsaSign.doCheck("amount=29", sign, publicKey));
        // Changing one character of the text makes the signature fail to verify.
        assertFalse(RsaSign.doCheck("amount=30", sign, publicKey));
    }
}

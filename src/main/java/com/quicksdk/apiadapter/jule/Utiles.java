/*
 * Static helpers for a channel adapter. They pick the user id to report, parse numeric strings
 * with a fallback default, convert a money amount in yuan to fen (×100) or a formatted string,
 * turn a Unix-seconds string into a date-time text, and fill blank role fields. No state is shared
 * between calls; each method logs its input and result under one tag.
 */
package com.quicksdk.apiadapter.jule;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.UserInfo;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class Utiles {
    private static final String TAG = "channel.jule";



    /**
     * Prefers the platform uid and falls back to the adapter's own UID only when the platform uid
     * is null or "".
     */
    public static String getUid(Activity activity){
        UserInfo userInfo = UserAdapter.getInstance().getUserInfo(activity);
        String platformUid = userInfo.getPlatformUid();
        String UID = userInfo.getUID();
        Log.d(TAG, "getUid: platformUid == "+platformUid);
        Log.d(TAG, "getUid: uid == "+UID);
        if(TextUtils.isEmpty(platformUid)) return UID;
        return platformUid;

    }


    /**
     * Any parse failure, including null, non-digits, surrounding spaces or values outside long
     * range, is logged and answered with the caller's default; for example stringToLong("12a", 0)
     * returns 0.
     */
    public static  long stringToLong(String level,long l){
        try {
            return Long.valueOf(level);
        }catch (Exception e){
            Log.d(TAG, "stringToLong: "+e.toString());

        }
        return l;
    }
    public static  int stringToInt(String level,int l){
        try {
            return Integer.valueOf(level);
        }catch (Exception e){
            Log.d(TAG, "stringToLong: "+e.toString());

        }
        return l;
    }
    /**
     * Float.valueOf also accepts forms like "1e3" (giving 1000.0), and the int default is widened
     * to float on failure.
     */
    public static  float stringToFloat(String level,int l){
        try {
            return  Float.valueOf(level);
        }catch (Exception e){
            Log.d(TAG, "stringToLong: "+e.toString());

        }
        return l;
    }
    public static String dealMoneyToFen(double money){
        // BigDecimal.valueOf goes through the double's shortest decimal text, so 0.1 becomes
        // exactly 0.1 and ×100 gives 10.0 rather than a binary rounding residue.
        BigDecimal bigDecimal = BigDecimal.valueOf(money).multiply(new BigDecimal(100));
        // The pattern always shows two decimals with the default rounding and the default locale's
        // separator: 12.5 gives "1250.00".
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        String s = decimalFormat.format(bigDecimal);
        Log.d(TAG, "pay: orderInfo.getAmount() == " + money);
        Log.d(TAG, "pay: money == " + s);
        return s;
    }
    public static int dealMoneyToFenWithInteger(double money){
        BigDecimal bigDecimal = BigDecimal.valueOf(money).multiply(new BigDecimal(100));
        // intValue drops any fraction (12.345 → 1234.5 → 1234) and keeps only the low 32 bits when
        // the fen value exceeds int range.
        int s = bigDecimal.intValue();
        Log.d(TAG, "pay: orderInfo.getAmount() == " + money);
        Log.d(TAG, "pay: money == " + s);
        return s;
    }
    public static long dealMoneyToFenWithLong(double money){
        BigDecimal bigDecimal = BigDecimal.valueOf(money).multiply(new BigDecimal(100));
        // Same truncation as the int variant, but with 64-bit range for large amounts.
        long s = bigDecimal.longValue();
        Log.d(TAG, "pay: orderInfo.getAmount() == " + money);
        Log.d(TAG, "pay: money == " + s);
        return s;
    }
    public static float dealMoneyWithFloat(double money){
        // Unlike the fen helpers, this uses the exact binary value of the double and does not
        // scale by 100; floatValue then rounds to the nearest float.
        BigDecimal bigDecimal = new BigDecimal(money);
        float s = bigDecimal.floatValue();

        Log.d(TAG, "pay: orderInfo.getAmount() == " + money);
        Log.d(TAG, "pay: money == " + s);
        return s;
    }
    public static String dealMoney(double money){
        BigDecimal bigDecimal = BigDecimal.valueOf(money);
        // Keeps yuan units; DecimalFormat rounds half-even, so 2.345 is formatted as "2.34".
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        String s = decimalFormat.format(bigDecimal);
        Log.d(TAG, "pay: orderInfo.getAmount() == " + money);
        Log.d(TAG, "pay: money == " + s);
        return s;
    }
    public static String dateUtils(String time){
        try {
            String re_str = "";
            // The input is seconds; ×1000 gives the milliseconds Date expects, so "1" becomes 1000
            // ms.
            long timestamp = Long.parseLong(time) *1000;
            Date date = new Date(timestamp );
            // Formats in the device's default time zone, so the same timestamp can print different
            // hours on different devices.
            SimpleDateFormat sdf = new SimpleDateFormat(
                    "yyyy-MM-dd HH:mm:ss");
            re_str = sdf.format(date);
            Log.d(TAG, "dateUtils: time == " + re_str);
            return re_str;
        }catch (Exception e){
            Log.e(TAG, "dateUtils: "+e.toString());
        }
        // Non-numeric or null input lands here and yields an empty string instead of an exception.
        return "";
    }

    /**
     * Mutates the passed object in place and returns that same instance. Each field that
     * TextUtils.isEmpty sees as null or "" is logged and replaced with no_empty. Whitespace-only
     * values count as non-empty and are left as they are.
     */
    public static GameRoleInfo checkRoleInfo(GameRoleInfo gameRoleInfo, String no_empty){
        Log.d(TAG, "checkRoleInfo: " );
        if(TextUtils.isEmpty(gameRoleInfo.getServerID())) {
            Log.e(TAG, "checkRoleInfo: getServerID is "+gameRoleInfo.getServerID() );
            gameRoleInfo.setServerID(no_empty);
        }
        if(TextUtils.isEmpty(gameRoleInfo.getServerName())) {
            Log.e(TAG, "checkRoleInfo: getServerName is "+gameRoleInfo.getServerName() );
            gameRoleInfo.setServerName(no_empty);
        }
        if(TextUtils.isEmpty(gameRoleInfo.getGameRoleName())) {
            Log.e(TAG, "checkRoleInfo: getGameRoleName is "+gameRoleInfo.getGameRoleName() );
            gameRoleInfo.setGameRoleName(no_empty);
        }
        if(TextUtils.isEmpty(gameRoleInfo.getGameRoleID())) {
            Log.e(TAG, "checkRoleInfo: getGameRoleID is "+gameRoleInfo.getGameRoleID() );
            gameRoleInfo.setGameRoleID(no_empty);
        }
        if(TextUtils.isEmpty(gameRoleInfo.getGameBalance())) {
            Log.e(TAG, "checkRoleInfo: getGameBalance is "+gameRoleInfo.getGameBalance() );
            gameRoleInfo.setGameBalance(no_empty);
        }
        if(TextUtils.isEmpty(gameRoleInfo.getVipLevel())) {
            Log.e(TAG, "checkRoleInfo: getVipLevel is "+gameRoleInfo.getVipLevel() );
            gameRoleInfo.setVipLevel(no_empty);
        }
        if(TextUtils.isEmpty(gameRoleInfo.getGameRoleLevel())) {
            Log.e(TAG, "checkRoleInfo: getGameRoleLevel is "+gameRoleInfo.getGameRoleLevel() );
            gameRoleInfo.setGameUserLevel(no_empty);
        }
        if(TextUtils.isEmpty(gameRoleInfo.getPartyName())) {
            Log.e(TAG, "checkRoleInfo: getPartyName is "+gameRoleInfo.getPartyName() );
            gameRoleInfo.setPartyName(no_empty);
        }
        if(TextUtils.isEmpty(gameRoleInfo.getRoleCreateTime())) {
            Log.e(TAG, "checkRoleInfo: getRoleCreateTime is "+gameRoleInfo.getRoleCreateTime() );
            gameRoleInfo.setRoleCreateTime(no_empty);
        }
        if(TextUtils.isEmpty(gameRoleInfo.getPartyId())) {
            Log.e(TAG, "checkRoleInfo: getPartyId is "+gameRoleInfo.getPartyId() );
            gameRoleInfo.setPartyId(no_empty);
        }
        if(TextUtils.isEmpty(gameRoleInfo.getGameRoleGender())) {
            Log.e(TAG, "checkRoleInfo: getGameRoleGender is "+gameRoleInfo.getGameRoleGender() );
            gameRoleInfo.setGameRoleGender(no_empty);
        }
        if(TextUtils.isEmpty(gameRoleInfo.getGameRolePower())) {
            Log.e(TAG, "checkRoleInfo: getGameRolePower is "+gameRoleInfo.getGameRolePower() );
            gameRoleInfo.setGameRolePower(no_empty);
        }
        if(TextUtils.isEmpty(gameRoleInfo.getPartyRoleId())) {
            Log.e(TAG, "checkRoleInfo: getPartyRoleId is "+gameRoleInfo.getPartyRoleId() );
            gameRoleInfo.setPartyRoleId(no_empty);
        }
        if(TextUtils.isEmpty(gameRoleInfo.getPartyRoleName())) {
            Log.e(TAG, "checkRoleInfo: RoleCreateTime is "+gameRoleInfo.getPartyRoleName() );
            gameRoleInfo.setPartyRoleName(no_empty);
        }
        if(TextUtils.isEmpty(gameRoleInfo.getProfession())) {
            Log.e(TAG, "checkRoleInfo: getProfession is "+gameRoleInfo.getProfession() );
            gameRoleInfo.setProfession(no_empty);
        }
        if(TextUtils.isEmpty(gameRoleInfo.getProfessionId())) {
            Log.e(TAG, "checkRoleInfo: getProfessionId is "+gameRoleInfo.getProfessionId() );
            gameRoleInfo.setProfessionId(no_empty);
        }
        if(TextUtils.isEmpty(gameRoleInfo.getFriendlist())) {
            Log.e(TAG, "checkRoleInfo: getFriendlist is "+gameRoleInfo.getFriendlist() );
            // The friend list gets the JSON empty object "{}" instead of no_empty, so it stays
            // parseable as JSON.
            gameRoleInfo.setFriendlist("{}");
        }
        return gameRoleInfo;
    }



}

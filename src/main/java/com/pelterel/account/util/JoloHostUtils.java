/*
 * Holds the current PPS, GIS and pay host base URLs in static fields and can rotate each one to
 * the next entry of its candidate list. initJoloHost must run first, because updateMainHost saves
 * every new choice through CommonPreferences using the stored context. updateMainHost reduces a
 * URL to scheme plus host, finds that string in each list with useLoop, and moves to the following
 * entry, wrapping at the end. The upper-case getters return an empty string instead of null before
 * a host has been set.
 */
package com.pelterel.account.util;

import android.content.Context;
import android.util.Log;

import com.pelterel.jolopay.JoloPay;
import com.pelterel.jolopay.utils.CommonPreferences;

import java.net.MalformedURLException;
import java.net.URL;

public class JoloHostUtils {

        private static String ppsHost;
        private static String gisHost;
        private static String payHost;
        /**
         * While these lists stay empty, useLoop returns -1 for each of them and updateMainHost
         * changes no host.
         */
        public static String[] PPS_HOSTS = {  };
        public static String[] GIS_HOSTS = {  };
        public static String[] PAY_HOSTS = {  };

    private static Context mCtx;

        public static void initJoloHost(Context context){
            mCtx = context;
        }

        public static String getPpsHost() {
            return ppsHost;
        }

        public static void setPpsHost(String ppsHost) {
            JoloHostUtils.ppsHost = ppsHost;
        }

        public static String getGisHost() {
            return gisHost;
        }

        public static void setGisHost(String gisHost) {
            JoloHostUtils.gisHost = gisHost;
        }

        public static String getPayHost() {
            return payHost;
        }

        public static void setPayHost(String payHost) {
            JoloHostUtils.payHost = payHost;
        }


        public static String getPPSHost() {
            Log.e("jolo_pps","jolo_pps="+getPpsHost());
            if(ppsHost==null){
                return "";
            }
            return getPpsHost();
        }

        public String getGISHost() {
            Log.e("jolo_gis","gisHost="+getGisHost());
            if(gisHost==null){
                return "";
            }
            return getGisHost();
        }

        public static String getPAYHost() {
            Log.e("jolo_pay","payHost="+getPayHost());
            if(payHost==null){
                return "";
            }
            return getPayHost();
        }

        /**
         * Example: for a URL whose scheme and host equal PPS_HOSTS[1] of a two-entry list, the
         * next index is (1+1) % 2 = 0, so PPS_HOSTS[0] becomes the PPS host and is saved.
         */
        public static void updateMainHost(String hostUrl) {
            // 获取域名
            String domain = "";
            // A malformed URL is logged and leaves domain empty.
            try {
                URL url = new URL(hostUrl);
                // Only scheme and host are kept, so port, path and query are dropped; list entries
                // must be written in this same form to match.
                if (isHttps(hostUrl)) {
                    domain = "https://" + url.getHost();
                }else {
                    domain = "http://" +url.getHost();
                }
            } catch (MalformedURLException e) {
                domain = "";
                e.printStackTrace();
            }

            Log.e("jolo_updateHost","domain="+domain);

            // 轮询算法
            int indexPPS =   useLoop(PPS_HOSTS,domain);
            if (indexPPS != -1){
                int nextIndex = (indexPPS +1) % PPS_HOSTS.length;
                setPpsHost(PPS_HOSTS[nextIndex]);
                CommonPreferences.saveData(mCtx, JoloPay.SP_MAIN_HOST,JoloPay.SP_PPS_MAIN_HOST_KEY, PPS_HOSTS[nextIndex]);
            }
            int indexGIS =     useLoop(GIS_HOSTS,domain);
            if (indexGIS != -1){
                int nextIndex = (indexGIS +1) % GIS_HOSTS.length;
                setGisHost(GIS_HOSTS[nextIndex]);
                CommonPreferences.saveData(mCtx, JoloPay.SP_MAIN_HOST,JoloPay.SP_GIS_MAIN_HOST_KEY, GIS_HOSTS[nextIndex]);
            }
            int indexPay =   useLoop(PAY_HOSTS,domain);
            if (indexPay != -1){
                int nextIndex = (indexPay+1) % PAY_HOSTS.length;
                // Only the pay host gets a trailing slash, both in memory and in the saved value.
                setPayHost(PAY_HOSTS[nextIndex] + "/");
                CommonPreferences.saveData(mCtx, JoloPay.SP_MAIN_HOST,JoloPay.SP_PAY_MAIN_HOST_KEY, PAY_HOSTS[nextIndex] + "/");
            }
            Log.e("jolo_updateHostindex","isPpsHost="+indexPPS+"---isGisHost="+indexGIS+"---isPayHost="+indexPay);


        }

        /**
         * Returns the index of the first entry exactly equal to domain (case-sensitive), or -1 for
         * an empty list or no match.
         */
        public static int useLoop(String[] hosts,String domain) {
            if (hosts.length == 0) {
                return -1;
            }
            for (int i = 0; i < hosts.length; i++) {
                if (hosts[i].equals(domain)){
                    return  i;
                }
            }
            return  -1;
        }

        /**
         * Tests the raw string's prefix, so any input starting with "https" keeps the https
         * scheme.
         */
        private static boolean isHttps(String url) {
            return url.startsWith("https");
        }

    }

package com.pelterel.jolopay;

/**
 * Names under which the payment side keeps its main hosts.
 */
public class JoloPay {
    /**
     * This is the SharedPreferences file name; the three keys below are entries in it.
     */
    public static final String SP_MAIN_HOST = "jolo_main_host";
    public static final String SP_PPS_MAIN_HOST_KEY = "pps_main_host";
    public static final String SP_GIS_MAIN_HOST_KEY = "gis_main_host";
    public static final String SP_PAY_MAIN_HOST_KEY = "pay_main_host";
}

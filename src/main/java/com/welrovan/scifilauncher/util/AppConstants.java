/*
 * Shared constants: request codes, a weather query URL prefix, string keys for resources and
 * storage kinds, and two timing values.
 */
package com.welrovan.scifilauncher.util;

public class AppConstants {
    /**
     * Request codes 10, 11 and 12 differ so a callback can tell which request it answers.
     */
    public static final int APPS_LIST_ACTIVITY = 10;
    public static final int CAMERA_PERMISSION_REQUEST = 11;
    public static final int LOCATION_PERMISSION_REQUEST = 12;
    public static final String  WEATHER_API_KEY = "YOUR_OPENWEATHERMAP_API_KEY";
    /**
     * Ends at the lat= parameter, so callers must append the latitude value.
     */
    public static final String WEATHER_API = "http://api.openweathermap.org/data/2.5/weather?lat=";
    public static final String  CPU = "cpu";
    public static final String  RAM = "ram";
    public static final long CPU_USAGE_FIRSTIME = 1000;
    public static final long CPU_USAGE_DELAY_TIME = 2000;
    public static String  APP_INTSTALL = "com.welrovan.starklauncher.app.install.receiver";
    public static String  APP_UNINTSTALL = "com.welrovan.starklauncher.app.uninstall.receiver";
    public static final String  SD_CARD = "sd_card";
    public static final String  INTERNAL = "internal";
}

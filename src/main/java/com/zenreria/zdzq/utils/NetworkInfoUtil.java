/*
 * Every method looks its service up again from the given context. The connection helpers all start
 * from the active network, so they describe whichever network currently carries the default
 * traffic. getNetworkState folds that network into a small code, and its mobile branch groups
 * radio subtypes by generation.
 */
package com.zenreria.zdzq.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

/**
 * Facts about the phone's network connection, each read from the system services.
 */
public class NetworkInfoUtil {

    private static NetworkInfo activeNetwork(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when there is no active network, and every caller
        // below tests for that before reading it.
        return manager.getActiveNetworkInfo();
    }

    public static boolean isNetworkConnected(Context context) {
        NetworkInfo info = activeNetwork(context);
        // Requires the network to be connected, not merely present, so a network that is still
        // connecting gives false.
        return info != null && info.isConnected();
    }

    public static boolean isWifiAvailable(Context context) {
        NetworkInfo info = activeNetwork(context);
        // Another active network, such as mobile data, gives false even when Wi-Fi is switched on
        // but is not carrying the default traffic.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    public static WifiInfo getWifiInfo(Context context) {
        // Taken from the application context so the WifiManager is not tied to the caller's
        // activity.
        WifiManager manager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        return manager.getConnectionInfo();
    }

    public static String getWifiName(Context context) {
        return getWifiInfo(context).getSSID();
    }

    public static String getMacAddress(Context context) {
        return getWifiInfo(context).getMacAddress();
    }

    public static String getNetworkTypeName(Context context) {
        NetworkInfo info = activeNetwork(context);
        // With no active network this returns the fixed label, never null.
        return info == null ? "无" : info.getTypeName();
    }

    /**
     * 0 no network, 1 Wi-Fi, 2, 3 or 4 a 2G, 3G or 4G mobile network, 5 anything else.
     */
    public static int getNetworkState(Context context) {
        NetworkInfo info = activeNetwork(context);
        // The checks run in order: not connected gives 0, then Wi-Fi gives 1, then any non-mobile
        // type gives 5, and only after that is the mobile subtype examined.
        if (info == null || !info.isConnected()) {
            return 0;
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return 1;
        }
        if (info.getType() != ConnectivityManager.TYPE_MOBILE) {
            return 5;
        }
        // Subtypes not listed, including newer and unknown ones, fall to default and give 5, the
        // same code as a non-mobile network.
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return 2;
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
                return 3;
            case TelephonyManager.NETWORK_TYPE_LTE:
                return 4;
            default:
                return 5;
        }
    }

    public static String getOperatorName(Context context) {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // The name of the operator the phone is registered with, read from the telephony service
        // on every call.
        return manager.getNetworkOperatorName();
    }
}

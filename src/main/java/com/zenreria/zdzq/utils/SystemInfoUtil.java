/*
 * Static getters that return device and system facts straight from the Android platform: the
 * default locale's language code, and Build fields such as manufacturer, model, release, device
 * name, hardware and board. Nothing is cached, so every call reads the current value.
 */
package com.zenreria.zdzq.utils;

import android.os.Build;

import java.util.Locale;

/**
 * Facts about the device and its system, from Locale and Build.
 */
public class SystemInfoUtil {

    public static String getSystemLanguage() {
        return Locale.getDefault().getLanguage();
    }

    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getDeviceName() {
        return Build.DEVICE;
    }

    public static String getHardware() {
        return Build.HARDWARE;
    }

    public static String getBoard() {
        return Build.BOARD;
    }
}

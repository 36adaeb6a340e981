/*
 * The single constant STAEM measures the data partition with StatFs and reports sizes through
 * format.
 */
package com.zenreria.zdzq.util;

import android.os.Environment;
import android.os.StatFs;

import java.util.Locale;

/**
 * Internal storage use.
 */
public enum StorageStats {
    STAEM;

    /** {total, used, percent used} of internal storage; the percent is a whole number. */
    public String[] getStorageInfo() {
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        long total = stat.getTotalBytes();
        long used = total - stat.getAvailableBytes();
        // Whole-number division rounds down: 50 used of 128 gives 39. A zero total gives 0 instead
        // of a division by zero.
        long percent = total == 0 ? 0 : used * 100 / total;
        return new String[]{format(total), format(used), String.valueOf(percent)};
    }

    private static String format(long bytes) {
        String[] units = {"B", "KB", "MB", "GB", "TB"};
        double size = bytes;
        int unit = 0;
        // Divides by 1024 per step, so 1536 bytes becomes 1.5KB. It stops at TB, so larger sizes
        // stay in TB.
        while (size >= 1024 && unit < units.length - 1) {
            size /= 1024;
            unit++;
        }
        return String.format(Locale.US, "%.1f%s", size, units[unit]);
    }
}

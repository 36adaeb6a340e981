/*
 * Companion holds the four row getters, reached through the static Companion field. Each getter
 * reads its source fresh on every call and returns a Chinese label followed by the value.
 */
package com.zenreria.zdzq.utils;

import android.content.res.Resources;
import android.os.Build;
import android.util.DisplayMetrics;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

/**
 * Four label:value rows of hardware facts: CPU cores, CPU ABI, total memory and screen resolution.
 */
public final class HardwareInfoUtil {
    public static final HardwareInfoUtil.Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        public final String getFirstRowText() {
            return "CPU核心数:" + Runtime.getRuntime().availableProcessors();
        }

        public final String getSecondRowText() {
            // Element 0 of SUPPORTED_ABIS is the ABI the device prefers.
            return "CPU架构:" + Build.SUPPORTED_ABIS[0];
        }

        /** MemTotal of /proc/meminfo, as the kernel writes it (in kB). */
        public final String getThirdRowText() {
            try (BufferedReader reader = new BufferedReader(new FileReader("/proc/meminfo"))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    if (line.startsWith("MemTotal:")) {
                        // Only the text after the label is kept; for example, "MemTotal:  3809420
                        // kB" yields "3809420 kB".
                        return "总内存:" + line.substring("MemTotal:".length()).trim();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Reached when the file cannot be read or has no MemTotal line.
            return "总内存:未知";
        }

        public final String getFourthRowText() {
            // Unlike the getRealMetrics call in ScreenDetectionActivity, these metrics can leave
            // out areas used by system decoration, so the two screens may disagree.
            DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
            return "屏幕分辨率:" + metrics.widthPixels + "x" + metrics.heightPixels;
        }
    }
}

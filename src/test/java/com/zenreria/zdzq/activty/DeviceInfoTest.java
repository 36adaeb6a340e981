/*
 * Robolectric tests for the device-information screens and NetworkInfoUtil. Each test fakes a
 * system source, such as battery broadcasts, the active network, Wi-Fi and operator, display
 * metrics or the package list. It then starts the screen and compares its texts with the values
 * that source implies. Network state is set on the shared application context before each screen
 * is built, so every setupActivity call reads the newest fake.
 */
package com.zenreria.zdzq.activty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import com.zenreria.zdzq.utils.NetworkInfoUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

@RunWith(RobolectricTestRunner.class)
public class DeviceInfoTest {
    /**
     * The application context whose system services the shadows change; the activities under test
     * read the same services.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * Builds a battery-changed intent with a fixed temperature of 325, which is in tenths of a
     * degree and so reads 32.5℃ on screen.
     */
    private static Intent battery(int level, int status, int plugged) {
        return new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, level)
                .putExtra(BatteryManager.EXTRA_TEMPERATURE, 325)
                .putExtra(BatteryManager.EXTRA_STATUS, status)
                .putExtra(BatteryManager.EXTRA_PLUGGED, plugged);
    }

    @Test
    public void hardwareScreenFillsDeviceRowsAndFollowsTheBatteryBroadcast() throws Exception {
        // Sent sticky before the activity starts, so its receiver gets the current battery state
        // as soon as it registers.
        app.sendStickyBroadcast(battery(57, BatteryManager.BATTERY_STATUS_CHARGING, BatteryManager.BATTERY_PLUGGED_AC));
        ActivityController<YingJianXinXiActivity> controller = Robolectric.buildActivity(YingJianXinXiActivity.class).setup();
        YingJianXinXiActivity activity = controller.get();
        // Polls for up to 100 rounds of 20 ms, about 2 s, idling the main looper each round, and
        // stops early once the resolution row has text.
        for (int i = 0; i < 100 && activity.tv4_1.getText().length() == 0; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("硬件信息", ((android.widget.TextView) activity.topbar.getChildAt(0)).getText().toString());
        assertEquals("型号:" + Build.MODEL, activity.tv3.getText().toString());
        assertEquals("主板:" + Build.BOARD, activity.tv7.getText().toString());
        assertEquals("CPU核心数:" + Runtime.getRuntime().availableProcessors(), activity.tv1_1.getText().toString());
        assertTrue(activity.tv4_1.getText().toString().startsWith("屏幕分辨率:"));
        assertEquals("57%", activity.levelBatteryInfo.getText().toString());
        assertEquals("32.5℃", activity.temperatureBatteryInfo.getText().toString());
        assertEquals("充电中", activity.statusBatteryInfo.getText().toString());
        assertEquals("交流电源", activity.pluggedBatteryInfo.getText().toString());
        // The uptime shows as two digits each for hours, minutes and seconds.
        assertTrue(activity.runtimeBatteryInfo.getText().toString().matches("\\d\\d:\\d\\d:\\d\\d"));

        // A plain broadcast now reaches the receiver registered during setup; plugged 0 means no
        // power source, and that row becomes empty.
        app.sendBroadcast(battery(80, BatteryManager.BATTERY_STATUS_DISCHARGING, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("80%", activity.levelBatteryInfo.getText().toString());
        assertEquals("放电中", activity.statusBatteryInfo.getText().toString());
        assertEquals("", activity.pluggedBatteryInfo.getText().toString());

        // One uptime ticker while resumed, none once paused.
        controller.pause().resume();
        // Pausing and resuming once more checks that resume does not leave a second ticker running
        // beside an old one.
        assertEquals(1, liveTickers());
        controller.pause();
        assertEquals(0, liveTickers());
    }

    /**
     * Counts live ticker threads among all threads in the JVM. Each one gets up to 200 ms to
     * finish, so a thread that was told to stop but is still winding down is not counted.
     */
    private static int liveTickers() throws InterruptedException {
        int live = 0;
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread instanceof YingJianXinXiActivity.TickThread) {
                thread.join(200);
                live += thread.isAlive() ? 1 : 0;
            }
        }
        return live;
    }

    /**
     * Sets the active network's type and subtype. The network is always reported as available, and
     * connected decides both its detailed state and its state.
     */
    private void network(int type, int subtype, boolean connected) {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                connected ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                type, subtype, true, connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED));
    }

    @Test
    public void networkScreenShowsWifiNoNetworkAndMobile() {
        network(ConnectivityManager.TYPE_WIFI, 0, true);
        // setSSID takes the bare name, and the screen's value comes back wrapped in double quotes.
        WifiInfo wifi = ShadowWifiInfo.newInstance();
        shadowOf(wifi).setSSID("home");
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(wifi);
        WangLuoXinXiActivity screen = Robolectric.setupActivity(WangLuoXinXiActivity.class);
        assertEquals("是否有网络连接:true", screen.tv1.getText().toString());
        assertEquals("WIFI网络是否可用:true", screen.tv2.getText().toString());
        assertEquals("WIFI名字:\"home\"", screen.tv4.getText().toString());
        assertEquals("网络状态:WIFI网络", screen.tv7.getText().toString());

        // Same Wi-Fi type but disconnected: the connection flag turns false and the state reads as
        // no network.
        network(ConnectivityManager.TYPE_WIFI, 0, false);
        screen = Robolectric.setupActivity(WangLuoXinXiActivity.class);
        assertEquals("是否有网络连接:false", screen.tv1.getText().toString());
        assertEquals("网络状态:没有网络", screen.tv7.getText().toString());

        // An LTE mobile connection reads as 4G, and the operator row shows the name set on the
        // telephony shadow.
        network(ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_LTE, true);
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setNetworkOperatorName("中国移动");
        screen = Robolectric.setupActivity(WangLuoXinXiActivity.class);
        assertEquals("网络状态:4G网络", screen.tv7.getText().toString());
        assertEquals("运营商:中国移动", screen.tv8.getText().toString());
    }

    @Test
    public void mobileGenerationsAndOtherNetworksMapToTheirStates() {
        // getNetworkState maps mobile subtypes to generations: EDGE gives 2, HSPAP gives 3 and NR
        // gives 5, while a connected Ethernet network also gives 5.
        network(ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_EDGE, true);
        assertEquals(2, NetworkInfoUtil.getNetworkState(app));
        network(ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_HSPAP, true);
        assertEquals(3, NetworkInfoUtil.getNetworkState(app));
        network(ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_NR, true);
        assertEquals(5, NetworkInfoUtil.getNetworkState(app));
        network(ConnectivityManager.TYPE_ETHERNET, 0, true);
        assertEquals(5, NetworkInfoUtil.getNetworkState(app));
    }

    @Test
    public void screenDetectionShowsTheDisplayMetrics() {
        ScreenDetectionActivity screen = Robolectric.setupActivity(ScreenDetectionActivity.class);
        // The expected text comes from the display's real metrics, read here the same way, so the
        // test holds for whatever display Robolectric configures.
        DisplayMetrics dm = new DisplayMetrics();
        screen.getWindowManager().getDefaultDisplay().getRealMetrics(dm);
        String text = screen.tv.getText().toString();
        assertTrue(text, text.startsWith("分辨率:" + dm.widthPixels + "x" + dm.heightPixels + "\n"));
        assertTrue(text, text.contains("(" + dm.densityDpi + "dpi)"));
        assertTrue(text, text.contains("刷新率:"));
    }

    @Test
    public void softwareScreenShowsVersionBuildAndAppCount() {
        RuanJianXinXiXiActivity screen = Robolectric.setupActivity(RuanJianXinXiXiActivity.class);
        String text = ((android.widget.TextView) screen.findViewById(com.zenreria.zdzq.R.id.tv)).getText().toString();
        // Each value is checked with its trailing newline, so an API level of 3 could not match
        // inside 33.
        assertTrue(text, text.contains("API级别:" + Build.VERSION.SDK_INT + "\n"));
        assertTrue(text, text.contains("版本号:" + Build.DISPLAY + "\n"));
        assertTrue(text, text.contains("已安装应用:" + app.getPackageManager().getInstalledPackages(0).size()));
    }
}

/*
 * Shows device details and live battery data. When views are ready, loadSystemInfo fills the
 * system fields from SystemInfoUtil and the hardware rows from HardwareInfoUtil.Companion, once.
 * While the screen is resumed, batteryReceiver fills the battery fields from each battery-changed
 * broadcast. Meanwhile a TickThread posts a message every second, so handler refreshes the uptime
 * text on the main thread. onResume registers the receiver and starts the ticker, and onPause
 * undoes both, so the two must stay paired; the static running flag is what keeps the ticker loop
 * going.
 */
package com.zenreria.zdzq.activty;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.toolbox.app.main.R;
import com.zenreria.zdzq.ad.AdActivity;
import com.zenreria.zdzq.utils.HardwareInfoUtil;
import com.zenreria.zdzq.utils.SystemInfoUtil;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class YingJianXinXiActivity extends AdActivity {
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ying_jian_xin_xi;
    }

    @Override
    protected void initViews() {
        initTopBar();
        loadSystemInfo();
    }

    private void initTopBar() {
        topbar.setTitle("硬件信息");
        topbar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Starts a thread whose only work is to post the filling back to the main thread, so every
     * getter below actually runs on the main thread. Each field has its own try block, so a getter
     * that throws leaves just that field unset and the rest are still filled.
     */
    private void loadSystemInfo() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                YingJianXinXiActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            tv1.setText("系统语言:" + SystemInfoUtil.getSystemLanguage());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            tv2.setText("厂商:" + SystemInfoUtil.getManufacturer());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            tv3.setText("型号:" + SystemInfoUtil.getModel());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            tv4.setText("系统版本号:" + SystemInfoUtil.getSystemVersion());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            tv5.setText("设备名:" + SystemInfoUtil.getDeviceName());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            tv6.setText("HWELE:" + SystemInfoUtil.getHardware());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            tv7.setText("主板:" + SystemInfoUtil.getBoard());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            // The four hardware rows take their whole text from HardwareInfoUtil,
                            // with no label added here.
                            tv1_1.setText(HardwareInfoUtil.Companion.getFirstRowText());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            tv2_1.setText(HardwareInfoUtil.Companion.getSecondRowText());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            tv3_1.setText(HardwareInfoUtil.Companion.getThirdRowText());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            tv4_1.setText(HardwareInfoUtil.Companion.getFourthRowText());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        }).start();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Undoes onResume by stopping the ticker and unregistering the receiver. unregisterReceiver
     * throws if the receiver is not registered, so the registration in onResume must stay
     * unconditional.
     */
    @Override
    protected void onPause() {
        stopTicker(this.ticker);
        unregisterReceiver(this.batteryReceiver);
        super.onPause();
    }

    /**
     * Fills the battery fields from a battery-changed broadcast and ignores any other action. Any
     * exception while reading or setting is printed and swallowed, so the receiver does not crash
     * the screen.
     */
    private BroadcastReceiver batteryReceiver = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {
            // Serves both as a prefix that turns technology into a string and as the blank text
            // for an unrecognised plug type.
            String BatteryInfo_empty = "";
            try {
                // 判断它是否是为电量变化的Broadcast Action
                if (Intent.ACTION_BATTERY_CHANGED.equals(intent.getAction())) {
                    // 获取当前电量
                    int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, 0);
                    int health = intent.getIntExtra(BatteryManager.EXTRA_HEALTH, 0);
                    int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
                    // Each extra defaults to 0 when absent. For the level text, level 45 with
                    // scale 50 gives 45 * 100 / 50 = 90%. Integer division drops fractions, so
                    // level 1 of scale 3 gives 33%.
                    int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 0);
                    int plugged = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0);
                    int voltage = intent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0);
                    int temperature = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0);// 当前电池温度
                    String technology = intent.getStringExtra(BatteryManager.EXTRA_TECHNOLOGY);

                    // The level counts up to the scale; a broadcast without a scale shows it as is.
                    levelBatteryInfo.setText((scale > 0 ? level * 100 / scale : level) + "%");
                    scaleBatteryInfo.setText(String.valueOf(scale));

                    // Voltage is reported in millivolts, so it is shown with mV as is.
                    voltageBatteryInfo.setText(voltage + "mV");

                    // Temperature comes in tenths of a degree, so 305 becomes 30.5℃.
                    float temperatureFloat = (float) temperature / 10;
                    temperatureBatteryInfo.setText(temperatureFloat + "℃");

                    // String concatenation turns a missing technology extra into the text null
                    // rather than throwing.
                    technologyBatteryInfo.setText(BatteryInfo_empty + technology);

                    // elapsedRealtime counts milliseconds since boot, so this is device uptime,
                    // which handler also refreshes each second.
                    runtimeBatteryInfo.setText(formatElapsedTime(SystemClock.elapsedRealtime()));

                    // There is no default case, so a status code outside these five leaves the
                    // previous text in place.
                    switch (status) {
                        case BatteryManager.BATTERY_STATUS_UNKNOWN:
                            statusBatteryInfo
                                    .setText(getResources().getString(R.string.BatteryInfo_status_UNKNOWN));
                            break;
                        case BatteryManager.BATTERY_STATUS_CHARGING:
                            statusBatteryInfo
                                    .setText(getResources().getString(R.string.BatteryInfo_status_CHARGING));
                            break;
                        case BatteryManager.BATTERY_STATUS_DISCHARGING:
                            statusBatteryInfo
                                    .setText(getResources().getString(R.string.BatteryInfo_status_DISCHARGING));
                            break;
                        case BatteryManager.BATTERY_STATUS_NOT_CHARGING:
                            statusBatteryInfo
                                    .setText(getResources().getString(R.string.BatteryInfo_status_NOT_CHARGING));
                            break;
                        case BatteryManager.BATTERY_STATUS_FULL:
                            statusBatteryInfo.setText(getResources().getString(R.string.BatteryInfo_status_FULL));
                            break;
                    }

                    // Unlike plugged below, an unlisted health value such as cold leaves the
                    // previous text rather than clearing it.
                    switch (health) {
                        case BatteryManager.BATTERY_HEALTH_UNKNOWN:
                            healthBatteryInfo.setText(getResources().getString(R.string.BatteryInfo_health_UNKOWN));
                            break;
                        case BatteryManager.BATTERY_HEALTH_GOOD:
                            healthBatteryInfo.setText(getResources().getString(R.string.BatteryInfo_health_GOOD));
                            break;
                        case BatteryManager.BATTERY_HEALTH_OVERHEAT:
                            healthBatteryInfo.setText(getResources().getString(R.string.BatteryInfo_health_OVERHEAT));
                            break;
                        case BatteryManager.BATTERY_HEALTH_DEAD:
                            healthBatteryInfo.setText(getResources().getString(R.string.BatteryInfo_health_DEAD));
                            break;
                        case BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE:
                            healthBatteryInfo.setText(getResources().getString(R.string.BatteryInfo_health_VOLTAGE));
                            break;
                        case BatteryManager.BATTERY_HEALTH_UNSPECIFIED_FAILURE:
                            healthBatteryInfo
                                    .setText(getResources().getString(R.string.BatteryInfo_health_UNSPECIFIED_FAILURE));
                            break;
                        default:
                            break;
                    }

                    // Any other value clears the text, including 0 when running on battery and the
                    // wireless code.
                    switch (plugged) {
                        case BatteryManager.BATTERY_PLUGGED_AC:
                            pluggedBatteryInfo.setText(getResources().getString(R.string.BatteryInfo_plugged_AC));
                            break;
                        case BatteryManager.BATTERY_PLUGGED_USB:
                            pluggedBatteryInfo.setText(getResources().getString(R.string.BatteryInfo_plugged_USB));
                            break;
                        default:
                            pluggedBatteryInfo.setText(BatteryInfo_empty);
                            break;
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    @Override
    protected void onResume() {
        // Battery-changed is a sticky broadcast, so registering delivers the latest one at once,
        // and the fields fill without waiting for a change.
        IntentFilter batteryFilter = new IntentFilter();
        batteryFilter.addAction(Intent.ACTION_BATTERY_CHANGED);
        registerReceiver(batteryReceiver, batteryFilter);
        // Passes the current ticker, so a ticker left from an earlier resume is not started twice.
        startTicker(this.ticker);
        super.onResume();
    }

    /**
     * Null while paused. startTicker sets it and stopTicker clears it, and each checks it to avoid
     * starting or stopping twice.
     */
    private TickThread ticker;

    // Posts a refresh message to the handler once per second while running is set, until interrupted
    class TickThread extends Thread {
        /**
         * Sleeps before each post, so the first tick lands a second after start; by then the
         * receiver has already filled the uptime.
         */
        public void run() {
            while (running) {
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    // stopTicker interrupts it; ending here keeps it from running on if the
                    // next resume has already set running again.
                    return;
                }
                // what = 1 is the only code handler acts on.
                Message msg = new Message();
                msg.what = 1;
                handler.sendMessage(msg);
            }
        }
    }

    /**
     * Created during construction on the main thread with no Looper argument, so it binds to the
     * main thread and handleMessage runs where views may be touched.
     */
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                runtimeBatteryInfo.setText(formatElapsedTime(SystemClock.elapsedRealtime()));
            }
            super.handleMessage(msg);
        }
    };

    /**
     * Turns milliseconds into zero-padded hours:minutes:seconds. For example, 3,725,000 ms is 3725
     * s, giving hour 1, minute 2, second 5 and the text 01:02:05. Hours are not wrapped at 24, and
     * 100 hours or more print with three digits.
     */
    private String formatElapsedTime(long time) {
        String format;

        int second = (int) (time / 1000);
        int hour = second / 3600;
        int minute = second % 3600 / 60;
        second = second % 60;

        String strHour = hour < 10 ? "0" + String.valueOf(hour) : String.valueOf(hour);
        String strMinute = minute < 10 ? "0" + String.valueOf(minute) : String.valueOf(minute);
        String strSecond = second < 10 ? "0" + String.valueOf(second) : String.valueOf(second);
        format = strHour + ":" + strMinute + ":" + strSecond;
        return format;
    }

    /**
     * Starts a tick thread only when the passed thread is null, keeps it in ticker, and sets
     * running first so its loop does not exit at once.
     */
    private void startTicker(Thread tickThread) {
        if (tickThread == null) {
            this.running = true;
            ticker = new TickThread();
            ticker.start();
        }
    }

    /**
     * Acts only when the passed thread is non-null: the interrupt ends that tick loop, and
     * ticker is cleared so the next resume starts a new one.
     */
    private void stopTicker(Thread tickThread) {
        if (tickThread != null) {
            tickThread.interrupt();
            this.running = false;
            ticker = null;
        }
    }

    /**
     * Static, so every instance of this activity shares this one flag, not just the current one.
     */
    private static boolean running = false;

    /**
     * tv1 to tv7 take the system fields and tv1_1 to tv4_1 the hardware rows, all filled once by
     * loadSystemInfo.
     */
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.tv4)
    TextView tv4;
    @BindView(R.id.tv5)
    TextView tv5;
    @BindView(R.id.tv6)
    TextView tv6;
    @BindView(R.id.tv7)
    TextView tv7;
    @BindView(R.id.tv1_1)
    TextView tv1_1;
    @BindView(R.id.tv2_1)
    TextView tv2_1;
    @BindView(R.id.tv3_1)
    TextView tv3_1;
    @BindView(R.id.tv4_1)
    TextView tv4_1;
    @BindView(R.id.fl)
    FrameLayout fl;
    /**
     * Only batteryReceiver writes the battery fields from here on, and handler also writes
     * runtimeBatteryInfo.
     */
    @BindView(R.id.Level_Battery_info)
    TextView levelBatteryInfo;
    @BindView(R.id.Scale_Battery_info)
    TextView scaleBatteryInfo;
    @BindView(R.id.Status_Battery_info)
    TextView statusBatteryInfo;
    @BindView(R.id.Health_Battery_info)
    TextView healthBatteryInfo;
    @BindView(R.id.Plugged_Battery_info)
    TextView pluggedBatteryInfo;
    @BindView(R.id.Voltage_Battery_info)
    TextView voltageBatteryInfo;
    @BindView(R.id.Temperature_Battery_info)
    TextView temperatureBatteryInfo;
    @BindView(R.id.Technology_Battery_info)
    TextView technologyBatteryInfo;
    @BindView(R.id.Runtime_Battery_info)
    TextView runtimeBatteryInfo;
}

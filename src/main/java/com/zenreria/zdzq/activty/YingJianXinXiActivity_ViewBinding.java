package com.zenreria.zdzq.activty;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.b.c;

import com.toolbox.app.main.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class YingJianXinXiActivity_ViewBinding implements Unbinder {
  @UiThread
  public YingJianXinXiActivity_ViewBinding(YingJianXinXiActivity target, View source) {
    target.topbar = c.c(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
    target.fl = c.c(source, R.id.fl, "field 'fl'", FrameLayout.class);
    target.tv1 = c.c(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tv2 = c.c(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.tv3 = c.c(source, R.id.tv3, "field 'tv3'", TextView.class);
    target.tv4 = c.c(source, R.id.tv4, "field 'tv4'", TextView.class);
    target.tv5 = c.c(source, R.id.tv5, "field 'tv5'", TextView.class);
    target.tv6 = c.c(source, R.id.tv6, "field 'tv6'", TextView.class);
    target.tv7 = c.c(source, R.id.tv7, "field 'tv7'", TextView.class);
    target.tv1_1 = c.c(source, R.id.tv1_1, "field 'tv1_1'", TextView.class);
    target.tv2_1 = c.c(source, R.id.tv2_1, "field 'tv2_1'", TextView.class);
    target.tv3_1 = c.c(source, R.id.tv3_1, "field 'tv3_1'", TextView.class);
    target.tv4_1 = c.c(source, R.id.tv4_1, "field 'tv4_1'", TextView.class);
    target.levelBatteryInfo = c.c(source, R.id.Level_Battery_info, "field 'levelBatteryInfo'", TextView.class);
    target.scaleBatteryInfo = c.c(source, R.id.Scale_Battery_info, "field 'scaleBatteryInfo'", TextView.class);
    target.statusBatteryInfo = c.c(source, R.id.Status_Battery_info, "field 'statusBatteryInfo'", TextView.class);
    target.healthBatteryInfo = c.c(source, R.id.Health_Battery_info, "field 'healthBatteryInfo'", TextView.class);
    target.pluggedBatteryInfo = c.c(source, R.id.Plugged_Battery_info, "field 'pluggedBatteryInfo'", TextView.class);
    target.voltageBatteryInfo = c.c(source, R.id.Voltage_Battery_info, "field 'voltageBatteryInfo'", TextView.class);
    target.temperatureBatteryInfo = c.c(source, R.id.Temperature_Battery_info, "field 'temperatureBatteryInfo'", TextView.class);
    target.technologyBatteryInfo = c.c(source, R.id.Technology_Battery_info, "field 'technologyBatteryInfo'", TextView.class);
    target.runtimeBatteryInfo = c.c(source, R.id.Runtime_Battery_info, "field 'runtimeBatteryInfo'", TextView.class);
  }
}

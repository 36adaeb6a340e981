/*
 * Connects every view field of YingJianXinXiActivity to its view in the layout. The constructor
 * looks up each id under source and assigns the result, cast to the field's declared type,
 * straight to the target's field, so those fields cannot be private. The top bar, the container,
 * the numbered text views and the battery rows are all bound in one pass when the constructor
 * runs.
 */
package com.zenreria.zdzq.activty;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.toolbox.app.main.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class YingJianXinXiActivity_ViewBinding implements Unbinder {
  @UiThread
  public YingJianXinXiActivity_ViewBinding(YingJianXinXiActivity target, View source) {
    // Utils.findRequiredViewAsType fails when an id is absent or its view has a different type,
    // naming the quoted field in the message. A layout change that drops or retypes one of these
    // views therefore stops the screen at binding rather than later.
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
    target.fl = Utils.findRequiredViewAsType(source, R.id.fl, "field 'fl'", FrameLayout.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv4, "field 'tv4'", TextView.class);
    target.tv5 = Utils.findRequiredViewAsType(source, R.id.tv5, "field 'tv5'", TextView.class);
    target.tv6 = Utils.findRequiredViewAsType(source, R.id.tv6, "field 'tv6'", TextView.class);
    target.tv7 = Utils.findRequiredViewAsType(source, R.id.tv7, "field 'tv7'", TextView.class);
    target.tv1_1 = Utils.findRequiredViewAsType(source, R.id.tv1_1, "field 'tv1_1'", TextView.class);
    target.tv2_1 = Utils.findRequiredViewAsType(source, R.id.tv2_1, "field 'tv2_1'", TextView.class);
    target.tv3_1 = Utils.findRequiredViewAsType(source, R.id.tv3_1, "field 'tv3_1'", TextView.class);
    target.tv4_1 = Utils.findRequiredViewAsType(source, R.id.tv4_1, "field 'tv4_1'", TextView.class);
    // The battery ids are spelled differently from their field names, and this mapping is the only
    // place the two are tied together. Renaming either side means changing its line here.
    target.levelBatteryInfo = Utils.findRequiredViewAsType(source, R.id.Level_Battery_info, "field 'levelBatteryInfo'", TextView.class);
    target.scaleBatteryInfo = Utils.findRequiredViewAsType(source, R.id.Scale_Battery_info, "field 'scaleBatteryInfo'", TextView.class);
    target.statusBatteryInfo = Utils.findRequiredViewAsType(source, R.id.Status_Battery_info, "field 'statusBatteryInfo'", TextView.class);
    target.healthBatteryInfo = Utils.findRequiredViewAsType(source, R.id.Health_Battery_info, "field 'healthBatteryInfo'", TextView.class);
    target.pluggedBatteryInfo = Utils.findRequiredViewAsType(source, R.id.Plugged_Battery_info, "field 'pluggedBatteryInfo'", TextView.class);
    target.voltageBatteryInfo = Utils.findRequiredViewAsType(source, R.id.Voltage_Battery_info, "field 'voltageBatteryInfo'", TextView.class);
    target.temperatureBatteryInfo = Utils.findRequiredViewAsType(source, R.id.Temperature_Battery_info, "field 'temperatureBatteryInfo'", TextView.class);
    target.technologyBatteryInfo = Utils.findRequiredViewAsType(source, R.id.Technology_Battery_info, "field 'technologyBatteryInfo'", TextView.class);
    target.runtimeBatteryInfo = Utils.findRequiredViewAsType(source, R.id.Runtime_Battery_info, "field 'runtimeBatteryInfo'", TextView.class);
  }
}

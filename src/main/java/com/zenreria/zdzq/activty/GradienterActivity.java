/*
 * initViews gets the sensor service. The accelerometer is registered at UI rate in onResume and
 * unregistered in onPause, so readings arrive only while the screen is in front. Each reading
 * becomes two tilt angles, written together into the single text view.
 */
package com.zenreria.zdzq.activty;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.widget.TextView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.toolbox.app.main.R;
import com.zenreria.zdzq.ad.AdActivity;

/**
 * Level: shows the tilt about the X and Y axes from the accelerometer while the screen is resumed.
 */
public class GradienterActivity extends AdActivity implements SensorEventListener {
    private SensorManager sensorManager;
    private TextView tv;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gradienter;
    }

    @Override
    protected void initViews() {
        QMUITopBarLayout topbar = findViewById(R.id.topbar);
        topbar.setTitle("水平仪");
        topbar.addLeftBackImageButton().setOnClickListener(v -> finish());
        tv = findViewById(R.id.tv);
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                SensorManager.SENSOR_DELAY_UI);
    }

    @Override
    protected void onPause() {
        // Unregistering before super.onPause stops sensor callbacks as soon as the screen leaves
        // the foreground.
        sensorManager.unregisterListener(this);
        super.onPause();
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float x = event.values[0];
        float y = event.values[1];
        float z = event.values[2];
        // atan2 of two gravity components gives a tilt in degrees. Lying flat, y = 0 and z ≈ 9.8
        // give 0°; with y equal to z the X-axis tilt is 45°. The Y-axis angle uses x in the same
        // way.
        double aboutX = Math.toDegrees(Math.atan2(y, z));
        double aboutY = Math.toDegrees(Math.atan2(x, z));
        tv.setText(String.format("X轴倾角:%.1f°\nY轴倾角:%.1f°", aboutX, aboutY));
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}

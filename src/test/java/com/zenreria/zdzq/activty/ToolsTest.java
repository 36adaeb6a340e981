/*
 * Robolectric tests for the flashlight, magnifier and level screens. Each test installs a fake
 * camera, camera-manager entry or accelerometer, and drives the screen's controls by clicks and
 * synthetic touches. It then reads the result back from the shadows. Because Robolectric's camera
 * offers no zoom range or torch, the magnifier tests tune the opened camera through
 * MagnifierActivity's static accessors and reflection. They then check zoom stepping, flash,
 * rotation, freezing, and release across pause and resume.
 */
package com.zenreria.zdzq.activty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.DialogInterface;
import android.hardware.Camera;
import android.hardware.camera2.CameraManager;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.app.AlertDialog;
import android.widget.FrameLayout;

import com.zenreria.zdzq.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.util.ReflectionHelpers;
import com.zenreria.zdzq.view.MagnifierView;

@RunWith(RobolectricTestRunner.class)
public class ToolsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private static void idle() {
        // Runs everything queued on the main looper so posted UI work lands before the next
        // assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void flashlightSwitchTurnsTheTorchOnAndOffAndLeavingTurnsItOff() throws Exception {
        CameraManager cameras = app.getSystemService(CameraManager.class);
        // Camera id 0 with default characteristics is the one whose torch the screen toggles.
        shadowOf(cameras).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
        ActivityController<ShouDianTongActivity> controller = Robolectric.buildActivity(ShouDianTongActivity.class).setup();
        ShouDianTongActivity screen = controller.get();

        // Each click flips the torch and swaps the switch image between its two mipmaps.
        screen.kaiguan.performClick();
        assertTrue(shadowOf(cameras).getTorchMode("0"));
        assertEquals(R.mipmap.anniuniu1, shadowOf(screen.kaiguan.getBackground()).getCreatedFromResId());
        screen.kaiguan.performClick();
        assertFalse(shadowOf(cameras).getTorchMode("0"));
        assertEquals(R.mipmap.kaiguan, shadowOf(screen.kaiguan.getBackground()).getCreatedFromResId());

        // Turning the torch on and then pausing checks that leaving the screen turns it off.
        screen.kaiguan.performClick();
        controller.pause();
        assertFalse(shadowOf(cameras).getTorchMode("0"));
    }

    private static void touch(View button, int action) {
        // Every event has down time and event time 0 at position 0,0, so any timing the screen
        // applies must come from the real delay between calls.
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 0, 0, 0));
    }

    @Test
    public void magnifierZoomsFlashesFreezesAndRotatesTheCamera() throws Exception {
        // Camera 0 with default info, plus the camera permission, lets the magnifier open a camera
        // during setup.
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        MagnifierActivity screen = Robolectric.setupActivity(MagnifierActivity.class);
        Camera camera = MagnifierActivity.getCamera(screen);
        View preview = ((FrameLayout) screen.findViewById(R.id.previewContainer)).getChildAt(0);
        assertTrue(preview instanceof MagnifierView);
        // Robolectric's camera reports no zoom range and no torch; give it a range of 30 and a torch.
        ReflectionHelpers.setField(screen, "maxZoom", 30);
        shadowOf(MagnifierActivity.getCameraParameters(screen)).setSupportedFlashModes("off", "torch");

        View zoomIn = screen.findViewById(R.id.zoomInButton);
        // Zoom moves in steps of 3 on a range of 30: eleven clicks would pass 30, so it is clamped
        // at 30, and one zoom-out then gives 27.
        for (int i = 0; i < 11; i++) {
            zoomIn.performClick();
        }
        assertEquals(30, camera.getParameters().getZoom());
        screen.findViewById(R.id.zoomOutButton).performClick();
        assertEquals(27, camera.getParameters().getZoom());

        ImageButton flash = screen.findViewById(R.id.flashButton);
        flash.performClick();
        // The flash level is set later, so the test polls for up to about 2 s; level 1 goes with
        // the torch mode.
        for (int i = 0; i < 100 && flash.getDrawable().getLevel() != 1; i++) {
            Thread.sleep(20);
            idle();
        }
        assertEquals(1, flash.getDrawable().getLevel());
        assertEquals("torch", camera.getParameters().getFlashMode());

        View rotateRight = screen.findViewById(R.id.rotateRightButton);
        // A short press turns the display orientation a quarter turn, here to 180; the left button
        // later turns it back to 90.
        touch(rotateRight, MotionEvent.ACTION_DOWN);
        touch(rotateRight, MotionEvent.ACTION_UP);
        assertEquals(180, shadowOf(camera).getDisplayOrientation());
        touch(rotateRight, MotionEvent.ACTION_DOWN);
        // A press held for 600 ms and moved rotates the preview view by 5 degrees instead, leaving
        // the orientation at 180.
        Thread.sleep(600);
        touch(rotateRight, MotionEvent.ACTION_MOVE);
        touch(rotateRight, MotionEvent.ACTION_UP);
        assertEquals(180, shadowOf(camera).getDisplayOrientation());
        assertEquals(5f, preview.getRotation(), 0f);

        View freeze = screen.findViewById(R.id.freezeButton);
        // Freezing stops the preview and swaps the button image. While frozen, the rotate tap
        // leaves the orientation at 180 and the zoom ends at 27.
        freeze.performClick();
        assertFalse(shadowOf(camera).isPreviewing());
        assertEquals(R.mipmap.ic_magnifier3_1, shadowOf(freeze.getBackground()).getCreatedFromResId());
        zoomIn.performClick();
        screen.findViewById(R.id.zoomOutButton).performClick();
        touch(rotateRight, MotionEvent.ACTION_DOWN);
        touch(rotateRight, MotionEvent.ACTION_UP);
        assertEquals(27, camera.getParameters().getZoom());
        assertEquals(180, shadowOf(camera).getDisplayOrientation());
        // A second click restarts the preview and restores the first image.
        freeze.performClick();
        assertTrue(shadowOf(camera).isPreviewing());
        assertEquals(R.mipmap.ic_magnifier3, shadowOf(freeze.getBackground()).getCreatedFromResId());

        View rotateLeft = screen.findViewById(R.id.rotateLeftButton);
        touch(rotateLeft, MotionEvent.ACTION_DOWN);
        touch(rotateLeft, MotionEvent.ACTION_UP);
        assertEquals(90, shadowOf(camera).getDisplayOrientation());

        screen.findViewById(R.id.backButton).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void magnifierWithoutFlashStaysOffStepsSmallZoomRangesAndFreesTheCameraWhilePaused() throws Exception {
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        ActivityController<MagnifierActivity> controller = Robolectric.buildActivity(MagnifierActivity.class).setup();
        MagnifierActivity screen = controller.get();
        Camera camera = MagnifierActivity.getCamera(screen);
        // Only off is supported, so the flash click cannot reach torch and the button ends at
        // level 2.
        shadowOf(MagnifierActivity.getCameraParameters(screen)).setSupportedFlashModes("off");
        ReflectionHelpers.setField(screen, "maxZoom", 5);

        ImageButton flash = screen.findViewById(R.id.flashButton);
        flash.performClick();
        Thread.sleep(200);
        idle();
        assertEquals(2, flash.getDrawable().getLevel());
        assertFalse("torch".equals(camera.getParameters().getFlashMode()));
        // With a range of 5, one zoom-in click still moves the zoom by 1.
        screen.findViewById(R.id.zoomInButton).performClick();
        assertEquals(1, camera.getParameters().getZoom());

        // Pausing releases the camera, and resuming opens a new, unreleased camera object rather
        // than reusing the released one.
        controller.pause();
        assertTrue(shadowOf(camera).isReleased());
        controller.resume();
        Camera reopened = MagnifierActivity.getCamera(screen);
        assertFalse(reopened == null || reopened == camera || shadowOf(reopened).isReleased());
    }

    @Test
    public void withoutCameraPermissionNoCameraOpensAndControlsDoNothing() {
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
        ActivityController<MagnifierActivity> controller = Robolectric.buildActivity(MagnifierActivity.class).setup();
        MagnifierActivity screen = controller.get();
        // Without the permission, the screen first shows a rationale dialog; its positive button
        // leads to the system request for CAMERA.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("相机权限：用于放大镜功能", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(Manifest.permission.CAMERA, shadowOf(screen).getLastRequestedPermission().requestedPermissions[0]);

        // Even after pause and resume, no camera opens and no preview is added, and the zoom and
        // freeze buttons run without one.
        controller.pause().resume();
        assertNull(MagnifierActivity.getCamera(screen));
        assertEquals(0, ((FrameLayout) screen.findViewById(R.id.previewContainer)).getChildCount());
        screen.findViewById(R.id.zoomInButton).performClick();
        screen.findViewById(R.id.freezeButton).performClick();
        assertNull(MagnifierActivity.getCamera(screen));
    }

    @Test
    public void levelShowsTheTiltFromTheAccelerometerWhileResumed() {
        SensorManager sensors = app.getSystemService(SensorManager.class);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(sensors).addSensor(accelerometer);
        ActivityController<GradienterActivity> controller = Robolectric.buildActivity(GradienterActivity.class).setup();
        // The values x=-3, y=5, z=5 give 45.0° and -31.0°, which match atan(5/5) and atan(-3/5) in
        // degrees rounded to one place.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer)
                .setTimestamp(1).setValues(new float[]{-3f, 5f, 5f}).build());
        TextView tv = controller.get().findViewById(R.id.tv);
        assertEquals("X轴倾角:45.0°\nY轴倾角:-31.0°", tv.getText().toString());

        // Pausing must unregister the activity itself, which was the listener while resumed.
        controller.pause();
        assertFalse(shadowOf(sensors).hasListener(controller.get()));
    }
}

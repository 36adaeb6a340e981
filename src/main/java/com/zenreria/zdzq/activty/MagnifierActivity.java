/*
 * Shows a live camera preview inside a MagnifierView and lets on-screen buttons change zoom,
 * torch, freeze and rotation on the open Camera. The camera is opened from the permission grant
 * callback or in onResume, and released in onPause. Its Parameters object is fetched when the
 * camera opens, and each control edits that object and writes it back with setParameters. Flash
 * toggling runs on a worker thread that holds the activity's lock, which onPause also takes, and
 * the flash button's drawable level (1 on, 2 off) is the only record of the torch state. The
 * rotate buttons work by touch timing: a tap shorter than half a second turns the camera display
 * by 90 degrees, and holding past that turns the preview view by 5 degrees per move event.
 */
package com.zenreria.zdzq.activty;

import android.Manifest;
import android.annotation.SuppressLint;
import android.hardware.Camera;
import android.view.MotionEvent;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;

import com.toolbox.app.main.R;
import com.zenreria.zdzq.ad.AdActivity;
import com.zenreria.zdzq.util.PermissionHelper;
import com.zenreria.zdzq.view.MagnifierView;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

import kotlin.Unit;
import kotlin.concurrent.ThreadsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 放大镜 Activity
 * 功能：使用相机预览实现放大镜效果，支持缩放、闪光灯、旋转、冻结图像等功能
 */
public final class MagnifierActivity extends AdActivity implements View.OnTouchListener {
    
    // 放大镜预览视图
    private MagnifierView magnifierView;
    /**
     * Null until openCamera gets a camera, and null again after onPause or a failed reopen, so
     * every use checks it first.
     */
    private Camera camera;
    /**
     * Fetched in openCamera for the current camera. Zoom, flash and rotation changes are made on
     * this object and then applied with setParameters.
     */
    private Camera.Parameters cameraParameters;
    
    // 缩放相关变量
    private int zoomLevel = 0;  // 当前缩放级别
    /**
     * Read in openCamera and 0 until then, so the zoom-in click does nothing before a camera has
     * opened, because zoomLevel < maxZoom is false.
     */
    private int maxZoom;        // 最大缩放级别
    
    // 旋转相关变量
    private int orientation = 90;   // 相机方向
    /**
     * Degrees applied to the preview view, kept between 0 and 360 by rotatePreview.
     */
    private float rotation;         // 预览旋转角度
    /**
     * Millisecond time of the last ACTION_DOWN on a rotate button. onTouch measures move and
     * release times against it with a 500 ms threshold.
     */
    private long lastTouchTime;     // 上次触摸时间（用于长按检测）
    
    // 冻结状态
    private boolean frozen;         // 是否冻结图像

    public MagnifierActivity() {
        super();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_magnifier;
    }

    @Override
    protected void initView() {
        // 初始化广告
        showBannerAd((FrameLayout) findViewCached(R.id.bannerContainer), findViewById(R.id.bannerView2));
        
        // 设置返回按钮点击事件
        findViewCached(R.id.backButton).setOnClickListener(view -> onBackClick(this, view));
        
        // 设置闪光灯按钮点击事件
        findViewCached(R.id.flashButton).setOnClickListener(view -> onFlashClick(this, view));
        
        // 设置缩小按钮点击事件
        findViewCached(R.id.zoomOutButton).setOnClickListener(view -> onZoomOutClick(this, view));
        
        // 设置放大按钮点击事件
        findViewCached(R.id.zoomInButton).setOnClickListener(view -> onZoomInClick(this, view));
        
        // 设置冻结按钮点击事件
        findViewCached(R.id.freezeButton).setOnClickListener(view -> onFreezeClick(this, view));
        
        // 设置顺时针旋转按钮触摸事件
        findViewCached(R.id.rotateRightButton).setOnTouchListener(this);
        
        // 设置逆时针旋转按钮触摸事件
        findViewCached(R.id.rotateLeftButton).setOnTouchListener(this);
        
        // 设置闪光灯按钮图标级别
        QMUIAlphaImageButton flashView = (QMUIAlphaImageButton) findViewCached(R.id.flashButton);
        // toggleFlash treats level 1 as torch on and any other level as off, so this starting
        // level 2 matches a torch that is off.
        flashView.setImageLevel(2);

        // 请求相机权限
        requestCameraPermission();
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    /**
     * 请求相机权限
     */
    private void requestCameraPermission() {
        // The camera is opened from this grant callback, and by onResume after onPause released
        // it. Without the permission, camera stays null and every control returns early.
        PermissionHelper.request(this, "相机权限：用于放大镜功能", () -> onCameraPermissionGranted(this), Manifest.permission.CAMERA);
    }

    /**
     * 相机权限授予后的回调
     */
    private static final void onCameraPermissionGranted(final MagnifierActivity activity) {
        // Runs from the permission grant. openCamera replaces whatever the preview container holds
        // with a new MagnifierView.
        activity.openCamera();
    }

    /**
     * 返回按钮点击事件处理
     */
    private static final void onBackClick(final MagnifierActivity activity, View it) {
        activity.finish();
    }

    /**
     * 闪光灯按钮点击事件处理
     */
    private static final void onFlashClick(final MagnifierActivity activity, View it) {
        activity.toggleFlash();
    }

    /**
     * 切换闪光灯状态
     * 在后台线程中设置相机参数，再回到主线程更新图标
     */
    private final void toggleFlash() {
        // Nothing changes while there is no camera or while the preview is frozen, so the icon
        // keeps its level.
        if (camera == null || frozen) return;
        // A kotlin Lambda that implements Function0, so the kotlin thread helper below can run it
        // on a new thread.
        final class FlashToggle extends Lambda implements Function0 {
                     FlashToggle() {
                        super(0);
                     }

                     public final void toggle() {
                        // The icon level decides the direction. Level 1 means the torch was on and
                        // gets switched off; any other level switches it on.
                        int level = ((QMUIAlphaImageButton) MagnifierActivity.this.findViewCached(R.id.flashButton)).getDrawable().getLevel();
                        final boolean previousFlashState = level == 1;
                        Camera.Parameters newParameters = MagnifierActivity.this.cameraParameters;
                        Camera flashCamera;
                        if (previousFlashState) {
                           if (newParameters != null) {
                              newParameters.setFlashMode("off");
                           }

                           flashCamera = MagnifierActivity.this.camera;
                           if (flashCamera != null) {
                              flashCamera.setParameters(MagnifierActivity.this.cameraParameters);
                           }
                        } else {
                           if (newParameters != null) {
                              // A camera without a torch (no flash) would refuse the parameters,
                              // so the flash and its icon stay off.
                              List<String> flashModes = newParameters.getSupportedFlashModes();
                              if (flashModes == null || !flashModes.contains("torch")) return;
                              newParameters.setFlashMode("torch");
                           }

                           flashCamera = MagnifierActivity.this.camera;
                           if (flashCamera != null) {
                              flashCamera.setParameters(MagnifierActivity.this.cameraParameters);
                           }
                        }

                        // Focus runs again with no callback after the flash mode has been applied.
                        Camera focusCamera = MagnifierActivity.this.camera;
                        if (focusCamera != null) {
                           focusCamera.autoFocus(null);
                        }

                        MagnifierActivity activity = MagnifierActivity.this;
                        // View changes must happen on the main thread. The captured previous state
                        // picks the new level: on becomes 2, off becomes 1.
                        activity.runOnUiThread(() -> updateFlashIcon(previousFlashState, activity));
                     }

                     private void updateFlashIcon(boolean previousFlashState, MagnifierActivity activity) {
                        if (previousFlashState) {
                           QMUIAlphaImageButton flashButton = (QMUIAlphaImageButton) activity.findViewCached(R.id.flashButton);
                           flashButton.setImageLevel(2);
                        } else {
                           QMUIAlphaImageButton flashButton = (QMUIAlphaImageButton) activity.findViewCached(R.id.flashButton);
                           flashButton.setImageLevel(1);
                        }

                     }

                     @Override
                     public Object invoke() {
                        // Holds the activity's lock, so onPause cannot release the camera while
                        // toggle is using it.
                        synchronized (MagnifierActivity.this) {
                           this.toggle();
                        }
                        return Unit.INSTANCE;
                     }
                  }
        // Arguments are start true, daemon false, default class loader and name, and priority -1,
        // which leaves the default priority.
        ThreadsKt.thread(true, false, null, null, -1, new FlashToggle());
    }

    /**
     * 缩小按钮点击事件处理
     */
    private static final void onZoomOutClick(final MagnifierActivity activity, View it) {
        // Skips the call at level 0. adjustZoom also clamps at 0.
        if (activity.zoomLevel > 0) activity.adjustZoom(false);
    }

    /**
     * 放大按钮点击事件处理
     */
    private static final void onZoomInClick(final MagnifierActivity activity, View it) {
        // Skips the call at maxZoom. adjustZoom also clamps at maxZoom.
        if (activity.zoomLevel < activity.maxZoom) activity.adjustZoom(true);
    }

    /**
     * 冻结按钮点击事件处理
     * 切换预览冻结状态
     */
    private static final void onFreezeClick(final MagnifierActivity activity, View it) {
        // The flag flips before anything else and then drives the preview, the icon and the view.
        // With no camera, only the icon and the view change.
        activity.frozen = !activity.frozen;
        Camera previewCamera = activity.camera;
        if (activity.frozen) {
            if (previewCamera != null) previewCamera.stopPreview();

            activity.findViewCached(R.id.freezeButton).setBackgroundResource(R.mipmap.ic_magnifier3_1);
        } else {
            if (previewCamera != null) previewCamera.startPreview();

            activity.findViewCached(R.id.freezeButton).setBackgroundResource(R.mipmap.ic_magnifier3);
        }

        MagnifierView view = activity.magnifierView;
        if (view != null) view.setFrozen(activity.frozen);
    }

    /**
     * 打开相机并设置预览视图
     * 初始化相机参数和最大缩放级别
     */
    private final void openCamera() {
        // Null when opening fails. In that case the container and the parameters are left as they
        // were.
        this.camera = openCameraSafely();
        if (this.camera != null) {
            // A new view is built for each opened camera. The container is emptied first, so only
            // one preview is ever attached.
            this.magnifierView = new MagnifierView(this, this.camera);
            ((FrameLayout)this.findViewCached(R.id.previewContainer)).removeAllViews();
            ((FrameLayout)this.findViewCached(R.id.previewContainer)).addView(this.magnifierView);

            // Parameters and maxZoom are refreshed on each open, so they belong to the camera that
            // is open now.
            this.cameraParameters = this.camera.getParameters();
            this.maxZoom = this.cameraParameters.getMaxZoom();
        }

    }

    //  旋转相机方向（每次 90 度）
    private final void rotateCamera(boolean clockwise) {
        // Orientation steps through 0, 90, 180 and 270 and wraps. Clockwise from 270 gives 360,
        // which resets to 0; counterclockwise from 0 gives -90, which becomes 270.
        Camera camera = this.camera;
        if (camera != null && !frozen) {
            if (clockwise) {
                this.orientation += 90;
                if (this.orientation > 270) {
                    this.orientation = 0;
                }
            } else {
                this.orientation -= 90;
                if (this.orientation < 0) {
                    this.orientation = 270;
                }
            }
            if (camera != null) {
                camera.setDisplayOrientation(this.orientation);
            }
            Camera.Parameters parameters = this.cameraParameters;
            if (parameters != null) {
                // setDisplayOrientation turns the on-screen preview, while setRotation stores the
                // angle in the parameters that are applied below.
                parameters.setRotation(this.orientation);
            }
            camera = this.camera;
            if (camera != null) {
                // 将修改后的参数应用到相机
                camera.setParameters(this.cameraParameters);
            }
        }
    }

    //  旋转预览
    private final void rotatePreview(boolean clockwise) {
        // Rotation moves in 5-degree steps and wraps. Clockwise from 360 gives 365, which resets
        // to 0; counterclockwise from 0 gives -5, which becomes 360. So both 0 and 360 can occur.
        if (this.camera != null && !this.frozen) {
            if (clockwise) {
                this.rotation += 5.0F;
                if (this.rotation > 360.0F) {
                    this.rotation = 0.0F;
                }
            } else {
                this.rotation -= 5.0F;
                if (this.rotation < 0.0F) {
                    this.rotation = 360.0F;
                }
            }

            // MagnifierView is assigned to a TextureView variable, so it is a TextureView
            // subclass, and setRotation turns the whole preview view.
            TextureView view = this.magnifierView;
            if (view != null) {
                view.setRotation(this.rotation);
            }
        }

    }

    //  安全打开相机
    private final Camera openCameraSafely() {
        Camera openedCamera = null;

        try {
            // Camera.open opens the first back-facing camera and returns null if there is none. A
            // camera that is busy or not permitted throws; the exception is logged and null is
            // returned.
            openedCamera = Camera.open();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return openedCamera;
    }

    //  调整缩放级别
    private final void adjustZoom(boolean increase) {
        if (this.camera != null && !this.frozen) {
            if (increase) {
                // The step is a tenth of maxZoom, rounded down but at least 1. For example, maxZoom
                // 30 gives a step of 3: 27 goes to 30 by clamp, and 2 goes to 0; maxZoom 5 gives 1.
                this.zoomLevel += Math.max(1, this.maxZoom / 10); // 每次增加最大缩放的1/10
                if (this.zoomLevel > this.maxZoom) {
                    this.zoomLevel = this.maxZoom;
                }
            } else {
                this.zoomLevel -= Math.max(1, this.maxZoom / 10); // 每次减少最大缩放的1/10
                if (this.zoomLevel < 0) {
                    this.zoomLevel = 0;
                }
            }
            // The new level is written into the parameters and applied, and then focus is
            // triggered for the new zoom.
            Camera.Parameters parameters = this.cameraParameters;
            if (parameters != null) {
                parameters.setZoom(this.zoomLevel);
            }

            Camera zoomCamera = this.camera;
            if (zoomCamera != null) {
                zoomCamera.setParameters(this.cameraParameters);
            }
            zoomCamera = this.camera;
            if (zoomCamera != null) {
                zoomCamera.autoFocus(null);
            }
        }

    }

    // View 缓存，避免重复查找
    public Map<Integer, View> viewCache = new LinkedHashMap<>();
    /**
     * Static accessors that let outside code read the private camera and its parameters.
     */
    public static final Camera getCamera(MagnifierActivity mg) {
        return mg.camera;
    }

    public static final Camera.Parameters getCameraParameters(MagnifierActivity mg) {
        return mg.cameraParameters;
    }


    // 带缓存的View查找：通过缓存避免重复调用findViewById()
    public View findViewCached(int viewId) {
       // 检查缓存
       Map<Integer, View> cache = viewCache;
       // Only non-null lookups are stored, so an id that is not found is searched again on every
       // call. Stored views stay cached for the life of the activity.
       View view = cache.get(viewId);
       if (view == null) {
          // 缓存未命中时，从视图层次结构中查找
          view = findViewById(viewId);
          if (view != null) {
             // 将结果存入缓存
             cache.put(viewId, view);
          }
       }
       return view;
    }


    //  资源释放:离开界面时释放相机，其他应用可以使用；回到界面时 onResume 重新打开
    @Override
    protected synchronized void onPause() {
        // The method is synchronized on the activity, so it waits while the flash thread is inside
        // toggle before it releases the camera.
        super.onPause();
        // The reopened camera starts with the torch off, a live preview and no zoom, so the
        // controls are set back to match.
        ((QMUIAlphaImageButton) findViewCached(R.id.flashButton)).setImageLevel(2);
        // Unfreezing restarts the preview and resets the freeze icon and the view's flag before
        // the camera is released.
        if (frozen) onFreezeClick(this, null);
        // The parameters from the next open carry their own zoom, so the counter starts again at 0
        // to match.
        zoomLevel = 0;
        Camera releasedCamera = this.camera;
        if (releasedCamera != null) {
            releasedCamera.release();
        }

        // Cleared so every control returns early until openCamera sets a new camera.
        this.camera = null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // super.onResume runs first, so a grant answered from the permission dialog has already
        // opened the camera; this opens again what onPause released.
        if (camera == null && d.c.a.j.d(this, Manifest.permission.CAMERA)) {
            openCamera();
        }
    }

    @Override
    @SuppressLint({"ClickableViewAccessibility"})
    public boolean onTouch(View v, MotionEvent event) {
        // The touch is consumed even with no camera, so the rotate buttons do nothing then.
        if (camera == null) return true;
        // 判断是否为顺时针旋转按钮
        boolean clockwise = v.equals(this.findViewCached(R.id.rotateRightButton));
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // 记录按下时间
                v.setPressed(true);
                lastTouchTime = Calendar.getInstance().getTimeInMillis();
                break;

            case MotionEvent.ACTION_MOVE:
                // 移动时，判断长按时间
                long currentTime = Calendar.getInstance().getTimeInMillis();
                // Each move event after 500 ms turns the preview by 5 degrees, so the turning
                // speed follows how often move events arrive.
                if (currentTime - lastTouchTime > 500) { // 半秒
                    rotatePreview(clockwise);
                }
                break;

            case MotionEvent.ACTION_UP:
                // 释放时，短按则旋转相机方向
                v.setPressed(false);
                long releaseTime = Calendar.getInstance().getTimeInMillis();
                // For example, down at t and up at t+300 turns the camera by 90 degrees. A hold of
                // exactly 500 ms, or a longer hold, does not turn the camera on release.
                if (releaseTime - lastTouchTime < 500) { // 半秒
                    rotateCamera(clockwise);
                }
                break;
        }
        // Returning true consumes every event, so the buttons' own touch handling never runs; that
        // is why the pressed state is set by hand above.
        return true;
    }

    // 窗口焦点改变时的处理
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // On gaining focus the camera refocuses. If that throws, the camera is released and
        // reopened, which also rebuilds the preview view; a second failure is only logged.
        if (hasFocus) {
            try {
                // 尝试自动对焦
                if (camera != null) {
                    camera.autoFocus(null);
                }
            } catch (Exception e) {
                e.printStackTrace();
                // 对焦失败时，重新打开相机
                try {
                    if (camera != null) {
                        camera.release();
                    }
                    // Cleared before reopening, so a failed open leaves the field null rather than
                    // pointing at a released camera.
                    camera = null;

                    // 重新打开相机并设置预览
                    openCamera();
                    if (camera != null) {
                        camera.autoFocus(null);
                    }
                } catch (Exception retryException) {
                    retryException.printStackTrace();
                }
            }
        }
    }
}

/*
 * A TextureView that listens to its own surface and, once that surface exists, hands it to the
 * given camera as the preview target and starts the preview. The camera comes from the caller and
 * is never opened or released here.
 */
package com.zenreria.zdzq.view;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.view.TextureView;

import java.io.IOException;

/**
 * The magnifier's camera preview: once its surface is ready it becomes the camera's preview texture
 * and the preview starts.
 */
public class MagnifierView extends TextureView implements TextureView.SurfaceTextureListener {
    private final Camera camera;
    private boolean frozen;

    public MagnifierView(Context context, Camera camera) {
        super(context);
        this.camera = camera;
        setSurfaceTextureListener(this);
    }

    public void setFrozen(boolean frozen) {
        this.frozen = frozen;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        try {
            camera.setPreviewTexture(surface);
            camera.startPreview();
        } catch (IOException e) {
            // If the texture cannot be attached, the error is only printed and the preview is not
            // started.
            e.printStackTrace();
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // Returning true lets the TextureView release the SurfaceTexture itself after this call.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }
}

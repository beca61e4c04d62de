package com.mi.wallpaper;

import android.hardware.Camera;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

/**
 * Engine of the transparent wallpaper: it shows the back camera's preview on the wallpaper
 * surface, so the home screen looks see-through. The preview runs only while the wallpaper is
 * visible; the camera is released when the surface goes away.
 */
final class TransparentEngine extends WallpaperService.Engine {
    private final TransparentWpaperService service;

    /** The second argument is the unused marker of the service's call site. */
    TransparentEngine(TransparentWpaperService service, Object unused) {
        service.super();
        this.service = service;
    }

    @Override
    public void onSurfaceCreated(SurfaceHolder holder) {
        super.onSurfaceCreated(holder);
        try {
            Camera camera = service.getCamera();
            camera.setPreviewDisplay(holder);
            if (isVisible()) {
                camera.startPreview();
            }
        } catch (Exception e) {
            // No camera (or it is in use): the wallpaper stays blank.
        }
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        super.onVisibilityChanged(visible);
        try {
            if (visible) {
                service.getCamera().startPreview();
            } else {
                service.getCamera().stopPreview();
            }
        } catch (Exception e) {
            // Camera not available.
        }
    }

    @Override
    public void onSurfaceDestroyed(SurfaceHolder holder) {
        try {
            service.getCamera().stopPreview();
            TransparentWpaperService.releaseCamera(service);
        } catch (Exception e) {
            // Camera not available.
        }
        super.onSurfaceDestroyed(holder);
    }
}

package com.mi.wallpaper;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.hardware.Camera;
import android.service.wallpaper.WallpaperService;
import android.view.Surface;
import android.view.SurfaceHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowCamera;

@RunWith(RobolectricTestRunner.class)
public class TransparentWpaperServiceTest {

    /** A holder that only remembers what the camera is given. */
    static final class TestHolder implements SurfaceHolder {
        public void addCallback(Callback callback) {}
        public void removeCallback(Callback callback) {}
        public boolean isCreating() { return false; }
        public void setType(int type) {}
        public void setFixedSize(int width, int height) {}
        public void setSizeFromLayout() {}
        public void setFormat(int format) {}
        public void setKeepScreenOn(boolean screenOn) {}
        public Canvas lockCanvas() { return null; }
        public Canvas lockCanvas(Rect dirty) { return null; }
        public void unlockCanvasAndPost(Canvas canvas) {}
        public Rect getSurfaceFrame() { return new Rect(); }
        public Surface getSurface() { return null; }
    }

    @Test
    public void serviceStartsAndShowsTheCameraPreviewWhileVisible() {
        ServiceController<TransparentWpaperService> controller =
                Robolectric.buildService(TransparentWpaperService.class).create();
        TransparentWpaperService service = controller.get();
        WallpaperService.Engine engine = service.onCreateEngine();
        assertNotNull(engine);

        TestHolder holder = new TestHolder();
        engine.onSurfaceCreated(holder);
        Camera camera = service.getCamera();
        ShadowCamera shadowCamera = shadowOf(camera);
        assertSame(holder, shadowCamera.getPreviewDisplay());

        engine.onVisibilityChanged(true);
        assertTrue(shadowCamera.isPreviewing());
        engine.onVisibilityChanged(false);
        assertFalse(shadowCamera.isPreviewing());

        // Losing the surface gives the camera back to the system.
        engine.onSurfaceDestroyed(holder);
        assertTrue(shadowCamera.isReleased());
    }

    @Test
    public void destroyingTheServiceReleasesAnOpenCamera() {
        ServiceController<TransparentWpaperService> controller =
                Robolectric.buildService(TransparentWpaperService.class).create();
        Camera camera = controller.get().getCamera();
        controller.destroy();
        assertTrue(shadowOf(camera).isReleased());
    }
}

package com.mi.wallpaper;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.Camera;
import android.service.wallpaper.WallpaperService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowCamera;

@RunWith(RobolectricTestRunner.class)
public class TransparentWpaperServiceTest {

    @Test
    public void serviceStartsAndShowsTheCameraPreviewWhileVisible() {
        ServiceController<TransparentWpaperService> controller =
                Robolectric.buildService(TransparentWpaperService.class).create();
        TransparentWpaperService service = controller.get();
        WallpaperService.Engine engine = service.onCreateEngine();
        assertNotNull(engine);

        TestSurfaceHolder holder = new TestSurfaceHolder();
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

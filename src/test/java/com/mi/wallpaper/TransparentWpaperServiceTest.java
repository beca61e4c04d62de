/*
 * Checks that the transparent wallpaper service is declared the way the system's wallpaper chooser
 * needs, and that its engine ties the camera to the surface and to visibility. The first test
 * finds the service by resolving the wallpaper interface within the app. It then calls the
 * engine's surface and visibility callbacks by hand with a test holder and reads the state from
 * the camera's Robolectric shadow. The second test checks that destroying the service releases the
 * camera returned by getCamera.
 */
package com.mi.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.hardware.Camera;
import android.service.wallpaper.WallpaperService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowCamera;

@RunWith(RobolectricTestRunner.class)
public class TransparentWpaperServiceTest {

    /**
     * Nothing in the launcher starts this service: the system's live wallpaper chooser finds it
     * among the app's wallpaper services (the intent, its permission and its wallpaper XML) and
     * binds it when the user picks it. The test starts it the same way.
     */
    @Test
    public void serviceStartsAndShowsTheCameraPreviewWhileVisible() {
        Application app = RuntimeEnvironment.getApplication();
        // Scoping the query to the app's own package limits results to its services. GET_META_DATA
        // is needed so the wallpaper XML reference can be read below.
        Intent bind = new Intent(WallpaperService.SERVICE_INTERFACE).setPackage(app.getPackageName());
        ServiceInfo found = null;
        for (ResolveInfo info : app.getPackageManager().queryIntentServices(bind, PackageManager.GET_META_DATA)) {
            // Matches by class name, so any other wallpaper service of the app is skipped.
            if (info.serviceInfo.name.equals(TransparentWpaperService.class.getName())) {
                found = info.serviceInfo;
            }
        }
        assertNotNull("offered to the system as a wallpaper", found);
        // BIND_WALLPAPER is the permission the system's wallpaper binding requires. A non-zero
        // meta-data value means a wallpaper XML resource is referenced under the interface's
        // meta-data key.
        assertEquals(android.Manifest.permission.BIND_WALLPAPER, found.permission);
        assertNotEquals(0, found.metaData.getInt(WallpaperService.SERVICE_META_DATA));
        ServiceController<TransparentWpaperService> controller =
                Robolectric.buildService(TransparentWpaperService.class, bind).create();
        TransparentWpaperService service = controller.get();
        WallpaperService.Engine engine = service.onCreateEngine();
        assertNotNull(engine);

        TestSurfaceHolder holder = new TestSurfaceHolder();
        // Creating the surface hands this holder to the camera as its preview display, checked by
        // identity, which is all the test holder offers.
        engine.onSurfaceCreated(holder);
        Camera camera = service.getCamera();
        ShadowCamera shadowCamera = shadowOf(camera);
        assertSame(holder, shadowCamera.getPreviewDisplay());

        // Preview follows visibility in both directions while the surface exists.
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
        // No engine or surface is made here, so only destroy can release the camera.
        ServiceController<TransparentWpaperService> controller =
                Robolectric.buildService(TransparentWpaperService.class).create();
        Camera camera = controller.get().getCamera();
        controller.destroy();
        assertTrue(shadowOf(camera).isReleased());
    }
}

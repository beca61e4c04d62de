/*
 * Live wallpaper service that lazily opens one camera, hands it out through getCamera, and stops
 * and releases it on destroy.
 */
package com.mi.wallpaper;

import android.hardware.Camera;
import android.service.wallpaper.WallpaperService;

public class TransparentWpaperService extends WallpaperService {

	private Camera camera;

	@Override
	public void onCreate() {
		super.onCreate();

	}

	@Override
	public Engine onCreateEngine() {
		return new TransparentEngine(this, null);

	}

	/**
	 * Opens the camera on first call and then returns that instance until releaseCamera clears it.
	 */
	final Camera getCamera() {
		if (camera == null) {
			camera = Camera.open();
		}
		return camera;

	}

	@Override
	public void onDestroy() {

		// Exceptions are swallowed so super.onDestroy still runs.
		try {
			if (camera != null) {
				camera.stopPreview();
				releaseCamera(this);
			}
		} catch (Exception e) {

		}
		super.onDestroy();

	}

	static void releaseCamera(TransparentWpaperService service) {
		if (service.camera != null) {
			service.camera.release();
			service.camera = null;

		}

	}
}

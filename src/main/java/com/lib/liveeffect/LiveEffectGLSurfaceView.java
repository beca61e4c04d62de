/*
 * Runs a translucent OpenGL ES 2.0 surface that draws live effects through a LiveEffectRenderer it
 * creates and owns. setLiveEffectItems swaps each category placeholder (weather, flower, titled,
 * animal) for the preset named in the default shared preferences and keeps only the GL-drawable
 * kinds. It hands that list to the renderer with itemsChanged set, then shows or hides the view,
 * and the visibility change drives onResume and onPause. Pause, resume and screen-state calls are
 * forwarded to each effect in the renderer's effectSlots, and release tears them down. After
 * release the renderer is null, and each method checks for that.
 */
package com.lib.liveeffect;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.PixelFormat;
import android.opengl.GLSurfaceView;
import android.preference.PreferenceManager;
import android.util.AttributeSet;
import android.view.View;

import com.mi.launcher.cool.R;

import java.util.ArrayList;

import unnamed.GLLiveEffectItem;
import unnamed.LiveEffectTypeEleven;
import unnamed.GLSceneEffectItem;
import unnamed.TitledItem;
import unnamed.DynamicHolder;
import unnamed.WeatherLiveEffect;
import unnamed.LiveEffectItem;
import unnamed.LiveEffectRenderer;
import unnamed.Analytics;
import unnamed.CubePhotoEffect;
import unnamed.GLShaderEffectItem;
import unnamed.StreamUtils;
import unnamed.FlowerLiveEffect;
import unnamed.AnimalLiveEffect;
import unnamed.EffectSlot;

public class LiveEffectGLSurfaceView extends GLSurfaceView{

	public LiveEffectRenderer renderer;
	/**
	 * Prevents a second resume in a row, since both setVisibility(VISIBLE) and the host's onResume
	 * call onResume.
	 */
	public boolean resumed;
	/**
	 * True only when the last setLiveEffectItems call kept at least one item; onResume does
	 * nothing while it is false.
	 */
	public boolean hasLiveEffects;

	/**
	 * A reusable buffer for getLocationOnScreen, so touch handling in the host does not allocate a
	 * new array for each event.
	 */
	public final int[] screenLocation = new int[2];

	public LiveEffectGLSurfaceView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Requests an RGBA8888 config with a 16-bit depth buffer and no stencil. The translucent
		// format and media-overlay Z order let the surface blend with alpha above a regular
		// SurfaceView in the same window.
		setEGLContextClientVersion(2);
		setEGLConfigChooser(8, 8, 8, 8, 16, 0);
		getHolder().setFormat(PixelFormat.TRANSLUCENT);
		setZOrderOnTop(false);
		setZOrderMediaOverlay(true);
		setPreserveEGLContextOnPause(true);
		renderer = new LiveEffectRenderer();
		// Set before setRenderer so the first frame treats the item list as new.
		renderer.itemsChanged = true;
		renderer.lastFrameTime = -1;
		renderer.context = context;
		setRenderer(renderer);
	}

	/**
	 * 释放资源
	 */
	public void release() {
		// Clears the context and the items, releases each slot's effect before emptying the slots,
		// then drops the renderer. Calls made afterwards see a null renderer.
		if (renderer != null) {
			renderer.context = null;
			if (renderer.effectItems != null) {
				renderer.effectItems.clear();
				renderer.effectItems = null;
			}
			if (renderer.effectSlots != null) {
				for (EffectSlot effectSlot : (ArrayList<EffectSlot>) renderer.effectSlots) {
					if (effectSlot.effect != null) {
						effectSlot.effect.release();
						effectSlot.effect = null;
					}
				}
				renderer.effectSlots.clear();
				renderer.effectSlots = null;
			}
			renderer = null;
		}
	}

	public LiveEffectRenderer getRender() {
		return renderer;
	}

	@Override
	public void onPause() {
		// Effects are paused before super.onPause stops the GL thread.
		if (renderer != null && renderer.effectSlots != null) {
			for (EffectSlot effectSlot : (ArrayList<EffectSlot>) renderer.effectSlots) {
				if (effectSlot.effect != null) {
					effectSlot.effect.pause();
				}
			}
		}
		super.onPause();
		resumed = false;
	}

	@Override
	public void onResume() {
		// Skipped when there is nothing to draw or the view is already resumed, so effects get at
		// most one resume for each pause.
		if (!hasLiveEffects || resumed) {
			return;
		}
		if (renderer != null && renderer.effectSlots != null) {
			for (EffectSlot effectSlot : (ArrayList<EffectSlot>) renderer.effectSlots) {
				if (effectSlot.effect != null) {
					effectSlot.effect.resume();
				}
			}
		}
		super.onResume();
		resumed = true;
	}

	@Override
	public void onScreenStateChanged(int screenState) {
		super.onScreenStateChanged(screenState);
		if (renderer != null && renderer.effectSlots != null) {
			for (EffectSlot effectSlot : (ArrayList<EffectSlot>) renderer.effectSlots) {
				if (effectSlot.effect != null) {
					effectSlot.effect.onScreenStateChanged(screenState);
				}
			}
		}
	}

	/**
	 * A null item becomes a null list, which setLiveEffectItems turns into an empty list, and that
	 * hides the view.
	 */
	public void setLiveEffectItem(LiveEffectItem liveEffectItem) {
		ArrayList<LiveEffectItem> liveEffectItems = null;
		if (null != liveEffectItem) {
			liveEffectItems = new ArrayList<LiveEffectItem>();
			liveEffectItems.add(liveEffectItem);
		}
		setLiveEffectItems(liveEffectItems);
	}

	public void setLiveEffectItems(ArrayList<LiveEffectItem> liveEffectItems) {

		ArrayList<LiveEffectItem> newItems = new ArrayList<>();
		if (liveEffectItems != null) {
			for(LiveEffectItem liveEffectItem : liveEffectItems) {
				Analytics.instance.tag("GLSurfaceView");
				DynamicHolder.log(liveEffectItem.name);
				// A placeholder is replaced by the concrete preset whose name is saved in
				// preferences. For example, a WeatherLiveEffect with no saved name becomes the
				// item named "rain" from the weather list.
				if (liveEffectItem instanceof WeatherLiveEffect) {
					ArrayList<LiveEffectItem> effectItems = StreamUtils.getWeatherItems();
					SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(getContext());
					String name = sp.getString("pref_weather_live_effect_name", "rain");
					liveEffectItem = StreamUtils.findItemByName(name, effectItems);
				} else if (liveEffectItem instanceof FlowerLiveEffect) {
					ArrayList<LiveEffectItem> effectItems = StreamUtils.getFlowerItems();
					Context context = getContext();
					String name = PreferenceManager.getDefaultSharedPreferences(context)
							.getString("pref_flower_live_effect_name", context.getResources().getString(R.string.live_effect_flower_effect_default));
					liveEffectItem = StreamUtils.findItemByName(name, effectItems);
				} else if (liveEffectItem instanceof TitledItem) {
					ArrayList<LiveEffectItem> effectItems = StreamUtils.getLeavesItems();
					SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(getContext());
					String name = sp.getString("pref_leaves_live_effect_name", "leaves0");
					liveEffectItem = StreamUtils.findItemByName(name, effectItems);
				} else if (liveEffectItem instanceof AnimalLiveEffect) {
					ArrayList<LiveEffectItem> effectItems = StreamUtils.getAnimalItems();
					SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(getContext());
					String name = sp.getString("pref_animals_live_effect_name", "firefly");
					liveEffectItem = StreamUtils.findItemByName(name, effectItems);
				}
				// Only these GL kinds reach the renderer. Any other kind is dropped here, and so
				// is a null lookup result, because instanceof is false for null.
				if (liveEffectItem instanceof GLLiveEffectItem
					|| liveEffectItem instanceof GLSceneEffectItem
					|| liveEffectItem instanceof GLShaderEffectItem
					|| liveEffectItem instanceof CubePhotoEffect
					|| liveEffectItem instanceof LiveEffectTypeEleven) {
					newItems.add(liveEffectItem);
				}
			}
		}

		// After release the renderer is null; the visibility update below still runs in that case.
		if(renderer!=null){
			renderer.effectItems = newItems;
			Analytics.instance.tag("LiveEffectRender");
			DynamicHolder.log();
			renderer.itemsChanged = true;
		}
		// The setVisibility override turns this into a call to onResume or onPause.
		if (newItems.size() > 0) {
			hasLiveEffects = true;
			setVisibility(View.VISIBLE);
		} else {
			hasLiveEffects = false;
			setVisibility(View.GONE);
		}
	}

	@Override
	public void setVisibility(int visibility) {
		super.setVisibility(visibility);
		// Only VISIBLE and GONE are mapped; INVISIBLE changes the visibility without pausing or
		// resuming.
		if (visibility == View.VISIBLE) {
			onResume();
		} else if (visibility == View.GONE) {
			onPause();
		}
	}
}

/*
 * Hosts a set of live effects on a translucent SurfaceView, with each effect wrapped in an
 * EffectSlot held in items. setLiveEffectItems turns incoming items into slots and then shows or
 * hides the view. The SurfaceHolder callbacks record the surface size, start a RenderThread built
 * with this view, and flag that thread stopped when the surface goes away. renderFrame draws every
 * slot onto a cleared canvas once per frame, and it sizes any slot that missed surfaceChanged.
 * Drawing, release and thread stop all synchronize on holder, while pause and resume toggle
 * running under lock and wake whatever waits on it.
 */
package com.lib.liveeffect;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.preference.PreferenceManager;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.ArrayList;
import java.util.Iterator;

import unnamed.AnimalLiveEffect;
import unnamed.BezierClock;
import unnamed.BreathLight;
import unnamed.EffectSlot;
import unnamed.FlagEffectItem;
import unnamed.FootprintLiveEffect;
import unnamed.DynamicHolder;
import unnamed.GradientSpec;
import unnamed.IconLocationListener;
import unnamed.LiveEffectItem;
import unnamed.LiveEffectTypeEight;
import unnamed.LiveEffectTypeEleven;
import unnamed.LiveEffectTypeFive;
import unnamed.LiveEffectTypeFour;
import unnamed.LiveEffectTypeNine;
import unnamed.LiveEffectTypeSeven;
import unnamed.LiveEffectTypeSix;
import unnamed.LiveEffectTypeThree;
import unnamed.Analytics;
import unnamed.NeonLightLiveEffect;
import unnamed.RGBLight;
import unnamed.ReceiverUtils;
import unnamed.RenderThread;
import unnamed.StreamUtils;

public class LiveEffectSurfaceView extends SurfaceView implements SurfaceHolder.Callback {
    /**
     * Static and shared by all instances, so each render thread gets a distinct, increasing number
     * in its name.
     */
    public static int threadCounter = 1;
    /**
     * Holds EffectSlot entries. It is null after release until setLiveEffectItems allocates a new
     * list, and every loop over it checks for null first.
     */
    public ArrayList items;
    /**
     * Guarded by lock: resume sets it and pause clears it.
     */
    public boolean running;
    public boolean surfaceAlive;
    /**
     * Target frame length in milliseconds, used by renderFrame to decide how long to sleep.
     */
    public final int frameInterval = 25;
    public RenderThread renderThread;
    public final Object lock = new Object();
    /**
     * Gate checked by renderFrame. It stays false while setLiveEffectItems rebuilds the list, so
     * no frame draws a half-built set.
     */
    public boolean hasItems;
    public int surfaceHeight;
    public int surfaceWidth;
    public final SurfaceHolder holder;
    /**
     * The canvas currently locked from holder. It is kept in a field so the finally block in
     * renderFrame can still post it if drawing threw.
     */
    public Canvas canvas;
    public Context context;

    public LiveEffectSurfaceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveEffectSurfaceView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        this.holder = this.getHolder();
        this.holder.addCallback(this);
        // The media-overlay Z order plus a translucent format lets the cleared parts of each frame
        // show what lies beneath the surface, while the surface stays behind the window itself.
        this.setZOrderOnTop(false);
        this.setZOrderMediaOverlay(true);
        this.holder.setFormat(PixelFormat.TRANSLUCENT);
        this.setFocusable(true);
        this.setFocusableInTouchMode(true);
    }

    /**
     * Tells every existing slot the new size and marks it sized, so renderFrame will not size it
     * again; the size is also stored for slots added later.
     */
    public final void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        if (this.items != null) {

            Iterator iterator = this.items.iterator();

            while (iterator.hasNext()) {
                EffectSlot item = (EffectSlot) iterator.next();
                if (item.effect != null) {
                    item.effect.onSizeChanged(width, height);
                }

                item.sized = true;
            }
        }

        this.surfaceWidth = width;
        this.surfaceHeight = height;
    }

    /**
     * Prepares the existing effects, then starts a new render thread for this surface. A new
     * thread is needed on every creation because surfaceDestroyed only flags the old one stopped.
     */
    public final void surfaceCreated(SurfaceHolder holder) {
        if (this.items != null) {
            Iterator iterator = this.items.iterator();

            while (iterator.hasNext()) {
                EffectSlot item = (EffectSlot) iterator.next();
                if (item.effect != null) {
                    item.effect.prepare();
                }
            }
        }

        this.surfaceAlive = true;
        this.renderThread = new RenderThread(this);
        this.renderThread.setName("surface_thread " + threadCounter);
        this.renderThread.start();
        ++threadCounter;
    }

    public void setOnRequestIconLocationListener(IconLocationListener listener) {
    }

    // Draws one frame of all effects, then sleeps out the rest of the frame interval.
    public static void renderFrame(LiveEffectSurfaceView view) {
        try {
            long time = System.currentTimeMillis();
            // When hasItems is false nothing is drawn, but the frame still waits out the interval
            // below.
            if (view.hasItems) {
                // Holding holder's lock here means release cannot clear the slots while they are
                // being drawn.
                synchronized (view.holder) {
                    view.canvas = view.holder.lockCanvas();
                    if (view.canvas != null) {
                        // Clears to transparent so each frame starts empty instead of drawing over
                        // the previous one.
                        view.canvas.drawColor(0, PorterDuff.Mode.CLEAR);

                        if (view.items != null) {
                            Iterator iterator = view.items.iterator();

                            while (iterator.hasNext()) {
                                EffectSlot item = (EffectSlot) iterator.next();
                                if (item.effect != null) {
                                    item.effect.prepare();
                                }

                                // A slot added after the last surfaceChanged still has sized
                                // false, so it gets the stored surface size before its first draw.
                                if (!item.sized) {
                                    int width = view.surfaceWidth;
                                    int height = view.surfaceHeight;
                                    if (item.effect != null) {
                                        item.effect.prepare();
                                    }

                                    if (item.effect != null) {
                                        item.effect.onSizeChanged(width, height);
                                    }

                                    item.sized = true;
                                }

                                if (item.effect instanceof FlagEffectItem) {
                                    boolean special = ((FlagEffectItem) item.effect).flag;
                                }

                                Canvas frameCanvas = view.canvas;
                                if (item.effect != null) {
                                    item.effect.draw(frameCanvas);
                                }
                            }
                        }

                        // Posting and nulling the canvas here leaves nothing for the finally block
                        // to do on the normal path.
                        view.holder.unlockCanvasAndPost(view.canvas);
                        view.canvas = null;
                    }
                }
            }

            // Example: if drawing took 10 ms, diff is 10 and the thread sleeps 15 ms; if it took
            // 30 ms, diff exceeds 25 and the next frame starts at once.
            int diff = (int) (System.currentTimeMillis() - time);
            if (diff <= view.frameInterval) {
                // The clamp keeps the sleep between 0 and 25 ms. If the clock stepped back and
                // diff is -5, then 25 - (-5) = 30, which is cut to 25.
                long nextFrame = (long) Math.min(view.frameInterval, Math.max(0, view.frameInterval - diff));
                if (nextFrame > 0L) {
                    Thread.sleep(nextFrame);
                }
            }
        } catch (Exception ignored) {
        } finally {
            // Runs even after an exception, which is dropped, so a canvas left locked in mid-draw
            // is still posted rather than leaving the surface locked.
            synchronized (view.holder) {
                if (view.canvas != null) {
                    try {
                        view.holder.unlockCanvasAndPost(view.canvas);
                    } catch (Exception ignored) {
                    }
                }

                view.canvas = null;
            }
        }

    }

    /**
     * Sets the stop flag under holder's lock, so it lands between frames rather than during a
     * draw.
     */
    public final void surfaceDestroyed(SurfaceHolder holder) {
        this.surfaceAlive = false;
        synchronized (this.holder) {
            if (this.renderThread != null) {
                this.renderThread.stopped = true;
            }
        }
    }

    /**
     * Notifies each effect first, then clears running under lock.
     */
    public final void pause() {
        Iterator iterator;
        if (this.items != null) {
            iterator = this.items.iterator();

            while (iterator.hasNext()) {
                EffectSlot item = (EffectSlot) iterator.next();
                if (item.effect != null) {
                    item.effect.onPause();
                }
            }
        }

        synchronized (this.lock) {
            this.running = false;
        }
    }

    /**
     * Effects are always told to resume. running is only set, and lock's waiters woken, when it
     * was off and there is something to draw.
     */
    public final void resume() {
        if (this.items != null) {
            Iterator iterator = this.items.iterator();

            while (iterator.hasNext()) {
                EffectSlot item = (EffectSlot) iterator.next();
                if (item.effect != null) {
                    item.effect.onResume();
                }
            }
        }

        if (!this.running && this.hasItems) {
            synchronized (this.lock) {
                this.running = true;
                this.lock.notifyAll();
            }
        }

    }

    /**
     * Runs under holder's lock so it cannot overlap a frame. Afterwards items is null, so the
     * callbacks and getters skip their loops until a new list is built.
     */
    public final void release() {
        synchronized (this.holder) {
            if (this.items != null) {
                Iterator iterator = this.items.iterator();

                while (iterator.hasNext()) {
                    EffectSlot item = (EffectSlot) iterator.next();
                    if (item.effect != null) {
                        item.effect.release();
                        item.effect = null;
                    }
                }

                this.items.clear();
                this.items = null;
            }
        }

    }

    /**
     * Returns the effect of the first slot that is a BezierClock, or null when items is null or
     * nothing matches. The else branch resets the candidate so that only a match ends the loop.
     */
    public BezierClock getBezierClock() {
        BezierClock clock = null;
        if (this.items != null) {
            Iterator iterator = this.items.iterator();
            while (iterator.hasNext()) {
                EffectSlot item = (EffectSlot) iterator.next();
                if (item.effect instanceof BezierClock) {
                    clock = (BezierClock) item.effect;
                } else {
                    clock = null;
                }

                if (clock != null) {
                    break;
                }
            }
        }

        return clock;
    }

    /**
     * Same first-match search as getBezierClock, but for BreathLight.
     */
    public BreathLight getBreathLight() {
        BreathLight breathLight = null;
        if (this.items != null) {
            Iterator iterator = this.items.iterator();
            while (iterator.hasNext()) {
                EffectSlot item = (EffectSlot) iterator.next();
                if (item.effect instanceof BreathLight) {
                    breathLight = (BreathLight) item.effect;
                } else {
                    breathLight = null;
                }

                if (breathLight != null) {
                    break;
                }
            }
        }

        return breathLight;
    }

    /**
     * Same first-match search, but for RGBLight.
     */
    public RGBLight getRGBLight() {
        RGBLight rgbLight = null;
        if (this.items != null) {
            Iterator iterator = this.items.iterator();
            while (iterator.hasNext()) {
                EffectSlot item = (EffectSlot) iterator.next();
                if (item.effect instanceof RGBLight) {
                    rgbLight = (RGBLight) item.effect;
                } else {
                    rgbLight = null;
                }

                if (rgbLight != null) {
                    break;
                }
            }
        }

        return rgbLight;
    }

    /**
     * Forwards the screen state to every effect after the base class has handled it.
     */
    public final void onScreenStateChanged(int screenState) {
        super.onScreenStateChanged(screenState);
        if (this.items != null) {
            Iterator iterator = this.items.iterator();

            while (iterator.hasNext()) {
                EffectSlot item = (EffectSlot) iterator.next();
                if (item.effect != null) {
                    item.effect.onScreenStateChanged(screenState);
                }
            }
        }

    }

    /**
     * Wraps one item in a single-element list. A null item passes null on, which releases all
     * effects and hides the view.
     */
    public void setLiveEffectItem(LiveEffectItem item) {
        ArrayList<LiveEffectItem> items = null;
        if (item != null) {
            items = new ArrayList<>();
            items.add(item);
        }

        this.setLiveEffectItems(items);
    }

    /**
     * Replaces all effects: it stops drawing, pauses and releases the old slots, then builds new
     * ones. Any exception is swallowed, and hasItems then stays false, so nothing is drawn.
     */
    public void setLiveEffectItems(ArrayList<LiveEffectItem> items) {
        try {
            this.hasItems = false;
            // pause is skipped when no surface exists yet, but release always runs.
            if (this.surfaceAlive) {
                this.pause();
            }

            this.release();
            this.items = new ArrayList();

            if (items != null) {
                for (LiveEffectItem item : items) {
                    // Each incoming item is recorded and logged before it is resolved.
                    Analytics.instance.record("SurfaceView");
                    DynamicHolder.log(item.name);
                    ArrayList choices;
                    String effectName;
                    EffectSlot slot;
                    // Group items are replaced by the variant the user picked in preferences
                    if (item instanceof AnimalLiveEffect) {
                        choices = StreamUtils.getAnimalItems();
                        // Whatever findItem returns goes through the type tests below, so a result
                        // that matches none of them, null included, adds no slot.
                        effectName = PreferenceManager.getDefaultSharedPreferences(this.context).getString("pref_animals_live_effect_name", "firefly");
                        item = StreamUtils.findItem(effectName, choices);
                    } else if (item instanceof NeonLightLiveEffect) {
                        choices = StreamUtils.getNeonLightItems();
                        effectName = PreferenceManager.getDefaultSharedPreferences(this.context).getString("pref_neon_light_live_effect_name", "lamb1");
                        item = StreamUtils.findItem(effectName, choices);
                    } else if (item instanceof FootprintLiveEffect) {
                        choices = StreamUtils.getFootprintItems();
                        effectName = PreferenceManager.getDefaultSharedPreferences(this.context).getString("pref_footprint_live_effect_name", "footprint_default");
                        item = StreamUtils.findItem(effectName, choices);
                    }

                    // The kind number passed to EffectSlot follows the item's class: GradientSpec
                    // gives 2, and each numbered type gives its own number (3 to 9 and 11). Any
                    // other class leaves slot null and the item is skipped.
                    if (item instanceof GradientSpec) {
                        slot = new EffectSlot(this.context, 2, item);
                    } else if (item instanceof LiveEffectTypeThree) {
                        slot = new EffectSlot(this.context, 3, item);
                    } else if (item instanceof LiveEffectTypeFour) {
                        slot = new EffectSlot(this.context, 4, item);
                    } else if (item instanceof LiveEffectTypeFive) {
                        slot = new EffectSlot(this.context, 5, item);
                    } else if (item instanceof LiveEffectTypeSix) {
                        slot = new EffectSlot(this.context, 6, item);
                    } else if (item instanceof LiveEffectTypeSeven) {
                        slot = new EffectSlot(this.context, 7, item);
                    } else if (item instanceof LiveEffectTypeEight) {
                        slot = new EffectSlot(this.context, 8, item);
                    } else if (item instanceof LiveEffectTypeNine) {
                        slot = new EffectSlot(this.context, 9, item);
                    } else if (item instanceof LiveEffectTypeEleven) {
                        slot = new EffectSlot(this.context, 11, item);
                    } else {
                        slot = null;
                    }

                    if (slot != null) {
                        // If the context was cleared (ClockSettingActivity nulls it on destroy) or
                        // items is gone, the method returns at once, leaving hasItems false and
                        // the visibility unchanged.
                        if (this.context != null && this.items != null) {
                            this.items.add(slot);
                            continue;
                        }

                        return;
                    }
                }
            }

            // An empty view is GONE, so it takes no layout space.
            this.hasItems = this.items.size() > 0;
            // With slots present, the view is made visible and resumed; resume sets running and
            // wakes lock's waiters if running was off.
            if (this.hasItems) {
                if (this.getVisibility() != VISIBLE) {
                    this.setVisibility(VISIBLE);
                }

                this.resume();
            } else if (GONE != this.getVisibility()) {
                this.setVisibility(GONE);
            }

        } catch (Exception ignored) {
        }
    }
}

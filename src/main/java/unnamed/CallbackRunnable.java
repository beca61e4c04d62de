/*
 * Runs one deferred callback, chosen by mode. Mode 0 is a host state change, mode 1 sends an init
 * result to a list of callbacks, and mode 5 passes one loader result on. Every other mode changes
 * the layer type of a sliding menu. Each constructor sets the mode and fills only the fields that
 * mode reads, so run depends on the instance being built with the matching constructor.
 */
package unnamed;

import android.util.Log;

import com.mi.slidingmenu.lib.SlidingMenu;

import java.util.ArrayList;
import java.util.List;

public final class CallbackRunnable implements Runnable {
    public final int mode;
    public final Object target;
    /**
     * Mode 0 uses it as the new state, mode 1 as the load state, and the other modes as the layer
     * type.
     */
    public final int value;
    /** Mode 5: the loader's callback and the result handed to it. */
    public Object callback;
    public Object data;

    public CallbackRunnable(int value, int mode, Object target) {
        this.mode = mode;
        this.target = target;
        this.value = value;
    }

    /** Mode 5 hands data (the icon backs loaded by target, an IconPackLoader) to callback. */
    public CallbackRunnable(Object target, Object callback, Object data, int mode) {
        this.mode = mode;
        this.target = target;
        this.value = 0;
        this.callback = callback;
        this.data = data;
    }

    /**
     * Copies the callback list, so later changes to the caller's list do not change who gets
     * notified; checkNotNull rejects a null list.
     */
    public CallbackRunnable(List callbacks, int loadState, Throwable throwable) {
        this.mode = 1;
        TextProcessor.checkNotNull(callbacks, "initCallbacks cannot be null");
        this.target = new ArrayList(callbacks);
        this.value = loadState;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        int index = 0;
        int value = this.value;
        Object target = this.target;
        switch (mode) {
            case 0:
                // A null host means the state change is dropped.
                MenuDrawer menuDrawer = (MenuDrawer) ((WallpaperSaver) target).getHost();
                if (menuDrawer != null) {
                    menuDrawer.onStateChanged(value);
                    return;
                }
                return;
            case 5:
                ((LoadCallback) this.callback).onResult(this.data);
                return;
            case 1:
                ArrayList callbacks = (ArrayList) target;
                int size = callbacks.size();
                // A loadState of 1 counts as success and calls onInitialized on every copied
                // callback; any other value calls onFailed on each of them instead.
                if (value != 1) {
                    while (index < size) {
                        ((InitCallback) callbacks.get(index)).onFailed();
                        index++;
                    }
                    return;
                }
                while (index < size) {
                    ((InitCallback) callbacks.get(index)).onInitialized();
                    index++;
                }
                return;
            default:
                SlidingMenu slidingMenu = (SlidingMenu) target;
                int defaultMode = SlidingMenu.DEFAULT_MODE;
                StringBuilder message = new StringBuilder("changing layerType. hardware? ");
                boolean hardware = true;
                // The log reports hardware only for value 2, View.LAYER_TYPE_HARDWARE; that same
                // value is applied to the content, the menu and, when there is one, the secondary
                // menu.
                if (value != 2) {
                    hardware = false;
                }
                message.append(hardware);
                Log.v("SlidingMenu", message.toString());
                slidingMenu.getContent().setLayerType(value, null);
                slidingMenu.getMenu().setLayerType(value, null);
                if (slidingMenu.getSecondaryMenu() != null) {
                    slidingMenu.getSecondaryMenu().setLayerType(value, null);
                    return;
                }
                return;
        }
    }
}

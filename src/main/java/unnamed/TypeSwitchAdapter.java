/*
 * Bundles many unrelated callbacks into one class: kind selects what a shared method does, and
 * target holds the one object that kind works on. Each method casts target to the type it needs,
 * so an instance must only be used as the callback that matches how it was built; otherwise the
 * cast throws ClassCastException. Several constructors fix kind themselves, such as 28 with an
 * 8-byte buffer for digest updates, 4 with a descriptor holder and 19 with a database.
 */
package unnamed;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.system.ErrnoException;
import android.system.Os;
import android.system.OsConstants;
import android.view.View;
import android.view.WindowInsetsController;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.example.search.SearchActivity;
import com.google.android.material.navigationrail.NavigationRailView;
import com.welrovan.lib.theme.ThemeOnlineView;
import com.welrovan.select.activities.SelectAppsActivity;
import com.lib.liveeffect.rgbLight.RGBLightSettingActivity;
import com.midelor.photoframe.CropPhotoActivity;

import java.util.Objects;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.ranges.RangesKt;

public final class TypeSwitchAdapter implements
        ColorPickListener, ListResultCallback, ViewActionHandler, DigestUpdater, InsetsApplier, SpecProvider, Listener,
        FloatSettingListener, SplitStrategy, ResourceOpener, DescriptorSource, ImagePickListener, SelectionGate, ReferenceHolder {
    public final int kind;
    public Object target;

    public TypeSwitchAdapter(int kind) { this.kind = kind; }

    /**
     * Kind 17, with an insets helper that holds the given controller directly.
     */
    public TypeSwitchAdapter(WindowInsetsController insetsController) {
        kind = 17;
        InsetsControllerImpl controllerImpl = new InsetsControllerImpl(29, null);
        controllerImpl.controller = insetsController;
        this.target = controllerImpl;
    }

    public TypeSwitchAdapter(ParcelFileDescriptor fd) {
        kind = 4;
        this.target = new DynamicHolder(16, fd);
    }

    /**
     * Kind 27 keeps one spring spec whose third argument is fixed at 0.01f; get returns that same
     * spec for every position.
     */
    public TypeSwitchAdapter(float dampingRatio, float stiffness) {
        kind = 27;
        this.target = new SpringFloatSpec(dampingRatio, stiffness, 0.01f);
    }

    public TypeSwitchAdapter() {
        kind = 28;
        this.target = ByteBuffer.allocate(8);
    }

    /**
     * From API level 30 the helper wraps the view itself. Earlier releases get a DelegatingHandler
     * instead, and both cases use kind 17.
     */
    public TypeSwitchAdapter(View view) {
        kind = 17;
        if (Build.VERSION.SDK_INT >= 30) {
            InsetsControllerImpl controllerImpl = new InsetsControllerImpl(29, view);
            controllerImpl.hostView = view;
            this.target = controllerImpl;
        } else {
            this.target = new DelegatingHandler(29, view);
        }
    }

    public TypeSwitchAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public TypeSwitchAdapter(SupportDatabase database) {
        kind = 19;
        this.target = database;
    }

    /**
     * Shows the picked color in the slot's preview and writes it into the activity's color array.
     * Slot 0 is also mirrored into the last entry: with four colors, picking X for slot 0 sets
     * colors[0] and colors[3] to X. The whole array is then pushed to the preview light.
     */
    @Override
    public final void onColorChanged(int color) {
        ColorSlot colorSlot = (ColorSlot) target;
        ((ImageView) colorSlot.preview).setImageDrawable(new ColorDrawable(color));
        RGBLightSettingActivity activity = (RGBLightSettingActivity) colorSlot.owner;
        activity.colors[colorSlot.index] = color;
        int index = colorSlot.index;
        if (index == 0) {
            int[] colors = activity.colors;
            colors[colors.length - 1] = color;
        }
        activity.previewView.getRGBLight().setColors(activity.colors);
    }

    @Override
    public final void onReset() {
    }

    /**
     * Kind 10 saves a non-null, non-empty message to TopSites.txt through the search activity and
     * then runs follow-up work on the UI thread. Every other kind posts its task to the theme view
     * without saving anything.
     */
    @Override
    public final void back(String msg) {
        switch (kind) {
            case 10:
                SearchActivity searchActivity = (SearchActivity) target;
                if (msg != null && !msg.equals("")) {
                    FileUtils.saveText(searchActivity, msg, "TopSites.txt");
                }
                searchActivity.runOnUiThread(new DispatchRunnable(23, this));
                return;
            default:
                ThemeOnlineView themeOnlineView = (ThemeOnlineView) target;
                themeOnlineView.post(new TaskRunnable4(6, this));
                return;
        }
    }

    @Override
    public final void onItemsLoaded(List list) {
    }

    /**
     * The new page is one before the current page of the view passed in, but it is set on the
     * pager held by the shape, and only while that pager accepts user input. The call reports the
     * event as handled either way. For example, current item 3 smooth-scrolls to item 2.
     */
    @Override
    public final boolean onPreviousPage(View view) {
        ViewPager2 pager = (ViewPager2) view;
        CornerRoundedShape cornerRoundedShape = (CornerRoundedShape) target;
        int previousItem = pager.getCurrentItem() - 1;
        ViewPager2 targetPager = (ViewPager2) cornerRoundedShape.pager;
        if (targetPager.isUserInputEnabled()) {
            targetPager.setCurrentItem(previousItem, true);
        }
        return true;
    }

    /**
     * The buffer is shared across calls, so the lock keeps concurrent callers from interleaving
     * their writes. Rewinding to 0 makes putLong reuse bytes 0 to 7; without it, the second call
     * would overflow the 8-byte buffer. The value is added big-endian after the data, so 1L adds
     * seven zero bytes and then 1. A null value fails on unboxing.
     */
    @Override
    public final void updateDigest(byte[] data, Object value, MessageDigest messageDigest) {
        Long l = (Long) value;
        messageDigest.update(data);
        synchronized ((ByteBuffer) target) {
            ((Buffer) (ByteBuffer) target).position(0);
            messageDigest.update(((ByteBuffer) target).putLong(l.longValue()).array());
        }
    }

    @Override
    public final InsetsSnapshot onApplyWindowInsets(View view,
                                                    InsetsSnapshot insets,
                                                    PaddingState initialPadding) {
        EdgeInsets edges = insets.impl.getInsets(7);

        NavigationRailView navRailView = (NavigationRailView) target;

        // Apply top inset when the rail fits system windows
        boolean applyTop = navRailView.getFitsSystemWindows();
        if (applyTop) {
            initialPadding.top += edges.top;
        }

        // Apply bottom inset when the rail fits system windows
        boolean applyBottom = navRailView.getFitsSystemWindows();
        if (applyBottom) {
            initialPadding.bottom += edges.bottom;
        }

        // Apply start inset when the rail fits system windows, taking the right or left edge depending on RTL
        boolean applySide = navRailView.getFitsSystemWindows();
        if (applySide) {
            initialPadding.start += FileUtils.isLayoutRtl(view)
                    ? edges.right
                    : edges.left;
        }

        // Update view's start/top/end/bottom padding
        view.setPaddingRelative(
                initialPadding.start,
                initialPadding.top,
                initialPadding.end,
                initialPadding.bottom);

        // The insets are added onto the fields of the passed padding state object itself, and the
        // insets are returned unchanged.
        return insets;
    }

    @Override
    public final FloatSpec get(int position) {
        return (SpringFloatSpec) target;
    }

    /**
     * Kind 0 maps slider values onto the shape, kind 1 onto the effect and every other kind onto
     * the shadow. Unknown keys are ignored. key.getClass throws NullPointerException on a null key
     * before any switch runs.
     */
    @Override
    public final void onFloatSettingChanged(String key, float value) {
        switch (this.kind) {
            case 0:
                ShapeSettingsFragment shapeFragment = (ShapeSettingsFragment) this.target;
                key.getClass();
                switch (key) {
                    case "scale":
                        // Scale is a percentage floored at 0.1, so 50 gives 0.5 and 5 gives 0.1.
                        // The angle is shifted by 180, so 90 gives -90.
                        shapeFragment.getShape().setSize(RangesKt.coerceAtLeast(value / 100.0f, 0.1f));
                        break;
                    case "angle":
                        shapeFragment.getShape().setRotation(value - 180.0f);
                        break;
                    case "horizon_dist":
                        // Distances are centered on 50 and scaled by 100, so 75 gives 0.25 and 25
                        // gives -0.25.
                        shapeFragment.getShape().getOffset().setDx((value - 50.0f) / 100.0f);
                        break;
                    case "threshold_max":
                    case "threshold_min":
                        break;
                    case "vertical_dist":
                        shapeFragment.getShape().getOffset().setDy((value - 50.0f) / 100.0f);
                        break;
                }
                // The string is built and then discarded, so this line only calls the shape's
                // toString.
                Objects.toString(shapeFragment.getShape());
                return;
            case 1:
                EffectSettingsFragment effectFragment = (EffectSettingsFragment) this.target;
                key.getClass();
                switch (key) {
                    case "radius":
                        effectFragment.getEffect().setRadius(value);
                        return;
                    case "angle":
                        effectFragment.getEffect().setAngle(value - 180.0f);
                        return;
                    case "opacity":
                        effectFragment.getEffect().setOpacity(value);
                        return;
                    default:
                        return;
                }
            default:
                ShadowSettingsFragment shadowSettingsFragment = (ShadowSettingsFragment) this.target;
                key.getClass();
                switch (key) {
                    case "opacity":
                        shadowSettingsFragment.getShadow().setOpacity(value);
                        break;
                    case "radius":
                        // The shadow radius is floored at 1, so 0.5 gives 1.
                        shadowSettingsFragment.getShadow().setRadius(RangesKt.coerceAtLeast(value, 1.0f));
                        break;
                    case "horizon_dist":
                        // Shadow offsets count down from 16, so a slider value of 20 gives -0.04
                        // and 0 gives 0.16.
                        shadowSettingsFragment.getShadow().setOffsetX((16.0f - value) / 100.0f);
                        break;
                    case "vertical_dist":
                        shadowSettingsFragment.getShadow().setOffsetY((16.0f - value) / 100.0f);
                        break;
                }
        }
    }

    @Override
    public final Iterator matchIterator(TextSplitter splitter, CharSequence charSequence) {
        return new SplitIterator(this, splitter, charSequence);
    }

    public final void onCleared() {
    }

    /**
     * Counts the entries marked selected in the activity's static list and compares the count with
     * the target activity's maxSelected. Three selected with a maximum of three returns true; a
     * null list returns false.
     */
    public final boolean hasEnoughSelectedApps() {
        ArrayList<AppEntry> list = SelectAppsActivity.appList;
        if (list == null) return false;
        int count = 0;
        Iterator<AppEntry> it = list.iterator();
        while (it.hasNext()) {
            if (it.next().selected) {
                count++;
            }
        }
        return count >= ((SelectAppsActivity) this.target).maxSelected;
    }

    // Pushes the task onto the chain unless it is already in it; returns true when the chain was empty
    public final boolean pushNode(TileTask tileTask) {
        // The scan compares nodes by identity, so pushing a node that is already linked changes
        // nothing. On an empty chain, pushing A returns true; pushing B then returns false and
        // leaves B then A; pushing A again returns false.
        Object head = this.target;
        for (TileTask node = (TileTask) head; node != null; node = node.next) {
            if (node == tileTask) {
                return false;
            }
        }
        boolean wasEmpty = head == null;
        tileTask.next = (TileTask) head;
        this.target = tileTask;
        return wasEmpty;
    }

    @Override
    public final OpenedResource openResource(String key) {
        // A null key throws NullPointerException here. Otherwise the key is not used, and the
        // result wraps the database's session.
        key.getClass();
        return new SessionResource(((SupportDatabase) this.target).getSession());
    }

    @Override
    public final ParcelFileDescriptor openDescriptor() {
        try {
            DynamicHolder dynamicHolder = (DynamicHolder) this.target;
            ParcelFileDescriptor parcelFileDescriptor = (ParcelFileDescriptor) dynamicHolder.value;
            try {
                // The same descriptor is returned each time, rewound to offset 0 so every reader
                // starts at the beginning. A failed seek becomes an IOException, which is rethrown
                // unchecked below.
                Os.lseek(parcelFileDescriptor.getFileDescriptor(), 0L, OsConstants.SEEK_SET);
                return parcelFileDescriptor;
            } catch (ErrnoException e) {
                throw new IOException(e);
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public final void clearReference() {
        ((AtomicReference) target).set(null);
    }

    @Override
    public final void onImagePicked(Uri uri) {
        Uri pickedUri = uri;
        TypedHolder typedHolder = (TypedHolder) this.target;
        // A null uri starts nothing. Otherwise the crop screen receives the widget config's type
        // and size index and a one-item list holding the picked uri.
        if (pickedUri != null) {
            ArrayList arrayList = new ArrayList();
            arrayList.add(pickedUri);
            MediaItem mediaItem = (MediaItem) typedHolder.extra;
            WidgetConfig2 widgetConfig2 = (WidgetConfig2) typedHolder.payload;
            FragmentActivity fragmentActivity = (FragmentActivity) mediaItem.host;
            Intent intent = new Intent(fragmentActivity, CropPhotoActivity.class);
            intent.putExtra("type_frame", widgetConfig2.type);
            intent.putExtra("theme_frame", widgetConfig2.sizeIndex);
            intent.putExtra("is_select_images_uri", arrayList);
            ((FragmentActivity) ((MediaItem) typedHolder.extra).host).startActivity(intent);
        }
    }

    public final void setSelectionMode(EditValue editValue,
                                       long position,
                                       boolean isTransformed,
                                       SelectionRule textLayoutResult) {
        // The mode becomes Cursor when the updated selection range is collapsed, and Selection
        // otherwise.
        Task2 state = (Task2) target;
        state.setMode(TextRangeUtils.isCollapsed(Task2.updateSelection(state, editValue, position, isTransformed,
                false, textLayoutResult, false))
                ? ContentType.Cursor
                : ContentType.Selection);
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets T be inferred as RuntimeException at the call site, so a checked
        // exception escapes without a throws clause.
        throw (T) thrown;
    }
}

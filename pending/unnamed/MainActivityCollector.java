/*
 * Collects values from several flows, with kind choosing how each emitted value updates the
 * target: a MainActivity for kinds 0 to 2 and a PaneHolder otherwise. Kind 0 turns an icon name
 * into a new IconEditState and publishes it. Kind 1 tracks the app list for the save button and
 * the selected entry. Kind 2 resets the edit pager adapter, and other kinds apply a theme config
 * to a sliding pane under a transition. Each branch finishes without suspending and returns Unit.
 */
package unnamed;

import android.view.animation.PathInterpolator;

import androidx.slidingpanelayout.widget.SlidingPaneLayout;
import androidx.transition.ChangeBounds;

import com.iconlib.edit.studio.MainActivity;
import com.iconlib.edit.studio.bean.IconConfig;

import j$.util.Objects;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class MainActivityCollector implements ValueCollector {
    public final int kind;
    public final Object target;

    public MainActivityCollector(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public Object emit(Object obj, Continuation continuation) {
        int i = this.kind;
        Unit unit;
        Object obj2 = this.target;

        switch (i) {
            case 0: {
                String str = (String) obj;
                MainActivity mainActivity = (MainActivity) obj2;
                // A null name is ignored. Otherwise the state gets the name and the config's
                // title, or an empty title when the config or its title is missing.
                if (str != null) {
                    StateFlowHolder stateHolder = mainActivity.getStateHolder();

                    IconEditState iconState = new IconEditState(mainActivity);
                    iconState.iconName = str;

                    IconConfig value = (IconConfig) mainActivity.configHolder.config.getValue();
                    String title;
                    if (value == null || (title = value.getTitle()) == null) {
                        title = "";
                    }
                    iconState.title = title;

                    // The state is loaded and the activity refreshed before the state is published
                    // through the holder.
                    iconState.load(mainActivity);
                    mainActivity.refresh();

                    ValueStateHolder holder = (ValueStateHolder) stateHolder;
                    holder.setValue(null, iconState);
                }

                return Unit.INSTANCE;
            }

            case 1: {

                List list = (List) obj;
                MainActivity mainActivity = (MainActivity) obj2;
                // The save button is enabled only while the emitted list has entries.
                mainActivity.getBinding().saveButton.setEnabled(!list.isEmpty());

                AppEntry entry = null;
                Iterator it = list.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    } else {
                        Object next = it.next();
                        // Picks the first entry whose source is an ExcludedAppInfo or whose
                        // package name is already among the current edit state's selected apps.
                        if (!(((AppEntry) next).source instanceof ExcludedAppInfo)
                                && !((IconEditState) mainActivity.getEditStateFlow().getValue())
                                .getSelectedApps().containsKey(((AppEntry) next).packageName.toString())) {
                            continue;
                        }

                        entry = (AppEntry) next;
                        break;
                    }
                }

                Objects.toString(entry);
                list.size();

                // When nothing matches, appsHolder keeps its previous value.
                if (entry != null) {
                    mainActivity.appsHolder.setValue(null, entry);
                }

                return Unit.INSTANCE;
            }

            case 2: {
                List list = (List) obj;
                MainActivity mainActivity = (MainActivity) obj2;
                // The emitted list is not read; every emission installs a fresh EditPagerAdapter
                // built with the support fragment manager.
                mainActivity.getBinding().pager.setAdapter(
                        new EditPagerAdapter(mainActivity, java.util.Objects.requireNonNull(mainActivity.getSupportFragmentManager()))
                );
                return Unit.INSTANCE;
            }

            default:
                ThemeConfig themeConfig = (ThemeConfig) obj;
                TypeSwitchAdapter typeSwitchAdapter = ((PaneHolder) obj2).switchAdapter;
                // Without a switch adapter the pane is left unchanged, and Unit is still returned.
                if (typeSwitchAdapter != null) {
                    SlidingPaneLayout slidingPaneLayout = (SlidingPaneLayout) typeSwitchAdapter.target;
                    slidingPaneLayout.u = themeConfig;
                    ChangeBounds changeBounds = new ChangeBounds();
                    changeBounds.c = 300L;
                    changeBounds.d = new PathInterpolator(0.2f, 0.0f, 0.0f, 1.0f);

                    // The ChangeBounds configured above is begun on the pane before requestLayout,
                    // so the relayout takes place under that transition.
                    TransitionHelper.beginDelayedTransition(slidingPaneLayout, changeBounds);

                    slidingPaneLayout.requestLayout();

                    unit = Unit.INSTANCE;
                } else {
                    unit = null;
                }

                if (unit == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return unit;
                }
                return Unit.INSTANCE;
        }
    }

}

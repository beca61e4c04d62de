/*
 * Builds and refreshes a picker section that shows icon decorator options in a ViewPager2, with
 * one indicator dot per pair of options. createSectionView inflates the layout, attaches the
 * adapter, draws the initial dots from options, starts a load through IconDecoratorStore and
 * subscribes this object to the view model's observable value. Each emitted list then reaches
 * onChanged, which rebuilds options, submits a store task with a callback, redraws the dots and
 * notifies the adapter. scheduleRefresh debounces refresh work by posting a task on the section
 * view.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.android.customization.model.decorator.IconDecOption;
import com.android.customization.picker.decorator.IconDecoratorSectionView;
import com.android.wallpaper.picker.SectionView;
import com.mi.launcher.cool.R;

import j$.util.Collection$_EL;
import j$.util.stream.Stream;

import java.util.ArrayList;

/**
 * Picker section that shows the icon decorator options in a pager with page indicators.
 */
public final class IconDecoratorPreviewSection
        implements ChangeObserver, PickerSection {

    public ViewModelHolder viewModelHolder;
    public LifecycleScopeOwner lifecycleOwner;
    public Context context;
    public FragmentActivity activity;
    public IconDecoratorStore iconRepository;
    public IconDecoratorLoader loader;
    public IconDecoratorPreviewListener listener;

    public IconDecoratorSectionView sectionView;
    public TextView titleView;
    public View editButton;
    public ViewPager2 pager;
    public IconDecoratorPagerAdapter adapter;

    /**
     * Holds the last posted refresh task so that scheduleRefresh can cancel it before posting
     * another.
     */
    public ScheduleRefreshTask pendingRefresh;

    public IconDecOption selectedOption;
    public ArrayList<IconDecOption> selectedOptions;
    /**
     * Rebuilt on each onChanged call and read by createSectionView for the initial dot count; the
     * adapter is notified after each rebuild.
     */
    public ArrayList<IconDecOption> options;

    @Override
    public void onChanged(Object value) {
        ArrayList<IconDecOption> list = (ArrayList<IconDecOption>) value;
        Context context = this.context;
        ArrayList<IconDecOption> options = this.options;
        options.clear();
        // options is cleared before the filtered stream is handed to OptionCollector with this
        // section, so nothing from an earlier emission is kept.
        Stream stream = Collection$_EL.stream(list).filter(new OptionFilter(1));
        stream.forEach(new OptionCollector(0, this));
        if (!options.isEmpty()) {
            // When the rebuilt list is not empty, its first option always has its prime tag
            // cleared.
            options.get(0).setPrimeTag(false);
        }
        IconDecoratorStore iconDecoratorStore = this.iconRepository;
        MenuOpenListener onLoaded = new MenuOpenListener(18, this);
        // Loading is submitted as a StoreTask to the store's shared executor, with a
        // MenuOpenListener as its callback, instead of running on the calling thread.
        IconDecoratorStore.executor.submit(new StoreTask(16, iconDecoratorStore, onLoaded));
        // One dot per pair of options, rounding up: 5 options give 2 + 1 = 3 dots, and 0 options
        // give none.
        int i = options.size() / 2 + options.size() % 2;
        LinearLayout layout = (LinearLayout) this.sectionView.findViewById(R.id.indicator);
        int i2 = (int) context.getResources().getDimension(R.dimen.preview_indicator_width);
        int i3 = (int) context.getResources().getDimension(R.dimen.preview_indicator_height);
        // Old dots are removed first so that repeated emissions do not stack new dots on top of
        // them.
        layout.removeAllViews();
        int i4 = 0;
        while (i4 < i) {
            ImageView imageView = new ImageView(context);
            layout.addView(imageView, new ViewGroup.LayoutParams(i2, i3));
            imageView.setImageResource(R.drawable.major_a_b);
            imageView.setImageTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.colorPrimary)));
            i4++;
        }
        // sectionView is read above without a check, so this method relies on createSectionView
        // having run. The adapter null check guards only the notify call.
        if (this.adapter != null) {
            this.adapter.notifyDataSetChanged();
        }
    }

    /**
     * The lifecycle callbacks do nothing; all work is driven by createSectionView, onChanged and
     * scheduleRefresh.
     */
    @Override
    public void onResume() {}

    @Override
    public void onPause() {}

    @Override
    public void onDestroy() {}

    @Override
    public void onSaveInstanceState(Bundle outState) {}

    @Override
    public SectionView createSectionView(Context context) {
        ArrayList<IconDecOption> localIconDecOptions = this.options;
        this.sectionView = (IconDecoratorSectionView) LayoutInflater.from(context).inflate(R.layout.icon_decorator_section_layout, null);
        this.pager = (ViewPager2) this.sectionView.findViewById(R.id.icon_dec_rv);
        this.titleView = (TextView) this.sectionView.findViewById(R.id.icon_decorator_section_title);
        // The count-style title is set only when more than one decorator may be chosen and the
        // multi-select flag is on; otherwise the layout's own title text stays.
        if (context.getResources().getInteger(R.integer.icon_dec_max_count) > 1
                && context.getResources().getBoolean(R.bool.icon_back_dec_single_multi_select)) {
            this.titleView.setText(context.getResources().getString(R.string.icon_decorator_section_title_up_to,
                    Integer.valueOf(this.selectedOptions.size()),
                    Integer.valueOf(context.getResources().getInteger(R.integer.icon_dec_max_count))));
        }
        this.editButton = this.sectionView.findViewById(R.id.section_edit);
        this.adapter = new IconDecoratorPagerAdapter(this);
        this.pager.setAdapter(this.adapter);
        // Uses the same rounding-up pair count as onChanged, taken from whatever options holds
        // when the section is created.
        int size = (localIconDecOptions.size() / 2) + (localIconDecOptions.size() % 2);
        LinearLayout indicatorLayout = (LinearLayout) this.sectionView.findViewById(R.id.indicator);
        int indicatorWidth = (int) context.getResources().getDimension(R.dimen.preview_indicator_width);
        int indicatorHeight = (int) context.getResources().getDimension(R.dimen.preview_indicator_height);
        indicatorLayout.removeAllViews();
        for (int i = 0; i < size; i++) {
            ImageView imageView = new ImageView(context);
            indicatorLayout.addView(imageView, new ViewGroup.LayoutParams(indicatorWidth, indicatorHeight));
            imageView.setImageResource(R.drawable.major_a_b);
            imageView.setImageTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.colorPrimary)));
        }
        ViewPager2 pager = this.pager;
        pager.b(new IndicatorPageCallback(1, indicatorLayout));
        IconDecoratorStore iconDecoratorStore = this.iconRepository;
        iconDecoratorStore.preview = true;
        // preview is set first, and then the store task runs directly on this thread. The
        // subscription that follows comes after view and adapter setup because onChanged reads
        // sectionView and the adapter.
        new MultiTaskRunnable4(16, iconDecoratorStore).run();
        ((ObservableValue) this.viewModelHolder.flow.getValue()).observe(this.lifecycleOwner, this);
        if (this.editButton != null) {
            this.editButton.setOnClickListener(new ClickDispatcher2(10, this));
        }
        return this.sectionView;
    }

    /**
     * Debounces refreshes: each call cancels the pending task and posts a new one 100 ms later, so
     * calls closer together than that produce a single run. Nothing happens while selectedOptions
     * is null, and sectionView must already exist.
     */
    public static void scheduleRefresh(IconDecoratorPreviewSection iconDecoratorPreviewSection) {
        if (iconDecoratorPreviewSection.selectedOptions != null) {
            if (iconDecoratorPreviewSection.pendingRefresh != null) {
                iconDecoratorPreviewSection.sectionView.removeCallbacks(iconDecoratorPreviewSection.pendingRefresh);
            }
            iconDecoratorPreviewSection.pendingRefresh = new ScheduleRefreshTask(13, iconDecoratorPreviewSection);
            iconDecoratorPreviewSection.sectionView.postDelayed(iconDecoratorPreviewSection.pendingRefresh, 100L);
        }
    }
}

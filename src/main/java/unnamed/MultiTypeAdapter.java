/*
 * One RecyclerView adapter serving seven different lists, selected by the type code given at
 * construction, with source cast to the owner that type expects. Type 0 lists apps of
 * ChoseAppsActivity with check marks, 1 clock themes of ClockSettingActivity, 2 ten rows of
 * CollectionData, 3 widget previews of EditActivity, 4 fonts of FontScanSectionView, 5 icon pack
 * pages of IconPackSection, and any other value the lamination icons of LaminationSectionView.
 * getItemCount, onCreateViewHolder and onBindViewHolder all switch on the same type, so a source
 * that does not match the type fails with a ClassCastException on first use. Holders created for
 * one type are only ever bound by the same branch.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AnalogClock;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.customization.model.color.PageGridLayoutManager;
import com.android.wallpaper.widget.PageIndicator;
import com.collection.dalnorio.CollectionActivity;
import com.collection.dalnorio.customview.FontScanSectionView;
import com.collection.dalnorio.customview.LaminationSectionView;
import com.collection.dalnorio.edit.EditActivity;
import com.collection.dalnorio.widgets.WidgetWrapView;
import com.welrovan.select.activities.ChoseAppsActivity;
import com.midelor.compat.ComponentKey;
import com.mi.kkwidget.clock.ClockSettingActivity;
import com.mi.launcher.cool.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class MultiTypeAdapter extends RecyclerView.Adapter {
    /**
     * Fixed at construction; picks the branch in every override and decides which class source is
     * cast to, with every value outside 0 to 5 falling to the lamination list.
     */
    public final int type;
    /**
     * Owner of the data for the current type, held as Object and cast on every use.
     */
    public final Object source;

    public MultiTypeAdapter(int type, Object param) {
        this.type = type;
        this.source = param;
    }

    @Override
    public final int getItemCount() {
        switch (type) {
            case 0:
                ArrayList apps = ((ChoseAppsActivity)source).appList;
                // A null app list counts as empty instead of throwing.
                return apps != null ? apps.size() : 0;
            case 1:
                ArrayList items = ((ClockSettingActivity)source).items;
                // getClass() here serves only as a null check: a null list throws
                // NullPointerException at this point rather than later; the same pattern recurs
                // below.
                items.getClass();
                return items.size();
            // The collection list always reports ten rows, so binding reads CollectionData.dates
            // and contents at positions 0 to 9 and both need at least ten entries.
            case 2: return 10;
            case 3: return ((EditActivity) this.source).widgetList.size();
            case 4: return FontScanSectionView.fontEntries.size();
            case 5: return ((IconPackSection) source).packNames.size();
            default:
                ArrayList keys = LaminationSectionView.laminationKeys;
                // The row count follows laminationIcons, the list the default bind branch indexes.
                return LaminationSectionView.laminationIcons.size();
        }
    }

    @Override
    public long getItemId(int position) {
        // Only the app list returns the position as its id; every other type gets the default id
        // from the base adapter.
        switch (this.type) {
            case 0:
                return (long) position;
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            default:
                return super.getItemId(position);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Icon pack pages report their layout resource id as view type; every other type uses the
        // base default of 0.
        switch (this.type) {
            case 5:
                return R.layout.icon_pack_pages_view;
            default:
                return super.getItemViewType(position);
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        switch (this.type) {
            case 0:
                AppViewHolder appHolder = (AppViewHolder) viewHolder;
                ChoseAppsActivity choseAppsActivity = (ChoseAppsActivity)this.source;
                // The row's key combines component and user, so the same app under two users is
                // checked separately; the check state is recomputed on every bind so a recycled
                // row never keeps a previous tick.
                AppEntry appEntry = (AppEntry)choseAppsActivity.appList.get(position);
                AppListItemBinding binding = appHolder.binding;
                binding.appName.setText(appEntry.title);
                binding.appIcon.setImageBitmap(appEntry.icon);
                ComponentKey key = new ComponentKey(appEntry.componentName, IconQueryFlags.toUserHandle(appEntry.user));
                binding.appCheck.setChecked(choseAppsActivity.selectedKeys.contains(key));
                appHolder.itemView.setOnClickListener(new AppItemClickListener(this, appHolder, key));
                return;
            case 1:
                ClockThemeViewHolder clockHolder = (ClockThemeViewHolder) viewHolder;
                View itemView = clockHolder.itemView;
                itemView.getClass();
                View view = clockHolder.clockView;
                ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
                ClockSettingActivity clockSettingActivity = (ClockSettingActivity)this.source;
                // Each theme cell is made square, both sides set to the activity's itemSpacing.
                layoutParams.height = layoutParams.width = clockSettingActivity.itemSpacing;

                ArrayList themes = clockSettingActivity.items;
                themes.getClass();
                ClockTheme theme = (ClockTheme)themes.get(position);
                AnalogClock analogClock = view.findViewById(R.id.analog_clock);
                if (analogClock != null) {
                    int[] dialIds = ClockSettingActivity.dialIds;
                    // All four resource arrays must reach position; if any is shorter, none of the
                    // dial or hand drawables is applied and the clock keeps whatever it showed
                    // before.
                    if (position < dialIds.length) {
                        int[] hourIds = ClockSettingActivity.hourIds;
                        if (position < hourIds.length) {
                            int[] minuteIds = ClockSettingActivity.minuteIds;
                            if (position < minuteIds.length) {
                                int[] secondIds = ClockSettingActivity.secondIds;
                                if (position < secondIds.length) {
                                    int dialId = dialIds[position];
                                    ClockSettingActivity.applyDial(clockSettingActivity, analogClock, dialId);
                                    int hourId = hourIds[position];
                                    ClockSettingActivity.applyHourHand(clockSettingActivity, analogClock, hourId);
                                    int minuteId = minuteIds[position];
                                    ClockSettingActivity.applyMinuteHand(clockSettingActivity, analogClock, minuteId);
                                    int secondId = secondIds[position];
                                    ClockSettingActivity.applySecondHand(clockSettingActivity, analogClock, secondId);
                                }
                            }
                        }
                    }
                }

                // The theme id is stored as the cell's tag.
                itemView.setTag(theme.id);
                ImageView imageView = clockHolder.appliedIcon;
                // The applied badge is set on both paths, so a recycled cell never keeps a badge
                // from another theme.
                if (theme.applied) {
                    imageView.setVisibility(View.VISIBLE);
                    imageView.setImageResource(R.drawable.theme_apply_icon);
                } else {
                    imageView.setVisibility(View.GONE);
                }

                itemView.setOnClickListener(new PositionClickListener(position, clockSettingActivity, theme, this));
                return;
            case 2:
                CollectionViewHolder collectionHolder = (CollectionViewHolder)viewHolder;
                ImageView photoImage = collectionHolder.photoImage;
                ImageView collectButton = collectionHolder.collectButton;
                ArrayList dates = CollectionData.dates;
                // The photo is cleared on every bind; this branch sets no new image.
                photoImage.setImageBitmap(null);
                TextView dateTv = collectionHolder.dateText;
                dateTv.setText((CharSequence)CollectionData.dates.get(position));
                TextView contentTv = collectionHolder.contentText;
                ArrayList contentList = CollectionData.contents;
                contentTv.setText((CharSequence)contentList.get(position));
                ArrayList collectedList = CollectionData.collected;
                // Collected state is decided by whether the content text is in the collected list,
                // so two positions with equal text always show the same icon.
                if (collectedList.contains(contentList.get(position))) {
                    collectButton.setImageResource(R.drawable.ic_collected);
                } else {
                    collectButton.setImageResource(R.drawable.ic_collect);
                }

                collectButton.setOnClickListener(new CollectClickListener(position, collectionHolder));
                return;
            case 3:
                WidgetViewHolder widgetHolder = (WidgetViewHolder) viewHolder;
                EditActivity owner = (EditActivity) source;
                WidgetWrapView widget = widgetHolder.widgetView;
                ViewGroup.LayoutParams params = widget.getLayoutParams();
                // When the view has no params, new ones wrap content on both sides.
                if(params == null) {
                    params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                }
                ArrayList widgets = owner.widgetList;
                // Size is picked from sizeKey by successive checks, later ones overriding: 4x2 and
                // 4x1 give dp_350 by dp_240, 4x6 gives dp_350 by dp_560, 4x4 dp_350 by dp_350, 3x3
                // and 4x3 dp_350 by dp_300, and any other key dp_232 by dp_240.
                if(TextUtils.equals(((WidgetItem) widgets.get(position)).sizeKey, "4x2") || TextUtils.equals(((WidgetItem)widgets.get(position)).sizeKey, "4x1")) {
                    params.width = owner.getResources().getDimensionPixelSize(R.dimen.dp_350);
                } else {
                    params.width = owner.getResources().getDimensionPixelSize(R.dimen.dp_232);

                }

                params.height = owner.getResources().getDimensionPixelSize(R.dimen.dp_240);
                if(TextUtils.equals(((WidgetItem) widgets.get(position)).sizeKey, "4x6")) {
                    params.width = owner.getResources().getDimensionPixelSize(R.dimen.dp_350);
                    params.height = owner.getResources().getDimensionPixelSize(R.dimen.dp_560);
                }

                if(TextUtils.equals(((WidgetItem) widgets.get(position)).sizeKey, "4x4")) {
                    params.width = owner.getResources().getDimensionPixelSize(R.dimen.dp_350);
                    params.height = owner.getResources().getDimensionPixelSize(R.dimen.dp_350);
                }

                if(TextUtils.equals(((WidgetItem) widgets.get(position)).sizeKey, "3x3") || TextUtils.equals(((WidgetItem)widgets.get(position)).sizeKey, "4x3")) {
                    params.width = owner.getResources().getDimensionPixelSize(R.dimen.dp_350);
                    params.height = owner.getResources().getDimensionPixelSize(R.dimen.dp_300);
                }

                // The widget view is bound with its item plus the owner's current edit state and
                // config.
                widget.bind((WidgetItem) widgets.get(position), owner, owner.editState, owner.editConfig);
                return;
            case 4:
                FontViewHolder fontHolder = (FontViewHolder) viewHolder;
                FontScanSectionView fontScanSectionView = (FontScanSectionView)this.source;
                Object entry = FontScanSectionView.fontEntries.get(position);
                entry.getClass();
                FontEntry fontEntry = (FontEntry)entry;
                TextView textView = fontHolder.nameText;
                String name = fontEntry.name;
                textView.setText(name);
                TextStyle textStyle = fontEntry.style;
                // The plain name set above is replaced by a styled version unless the style is
                // DEFAULT, in which case the plain name stays.
                textView.setText(textStyle != TextStyle.DEFAULT ? TextFormatter.applyStyle(name, textStyle) : name);
                // The click listener gets the section and this position.
                fontHolder.itemView.setOnClickListener(new FontClickListener(fontScanSectionView, position, 0, this));
                int selected = fontScanSectionView.unusedIndex;
                ImageView selectedMark = fontHolder.selectedMark;
                // Only the row whose position equals unusedIndex shows the selection mark; every
                // other row hides it, so recycled rows stay correct.
                if (position == selected) {
                    selectedMark.setVisibility(View.VISIBLE);
                    return;
                } else {
                    selectedMark.setVisibility(View.GONE);
                    return;
                }
            case 5:
                IconPackPageHolder pageHolder = (IconPackPageHolder) viewHolder;
                IconPackSection section = (IconPackSection) this.source;
                String packName = (String) section.packNames.get(position);
                List list = (List) section.iconsByPack.get(packName);
                // A pack name with no entry in iconsByPack gets no grid, listener or indicator set
                // up for this page.
                if (list != null) {
                    RecyclerView recyclerView = pageHolder.pageContainer;
                    PageIndicator pageIndicator = pageHolder.pageIndicator;
                    Context context = section.context;
                    // A new grid adapter is built on every bind for this pack's icons.
                    IconGridAdapter iconAdapter = new IconGridAdapter(recyclerView, list, false);
                    iconAdapter.setListener(section.iconListener);
                    // The section's single selected icon, when present, is passed as a one-element
                    // list.
                    if (section.selectedIcon != null) {
                        ArrayList selectedIcons = new ArrayList();
                        selectedIcons.add(section.selectedIcon);
                        iconAdapter.setSelectedIcons(selectedIcons);
                    }

                    IconClickListener iconClickListener = new IconClickListener(section, iconAdapter);
                    iconAdapter.clickListeners.add(iconClickListener);
                    // A 2 by 4 grid holds eight icons per page, the same eight used to count pages
                    // below.
                    PageGridLayoutManager pageGridLayoutManager = new PageGridLayoutManager(2, 4);
                    recyclerView.setLayoutManager(pageGridLayoutManager);
                    // Checking for an existing fling listener keeps a rebound page from getting a
                    // second snap helper.
                    if (recyclerView.getOnFlingListener() == null) {
                        new GridPageSnapHelper().attachToRecyclerView(recyclerView);
                    }

                    // Side padding: half of one of the five gaps left around four tiles in a row
                    int padding = (context.getResources().getDisplayMetrics().widthPixels - (int) (context.getResources()
                            .getDimension(R.dimen.wallpaper_section_horizontal_padding) * 2.0F)
                            - (int) context.getResources().getDimension(R.dimen.option_tile_width) * 4) / 5 / 2;
                    // Example: a 1080 px screen, section padding of 24 per side and tiles 200 wide
                    // give (1080 - 48 - 800) / 5 / 2 = 23 px on each side, with integer division
                    // at each step.
                    recyclerView.setPadding(padding, 0, padding, 0);
                    // Ceiling of size over eight: 17 icons give 3 pages, 8 give 1 and 0 give 0.
                    int pageCount = (int)Math.ceil((double)((float)list.size() / (float)8));
                    pageIndicator.setNumPages(pageCount);
                    // The indicator is shown only when there is more than one page.
                    if (pageCount > 1) {
                        pageIndicator.setVisibility(View.VISIBLE);
                    } else {
                        pageIndicator.setVisibility(View.GONE);
                    }

                    // The page callback receives the section, this pack's position and the
                    // indicator it updates.
                    pageGridLayoutManager.pageChangeListener = new PageChangeCallback(section, position, pageIndicator);
                }
                return;
            default:
                LaminationViewHolder laminationHolder = (LaminationViewHolder) viewHolder;

                Object icon = LaminationSectionView.laminationIcons.get(position);
                icon.getClass();
                // Lamination entries are drawable resource ids stored as Number objects.
                int iconRes = ((Number) icon).intValue();
                ImageView image = laminationHolder.image;
                image.setImageResource(iconRes);
                ViewGroup.LayoutParams imageParams = image.getLayoutParams();
                LaminationSectionView sectionView = (LaminationSectionView) source;
                // The image is resized to dp_40 square and the check mark to dp_24 square on every
                // bind.
                imageParams.width = (int) sectionView.getResources().getDimension(R.dimen.dp_40);
                imageParams.height = (int) sectionView.getResources().getDimension(R.dimen.dp_40);
                image.setLayoutParams(imageParams);
                ImageView checkMark = laminationHolder.checkMark;
                ViewGroup.LayoutParams checkParams = checkMark.getLayoutParams();
                checkParams.width = (int) sectionView.getResources().getDimension(R.dimen.dp_24);
                checkParams.height = (int) sectionView.getResources().getDimension(R.dimen.dp_24);
                checkMark.setLayoutParams(checkParams);
                // At the selected index the mark is shown, except at position 0. Elsewhere it is
                // INVISIBLE, which keeps its space in the layout.
                if (sectionView.getIndex() == position) {
                    if (position != 0) {
                        checkMark.setVisibility(View.VISIBLE);
                        checkMark.clearColorFilter();
                    } else {
                        checkMark.setVisibility(View.INVISIBLE);
                    }
                } else {
                    checkMark.setVisibility(View.INVISIBLE);
                }
                // The click listener gets the section, the position, this adapter and the holder.
                image.setOnClickListener(new PositionClickListener(sectionView, position, this, laminationHolder));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (this.type) {
            case 0:
                // The row is inflated and bound, and the holder keeps the binding to reach the
                // name, icon and check views.
                AppListItemBinding binding = new AppListItemBinding(LayoutInflater.from((ChoseAppsActivity)this.source).inflate(R.layout.lib_applist_item_layout, parent, false));
                AppViewHolder appHolder = new AppViewHolder(binding.getRoot());
                appHolder.binding = binding;
                return appHolder;
            case 1:
                ClockSettingActivity clockSettingActivity = (ClockSettingActivity)this.source;
                LayoutInflater clockInflater = clockSettingActivity.inflater;
                // A null inflater throws NullPointerException here, before inflation is tried.
                clockInflater.getClass();
                View themeView = clockInflater.inflate(R.layout.clock_widget_theme_default_first, parent, false);
                View checkedThemeView = Objects.requireNonNull(themeView);
                return new ClockThemeViewHolder(checkedThemeView);
            case 2:
                // The four child views are looked up once here and kept in the holder, so binding
                // does no lookups.
                View collectionView = LayoutInflater.from((CollectionActivity) source).inflate(R.layout.item_collection, parent, false);
                CollectionViewHolder holder = new CollectionViewHolder(collectionView);
                holder.dateText = collectionView.findViewById(R.id.date_tv);
                holder.contentText = collectionView.findViewById(R.id.content_tv);
                holder.photoImage = collectionView.findViewById(R.id.photo_iv);
                holder.collectButton = collectionView.findViewById(R.id.collect);
                return holder;
            case 3:
                EditActivity owner = (EditActivity)this.source;
                // The layout root is itself the WidgetWrapView, so the cast fails if that layout's
                // root is another view.
                WidgetWrapView widgetView = (WidgetWrapView)owner.getLayoutInflater().inflate(R.layout.edit_widget_wrap_view, parent, false);
                WidgetViewHolder widgetHolder = new WidgetViewHolder(widgetView);
                widgetHolder.widgetView = widgetView;
                return widgetHolder;
            case 4:
                FontScanSectionView fontScanSectionView = (FontScanSectionView)this.source;
                LayoutInflater inflater = LayoutInflater.from(fontScanSectionView.getContext());
                View inflated = inflater.inflate(R.layout.edititem_font_scan_item, parent, false);
                View inflatedCopy = Objects.requireNonNull(inflated);
                return new FontViewHolder(inflatedCopy);
            case 5:
                View pagesView = LayoutInflaterUtils.inflate(parent, R.layout.icon_pack_pages_view, parent, false);
                IconPackPageHolder iconHolder = new IconPackPageHolder(pagesView);
                // The page's inner RecyclerView and indicator are looked up once and kept in the
                // holder for binding to fill.
                iconHolder.pageContainer = pagesView.findViewById(R.id.icon_pack_page_container);
                iconHolder.pageIndicator = pagesView.findViewById(R.id.icon_pack_page_indicator);
                return iconHolder;
            default:
                LaminationSectionView sectionView = (LaminationSectionView)this.source;
                View itemView = LayoutInflater.from(sectionView.getContext()).inflate(R.layout.edititem_bg_item, parent, false);
                // Inflating with a parent and attachToRoot false gives the root layout params from
                // that parent, so these params are not null and are resized to dp_40 square,
                // matching the image size set on bind.
                ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
                layoutParams.width = (int) sectionView.getResources().getDimension(R.dimen.dp_40);
                layoutParams.height = (int) sectionView.getResources().getDimension(R.dimen.dp_40);
                itemView.setLayoutParams(layoutParams);
                return new LaminationViewHolder(itemView);
        }
    }
}

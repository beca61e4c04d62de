/*
 * A single RecyclerView adapter that serves seven kinds of list, chosen by a mode fixed at
 * construction: app notification toggles, icon edit menu entries, search card visibility, edit
 * page indicators, an icon pack page container, island color swatches and wallpaper cards. The
 * untyped data field holds the object that owns the list, and each mode casts it in getItemCount,
 * onCreateViewHolder and onBindViewHolder. If data does not match the mode, those casts throw
 * ClassCastException. All three methods switch on the same mode, and the default branch covers
 * wallpaper cards. Click listeners made during binding receive this adapter together with the
 * item, holder or position.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.collection.dalnorio.AppNotificationActivity;
import com.collection.dalnorio.customview.IslandColorView;
import com.collection.dalnorio.edit.EditActivity;
import com.example.search.CardManager;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.mi.launcher.cool.R;

import java.util.ArrayList;
import java.util.Objects;

public final class ItemAdapter extends RecyclerView.Adapter {

    /**
     * The list mode is 0 to 5, and any other value means wallpaper cards. The field is final, so
     * an adapter never changes mode.
     */
    public final int viewType;

    /**
     * The object that owns the list for the current mode: AppNotificationActivity, IconEditMenu,
     * CardManager, EditActivity, IconPackPicker, IslandColorView or WallpaperCardList.
     */
    public Object data;

    public ItemAdapter(int type, Object data) {
        viewType = type;
        this.data = data;
    }

    @Override
    public final int getItemCount() {
        switch(viewType) {
            // Mode 0 counts the static AppInfo.appInfos list, which every adapter shares, not
            // data.
            case 0: 
                return AppInfo.appInfos.size();
            case 1: 
                return ((IconEditMenu) data).items.size();
            case 2: 
                return ((CardManager) data).cards.size();
            case 3: 
                return ((EditActivity) data).pages.size();
            case 4: 
                return 1; // One icon pack pages container per holder
            case 5:
                return IslandColorView.colors.size();
            default: 
                return ((WallpaperCardList) data).items.size();
        }
    }

    /**
     * Only mode 4 reports a view type of its own, the layout id. onCreateViewHolder ignores the
     * type it is given and switches on the adapter's mode instead.
     */
    @Override
    public int getItemViewType(int position) {
        switch(viewType) {
            case 4:
                return R.layout.icon_pack_pages_view;
            default:
                return super.getItemViewType(position);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch(this.viewType) {
            case 0:
                {
                    AppNotificationActivity activity = (AppNotificationActivity) data;
                    View view = LayoutInflater.from(activity).inflate(R.layout.apps_notification_item, parent, false);
                    AppNotificationHolder s = new AppNotificationHolder(view);
                    s.checkBox = view.findViewById(R.id.checkbox);
                    s.icon = view.findViewById(R.id.iv_icon);
                    s.appName = view.findViewById(R.id.tv_app);
                    return s;
                }
            case 1:
                {
                    LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
                    IconEditItemBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout.lib_icon_edit_item_layout, parent, false);
                    return new IconEditItemHolder(binding);
                }
            case 2:
                {
                    View view = LayoutInflaterUtils.inflate(parent, R.layout.card_manager_item, parent, false);
                    CardItemHolder s = new CardItemHolder(view);
                    s.title = view.findViewById(R.id.tv);
                    s.visibilityToggle = view.findViewById(R.id.search_item_sign);
                    ImageView imageView = view.findViewById(R.id.search_config_setting);
                    return s;
                }
            case 3:
                {
                    EditActivity activity = (EditActivity) data;
                    View view = LayoutInflater.from(activity).inflate(R.layout.app_viewpager_indicator, parent, false);
                    PageIndicatorHolder holder = new PageIndicatorHolder(view);
                    holder.indicator = view.findViewById(R.id.indicator_iv);
                    return holder;
                }
            case 4:
                {
                    View view = LayoutInflaterUtils.inflate(parent, R.layout.icon_pack_pages_view, parent, false);
                    return new IconPackPagesHolder(view);
                }
            case 5:
                {
                    // Inflates with the color view's context rather than the parent's.
                    View view = LayoutInflater.from(((IslandColorView) data).getContext()).inflate(R.layout.edititem_font_item, parent, false);
                    return new ColorItemHolder(Objects.requireNonNull(view));
                }
            default:
                {
                    WallpaperCardList holder = (WallpaperCardList) data;
                    // The wallpaper card layout is inflated with the list's layoutContext. Binding
                    // later uses its separate context field.
                    View view = LayoutInflater.from(holder.layoutContext).inflate(R.layout.wallpaper_internal_card, parent, false);
                    WallpaperCardHolder s = new WallpaperCardHolder(view);
                    s.preview = view.findViewById(R.id.wallpaper_preview_image);
                    s.changeButton = view.findViewById(R.id.change_wallpaper);
                    s.checkIcon = view.findViewById(R.id.check_icon);
                    return s;
                }
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        final int viewType = this.viewType;
        switch(viewType) {
            case 0:
                {
                    AppNotificationHolder holder = (AppNotificationHolder) viewHolder;
                    // Reads from the shared static list, matching the count that getItemCount
                    // reports in mode 0.
                    AppInfo app = (AppInfo) AppInfo.appInfos.get(position);
                    Bitmap bitmap = app.icon;
                    if (bitmap != null) {
                        holder.icon.setImageBitmap(bitmap);
                    } else {
                        holder.icon.setImageDrawable(null);
                    }
                    holder.appName.setText(app.label);
                    SwitchMaterial checkBox = holder.checkBox;
                    // The checked state comes from the static selectedApps collection. It is set
                    // on every bind because holders are recycled.
                    checkBox.setChecked(AppInfo.selectedApps.contains(app));
                    checkBox.setOnClickListener(new AdapterClickListener(0, this, app));
                    break;
                }
            case 1:
                {
                    IconEditItemHolder holder = (IconEditItemHolder) viewHolder;
                    IconEditItemBinding binding = holder.binding;
                    IconEditMenu holder2 = (IconEditMenu) data;
                    binding.title.setText(((IconEditItem) holder2.items.get(position)).title);
                    binding.icon.setImageResource(((IconEditItem) holder2.items.get(position)).iconRes);
                    holder.itemView.setOnClickListener(new IconEditItemClickListener(holder2, position));
                    break;
                }
            case 2:
                {
                    CardItemHolder holder = (CardItemHolder) viewHolder;
                    CardManager holder2 = (CardManager) data;
                    CardItem item = (CardItem) holder2.cards.get(position);
                    holder.title.setText(item.title);
                    // A visible card gets the display icon and a darker gray title, and a hidden
                    // card gets the hide icon and a lighter gray title.
                    if (item.visible) {
                        holder.visibilityToggle.setImageResource(R.drawable.item_display);
                        holder.title.setTextColor(Color.parseColor("#ff666666"));
                    } else {
                        holder.visibilityToggle.setImageResource(R.drawable.item_hide);
                        holder.title.setTextColor(Color.parseColor("#ffcccccc"));
                    }
                    holder.visibilityToggle.setOnClickListener(new CardVisibilityClickListener(this, item, holder, 0));
                    break;
                }
            case 3:
                {
                    PageIndicatorHolder holder = (PageIndicatorHolder) viewHolder;
                    EditActivity activity = (EditActivity) data;
                    // The loop runs over indexes 0 to 9 of WIDGET_SET_NAMES, so the array needs at
                    // least ten entries. If the activity's category matches any of them, the
                    // indicator is hidden.
                    String[] IMPORT_WIDGETS_CATEGORY = WidgetConfig2.WIDGET_SET_NAMES;
                    for (int i = 0; i < 10; i++) {
                        if (TextUtils.equals(IMPORT_WIDGETS_CATEGORY[i], activity.category)) {
                            holder.indicator.setVisibility(View.GONE);
                        }
                    }
                    // The current page's indicator gets one tint and every other page gets
                    // another. The tint is set even when the indicator is hidden.
                    if (position == activity.currentPage) {
                        holder.indicator.setImageTintList(ColorStateList.valueOf(-16281353));
                    } else {
                        holder.indicator.setImageTintList(ColorStateList.valueOf(-1644826));
                    }
                    // ColorClickListener is given the page position and mode 1.
                    holder.itemView.setOnClickListener(new ColorClickListener(position, 1, this));
                    break;
                }
            case 4:
                {
                    IconPackPagesHolder holder = (IconPackPagesHolder) viewHolder;
                    RecyclerView icon_pack_pages_container = holder.pages;
                    Context context = icon_pack_pages_container.getContext();
                    // Each bind sets a new 4-column GridLayoutManager and a new IconPackGrid on
                    // the single inner RecyclerView, so rebinding rebuilds the grid.
                    icon_pack_pages_container.setLayoutManager(new GridLayoutManager(context, 4));
                    IconPackPicker holder2 = (IconPackPicker) data;
                    // The container height is taken from a dimension resource and replaces the
                    // layout's own height.
                    int containerHeight = holder2.activity.getResources().getDimensionPixelSize(R.dimen.icon_pack_container_height);
                    icon_pack_pages_container.getLayoutParams().height = containerHeight;
                    View iconPackPageIndicator = holder.itemView.findViewById(R.id.icon_pack_page_indicator);
                    // The page indicator may be missing from the layout; when it is present it is
                    // hidden.
                    if (iconPackPageIndicator != null) {
                        iconPackPageIndicator.setVisibility(View.GONE);
                    }
                    IconPackGrid snap = new IconPackGrid(icon_pack_pages_container, holder2.packs, true);
                    snap.bindHolder(holder2.holder);
                    // The current pack is preselected by wrapping it in a one-element list,
                    // because setSelected takes a list.
                    if (holder2.selectedPack != null) {
                        ArrayList tmp = new ArrayList();
                        tmp.add(holder2.selectedPack);
                        snap.setSelected(tmp);
                    }
                    // This listener is added after setSelected, so the preselection happens before
                    // it is in the listener list.
                    IconPackSelectionListener tmp = new IconPackSelectionListener(holder2, snap);
                    snap.listeners.add(tmp);
                    break;
                }
            case 5:
                {
                    ColorItemHolder holder = (ColorItemHolder) viewHolder;
                    ImageView selectedIcon = holder.checkMark;
                    // The check mark is hidden first and shown again only for the selected index,
                    // so a recycled holder does not keep it.
                    selectedIcon.setVisibility(View.GONE);
                    ShapeableImageView shapeableImageView = holder.swatch;
                    IslandColorView colorView = (IslandColorView) data;
                    shapeableImageView.setOnClickListener(new ColorItemClickListener(colorView, position, this));

                    // Only position 1 gets a thin gray outline. Every other swatch has its stroke
                    // width set to 0, which resets recycled views.
                    if (position == 1) {
                        shapeableImageView.setStrokeColorResource(R.color.gray_shallow);
                        shapeableImageView.setStrokeWidthResource(R.dimen.dp_1);
                    } else {
                        shapeableImageView.setStrokeWidth(0f);
                    }

                    // A shape builder is filled with four corner treatments, four edge helpers and
                    // four corner sizes that all equal the dp_16 dimension. The result backs a
                    // MaterialShapeDrawable for the swatch.
                    CornerTreatment cornerTopLeftTreatment = new CornerTreatment();
                    CornerTreatment cornerTopRightTreatment = new CornerTreatment();
                    CornerTreatment cornerBottomRightTreatment = new CornerTreatment();
                    CornerTreatment cornerBottomLeftTreatment = new CornerTreatment();
                    TypeHelper typeHelper = new TypeHelper(0);
                    TypeHelper typeHelper1 = new TypeHelper(0);
                    TypeHelper typeHelper2 = new TypeHelper(0);
                    TypeHelper typeHelper3 = new TypeHelper(0);
                    float dp = colorView.getResources().getDimension(R.dimen.dp_16);
                    CornerSize mInstance = new CornerSize(dp);
                    CornerSize mInstance1 = new CornerSize(dp);
                    CornerSize mInstance2 = new CornerSize(dp);
                    CornerSize mInstance3 = new CornerSize(dp);

                    ShapeAppearanceBuilder builder = new ShapeAppearanceBuilder(0);
                    builder.topLeftCorner = cornerTopLeftTreatment;
                    builder.topRightCorner = cornerTopRightTreatment;
                    builder.bottomRightCorner = cornerBottomRightTreatment;
                    builder.bottomLeftCorner = cornerBottomLeftTreatment;
                    builder.topLeftSize = mInstance;
                    builder.topRightSize = mInstance1;
                    builder.bottomRightSize = mInstance2;
                    builder.bottomLeftSize = mInstance3;
                    builder.topEdge = typeHelper;
                    builder.rightEdge = typeHelper1;
                    builder.bottomEdge = typeHelper2;
                    builder.leftEdge = typeHelper3;
                    MaterialShapeDrawable materialShapeDrawable = new MaterialShapeDrawable(builder);
                    ArrayList colors = IslandColorView.colors;
                    // The fill color is this position's entry in the static colors list, read as
                    // an int from a Number.
                    materialShapeDrawable.setFillColor(ColorStateList.valueOf(((Number) colors.get(position)).intValue()));
                    shapeableImageView.setImageDrawable(materialShapeDrawable);
                    // Binding the selected swatch has side effects. Each time that position is
                    // bound, it commits the color to preferences synchronously and broadcasts a
                    // ColorValue intent. setPackage limits the broadcast to receivers in this
                    // app's package.
                    if (colorView.selectedColorIndex == position) {
                        selectedIcon.setVisibility(View.VISIBLE);
                        selectedIcon.clearColorFilter();
                        colorView.prefsEditor.putInt("color", ((Number) colors.get(position)).intValue()).commit();
                        Intent intent = new Intent("ColorValue");
                        intent.putExtra("color", ((Number) colors.get(position)).intValue());
                        intent.setPackage(colorView.getContext().getPackageName());
                        colorView.getContext().sendBroadcast(intent);
                    }
                    break;
                }
            default:
                {
                    WallpaperCardHolder holder = (WallpaperCardHolder) viewHolder;
                    int cardWidth;
                    View cardView = holder.itemView;
                    ImageView imageView = holder.preview;
                    CardView cardView2 = (CardView) cardView;
                    WallpaperCardList holder2 = (WallpaperCardList) data;
                    final Context context = holder2.context;
                    float ratio = WallpaperCardList.getAspectRatio(context);
                    int width = holder2.container.getMeasuredWidth();
                    float padding = context.getResources().getDimension(R.dimen.wallpaper_picker_entry_drawable_padding);
                    // The card width is the container width minus three paddings, split four ways.
                    // For example, 1000 px and 20 px padding give (1000 - 60) / 4 = 235 px. With
                    // more than four items the divisor becomes 5, giving 188 px.
                    cardWidth = (int) (width - padding * 3.0F) / 4;
                    if (holder2.items.size() > 4) {
                        cardWidth = (int) (holder2.container.getMeasuredWidth() - padding * 3.0F) / 5;
                    }
                    // The height is the width times the aspect ratio from WallpaperCardList, for
                    // example 235 × 2.0 = 470 px.
                    cardView2.setLayoutParams(new ViewGroup.LayoutParams(cardWidth, (int) (cardWidth * ratio)));
                    WallpaperItem item = (WallpaperItem) holder2.items.get(position);
                    // Type 3 marks the add button: its change button is shown, and it is never
                    // shown as checked.
                    boolean isAddButton = item.type == 3;
                    holder.changeButton.setVisibility(isAddButton ? View.VISIBLE : View.GONE);
                    // The image is cleared first so a recycled card does not show its old preview.
                    // Type 2 loads a file path through Glide with a placeholder and center crop,
                    // type 1 sets a resource, and any other type stays empty.
                    imageView.setImageDrawable(null);
                    if (item.type == 2) {
                        com.bumptech.glide.RequestBuilder request = com.bumptech.glide.Glide.with(context)
                                .load(item.path)
                                .placeholder(R.drawable.wallpaper_internal_thumbnail_1)
                                .centerCrop();
                        request.into(imageView);
                    } else if (item.type == 1) {
                        imageView.setImageResource(item.resId);
                    }
                    boolean isSelected = position == holder2.selectedIndex && !isAddButton;
                    holder.checkIcon.setVisibility(isSelected ? View.VISIBLE : View.GONE);
                    // AdapterClickListener in mode 3 receives the holder, where mode 0 receives
                    // the app.
                    holder.itemView.setOnClickListener(new AdapterClickListener(3, this, holder));
                    break;
                }
        }
    }

    /**
     * Defaults to mode 0 and leaves data null. In mode 0, counting and binding read only the
     * static AppInfo lists.
     */
    public ItemAdapter() {
        viewType = 0;
    }
}

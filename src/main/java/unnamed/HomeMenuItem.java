/*
 * Keeps the state of a toolbar home button's menu item in plain fields, stored as each setter
 * gives it. The checkable, checked, visible and enabled states share the one flags int. The item
 * id is always android.R.id.home, with group and order 0, and every setter that returns a MenuItem
 * returns this item so calls chain. The setters that take a resource id read through context,
 * which must be set before they are called. Action views and providers cannot be set, and the
 * expand and show-as-action calls change nothing.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.ActionProvider;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;

/**
 * The menu item a toolbar's home button stands for (id android.R.id.home): handed to the window
 * callback when the home button is tapped. It has no submenu, action view or provider.
 */
public class HomeMenuItem implements MenuItem {
    public Context context;
    public CharSequence title;
    public CharSequence titleCondensed;
    public Intent intent;
    public char shortcutNumericChar;
    public int numericModifiers;
    public char shortcutAlphabeticChar;
    public int alphabeticModifiers;
    public Drawable iconDrawable;
    public ColorStateList iconTintList;
    public PorterDuff.Mode iconTintMode;
    public boolean hasIconTint;
    public boolean hasIconTintMode;
    /** Bit 1 checkable, 2 checked, 8 hidden, 16 enabled. */
    public int flags;
    public MenuItem.OnMenuItemClickListener clickListener;
    public CharSequence contentDescription;
    public CharSequence tooltipText;

    @Override
    public int getItemId() {
        return android.R.id.home;
    }

    @Override
    public int getGroupId() {
        return 0;
    }

    @Override
    public int getOrder() {
        return 0;
    }

    @Override
    public MenuItem setTitle(CharSequence title) {
        this.title = title;
        return this;
    }

    @Override
    public MenuItem setTitle(int title) {
        // Resolves the string through context, so with a null context this call throws a
        // NullPointerException instead of setting a title.
        this.title = context.getResources().getString(title);
        return this;
    }

    @Override
    public CharSequence getTitle() {
        return title;
    }

    @Override
    public MenuItem setTitleCondensed(CharSequence title) {
        this.titleCondensed = title;
        return this;
    }

    @Override
    public CharSequence getTitleCondensed() {
        // Falls back to the full title, so a null result means that neither title was set.
        return titleCondensed != null ? titleCondensed : title;
    }

    @Override
    public MenuItem setIcon(Drawable icon) {
        this.iconDrawable = icon;
        return this;
    }

    @Override
    public MenuItem setIcon(int iconRes) {
        // Like the resource title setter, this needs context; the drawable comes from the
        // context's current theme and resources.
        this.iconDrawable = context.getDrawable(iconRes);
        return this;
    }

    @Override
    public Drawable getIcon() {
        return iconDrawable;
    }

    @Override
    public MenuItem setIntent(Intent intent) {
        this.intent = intent;
        return this;
    }

    @Override
    public Intent getIntent() {
        return intent;
    }

    @Override
    public MenuItem setShortcut(char numericChar, char alphaChar) {
        this.shortcutNumericChar = numericChar;
        // Only the alphabetic shortcut is lower-cased: setShortcut('1', 'H') stores '1' and 'h'.
        this.shortcutAlphabeticChar = Character.toLowerCase(alphaChar);
        return this;
    }

    @Override
    public MenuItem setNumericShortcut(char numericChar) {
        this.shortcutNumericChar = numericChar;
        return this;
    }

    @Override
    public char getNumericShortcut() {
        return shortcutNumericChar;
    }

    @Override
    public MenuItem setAlphabeticShortcut(char alphaChar) {
        this.shortcutAlphabeticChar = Character.toLowerCase(alphaChar);
        return this;
    }

    @Override
    public char getAlphabeticShortcut() {
        return shortcutAlphabeticChar;
    }

    @Override
    public MenuItem setCheckable(boolean checkable) {
        // Clears bit 1 and sets it again only when checkable, leaving the other bits alone. For
        // example, flags 18 (checked and enabled) becomes 19.
        flags = (flags & ~1) | (checkable ? 1 : 0);
        return this;
    }

    @Override
    public boolean isCheckable() {
        return (flags & 1) != 0;
    }

    @Override
    public MenuItem setChecked(boolean checked) {
        flags = (flags & ~2) | (checked ? 2 : 0);
        return this;
    }

    @Override
    public boolean isChecked() {
        return (flags & 2) != 0;
    }

    @Override
    public MenuItem setVisible(boolean visible) {
        // Visibility is kept inverted as a hidden bit, so a new item with flags 0 counts as
        // visible. setVisible(false) on flags 16 gives 24.
        flags = (flags & ~8) | (visible ? 0 : 8);
        return this;
    }

    @Override
    public boolean isVisible() {
        return (flags & 8) == 0;
    }

    @Override
    public MenuItem setEnabled(boolean enabled) {
        // Enabled is a set bit, unlike visibility, so a new item with flags 0 reports itself
        // disabled until setEnabled(true) is called.
        flags = (flags & ~16) | (enabled ? 16 : 0);
        return this;
    }

    @Override
    public boolean isEnabled() {
        return (flags & 16) != 0;
    }

    @Override
    public boolean hasSubMenu() {
        return false;
    }

    @Override
    public SubMenu getSubMenu() {
        return null;
    }

    @Override
    public MenuItem setOnMenuItemClickListener(MenuItem.OnMenuItemClickListener listener) {
        this.clickListener = listener;
        return this;
    }

    @Override
    public ContextMenu.ContextMenuInfo getMenuInfo() {
        return null;
    }

    /**
     * Show-as-action settings are ignored; the flags form below only returns the item for
     * chaining.
     */
    @Override
    public void setShowAsAction(int actionEnum) {
    }

    @Override
    public MenuItem setShowAsActionFlags(int actionEnum) {
        return this;
    }

    @Override
    public MenuItem setActionView(View view) {
        // Action views and providers are not supported: both setActionView forms and
        // setActionProvider throw, while their getters return null.
        throw new UnsupportedOperationException();
    }

    @Override
    public MenuItem setActionView(int resId) {
        throw new UnsupportedOperationException();
    }

    @Override
    public View getActionView() {
        return null;
    }

    @Override
    public MenuItem setActionProvider(ActionProvider actionProvider) {
        throw new UnsupportedOperationException();
    }

    @Override
    public ActionProvider getActionProvider() {
        return null;
    }

    /**
     * There is never an action view, so expanding and collapsing both report false and nothing
     * changes.
     */
    @Override
    public boolean expandActionView() {
        return false;
    }

    @Override
    public boolean collapseActionView() {
        return false;
    }

    @Override
    public boolean isActionViewExpanded() {
        return false;
    }

    @Override
    public MenuItem setOnActionExpandListener(MenuItem.OnActionExpandListener listener) {
        // The listener is not kept, since there is no action view to expand or collapse.
        return this;
    }

    @Override
    public MenuItem setContentDescription(CharSequence contentDescription) {
        this.contentDescription = contentDescription;
        return this;
    }

    @Override
    public CharSequence getContentDescription() {
        return contentDescription;
    }

    @Override
    public MenuItem setTooltipText(CharSequence tooltipText) {
        this.tooltipText = tooltipText;
        return this;
    }

    @Override
    public CharSequence getTooltipText() {
        return tooltipText;
    }

    @Override
    public MenuItem setIconTintList(ColorStateList tint) {
        this.iconTintList = tint;
        // Marks that a tint was given, even a null one, so a null list from the getter can be told
        // apart from no tint set at all.
        this.hasIconTint = true;
        return this;
    }

    @Override
    public ColorStateList getIconTintList() {
        return iconTintList;
    }

    @Override
    public MenuItem setIconTintMode(PorterDuff.Mode tintMode) {
        this.iconTintMode = tintMode;
        // Like hasIconTint, this records that a mode was set, even when the mode itself is null.
        this.hasIconTintMode = true;
        return this;
    }

    @Override
    public PorterDuff.Mode getIconTintMode() {
        return iconTintMode;
    }
}

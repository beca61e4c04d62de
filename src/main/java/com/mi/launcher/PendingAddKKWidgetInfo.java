/*
 * Carries a provider description and a placed widget record alongside the inherited component
 * name.
 */
package com.mi.launcher;

public final class PendingAddKKWidgetInfo extends PendingAddItemInfo {
    public LauncherAppWidgetProviderInfo providerInfo;
    public LauncherAppWidgetInfo info;

}

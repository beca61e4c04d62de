/*
 * Holds a list of identifiers with its config and options, and tells whether the identifier that
 * ContextIdentifiers derives from a context appears in that list.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

public final class PackageAllowList {
    public final AllowListConfig config;
    /**
     * Stored by reference, not copied, so later changes the caller makes to the list affect
     * isPackageAllowed.
     */
    public final ArrayList allowedPackages;
    public final AllowListOptions options;

    public PackageAllowList(AllowListConfig config, ArrayList list, AllowListOptions options) {
        ChildDirectedTreatmentTag childDirectedTag = ChildDirectedTreatmentTag.TAG_FOR_CHILD_DIRECTED_TREATMENT_UNSPECIFIED;
        UnderAgeOfConsentTag underAgeTag = UnderAgeOfConsentTag.TAG_FOR_UNDER_AGE_OF_CONSENT_UNSPECIFIED;
        this.config = config;
        this.allowedPackages = list;
        this.options = options;
    }

    public final boolean isPackageAllowed(Context context) {
        ContextIdentifiers helper = ads_mobile_sdk.kv0.f;
        // Membership uses equals; an empty list always yields false.
        return CollectionsKt.contains(allowedPackages, ContextIdentifiers.getIdentifier(context));
    }
}

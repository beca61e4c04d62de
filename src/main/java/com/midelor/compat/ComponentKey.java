/*
 * Pairs a component name with an IconQueryFlags user value, so an activity can be told apart per
 * user. Equality and hashing cover both fields, and the hash is computed once when the key is
 * built. A key can travel through a Parcel, where the component is written first and then the user
 * handle, and the Parcel constructor reads them back in that order. It also has a storage string,
 * which adds the user's serial number only for users other than the app's own.
 */
package com.midelor.compat;

import android.content.ComponentName;
import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.Process;
import android.os.UserHandle;
import android.os.UserManager;

import unnamed.IconQueryFlags;

/**
 * An app's activity together with the user (profile) it belongs to; passed between screens in
 * intents and stored in preferences.
 */
public class ComponentKey implements Parcelable {
    public static final Parcelable.Creator<ComponentKey> CREATOR = new KeyCreator();

    public final ComponentName componentName;
    public final IconQueryFlags user;
    private final int mHashCode;

    public ComponentKey(ComponentName componentName, IconQueryFlags user) {
        this.componentName = componentName;
        // A null user becomes IconQueryFlags.current(), so user is never null and equals,
        // writeToParcel and toStorageString can dereference it.
        this.user = user == null ? IconQueryFlags.current() : user;
        // Both fields are final, so the hash can be cached; it is built from the same two fields
        // equals compares, which keeps equal keys hashing alike.
        mHashCode = java.util.Arrays.hashCode(new Object[] {componentName, this.user});
    }

    public ComponentKey(Parcel source) {
        // This reads in the same order writeToParcel writes: the component first, then the user
        // handle.
        this(ComponentName.readFromParcel(source),
                IconQueryFlags.forUser(UserHandle.readFromParcel(source)));
    }

    /**
     * The flattened component; for another user than the app's own, followed by "#" and the
     * user's serial number.
     */
    public String toStorageString(Context context) {
        String result = componentName.flattenToString();
        UserHandle handle = user.getUser();
        // For the app's own user the result is just the flattened component; for another user with
        // serial 10 it becomes "pkg/.Act#10".
        if (!Process.myUserHandle().equals(handle)) {
            UserManager um = (UserManager) context.getSystemService(Context.USER_SERVICE);
            // Without a UserManager the serial is left out, so the string looks the same as one
            // for the app's own user.
            if (um != null) {
                result += "#" + um.getSerialNumberForUser(handle);
            }
        }
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ComponentName.writeToParcel(componentName, dest);
        UserHandle.writeToParcel(user.getUser(), dest);
    }

    @Override
    public int hashCode() {
        return mHashCode;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ComponentKey)) {
            return false;
        }
        ComponentKey other = (ComponentKey) o;
        return other.componentName.equals(componentName) && other.user.equals(user);
    }

    @Override
    public String toString() {
        // This shows the handle's own text rather than its serial number, so it is not the same as
        // toStorageString.
        return componentName.flattenToString() + "#" + user.getUser();
    }

    private static final class KeyCreator implements Parcelable.Creator<ComponentKey> {
        @Override
        public ComponentKey createFromParcel(Parcel source) {
            return new ComponentKey(source);
        }

        @Override
        public ComponentKey[] newArray(int size) {
            return new ComponentKey[size];
        }
    }
}

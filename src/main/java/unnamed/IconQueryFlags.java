package unnamed;

import android.os.Process;
import android.os.UserHandle;

/**
 * Whose apps and icons a query asks for: a user (profile) of the device, with query flags.
 */
public final class IconQueryFlags {
    /** Query flags; 0 asks for everything. */
    public final int flags;
    private final UserHandle user;

    private IconQueryFlags(UserHandle user, int flags) {
        this.user = user;
        this.flags = flags;
    }

    /** The user the app runs as. */
    public static IconQueryFlags current() {
        return new IconQueryFlags(Process.myUserHandle(), 0);
    }

    public static IconQueryFlags myUser() {
        return current();
    }

    public static IconQueryFlags defaults() {
        return current();
    }

    public static IconQueryFlags forUser(UserHandle user) {
        return new IconQueryFlags(user == null ? Process.myUserHandle() : user, 0);
    }

    public UserHandle getUser() {
        return user;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof IconQueryFlags && ((IconQueryFlags) o).user.equals(user)
                && ((IconQueryFlags) o).flags == flags;
    }

    @Override
    public int hashCode() {
        return user.hashCode() * 31 + flags;
    }

    /** The key user of an entry's user handle; this user when the entry names none. */
    public static IconQueryFlags toUserHandle(android.os.UserHandle user) {
        return user != null ? forUser(user) : myUser();
    }
}

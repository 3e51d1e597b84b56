/*
 * Converts a navigation argument Bundle into a typed holder whose single required entry, a Screen
 * stored under the key "from", lives in the arguments map. fromBundle is the usual entry point: it
 * asks NavArgsChecker whether the key is present, checks that Screen is Parcelable or
 * Serializable, reads the value and rejects null, and each failure raises its own exception.
 * getFrom, equals, hashCode and toString all read back through that one map entry, so two holders
 * compare by the Screen they carry.
 */
package app.nav.notifications;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.welteza.app.model.Screen;

import navargs.NavArgsChecker;

import java.io.Serializable;
import java.util.HashMap;

public final class EnableNotificationsFragmentArgs {
    public final HashMap arguments = new HashMap();

    public EnableNotificationsFragmentArgs() {
    }

    @NonNull
    public static EnableNotificationsFragmentArgs fromBundle(@NonNull Bundle bundle) {
        EnableNotificationsFragmentArgs enableNotificationsFragmentArgs = new EnableNotificationsFragmentArgs();
        if (NavArgsChecker.hasArgument(EnableNotificationsFragmentArgs.class, bundle, "from")) {
            if (Parcelable.class.isAssignableFrom(Screen.class) || Serializable.class.isAssignableFrom(Screen.class)) {
                // Bundle.get returns an untyped value, so this cast throws ClassCastException if
                // something other than a Screen was stored under "from".
                Screen screen = (Screen) bundle.get("from");
                if (screen != null) {
                    enableNotificationsFragmentArgs.arguments.put("from", screen);
                    return enableNotificationsFragmentArgs;
                }
                throw new IllegalArgumentException("Argument \"from\" is marked as non-null but was passed a null value.");
            }
            throw new UnsupportedOperationException(Screen.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
        }
        throw new IllegalArgumentException("Required argument \"from\" is missing and does not have an android:defaultValue");
    }

    @NonNull
    public final Screen getFrom() {
        return (Screen) this.arguments.get("from");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || EnableNotificationsFragmentArgs.class != obj.getClass()) {
            return false;
        }
        EnableNotificationsFragmentArgs enableNotificationsFragmentArgs = (EnableNotificationsFragmentArgs) obj;
        if (this.arguments.containsKey("from") != enableNotificationsFragmentArgs.arguments.containsKey("from")) {
            return false;
        }
        if (getFrom() == null ? enableNotificationsFragmentArgs.getFrom() != null : !getFrom().equals(enableNotificationsFragmentArgs.getFrom())) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Seeds with 31, so a holder without a value hashes to 31, and a Screen whose hashCode is
        // 5 gives 36.
        return 31 + (getFrom() != null ? getFrom().hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "EnableNotificationsFragmentArgs{from=" + getFrom() + "}";
    }

    /**
     * Copies the given map's entries into this holder's own map; getFrom only finds a value stored
     * under the exact key "from".
     */
    public EnableNotificationsFragmentArgs(HashMap hashMap) {
        this.arguments.putAll(hashMap);
    }
}

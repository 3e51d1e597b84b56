/*
 * fromBundle builds these arguments by checking, in order, that the key is present, that the type
 * is Parcelable or Serializable, and that the value is non-null, throwing at the first failure.
 * The second constructor copies a caller's map instead. The getter reads the map without checks,
 * and equals, hashCode and toString are built on it.
 */
package mainnav;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.welteza.app.model.IxreRenBundle;

import navargs.NavArgsChecker;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Navigation arguments holding one required, non-null IxreRenBundle under the key
 * "ixreRenBundle".
 */
public final class LiveVideosFragmentArgs {
    public final HashMap arguments = new HashMap();

    public LiveVideosFragmentArgs() {
    }

    /**
     * putAll copies the mappings but not the values, and skips every check fromBundle makes.
     */
    public LiveVideosFragmentArgs(HashMap argumentsMap) {
        arguments.putAll(argumentsMap);
    }

    @NonNull
    public static LiveVideosFragmentArgs fromBundle(@NonNull Bundle bundle) {
        LiveVideosFragmentArgs __result = new LiveVideosFragmentArgs();
        if (NavArgsChecker.hasArgument(LiveVideosFragmentArgs.class, bundle, "ixreRenBundle")) {
            // The check depends only on the IxreRenBundle type, not on the stored value, so it
            // passes or fails the same way on every call.
            if (Parcelable.class.isAssignableFrom(IxreRenBundle.class) || Serializable.class.isAssignableFrom(IxreRenBundle.class)) {
                // Bundle.get returns Object, so a value of another type under this key fails the
                // cast with ClassCastException.
                IxreRenBundle ixreRenBundle = (IxreRenBundle) bundle.get("ixreRenBundle");
                if (ixreRenBundle == null) {
                    throw new IllegalArgumentException("Argument \"ixreRenBundle\" is marked as non-null but was passed a null value.");
                }
                __result.arguments.put("ixreRenBundle", ixreRenBundle);
            } else {
                throw new UnsupportedOperationException(IxreRenBundle.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"ixreRenBundle\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @NonNull
    public final IxreRenBundle getIxreRenBundle() {
        // Returns null when the map has no such key, e.g. after the no-argument constructor.
        return (IxreRenBundle) arguments.get("ixreRenBundle");
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        LiveVideosFragmentArgs that = (LiveVideosFragmentArgs) object;
        // Key presence is compared first, so an absent key and a key mapped to null are told apart
        // even though both make the getter return null.
        if (arguments.containsKey("ixreRenBundle") != that.arguments.containsKey("ixreRenBundle")) {
            return false;
        }
        if (getIxreRenBundle() != null ? !getIxreRenBundle().equals(that.getIxreRenBundle()) : that.getIxreRenBundle() != null) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = 1;
        // A null bundle hashes to 31; otherwise the result is 31 plus the bundle's own hash.
        result = 31 * result + (getIxreRenBundle() != null ? getIxreRenBundle().hashCode() : 0);
        return result;
    }

    @Override
    public final String toString() {
        return "LiveVideosFragmentArgs{"
                + "ixreRenBundle=" + getIxreRenBundle()
                + "}";
    }
}

/*
 * Turns a navigation Bundle into a typed holder for one required, non-null "ixreRenBundle"
 * argument, kept in the values map. fromBundle is the only path that checks the argument. The map
 * constructor copies whatever entries it is given without checks. getIxreRenBundle reads the map,
 * and equals, hashCode and toString all go through that getter, so two holders compare by the
 * argument's own equals.
 */
package app.appearance;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.welteza.app.model.IxreRenBundle;

import java.io.Serializable;
import java.util.HashMap;

import navargs.NavArgsChecker;

/**
 * Typed wrapper over navigation arguments stored by name in values. Equality, hash and text use
 * only "ixreRenBundle".
 */
public final class AppearanceFragmentArgs {
    public final HashMap values;

    public AppearanceFragmentArgs() {
        this.values = new HashMap();
    }

    /**
     * Copies the given entries into a fresh map, so later changes to the caller's map do not reach
     * this holder; no key or type is checked here.
     */
    public AppearanceFragmentArgs(HashMap map) {
        this.values = new HashMap();
        this.values.putAll(map);
    }

    @NonNull
    public static AppearanceFragmentArgs fromBundle(@NonNull Bundle bundle) {
        AppearanceFragmentArgs __result = new AppearanceFragmentArgs();
        // A missing argument ends in the IllegalArgumentException below and a present null ends in
        // the one inside, so a holder returned from here always holds a non-null value.
        if (NavArgsChecker.hasArgument(AppearanceFragmentArgs.class, bundle, "ixreRenBundle")) {
            // Checks the declared class, not the stored value, and runs before anything is read
            // from the bundle.
            if (!Parcelable.class.isAssignableFrom(IxreRenBundle.class) && !Serializable.class.isAssignableFrom(IxreRenBundle.class)) {
                throw new UnsupportedOperationException(IxreRenBundle.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
            }
            // A stored value of another type fails this cast with ClassCastException.
            IxreRenBundle ixreRenBundle = (IxreRenBundle) bundle.get("ixreRenBundle");
            if (ixreRenBundle == null) {
                throw new IllegalArgumentException("Argument \"ixreRenBundle\" is marked as non-null but was passed a null value.");
            }
            __result.values.put("ixreRenBundle", ixreRenBundle);
            return __result;
        }
        throw new IllegalArgumentException("Required argument \"ixreRenBundle\" is missing and does not have an android:defaultValue");
    }

    @NonNull
    public final IxreRenBundle getIxreRenBundle() {
        return (IxreRenBundle) this.values.get("ixreRenBundle");
    }

    @SuppressWarnings("unchecked")
    @Override
    public final boolean equals(Object object) {
        boolean z = true;
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        AppearanceFragmentArgs that = (AppearanceFragmentArgs) object;
        // Key presence is compared first, so a holder mapping the key to null differs from one
        // lacking the key, even though both getters return null.
        if (this.values.containsKey("ixreRenBundle") != that.values.containsKey("ixreRenBundle")) {
            return false;
        }
        if (getIxreRenBundle() == null ? that.getIxreRenBundle() != null : !getIxreRenBundle().equals(that.getIxreRenBundle())) {
            z = false;
        }
        return z;
    }

    @Override
    public final int hashCode() {
        // Example: a null value hashes to 31 + 0 = 31; otherwise the result is 31 plus the value's
        // own hash.
        return 31 + (getIxreRenBundle() != null ? getIxreRenBundle().hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "AppearanceFragmentArgs{ixreRenBundle=" + getIxreRenBundle() + "}";
    }
}

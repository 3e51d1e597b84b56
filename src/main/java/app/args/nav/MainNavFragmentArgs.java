/*
 * Turns a navigation argument Bundle into a typed holder for one required IxreRenBundle value.
 * fromBundle validates the entry and stores it in the values map under "ixreRenBundle". The
 * getter, equals, hashCode and toString all read back through that key, so the map is the only
 * state they share.
 */
package app.args.nav;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.welteza.app.model.IxreRenBundle;

import navargs.NavArgsChecker;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Arguments are kept in a map keyed by name; only ixreRenBundle is read.
 */
public final class MainNavFragmentArgs {
    /**
     * Raw map: reads cast the stored value, so anything other than an IxreRenBundle under the key
     * fails with ClassCastException.
     */
    public final HashMap values = new HashMap();

    public MainNavFragmentArgs() {
    }

    public MainNavFragmentArgs(HashMap map) {
        this.values.putAll(map);
    }

    @NonNull
    public static MainNavFragmentArgs fromBundle(@NonNull Bundle bundle) {
        IxreRenBundle ixreRenBundle;
        MainNavFragmentArgs mainNavFragmentArgs = new MainNavFragmentArgs();
        if (!NavArgsChecker.hasArgument(MainNavFragmentArgs.class, bundle, "ixreRenBundle")) {
            throw new IllegalArgumentException("Required argument \"ixreRenBundle\" is missing and does not have an android:defaultValue");
        }
        // Reflection check on the declared type, not on the bundle contents.
        if (!Parcelable.class.isAssignableFrom(IxreRenBundle.class) && !Serializable.class.isAssignableFrom(IxreRenBundle.class)) {
            throw new UnsupportedOperationException(IxreRenBundle.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
        ixreRenBundle = (IxreRenBundle) bundle.get("ixreRenBundle");
        // A key that is present but holds null passes the presence check, so null is caught here.
        if (ixreRenBundle == null) {
            throw new IllegalArgumentException("Argument \"ixreRenBundle\" is marked as non-null but was passed a null value.");
        }
        mainNavFragmentArgs.values.put("ixreRenBundle", ixreRenBundle);
        return mainNavFragmentArgs;
    }

    @NonNull
    public final IxreRenBundle getIxreRenBundle() {
        // Yields null when the key was never stored, as after the no-argument constructor.
        return (IxreRenBundle) this.values.get("ixreRenBundle");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && getClass() == obj.getClass()) {
            MainNavFragmentArgs mainNavFragmentArgs = (MainNavFragmentArgs) obj;
            if (this.values.containsKey("ixreRenBundle") != mainNavFragmentArgs.values.containsKey("ixreRenBundle")) {
                return false;
            }
            return getIxreRenBundle() == null ? mainNavFragmentArgs.getIxreRenBundle() == null : getIxreRenBundle().equals(mainNavFragmentArgs.getIxreRenBundle());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // An absent or null argument hashes to 31.
        return 31 + (getIxreRenBundle() != null ? getIxreRenBundle().hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "SecretFragmentArgs{ixreRenBundle=" + getIxreRenBundle() + "}";
    }
}

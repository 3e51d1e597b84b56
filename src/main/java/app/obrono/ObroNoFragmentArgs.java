/*
 * Builds a typed holder from a navigation Bundle for one required IxreRenBundle value and keeps it
 * in the arguments map. fromBundle rejects, in order, a missing key as judged by NavArgsChecker, a
 * value type that is neither Parcelable nor Serializable, and a null value. Every holder it
 * returns therefore contains a non-null entry. Equality, hashing and text form are all derived
 * from that single entry.
 */
package app.obrono;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.welteza.app.model.IxreRenBundle;

import java.io.Serializable;
import java.util.HashMap;

import navargs.NavArgsChecker;

/**
 * Typed view of the navigation arguments for this screen. The map key must match the bundle key
 * "ixreRenBundle".
 */
public final class ObroNoFragmentArgs {
    /**
     * Public and mutable; entries put here directly, or through the map constructor, do not go
     * through the checks in fromBundle.
     */
    public final HashMap arguments = new HashMap();

    public ObroNoFragmentArgs() {
    }

    @NonNull
    public static ObroNoFragmentArgs fromBundle(@NonNull Bundle bundle) {
        ObroNoFragmentArgs obroNoFragmentArgs = new ObroNoFragmentArgs();
        if (NavArgsChecker.hasArgument(ObroNoFragmentArgs.class, bundle, "ixreRenBundle")) {
            if (Parcelable.class.isAssignableFrom(IxreRenBundle.class) || Serializable.class.isAssignableFrom(IxreRenBundle.class)) {
                // Bundle.get returns an untyped value, so this cast fails with ClassCastException
                // if a different type was stored under this key.
                IxreRenBundle ixreRenBundle = (IxreRenBundle) bundle.get("ixreRenBundle");
                if (ixreRenBundle != null) {
                    obroNoFragmentArgs.arguments.put("ixreRenBundle", ixreRenBundle);
                    return obroNoFragmentArgs;
                }
                throw new IllegalArgumentException("Argument \"ixreRenBundle\" is marked as non-null but was passed a null value.");
            }
            throw new UnsupportedOperationException(IxreRenBundle.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
        }
        throw new IllegalArgumentException("Required argument \"ixreRenBundle\" is missing and does not have an android:defaultValue");
    }

    @NonNull
    public final IxreRenBundle getIxreRenBundle() {
        return (IxreRenBundle) this.arguments.get("ixreRenBundle");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ObroNoFragmentArgs.class != obj.getClass()) {
            return false;
        }
        ObroNoFragmentArgs obroNoFragmentArgs = (ObroNoFragmentArgs) obj;
        if (this.arguments.containsKey("ixreRenBundle") != obroNoFragmentArgs.arguments.containsKey("ixreRenBundle")) {
            return false;
        }
        if (getIxreRenBundle() == null ? obroNoFragmentArgs.getIxreRenBundle() != null : !getIxreRenBundle().equals(obroNoFragmentArgs.getIxreRenBundle())) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // For example, a value with hashCode 10 gives 41, and an absent value gives 31.
        return 31 + (getIxreRenBundle() != null ? getIxreRenBundle().hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "ObroNoFragmentArgs{ixreRenBundle=" + getIxreRenBundle() + "}";
    }

    public ObroNoFragmentArgs(HashMap hashMap) {
        this.arguments.putAll(hashMap);
    }
}

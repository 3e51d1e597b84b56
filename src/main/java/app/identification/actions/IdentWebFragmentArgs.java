/*
 * Holds the two required arguments of a web identification screen in a map keyed by argument name.
 * The map is filled either by fromBundle, which validates both entries, or by copying a caller's
 * map. The getters cast values back out by key, and equals, hashCode and toString all read through
 * those getters, so two instances compare by the values stored under the two keys.
 */
package app.identification.actions;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.welteza.app.model.IdentWebBundle;
import com.welteza.app.model.IxreRenBundle;

import navargs.NavArgsChecker;

import java.io.Serializable;
import java.util.HashMap;

public final class IdentWebFragmentArgs {
    /**
     * Public and mutable, so whatever sits under a key here is exactly what the matching getter
     * returns.
     */
    public final HashMap arguments = new HashMap();

    public IdentWebFragmentArgs() {
    }

    /**
     * Copies the entries without checking keys or value types; a value of the wrong type only
     * fails later, as a ClassCastException in its getter.
     */
    public IdentWebFragmentArgs(HashMap hashMap) {
        arguments.putAll(hashMap);
    }

    @NonNull
    public static IdentWebFragmentArgs fromBundle(@NonNull Bundle bundle) {
        IdentWebFragmentArgs identWebFragmentArgs = new IdentWebFragmentArgs();
        if (!NavArgsChecker.hasArgument(IdentWebFragmentArgs.class, bundle, "identV2WebBundle")) {
            throw new IllegalArgumentException("Required argument \"identV2WebBundle\" is missing and does not have an android:defaultValue");
        }
        // This tests the class rather than the Bundle contents, so its result is the same on every
        // call.
        if (!Parcelable.class.isAssignableFrom(IdentWebBundle.class) && !Serializable.class.isAssignableFrom(IdentWebBundle.class)) {
            throw new UnsupportedOperationException(IdentWebBundle.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
        }
        // Throws ClassCastException if the key holds a value of another type.
        IdentWebBundle identWebBundle = (IdentWebBundle) bundle.get("identV2WebBundle");
        if (identWebBundle == null) {
            throw new IllegalArgumentException("Argument \"identV2WebBundle\" is marked as non-null but was passed a null value.");
        }
        identWebFragmentArgs.arguments.put("identV2WebBundle", identWebBundle);
        if (!bundle.containsKey("ixreRenBundle")) {
            throw new IllegalArgumentException("Required argument \"ixreRenBundle\" is missing and does not have an android:defaultValue");
        }
        if (!Parcelable.class.isAssignableFrom(IxreRenBundle.class) && !Serializable.class.isAssignableFrom(IxreRenBundle.class)) {
            throw new UnsupportedOperationException(IxreRenBundle.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
        }
        IxreRenBundle ixreRenBundle = (IxreRenBundle) bundle.get("ixreRenBundle");
        if (ixreRenBundle == null) {
            throw new IllegalArgumentException("Argument \"ixreRenBundle\" is marked as non-null but was passed a null value.");
        }
        identWebFragmentArgs.arguments.put("ixreRenBundle", ixreRenBundle);
        return identWebFragmentArgs;
    }

    @NonNull
    public final IdentWebBundle getIdentV2WebBundle() {
        // Returns null on an instance built with the no-argument constructor, even though the
        // method is annotated @NonNull.
        return (IdentWebBundle) this.arguments.get("identV2WebBundle");
    }

    @NonNull
    public final IxreRenBundle getIxreRenBundle() {
        return (IxreRenBundle) this.arguments.get("ixreRenBundle");
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || IdentWebFragmentArgs.class != obj.getClass()) {
            return false;
        }
        IdentWebFragmentArgs identWebFragmentArgs = (IdentWebFragmentArgs) obj;
        HashMap hashMap = this.arguments;
        // Keys are compared for presence first, then their values with equals, where two nulls
        // count as equal.
        if (hashMap.containsKey("identV2WebBundle") != identWebFragmentArgs.arguments.containsKey("identV2WebBundle")) {
            return false;
        }
        if (getIdentV2WebBundle() == null ? identWebFragmentArgs.getIdentV2WebBundle() != null : !getIdentV2WebBundle().equals(identWebFragmentArgs.getIdentV2WebBundle())) {
            return false;
        }
        if (hashMap.containsKey("ixreRenBundle") != identWebFragmentArgs.arguments.containsKey("ixreRenBundle")) {
            return false;
        }
        if (getIxreRenBundle() == null ? identWebFragmentArgs.getIxreRenBundle() == null : getIxreRenBundle().equals(identWebFragmentArgs.getIxreRenBundle())) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        // With both values null this gives (0 + 31) * 31 + 0 = 961.
        return (((getIdentV2WebBundle() != null ? getIdentV2WebBundle().hashCode() : 0) + 31) * 31) + (getIxreRenBundle() != null ? getIxreRenBundle().hashCode() : 0);
    }

    public final String toString() {
        return "IdentWebFragmentArgs{identV2WebBundle=" + getIdentV2WebBundle() + ", ixreRenBundle=" + getIxreRenBundle() + "}";
    }
}

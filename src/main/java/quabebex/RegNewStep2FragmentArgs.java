/*
 * Wraps the single required navigation argument regNewStep2Bundle in a map under its own name.
 * fromBundle accepts it only if the key is present, the value is non-null and the type is
 * Parcelable or Serializable, and it throws otherwise. equals, hashCode and toString all go
 * through the getter.
 */
package quabebex;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.welteza.app.model.RegNewStep2Bundle;

import navargs.NavArgsChecker;

import java.io.Serializable;
import java.util.HashMap;

public final class RegNewStep2FragmentArgs {
    public final HashMap arguments = new HashMap();

    public RegNewStep2FragmentArgs() {
    }

    @NonNull
    public static RegNewStep2FragmentArgs fromBundle(@NonNull Bundle bundle) {
        RegNewStep2FragmentArgs regNewStep2FragmentArgs = new RegNewStep2FragmentArgs();
        if (!NavArgsChecker.hasArgument(RegNewStep2FragmentArgs.class, bundle, "regNewStep2Bundle")) {
            throw new IllegalArgumentException("Required argument \"regNewStep2Bundle\" is missing and does not have an android:defaultValue");
        } else if (Parcelable.class.isAssignableFrom(RegNewStep2Bundle.class) || Serializable.class.isAssignableFrom(RegNewStep2Bundle.class)) {
            // The Object from bundle.get is cast, so a value of another type raises a
            // ClassCastException instead of one of the messages here.
            RegNewStep2Bundle regNewStep2Bundle = (RegNewStep2Bundle) bundle.get("regNewStep2Bundle");
            if (regNewStep2Bundle == null) {
                throw new IllegalArgumentException("Argument \"regNewStep2Bundle\" is marked as non-null but was passed a null value.");
            } else {
                // The object is returned only after the value is stored, so callers of fromBundle
                // never see an empty map.
                regNewStep2FragmentArgs.arguments.put("regNewStep2Bundle", regNewStep2Bundle);
                return regNewStep2FragmentArgs;
            }
        } else {
            throw new UnsupportedOperationException(RegNewStep2Bundle.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
    }

    @NonNull
    public RegNewStep2Bundle getRegNewStep2Bundle() {
        return (RegNewStep2Bundle) this.arguments.get("regNewStep2Bundle");
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (object != null && getClass() == object.getClass()) {
            RegNewStep2FragmentArgs regNewStep2FragmentArgs = (RegNewStep2FragmentArgs) object;
            // Comparing key presence first keeps an object without the key from matching one that
            // stores null under it.
            if (this.arguments.containsKey("regNewStep2Bundle") != regNewStep2FragmentArgs.arguments.containsKey("regNewStep2Bundle")) {
                return false;
            } else {
                return getRegNewStep2Bundle() != null ? getRegNewStep2Bundle().equals(regNewStep2FragmentArgs.getRegNewStep2Bundle()) : regNewStep2FragmentArgs.getRegNewStep2Bundle() == null;
            }
        } else {
            return false;
        }
    }

    public int hashCode() {
        // Applies 31 times 1 plus the field's hash, so a null bundle gives 31 and a bundle whose
        // hash is 5 gives 36.
        return 31 + (getRegNewStep2Bundle() != null ? getRegNewStep2Bundle().hashCode() : 0);
    }

    public String toString() {
        return "RegNewStep2FragmentArgs{regNewStep2Bundle=" + getRegNewStep2Bundle() + "}";
    }

    /**
     * Copies the entries as given, with no check that regNewStep2Bundle is present or non-null.
     */
    public RegNewStep2FragmentArgs(HashMap arguments) {
        this.arguments.putAll(arguments);
    }
}

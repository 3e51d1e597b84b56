/*
 * Turns the Bundle handed to this destination into a typed holder for one required value, a
 * RegNewStep3Bundle kept in the arguments map under "regNewStep3Bundle". fromBundle first asks
 * NavArgsChecker whether the key exists, then requires the value's type to be Parcelable or
 * Serializable, then rejects a null value. Each of these three checks ends in its own exception
 * rather than a partly filled holder. The getter, equals, hashCode and toString all go through
 * that map entry, so equality follows the carried value's own equals.
 */
package app.nav.regnewstep3;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.welteza.app.model.RegNewStep3Bundle;

import java.io.Serializable;
import java.util.HashMap;

import navargs.NavArgsChecker;

public final class RegNewStep3FragmentArgs {
    public final HashMap arguments = new HashMap();

    public RegNewStep3FragmentArgs() {
    }

    @NonNull
    public static RegNewStep3FragmentArgs fromBundle(@NonNull Bundle bundle) {
        RegNewStep3FragmentArgs regNewStep3FragmentArgs = new RegNewStep3FragmentArgs();
        if (NavArgsChecker.hasArgument(RegNewStep3FragmentArgs.class, bundle, "regNewStep3Bundle")) {
            if (Parcelable.class.isAssignableFrom(RegNewStep3Bundle.class) || Serializable.class.isAssignableFrom(RegNewStep3Bundle.class)) {
                RegNewStep3Bundle regNewStep3Bundle = (RegNewStep3Bundle) bundle.get("regNewStep3Bundle");
                if (regNewStep3Bundle != null) {
                    regNewStep3FragmentArgs.arguments.put("regNewStep3Bundle", regNewStep3Bundle);
                    return regNewStep3FragmentArgs;
                }
                throw new IllegalArgumentException("Argument \"regNewStep3Bundle\" is marked as non-null but was passed a null value.");
            }
            throw new UnsupportedOperationException(RegNewStep3Bundle.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
        }
        throw new IllegalArgumentException("Required argument \"regNewStep3Bundle\" is missing and does not have an android:defaultValue");
    }

    @NonNull
    public final RegNewStep3Bundle getRegNewStep3Bundle() {
        return (RegNewStep3Bundle) this.arguments.get("regNewStep3Bundle");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || RegNewStep3FragmentArgs.class != obj.getClass()) {
            return false;
        }
        RegNewStep3FragmentArgs regNewStep3FragmentArgs = (RegNewStep3FragmentArgs) obj;
        // A holder built with the no-argument constructor has no entry, so it differs from one
        // that holds the key even if the stored value were null.
        if (this.arguments.containsKey("regNewStep3Bundle") != regNewStep3FragmentArgs.arguments.containsKey("regNewStep3Bundle")) {
            return false;
        }
        if (getRegNewStep3Bundle() == null ? regNewStep3FragmentArgs.getRegNewStep3Bundle() != null : !getRegNewStep3Bundle().equals(regNewStep3FragmentArgs.getRegNewStep3Bundle())) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Yields 31 when the value is absent, otherwise 31 plus the value's hashCode, matching the
        // null handling in equals.
        return 31 + (getRegNewStep3Bundle() != null ? getRegNewStep3Bundle().hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "RegNewStep3FragmentArgs{regNewStep3Bundle=" + getRegNewStep3Bundle() + "}";
    }

    public RegNewStep3FragmentArgs(HashMap hashMap) {
        this.arguments.putAll(hashMap);
    }
}

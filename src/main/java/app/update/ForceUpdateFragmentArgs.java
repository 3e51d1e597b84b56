/*
 * Reads an optional, nullable "ixreRenBundle" navigation argument from a Bundle into the values
 * map. fromBundle always stores the key, holding null when the argument is missing, and
 * getIxreRenBundle reads it back. Equality, hash and text go through that getter. So a missing
 * argument and an explicit null give equal holders.
 */
package app.update;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.welteza.app.model.IxreRenBundle;

import java.io.Serializable;
import java.util.HashMap;

import navargs.NavArgsChecker;

public final class ForceUpdateFragmentArgs {
    public final HashMap values;

    public ForceUpdateFragmentArgs() {
        this.values = new HashMap();
    }

    /**
     * Copies entries without checks; a map without the key makes the getter return null.
     */
    public ForceUpdateFragmentArgs(HashMap map) {
        this.values = new HashMap();
        this.values.putAll(map);
    }

    @NonNull
    public static ForceUpdateFragmentArgs fromBundle(@NonNull Bundle bundle) {
        ForceUpdateFragmentArgs __result = new ForceUpdateFragmentArgs();
        if (NavArgsChecker.hasArgument(ForceUpdateFragmentArgs.class, bundle, "ixreRenBundle")) {
            // The class check runs only when the argument is present; a missing argument skips it.
            if (!Parcelable.class.isAssignableFrom(IxreRenBundle.class) && !Serializable.class.isAssignableFrom(IxreRenBundle.class)) {
                throw new UnsupportedOperationException(IxreRenBundle.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            // A value of another type fails this cast with ClassCastException; a stored null
            // passes through and is kept.
            __result.values.put("ixreRenBundle", (IxreRenBundle) bundle.get("ixreRenBundle"));
        } else {
            __result.values.put("ixreRenBundle", null);
        }
        return __result;
    }

    public final IxreRenBundle getIxreRenBundle() {
        return (IxreRenBundle) this.values.get("ixreRenBundle");
    }

    @SuppressWarnings("unchecked")
    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ForceUpdateFragmentArgs that = (ForceUpdateFragmentArgs) object;
        // Key presence is compared first, so a holder without the key differs from one mapping it
        // to null.
        if (this.values.containsKey("ixreRenBundle") != that.values.containsKey("ixreRenBundle")) {
            return false;
        }
        if (getIxreRenBundle() == null ? that.getIxreRenBundle() != null : !getIxreRenBundle().equals(that.getIxreRenBundle())) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Example: a null value hashes to 31 + 0 = 31.
        return 31 + (getIxreRenBundle() != null ? getIxreRenBundle().hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "ForceUpdateFragmentArgs{ixreRenBundle=" + getIxreRenBundle() + "}";
    }
}

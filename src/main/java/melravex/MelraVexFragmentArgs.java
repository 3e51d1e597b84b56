/*
 * fromBundle fills the map after checking, in order, key presence, that MelraVexBundle is
 * Parcelable or Serializable, and a non-null value; it throws at the first check that fails. The
 * second constructor instead copies a caller's map unchecked. equals, hashCode and toString all go
 * through getMelraVexBundle.
 */
package melravex;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.welteza.app.model.MelraVexBundle;

import navargs.NavArgsChecker;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Navigation arguments holding one required, non-null MelraVexBundle under the key
 * "melraVexBundle".
 */
public final class MelraVexFragmentArgs {
    public final HashMap arguments = new HashMap();

    public MelraVexFragmentArgs() {
    }

    /**
     * Copies the map's entries, not the values they refer to, with none of the checks fromBundle
     * applies.
     */
    public MelraVexFragmentArgs(HashMap argumentsMap) {
        arguments.putAll(argumentsMap);
    }

    @NonNull
    public static MelraVexFragmentArgs fromBundle(@NonNull Bundle bundle) {
        MelraVexFragmentArgs __result = new MelraVexFragmentArgs();
        if (NavArgsChecker.hasArgument(MelraVexFragmentArgs.class, bundle, "melraVexBundle")) {
            // This test looks only at the MelraVexBundle class, so its outcome is the same for
            // every Bundle passed in.
            if (Parcelable.class.isAssignableFrom(MelraVexBundle.class) || Serializable.class.isAssignableFrom(MelraVexBundle.class)) {
                // A value of a different type under this key makes the cast throw
                // ClassCastException.
                MelraVexBundle melraVexBundle = (MelraVexBundle) bundle.get("melraVexBundle");
                if (melraVexBundle == null) {
                    throw new IllegalArgumentException("Argument \"melraVexBundle\" is marked as non-null but was passed a null value.");
                }
                __result.arguments.put("melraVexBundle", melraVexBundle);
            } else {
                throw new UnsupportedOperationException(MelraVexBundle.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"melraVexBundle\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @NonNull
    public final MelraVexBundle getMelraVexBundle() {
        // Yields null if no melraVexBundle entry exists, as with an instance from the no-argument
        // constructor.
        return (MelraVexBundle) arguments.get("melraVexBundle");
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        MelraVexFragmentArgs that = (MelraVexFragmentArgs) object;
        // Comparing key presence first keeps a missing key distinct from a key stored with null,
        // which the getter cannot separate.
        if (arguments.containsKey("melraVexBundle") != that.arguments.containsKey("melraVexBundle")) {
            return false;
        }
        if (getMelraVexBundle() != null ? !getMelraVexBundle().equals(that.getMelraVexBundle()) : that.getMelraVexBundle() != null) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = 1;
        // Gives 31 for a null bundle, or 31 plus the bundle's hash otherwise.
        result = 31 * result + (getMelraVexBundle() != null ? getMelraVexBundle().hashCode() : 0);
        return result;
    }

    @Override
    public final String toString() {
        return "MelraVexFragmentArgs{"
                + "melraVexBundle=" + getMelraVexBundle()
                + "}";
    }
}

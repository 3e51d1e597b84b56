/*
 * Reads the required registrationBundle argument out of a navigation Bundle into a holder whose
 * only state is the values map. fromBundle fills the map, and the getter, equals, hashCode and
 * toString each read the "registrationBundle" entry back from it.
 */
package app.args.registration;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.welteza.app.model.RegistrationBundle;

import navargs.NavArgsChecker;

import java.io.Serializable;
import java.util.HashMap;

public final class RegistrationFragmentArgs {
    /**
     * Untyped map: whatever sits under "registrationBundle" is cast on read, so a wrong type fails
     * in getRegistrationBundle.
     */
    public final HashMap values = new HashMap();

    public RegistrationFragmentArgs() {
    }

    /**
     * Copies the given entries; the passed map itself is not kept.
     */
    public RegistrationFragmentArgs(HashMap map) {
        this.values.putAll(map);
    }

    @NonNull
    public static RegistrationFragmentArgs fromBundle(@NonNull Bundle bundle) {
        RegistrationBundle registrationBundle;
        RegistrationFragmentArgs registrationFragmentArgs = new RegistrationFragmentArgs();
        if (!NavArgsChecker.hasArgument(RegistrationFragmentArgs.class, bundle, "registrationBundle")) {
            throw new IllegalArgumentException("Required argument \"registrationBundle\" is missing and does not have an android:defaultValue");
        }
        // Checks the declared class by reflection, independent of the bundle's contents.
        if (!Parcelable.class.isAssignableFrom(RegistrationBundle.class) && !Serializable.class.isAssignableFrom(RegistrationBundle.class)) {
            throw new UnsupportedOperationException(RegistrationBundle.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
        registrationBundle = (RegistrationBundle) bundle.get("registrationBundle");
        // The presence check accepts a key mapped to null, so a null value is rejected here.
        if (registrationBundle == null) {
            throw new IllegalArgumentException("Argument \"registrationBundle\" is marked as non-null but was passed a null value.");
        }
        registrationFragmentArgs.values.put("registrationBundle", registrationBundle);
        return registrationFragmentArgs;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && getClass() == obj.getClass()) {
            RegistrationFragmentArgs registrationFragmentArgs = (RegistrationFragmentArgs) obj;
            // A missing key and a stored null read back the same, so key presence is compared
            // first to tell them apart.
            if (this.values.containsKey("registrationBundle") != registrationFragmentArgs.values.containsKey("registrationBundle")) {
                return false;
            }
            return getRegistrationBundle() == null ? registrationFragmentArgs.getRegistrationBundle() == null : getRegistrationBundle().equals(registrationFragmentArgs.getRegistrationBundle());
        }
        return false;
    }

    @NonNull
    public final RegistrationBundle getRegistrationBundle() {
        return (RegistrationBundle) this.values.get("registrationBundle");
    }

    @Override
    public final int hashCode() {
        // 31 plus the argument's hash; with no argument the result is 31.
        return 31 + (getRegistrationBundle() != null ? getRegistrationBundle().hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "RegStep1FragmentArgs{registrationBundle=" + getRegistrationBundle() + "}";
    }
}

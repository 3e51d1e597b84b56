/*
 * Carries the second registration step's single required argument, a RegistrationResult, in a map
 * keyed by argument name. fromBundle validates and stores it, the getter casts it back, and
 * equals, hashCode and toString all read through that getter.
 */
package app.registration;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.welteza.app.model.RegistrationResult;

import java.io.Serializable;
import java.util.HashMap;

import navargs.NavArgsChecker;

public final class RegStep2FragmentArgs {
    /**
     * Raw-typed storage under the key "registrationResult"; the value type is checked only when
     * the getter casts it.
     */
    public final HashMap args = new HashMap();

    @SuppressWarnings("unchecked")
    public RegStep2FragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public static RegStep2FragmentArgs fromBundle(@NonNull Bundle bundle) {
        RegStep2FragmentArgs __outArgs = new RegStep2FragmentArgs();
        // The argument has no default: if NavArgsChecker reports it absent,
        // IllegalArgumentException is thrown.
        if (!NavArgsChecker.hasArgument(RegStep2FragmentArgs.class, bundle, "registrationResult")) {
            throw new IllegalArgumentException("Required argument \"registrationResult\" is missing and does not have an android:defaultValue");
        } else {
            // Throws before the value is read if RegistrationResult implements neither Parcelable
            // nor Serializable.
            if (!Parcelable.class.isAssignableFrom(RegistrationResult.class) && !Serializable.class.isAssignableFrom(RegistrationResult.class)) {
                throw new UnsupportedOperationException(RegistrationResult.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            RegistrationResult registrationResult;
            // A value of another type throws ClassCastException on this cast; a null value is
            // rejected just below.
            registrationResult = (RegistrationResult)bundle.get("registrationResult");
            if (registrationResult == null) {
                throw new IllegalArgumentException("Argument \"registrationResult\" is marked as non-null but was passed a null value.");
            } else {
                __outArgs.args.put("registrationResult", registrationResult);
            }
        }

        return __outArgs;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public final RegistrationResult getRegistrationResult() {
        // The @NonNull is not enforced; the empty constructor or a map without this key makes this
        // return null.
        return (RegistrationResult) args.get("registrationResult");
    }

    @Override
    @SuppressWarnings("unchecked")
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        } else {
            if (object != null && this.getClass() == object.getClass()) {
                RegStep2FragmentArgs that = (RegStep2FragmentArgs) object;
                // Both sides must agree on key presence, then the values are compared with
                // null-safe equals.
                if (this.args.containsKey("registrationResult") != that.args.containsKey("registrationResult")) {
                    return false;
                } else if (this.getRegistrationResult() != null) {
                    if (!this.getRegistrationResult().equals(that.getRegistrationResult())) {
                        return false;
                    }
                } else if (that.getRegistrationResult() != null) {
                    return false;
                }

                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public final int hashCode() {
        int result = 1;
        // With one field, this yields 31 plus the result's hash, or 31 when it is null.
        result = 31 * result + (this.getRegistrationResult() != null ? this.getRegistrationResult().hashCode() : 0);
        return result;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final String toString() {
        return "RegStep2FragmentArgs{registrationResult=" + this.getRegistrationResult() + "}";
    }

    @SuppressWarnings("unchecked")
    public RegStep2FragmentArgs(HashMap argumentsMap) {
        this.args.putAll(argumentsMap);
    }
}

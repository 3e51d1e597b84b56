/*
 * Carries TalleNixParameters and an IxreRenBundle as navigation arguments in a string-keyed map
 * that every member reads by key. Instances come from fromBundle, which reads and validates both
 * values out of an Android Bundle, or from Builder, which takes both values up front. toBundle
 * turns the map back into a Bundle, and equals, hashCode and toString compare, hash and print the
 * two values.
 */
package app.ui.tallenix;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.welteza.app.model.TalleNixParameters;
import com.welteza.app.model.IxreRenBundle;

import java.io.Serializable;
import java.util.HashMap;

import navargs.NavArgsChecker;

public final class TalleNixFragmentArgs {
    /**
     * The map is raw and public; the getters cast whatever they find, so a value of the wrong type
     * stored here throws ClassCastException when read.
     */
    public final HashMap arguments = new HashMap();

    public TalleNixFragmentArgs() {
    }

    public TalleNixFragmentArgs(HashMap argumentsMap) {
        // Copies the entries without validation; Builder relies on this, so each built instance
        // owns its own map.
        this.arguments.putAll(argumentsMap);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public static TalleNixFragmentArgs fromBundle(@NonNull Bundle bundle) {
        TalleNixFragmentArgs __result = new TalleNixFragmentArgs();
        // Arguments are checked in this order, so when both are missing the exception names
        // talleNixParameters.
        if (NavArgsChecker.hasArgument(TalleNixFragmentArgs.class, bundle, "talleNixParameters")) {
            if (!Parcelable.class.isAssignableFrom(TalleNixParameters.class) && !Serializable.class.isAssignableFrom(TalleNixParameters.class)) {
                throw new UnsupportedOperationException(TalleNixParameters.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            TalleNixParameters talleNixParameters = (TalleNixParameters) bundle.get("talleNixParameters");
            if (talleNixParameters == null) {
                throw new IllegalArgumentException("Argument \"talleNixParameters\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("talleNixParameters", talleNixParameters);
        } else {
            throw new IllegalArgumentException("Required argument \"talleNixParameters\" is missing and does not have an android:defaultValue");
        }
        // Uses containsKey directly, so a key mapped to null reaches the null check below rather
        // than the missing-argument branch.
        if (bundle.containsKey("ixreRenBundle")) {
            if (!Parcelable.class.isAssignableFrom(IxreRenBundle.class) && !Serializable.class.isAssignableFrom(IxreRenBundle.class)) {
                throw new UnsupportedOperationException(IxreRenBundle.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            IxreRenBundle ixreRenBundle = (IxreRenBundle) bundle.get("ixreRenBundle");
            if (ixreRenBundle == null) {
                throw new IllegalArgumentException("Argument \"ixreRenBundle\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("ixreRenBundle", ixreRenBundle);
        } else {
            throw new IllegalArgumentException("Required argument \"ixreRenBundle\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public TalleNixParameters getTalleNixParameters() {
        return (TalleNixParameters) arguments.get("talleNixParameters");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public IxreRenBundle getIxreRenBundle() {
        return (IxreRenBundle) arguments.get("ixreRenBundle");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        TalleNixFragmentArgs that = (TalleNixFragmentArgs) object;
        // Key presence is compared first because a getter returns null both for an absent key and
        // for a stored null; this keeps the two cases unequal.
        if (arguments.containsKey("talleNixParameters") != that.arguments.containsKey("talleNixParameters")) {
            return false;
        }
        if (getTalleNixParameters() != null ? !getTalleNixParameters().equals(that.getTalleNixParameters()) : that.getTalleNixParameters() != null) {
            return false;
        }
        if (arguments.containsKey("ixreRenBundle") != that.arguments.containsKey("ixreRenBundle")) {
            return false;
        }
        if (getIxreRenBundle() != null ? !getIxreRenBundle().equals(that.getIxreRenBundle()) : that.getIxreRenBundle() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // The result is 31 * (31 + a) + b over the two hash codes, with null counting as 0; for a
        // = 2 and b = 5 it gives 1028.
        result = 31 * result + (getTalleNixParameters() != null ? getTalleNixParameters().hashCode() : 0);
        result = 31 * result + (getIxreRenBundle() != null ? getIxreRenBundle().hashCode() : 0);
        return result;
    }

    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        // Both keys are written unconditionally with putSerializable, so an absent key becomes a
        // null entry, and these calls compile only because both types are Serializable. For
        // ixreRenBundle, such a null entry makes fromBundle report a null value rather than a
        // missing key.
        __result.putSerializable("talleNixParameters", getTalleNixParameters());
        __result.putSerializable("ixreRenBundle", getIxreRenBundle());
        return __result;
    }

    public static final class Builder {
        /**
         * This map is filled once by the constructor and never changed, so repeated build calls
         * give equal but separate instances.
         */
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        public Builder(@NonNull TalleNixParameters talleNixParameters, @NonNull IxreRenBundle ixreRenBundle) {
            this.arguments.put("talleNixParameters", talleNixParameters);
            this.arguments.put("ixreRenBundle", ixreRenBundle);
        }

        @NonNull
        public TalleNixFragmentArgs build() {
            return new TalleNixFragmentArgs(arguments);
        }
    }

    @Override
    public String toString() {
        return "TalleNixFragmentArgs{"
                + "talleNixParameters=" + getTalleNixParameters()
                + ", ixreRenBundle=" + getIxreRenBundle()
                + "}";
    }
}

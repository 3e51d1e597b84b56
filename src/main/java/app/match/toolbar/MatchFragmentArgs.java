/*
 * Holds a MatchScreenBundle and an IxreRenBundle, passed as navigation arguments, in a
 * string-keyed map. fromBundle reads and validates both out of an Android Bundle, and it is the
 * only path here that checks them. The getters, equals, hashCode and toString all read the same
 * map by key, so a key written elsewhere must match the getters' exact spelling.
 */
package app.match.toolbar;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.welteza.app.model.IxreRenBundle;
import com.welteza.app.model.MatchScreenBundle;

import java.io.Serializable;
import java.util.HashMap;

import navargs.NavArgsChecker;

public final class MatchFragmentArgs {
    /**
     * The map is raw and public, so its contents can change after construction; a getter's cast
     * throws ClassCastException if a value of the wrong type is stored.
     */
    public final HashMap arguments = new HashMap();

    public MatchFragmentArgs() {
    }

    public MatchFragmentArgs(HashMap argumentsMap) {
        // Copies the entries with no key or null check, so an instance made this way may lack
        // values that fromBundle would demand.
        this.arguments.putAll(argumentsMap);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public static MatchFragmentArgs fromBundle(@NonNull Bundle bundle) {
        MatchFragmentArgs __result = new MatchFragmentArgs();
        // A missing or null argument ends in IllegalArgumentException, so an instance returned
        // here always holds both keys with non-null values.
        if (NavArgsChecker.hasArgument(MatchFragmentArgs.class, bundle, "matchScreenBundle")) {
            // Tested on the class rather than the value, so for this type it either always passes
            // or always throws.
            if (!Parcelable.class.isAssignableFrom(MatchScreenBundle.class) && !Serializable.class.isAssignableFrom(MatchScreenBundle.class)) {
                throw new UnsupportedOperationException(MatchScreenBundle.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            MatchScreenBundle matchScreenBundle = (MatchScreenBundle) bundle.get("matchScreenBundle");
            if (matchScreenBundle == null) {
                throw new IllegalArgumentException("Argument \"matchScreenBundle\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("matchScreenBundle", matchScreenBundle);
        } else {
            throw new IllegalArgumentException("Required argument \"matchScreenBundle\" is missing and does not have an android:defaultValue");
        }
        // Tested with containsKey, so a key mapped to null reaches the null check below instead of
        // the missing-argument branch.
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
    public IxreRenBundle getIxreRenBundle() {
        return (IxreRenBundle) arguments.get("ixreRenBundle");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public MatchScreenBundle getMatchScreenBundle() {
        return (MatchScreenBundle) arguments.get("matchScreenBundle");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        MatchFragmentArgs that = (MatchFragmentArgs) object;
        // Presence is compared before values because a getter returns null both for an absent key
        // and for a stored null; this keeps those two cases unequal.
        if (arguments.containsKey("matchScreenBundle") != that.arguments.containsKey("matchScreenBundle")) {
            return false;
        }
        if (getMatchScreenBundle() != null ? !getMatchScreenBundle().equals(that.getMatchScreenBundle()) : that.getMatchScreenBundle() != null) {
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
        // With hash codes a and b, and null counting as 0, the result is 31 * (31 + a) + b; for a
        // = 2 and b = 5 that gives 1028.
        result = 31 * result + (getMatchScreenBundle() != null ? getMatchScreenBundle().hashCode() : 0);
        result = 31 * result + (getIxreRenBundle() != null ? getIxreRenBundle().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "MatchFragmentArgs{"
                + "matchScreenBundle=" + getMatchScreenBundle()
                + ", ixreRenBundle=" + getIxreRenBundle()
                + "}";
    }
}

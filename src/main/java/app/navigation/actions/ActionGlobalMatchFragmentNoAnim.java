/*
 * Navigation directions with two arguments, a MatchScreenBundle and an IxreRenBundle, kept in one
 * public map under their own keys. The constructor fills the map, and getArguments() converts each
 * present entry into the Bundle independently. equals, hashCode and toString read each value
 * through its getter. Equality needs the same class and, for each key in turn, the same presence
 * and equal values.
 */
package app.navigation.actions;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.welteza.app.bet.R;
import com.welteza.app.model.IxreRenBundle;
import com.welteza.app.model.MatchScreenBundle;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Action carrying two arguments, matchScreenBundle and ixreRenBundle. equals, hashCode and
 * toString all handle matchScreenBundle first, so reordering them changes the hash values.
 */
public final class ActionGlobalMatchFragmentNoAnim implements NavDirections {
    /**
     * Holds up to two entries. If one is removed from outside, getArguments() skips the absent
     * key, but its getter then returns null.
     */
    public final HashMap arguments = new HashMap();

    /**
     * Only ixreRenBundle is null-checked. matchScreenBundle is stored first as given, and a
     * null becomes a present key with a null value.
     */
    public ActionGlobalMatchFragmentNoAnim(@NonNull MatchScreenBundle matchScreenBundle, @NonNull IxreRenBundle ixreRenBundle) {
        this.arguments.put("matchScreenBundle", matchScreenBundle);
        // The matchScreenBundle put comes first, so a null ixreRenBundle throws after that put,
        // but the half-built object is not returned to the caller.
        if (ixreRenBundle == null) {
            throw new IllegalArgumentException("Argument \"ixreRenBundle\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("ixreRenBundle", ixreRenBundle);
    }

    @Override
    public final int getActionId() {
        return R.id.action_global_matchFragment_no_anim;
    }

    @Override
    @NonNull
    @SuppressWarnings("unchecked")
    public final Bundle getArguments() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("matchScreenBundle")) {
            MatchScreenBundle matchScreenBundle = (MatchScreenBundle) arguments.get("matchScreenBundle");
            // A null matchScreenBundle, which the constructor accepts, takes this branch and is
            // written as a null Parcelable under its key.
            if (Parcelable.class.isAssignableFrom(MatchScreenBundle.class) || matchScreenBundle == null) {
                __result.putParcelable("matchScreenBundle", Parcelable.class.cast(matchScreenBundle));
            } else if 
(Serializable.class.isAssignableFrom(MatchScreenBundle.class)) {
                __result.putSerializable("matchScreenBundle", Serializable.class.cast(matchScreenBundle));
            } else {
                throw new UnsupportedOperationException(MatchScreenBundle.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        // Written after matchScreenBundle under its own key. The two puts do not depend on each
        // other, and either type can make getArguments() throw if it is neither Parcelable nor Serializable.
        if (arguments.containsKey("ixreRenBundle")) {
            IxreRenBundle ixreRenBundle = (IxreRenBundle) arguments.get("ixreRenBundle");
            if (Parcelable.class.isAssignableFrom(IxreRenBundle.class) || ixreRenBundle == null) {
                __result.putParcelable("ixreRenBundle", Parcelable.class.cast(ixreRenBundle));
            } else if 
(Serializable.class.isAssignableFrom(IxreRenBundle.class)) {
                __result.putSerializable("ixreRenBundle", Serializable.class.cast(ixreRenBundle));
            } else {
                throw new UnsupportedOperationException(IxreRenBundle.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return __result;
    }

    @NonNull
    public final IxreRenBundle getIxreRenBundle() {
        return (IxreRenBundle) arguments.get("ixreRenBundle");
    }

    /**
     * Returns whatever the constructor stored, including null when null was passed for
     * matchScreenBundle.
     */
    @NonNull
    public final MatchScreenBundle getMatchScreenBundle() {
        return (MatchScreenBundle) arguments.get("matchScreenBundle");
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

        ActionGlobalMatchFragmentNoAnim that = (ActionGlobalMatchFragmentNoAnim) object;
        // Presence and value are checked per key, with the matchScreenBundle pair first, so a
        // mismatch there returns false without reading ixreRenBundle.
        if (arguments.containsKey("matchScreenBundle") != that.arguments.containsKey("matchScreenBundle")) {
            return false;
        }
        // Null-safe: two nulls match, so two instances both built with a null matchScreenBundle
        // can still be equal.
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
    public final int hashCode() {
        int result = 1;
        // With hashes m and i and action id a, result = 31 * (31 * (31 + m) + i) + a = 29791 +
        // 961m + 31i + a, with int wraparound. A null value adds 0 in its place.
        result = 31 * result + (getMatchScreenBundle() != null ? getMatchScreenBundle().hashCode() : 0);
        result = 31 * result + (getIxreRenBundle() != null ? getIxreRenBundle().hashCode() : 0);
        result = 31 * result + getActionId();
        return result;
    }

    @Override
    public final String toString() {
        // String concatenation prints null values as "null" instead of throwing.
        return "ActionGlobalMatchFragmentNoAnim(actionId=" + getActionId() + "){"
                + "matchScreenBundle=" + getMatchScreenBundle()
                + ", ixreRenBundle=" + getIxreRenBundle()
                + "}";
    }
}

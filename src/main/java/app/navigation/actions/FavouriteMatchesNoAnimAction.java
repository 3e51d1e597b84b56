/*
 * Holds a required IxreRenBundle and an optional int sportId in one arguments map, and hands them
 * to androidx Navigation through getArguments and getActionId. The constructor sets only the
 * bundle, so sportId exists only if a caller puts it into the public map directly. Both
 * getArguments and getSportId fall back to -1 when that key is absent. equals, hashCode and
 * toString read the same map, so they agree with what the destination receives.
 */
package app.navigation.actions;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.welteza.app.bet.R;
import com.welteza.app.model.IxreRenBundle;

import java.io.Serializable;
import java.util.HashMap;

public final class FavouriteMatchesNoAnimAction implements NavDirections {
    public final HashMap arguments = new HashMap();

    public FavouriteMatchesNoAnimAction(IxreRenBundle ixreRenBundle) {
        if (ixreRenBundle == null) {
            throw new IllegalArgumentException("Argument \"ixreRenBundle\" is marked as non-null but was passed a null value.");
        }
        arguments.put("ixreRenBundle", ixreRenBundle);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
        Bundle __outArguments = new Bundle();
        // Writing -1 when the key is missing means the Bundle always carries a sportId. The value
        // matches the fallback in getSportId.
        if (arguments.containsKey("sportId")) {
            // The stored Object is cast to Integer and unboxed, so any other type in this entry
            // throws ClassCastException here.
            __outArguments.putInt("sportId", (int) arguments.get("sportId"));
        } else {
            __outArguments.putInt("sportId", -1);
        }
        if (arguments.containsKey("ixreRenBundle")) {
            IxreRenBundle ixreRenBundle = (IxreRenBundle) arguments.get("ixreRenBundle");
            // The declared IxreRenBundle class picks the branch once for the type. A null value
            // goes to putParcelable.
            if (Parcelable.class.isAssignableFrom(IxreRenBundle.class) || ixreRenBundle == null) {
                __outArguments.putParcelable("ixreRenBundle", Parcelable.class.cast(ixreRenBundle));
            } else if (Serializable.class.isAssignableFrom(IxreRenBundle.class)) {
                __outArguments.putSerializable("ixreRenBundle", Serializable.class.cast(ixreRenBundle));
            } else {
                throw new UnsupportedOperationException(IxreRenBundle.class.getName()+" must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return __outArguments;
    }

    @Override
    public int getActionId() {
        return R.id.action_global_favouriteMatchesFragment_no_anim;
    }

    public int getSportId() {
        return arguments.containsKey("sportId") ? (int) arguments.get("sportId") : -1;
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
        FavouriteMatchesNoAnimAction that = (FavouriteMatchesNoAnimAction) object;
        // Presence is compared before value. So a map holding an explicit sportId of -1 and one
        // without the key give the same getSportId, yet they are not equal.
        if (arguments.containsKey("sportId") != that.arguments.containsKey("sportId")) {
            return false;
        }
        if (getSportId() != that.getSportId()) {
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
        // With sportId absent (-1) the first step gives 31 * 1 - 1 = 30. The result then becomes
        // (30 * 31 + bundleHash) * 31 + actionId, that is (930 + bundleHash) * 31 + actionId.
        result = 31 * result + getSportId();
        result = 31 * result + (getIxreRenBundle() != null ? getIxreRenBundle().hashCode() : 0);
        result = 31 * result + getActionId();
        return result;
    }

    @Override
    public String toString() {
        return "ActionGlobalFavouriteMatchesFragmentNoAnim(actionId=" + getActionId() + "){"
            + "sportId=" + getSportId()
            + ", ixreRenBundle=" + getIxreRenBundle()
            + "}";
    }
}

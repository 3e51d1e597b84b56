/*
 * Wraps a required IxreRenBundle and an optional sportId as a NavDirections request for the
 * lineFragment action. The constructor stores only the bundle in the public map, so a "sportId"
 * entry can only come from a direct put on that map. getArguments() writes both keys into an
 * Android Bundle, using -1 when sportId is absent. The getters, equals and hashCode read the same
 * map.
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

/**
 * Action with a required IxreRenBundle and an optional int under "sportId". The constructor
 * sets only the bundle.
 */
public final class ActionGlobalLineFragment implements NavDirections {

    /**
     * Raw and public. Values are Object and are cast back on read. A value under "sportId" must be
     * an Integer for the casts below to succeed.
     */
    public final HashMap arguments = new HashMap();

    public ActionGlobalLineFragment(@NonNull IxreRenBundle ixreRenBundle) {
        if (ixreRenBundle == null) {
            throw new IllegalArgumentException("Argument \"ixreRenBundle\" is marked as non-null but was passed a null value.");
        }
        arguments.put("ixreRenBundle", ixreRenBundle);
    }

    @NonNull
    @Override
    public Bundle getArguments() {
        Bundle __result = new Bundle();
        // Example: with no "sportId" entry, the Bundle gets sportId = -1, which is the same
        // default that getSportId() returns.
        if (arguments.containsKey("sportId")) {
            // The (int) cast unboxes the stored Object. A non-Integer value throws
            // ClassCastException, and a stored null throws NullPointerException.
            int sportId = (int) arguments.get("sportId");
            __result.putInt("sportId", sportId);
        } else {
            __result.putInt("sportId", -1);
        }
        if (arguments.containsKey("ixreRenBundle")) {
            IxreRenBundle ixreRenBundle = (IxreRenBundle) arguments.get("ixreRenBundle");
            // The check is on the declared class, so the branch is fixed per type. A null value
            // takes the putParcelable path.
            if (Parcelable.class.isAssignableFrom(IxreRenBundle.class) || ixreRenBundle == null) {
                __result.putParcelable("ixreRenBundle", Parcelable.class.cast(ixreRenBundle));
            } else if (Serializable.class.isAssignableFrom(IxreRenBundle.class)) {
                __result.putSerializable("ixreRenBundle", Serializable.class.cast(ixreRenBundle));
            } else {
                throw new UnsupportedOperationException(IxreRenBundle.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return __result;
    }

    @Override
    public int getActionId() {
        return R.id.action_global_lineFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public IxreRenBundle getIxreRenBundle() {
        return (IxreRenBundle) arguments.get("ixreRenBundle");
    }

    @SuppressWarnings("unchecked")
    public int getSportId() {
        // Returns -1 when the key is missing, matching the default written by getArguments().
        return arguments.containsKey("sportId") ? (int) arguments.get("sportId") : -1;
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ActionGlobalLineFragment that = (ActionGlobalLineFragment) object;
        // Presence is compared first. An explicit -1 and a missing entry are therefore unequal,
        // even though getSportId() returns -1 for both.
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
        // Worked example: with sportId unset, getSportId() is -1, so the first argument is (-1 +
        // 31) * 31 = 930. With sportId 5, it is 36 * 31 = 1116.
        return io.sentry.android.core.a_2.b((getSportId() + 31) * 31,
                getIxreRenBundle() != null ? getIxreRenBundle().hashCode() : 0, 31,
                R.id.action_global_lineFragment);
    }

    @Override
    public String toString() {
        // The action id here is a written-out number. It does not follow
        // R.id.action_global_lineFragment when that changes.
        return "ActionGlobalLineFragment(actionId=2131361925){"
                + "sportId=" + getSportId()
                + ", ixreRenBundle=" + getIxreRenBundle()
                + "}";
    }
}

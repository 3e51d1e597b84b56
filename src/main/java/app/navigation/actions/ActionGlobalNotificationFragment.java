/*
 * Describes a global navigation action that gives its destination one IxreRenBundle object under
 * "ixreRenBundle". The object is checked and stored by the constructor, then written into a Bundle
 * by getArguments using Parcelable or Serializable depending on the type. The getter and the
 * equals, hashCode and toString methods all read that single map entry.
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
 * directions for the global notification action; carries the required "ixreRenBundle" argument
 */
public final class ActionGlobalNotificationFragment implements NavDirections {
    public final HashMap arguments = new HashMap();

    /**
     * Refuses null up front, so the NonNull getter has a value as long as the map is left as
     * built.
     */
    public ActionGlobalNotificationFragment(@NonNull IxreRenBundle ixreRenBundle) {
        if (ixreRenBundle == null) {
            throw new IllegalArgumentException("Argument \"ixreRenBundle\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("ixreRenBundle", ixreRenBundle);
    }

    @Override
    @NonNull
    public Bundle getArguments() {
        Bundle __result = new Bundle();
        // The key is missing only if outside code removed it from the public map; the Bundle is
        // then returned empty.
        if (this.arguments.containsKey("ixreRenBundle")) {
            IxreRenBundle ixreRenBundle = (IxreRenBundle) this.arguments.get("ixreRenBundle");
            // Parcelable is tested first, so a type implementing both interfaces is parcelled, not
            // serialized.
            if (Parcelable.class.isAssignableFrom(IxreRenBundle.class) || ixreRenBundle == null) {
                __result.putParcelable("ixreRenBundle", Parcelable.class.cast(ixreRenBundle));
            } else if (Serializable.class.isAssignableFrom(IxreRenBundle.class)) {
                __result.putSerializable("ixreRenBundle", Serializable.class.cast(ixreRenBundle));
            } else {
                // reached only if IxreRenBundle implements neither interface; enums are covered
                // by the Serializable branch
                throw new UnsupportedOperationException(IxreRenBundle.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return __result;
    }

    @Override
    public int getActionId() {
        return R.id.action_global_notificationFragment;
    }

    @NonNull
    public IxreRenBundle getIxreRenBundle() {
        // Returns the stored object itself, cast back from the raw map.
        return (IxreRenBundle) this.arguments.get("ixreRenBundle");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ActionGlobalNotificationFragment that = (ActionGlobalNotificationFragment) object;
        // A missing key on one side makes the two directions unequal at once.
        if (this.arguments.containsKey("ixreRenBundle") != that.arguments.containsKey("ixreRenBundle")) {
            return false;
        }
        // Null-safe check: two nulls match, a null and a non-null do not, and otherwise
        // IxreRenBundle.equals decides.
        if (getIxreRenBundle() != null) {
            if (!getIxreRenBundle().equals(that.getIxreRenBundle())) {
                return false;
            }
        } else if (that.getIxreRenBundle() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // combines the argument hash with the action id
        return io.sentry.android.core.a_2.b(getIxreRenBundle() != null ? getIxreRenBundle().hashCode() : 0, 31, 31, getActionId());
    }

    @Override
    public String toString() {
        // The bundle appears through its own toString.
        return "ActionGlobalNotificationFragment(actionId=" + getActionId() + "){ixreRenBundle=" + getIxreRenBundle() + "}";
    }
}

/*
 * Builds the directions for a global action whose destination needs one IxreRenBundle, passed
 * under "ixreRenBundle". The constructor rejects null and stores the object in the arguments map.
 * getArguments writes it into a Bundle as Parcelable or Serializable depending on the type, and
 * the getter, equals, hashCode and toString read that same entry.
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
 * directions for the global bet settings action; carries the required "ixreRenBundle" argument
 */
public final class ActionGlobalZalriTixFragment implements NavDirections {
    /**
     * Public and mutable, so entries may change after construction; the accessors read the live
     * map on each call.
     */
    public final HashMap arguments = new HashMap();

    /**
     * Null fails here with IllegalArgumentException, so the entry starts non-null.
     */
    public ActionGlobalZalriTixFragment(@NonNull IxreRenBundle ixreRenBundle) {
        if (ixreRenBundle == null) {
            throw new IllegalArgumentException("Argument \"ixreRenBundle\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("ixreRenBundle", ixreRenBundle);
    }

    @Override
    @NonNull
    public Bundle getArguments() {
        Bundle __result = new Bundle();
        // Missing only if outside code removed the key; the Bundle then comes back empty.
        if (this.arguments.containsKey("ixreRenBundle")) {
            IxreRenBundle ixreRenBundle = (IxreRenBundle) this.arguments.get("ixreRenBundle");
            // The branch depends on the type alone, not the instance; null takes this path because
            // Parcelable.class.cast accepts null.
            if (Parcelable.class.isAssignableFrom(IxreRenBundle.class) || ixreRenBundle == null) {
                __result.putParcelable("ixreRenBundle", Parcelable.class.cast(ixreRenBundle));
            } else if (Serializable.class.isAssignableFrom(IxreRenBundle.class)) {
                __result.putSerializable("ixreRenBundle", Serializable.class.cast(ixreRenBundle));
            } else {
                // only reached if IxreRenBundle implements neither Parcelable nor Serializable;
                // an enum would take the Serializable branch
                throw new UnsupportedOperationException(IxreRenBundle.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return __result;
    }

    @Override
    public int getActionId() {
        return R.id.action_global_zalriTixFragment;
    }

    @NonNull
    public IxreRenBundle getIxreRenBundle() {
        // Returns the stored object itself, cast from the raw map value.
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
        ActionGlobalZalriTixFragment that = (ActionGlobalZalriTixFragment) object;
        // Unequal at once if one side holds the key and the other does not.
        if (this.arguments.containsKey("ixreRenBundle") != that.arguments.containsKey("ixreRenBundle")) {
            return false;
        }
        // Null-safe: two nulls match, a null and a non-null do not, and otherwise
        // IxreRenBundle.equals decides; the action id is not compared since both are the same
        // class.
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
        // The bundle is shown through its own toString.
        return "ActionGlobalZalriTixFragment(actionId=" + getActionId() + "){ixreRenBundle=" + getIxreRenBundle() + "}";
    }
}

/*
 * Packs one required IxreRenBundle into navigation directions. After the constructor stores it,
 * getArguments() builds a Bundle, choosing putParcelable or putSerializable from IxreRenBundle's
 * class. getIxreRenBundle(), equals, hashCode and toString all read the same "ixreRenBundle"
 * entry. Nothing else is stored, so an action's identity is that bundle plus the fixed action id.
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
 * Navigation action that carries one IxreRenBundle. getActionId() returns its action id and getArguments() builds
 * the argument Bundle from the map.
 */
public final class ActionGlobalSecretFragment implements NavDirections {
    /**
     * Public, mutable and untyped. Every method here reads the value through the map and keeps no
     * copy, so changes made through it are seen everywhere.
     */
    public final HashMap arguments = new HashMap();

    /**
     * Null is rejected before the put, so after construction the map holds a non-null value under
     * "ixreRenBundle".
     */
    public ActionGlobalSecretFragment(@NonNull IxreRenBundle ixreRenBundle) {
        if (ixreRenBundle == null) {
            throw new IllegalArgumentException("Argument \"ixreRenBundle\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("ixreRenBundle", ixreRenBundle);
    }

    @Override
    public final int getActionId() {
        return R.id.action_global_secretFragment;
    }

    @Override
    @NonNull
    @SuppressWarnings("unchecked")
    public final Bundle getArguments() {
        Bundle __result = new Bundle();
        // Guarded by containsKey, so if the entry was removed the method returns an empty Bundle
        // rather than failing.
        if (arguments.containsKey("ixreRenBundle")) {
            IxreRenBundle ixreRenBundle = (IxreRenBundle) arguments.get("ixreRenBundle");
            if (Parcelable.class.isAssignableFrom(IxreRenBundle.class) || ixreRenBundle == null) {
                __result.putParcelable("ixreRenBundle", Parcelable.class.cast(ixreRenBundle));
            } else if (Serializable.class.isAssignableFrom(IxreRenBundle.class)) {
                __result.putSerializable("ixreRenBundle", Serializable.class.cast(ixreRenBundle));
            } else {
                // Reached only when IxreRenBundle implements neither interface, and then on every
                // call, whatever the stored value.
                throw new UnsupportedOperationException(IxreRenBundle.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return __result;
    }

    @NonNull
    public final IxreRenBundle getIxreRenBundle() {
        return (IxreRenBundle) arguments.get("ixreRenBundle");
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

        ActionGlobalSecretFragment that = (ActionGlobalSecretFragment) object;
        // Key presence is compared separately because get returns null both for a missing key and
        // for a stored null, and the value check alone could not tell them apart.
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
        // For bundle hash h and action id a the result is 961 + 31h + a; a null bundle contributes
        // 0, giving 961 + a.
        result = 31 * result + (getIxreRenBundle() != null ? getIxreRenBundle().hashCode() : 0);
        result = 31 * result + getActionId();
        return result;
    }

    @Override
    public final String toString() {
        return "ActionGlobalSecretFragment(actionId=" + getActionId() + "){"
                + "ixreRenBundle=" + getIxreRenBundle()
                + "}";
    }
}

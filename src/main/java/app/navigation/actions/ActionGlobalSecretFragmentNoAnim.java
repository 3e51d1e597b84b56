/*
 * Stores one non-null IxreRenBundle and hands it to the navigation library. getArguments() writes
 * it under "ixreRenBundle" as a Parcelable or Serializable according to its class. The getter,
 * equals, hashCode and toString read that same entry, and hashCode adds the action id after the
 * bundle hash.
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
 * Carries one IxreRenBundle like the secret-screen action, but getActionId() returns the no-animation id.
 * The two classes never compare equal, because equals requires the same class.
 */
public final class ActionGlobalSecretFragmentNoAnim implements NavDirections {
    /**
     * Public map read by every method. Replacing the entry with a value of another type makes the
     * casts here throw ClassCastException.
     */
    public final HashMap arguments = new HashMap();

    /**
     * A null bundle is rejected, so a new instance always holds a non-null "ixreRenBundle".
     */
    public ActionGlobalSecretFragmentNoAnim(@NonNull IxreRenBundle ixreRenBundle) {
        if (ixreRenBundle == null) {
            throw new IllegalArgumentException("Argument \"ixreRenBundle\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("ixreRenBundle", ixreRenBundle);
    }

    @Override
    public final int getActionId() {
        return R.id.action_global_secretFragment_no_anim;
    }

    @Override
    @NonNull
    @SuppressWarnings("unchecked")
    public final Bundle getArguments() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("ixreRenBundle")) {
            IxreRenBundle ixreRenBundle = (IxreRenBundle) arguments.get("ixreRenBundle");
            // A Parcelable type takes this branch even when it also implements Serializable, so
            // Serializable is used only for types that are not Parcelable.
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

    @NonNull
    public final IxreRenBundle getIxreRenBundle() {
        // Returns the stored reference itself, so changes made to that bundle object after
        // construction are visible through this action.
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

        ActionGlobalSecretFragmentNoAnim that = (ActionGlobalSecretFragmentNoAnim) object;
        if (arguments.containsKey("ixreRenBundle") != that.arguments.containsKey("ixreRenBundle")) {
            return false;
        }
        // Two nulls match; otherwise the result rests on IxreRenBundle.equals, so equal actions
        // need equal bundles, not the same object.
        if (getIxreRenBundle() != null ? !getIxreRenBundle().equals(that.getIxreRenBundle()) : that.getIxreRenBundle() != null) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = 1;
        result = 31 * result + (getIxreRenBundle() != null ? getIxreRenBundle().hashCode() : 0);
        // Worked value: bundle hash h and action id a give 31 * (31 + h) + a = 961 + 31h + a,
        // wrapping on overflow.
        result = 31 * result + getActionId();
        return result;
    }

    @Override
    public final String toString() {
        return "ActionGlobalSecretFragmentNoAnim(actionId=" + getActionId() + "){"
                + "ixreRenBundle=" + getIxreRenBundle()
                + "}";
    }
}

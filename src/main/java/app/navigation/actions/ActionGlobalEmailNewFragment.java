/*
 * Holds one required IxreRenBundle in a public map and exposes it to the navigation library. The
 * constructor rejects null and stores the bundle, and getArguments() copies it into a Bundle as a
 * Parcelable or Serializable. equals, hashCode and toString read it through getIxreRenBundle().
 * Two instances compare equal only when both are this class and hold equal bundles.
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
 * Navigation action that passes one IxreRenBundle, using the action_global_emailNewFragment id.
 * getArguments() writes it under the key "ixreRenBundle".
 */
public final class ActionGlobalEmailNewFragment implements NavDirections {
    /**
     * Public and untyped: a value of another type put under "ixreRenBundle" makes the casts in
     * getArguments() and getIxreRenBundle() throw ClassCastException.
     */
    public final HashMap arguments = new HashMap();

    public ActionGlobalEmailNewFragment(@NonNull IxreRenBundle ixreRenBundle) {
        if (ixreRenBundle == null) {
            throw new IllegalArgumentException("Argument \"ixreRenBundle\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("ixreRenBundle", ixreRenBundle);
    }

    @Override
    public final int getActionId() {
        return R.id.action_global_emailNewFragment;
    }

    @Override
    @NonNull
    @SuppressWarnings("unchecked")
    public final Bundle getArguments() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("ixreRenBundle")) {
            IxreRenBundle ixreRenBundle = (IxreRenBundle) arguments.get("ixreRenBundle");
            // The Parcelable branch wins when the type is Parcelable, even if it is also
            // Serializable. Serializable is tried only otherwise.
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

        ActionGlobalEmailNewFragment that = (ActionGlobalEmailNewFragment) object;
        if (arguments.containsKey("ixreRenBundle") != that.arguments.containsKey("ixreRenBundle")) {
            return false;
        }
        // Two null values count as equal; otherwise IxreRenBundle.equals decides, so equality of
        // two actions rests on that class's equals.
        if (getIxreRenBundle() != null ? !getIxreRenBundle().equals(that.getIxreRenBundle()) : that.getIxreRenBundle() != null) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = 1;
        // For bundle hash h and id a, the result is 31 * (31 + h) + a = 961 + 31h + a, with int
        // wraparound. Equal actions get equal hashes because h comes from the value equals checks
        // and a is a constant.
        result = 31 * result + (getIxreRenBundle() != null ? getIxreRenBundle().hashCode() : 0);
        result = 31 * result + getActionId();
        return result;
    }

    @Override
    public final String toString() {
        return "ActionGlobalEmailNewFragment(actionId=" + getActionId() + "){"
                + "ixreRenBundle=" + getIxreRenBundle()
                + "}";
    }
}

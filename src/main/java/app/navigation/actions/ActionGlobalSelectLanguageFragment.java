/*
 * Describes a global action that passes a single IxreRenBundle to its destination under
 * "ixreRenBundle". It is checked for null and kept in the arguments map by the constructor.
 * getArguments writes it into a Bundle as Parcelable when the type allows it and as Serializable
 * otherwise, and the other methods read the same entry back.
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
 * directions for the global select language action; carries the required "ixreRenBundle"
 * argument
 */
public final class ActionGlobalSelectLanguageFragment implements NavDirections {
    /**
     * Public and mutable, so its contents can change after construction; the methods below read it
     * on each call.
     */
    public final HashMap arguments = new HashMap();

    /**
     * Null is rejected with IllegalArgumentException before anything is stored.
     */
    public ActionGlobalSelectLanguageFragment(@NonNull IxreRenBundle ixreRenBundle) {
        if (ixreRenBundle == null) {
            throw new IllegalArgumentException("Argument \"ixreRenBundle\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("ixreRenBundle", ixreRenBundle);
    }

    @Override
    @NonNull
    public Bundle getArguments() {
        Bundle __result = new Bundle();
        // False only if outside code removed the key; the result is then an empty Bundle.
        if (this.arguments.containsKey("ixreRenBundle")) {
            IxreRenBundle ixreRenBundle = (IxreRenBundle) this.arguments.get("ixreRenBundle");
            // Parcelable wins when the type implements both interfaces; a null value takes this
            // branch because a null cast succeeds.
            if (Parcelable.class.isAssignableFrom(IxreRenBundle.class) || ixreRenBundle == null) {
                __result.putParcelable("ixreRenBundle", Parcelable.class.cast(ixreRenBundle));
            } else if (Serializable.class.isAssignableFrom(IxreRenBundle.class)) {
                __result.putSerializable("ixreRenBundle", Serializable.class.cast(ixreRenBundle));
            } else {
                // happens only when IxreRenBundle implements neither interface; an enum
                // satisfies the Serializable test
                throw new UnsupportedOperationException(IxreRenBundle.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return __result;
    }

    @Override
    public int getActionId() {
        return R.id.action_global_selectLanguageFragment;
    }

    @NonNull
    public IxreRenBundle getIxreRenBundle() {
        // Hands back the stored object itself, cast from the raw map value.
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
        ActionGlobalSelectLanguageFragment that = (ActionGlobalSelectLanguageFragment) object;
        // Differing key presence ends the comparison at once with false.
        if (this.arguments.containsKey("ixreRenBundle") != that.arguments.containsKey("ixreRenBundle")) {
            return false;
        }
        // Two nulls are equal, a null and a non-null are not, and otherwise IxreRenBundle.equals
        // decides.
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
        // The bundle is shown through its own toString after the action id.
        return "ActionGlobalSelectLanguageFragment(actionId=" + getActionId() + "){ixreRenBundle=" + getIxreRenBundle() + "}";
    }
}

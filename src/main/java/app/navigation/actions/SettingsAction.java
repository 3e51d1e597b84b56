/*
 * Builds the navigation request for the settingsFragment action from one required IxreRenBundle.
 * The value is null-checked in the constructor and kept in the arguments map. getArguments,
 * getIxreRenBundle, equals, hashCode and toString all read that entry. Each getArguments call
 * makes a new Bundle, so changing a returned Bundle does not touch this object's map.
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

public final class SettingsAction implements NavDirections {
    public final HashMap arguments = new HashMap();

    public SettingsAction(IxreRenBundle ixreRenBundle) {
        if (ixreRenBundle == null) {
            throw new IllegalArgumentException("Argument \"ixreRenBundle\" is marked as non-null but was passed a null value.");
        }
        arguments.put("ixreRenBundle", ixreRenBundle);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
        IxreRenBundle ixreRenBundle;
        Bundle __outArguments = new Bundle();
        // An absent key leaves the Bundle empty instead of throwing.
        if (arguments.containsKey("ixreRenBundle")) {
            ixreRenBundle = (IxreRenBundle) arguments.get("ixreRenBundle");
            // Parcelable is tried before Serializable, using the declared class. A type
            // implementing both therefore always goes through putParcelable.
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
        return R.id.action_global_settingsFragment;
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
        SettingsAction that = (SettingsAction) object;
        // An entry that is present but null and an entry that is missing both make the getter
        // return null. Checking presence here keeps those two states unequal.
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
        // Starting from 1, the result is 31 * (31 + bundleHash) + actionId. A null bundle
        // contributes 0, giving 961 + actionId.
        result = 31 * result + (getIxreRenBundle() != null ? getIxreRenBundle().hashCode() : 0);
        result = 31 * result + getActionId();
        return result;
    }

    @Override
    public String toString() {
        return "ActionGlobalSettingsFragment(actionId=" + getActionId() + "){"
            + "ixreRenBundle=" + getIxreRenBundle()
            + "}";
    }
}

/*
 * Wraps one required IxreRenBundle for the oddinFragment action. The constructor rejects null and
 * stores the value under "ixreRenBundle". getArguments copies it into a new Bundle on each call
 * and getActionId names the action, so androidx Navigation gets both from this object. equals,
 * hashCode and toString read the same map, so instances holding equal bundles compare equal and
 * hash alike.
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

public final class OddinAction implements NavDirections {
    public final HashMap arguments = new HashMap();

    public OddinAction(IxreRenBundle ixreRenBundle) {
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
        // If the key has been removed from the public map, nothing is written and an empty Bundle
        // is returned.
        if (arguments.containsKey("ixreRenBundle")) {
            ixreRenBundle = (IxreRenBundle) arguments.get("ixreRenBundle");
            // The branch comes from the declared IxreRenBundle class, so it is fixed for the type.
            // The exception is reached only for a non-null value whose class is neither Parcelable
            // nor Serializable.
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
        return R.id.action_global_oddinFragment;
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
        OddinAction that = (OddinAction) object;
        // Key presence is checked first. An instance whose map lacks the entry never equals one
        // that holds it, even if that entry's value is null, though both getters would return
        // null.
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
        // For a bundle hash h the result is 31 * (31 + h) + actionId.
        result = 31 * result + (getIxreRenBundle() != null ? getIxreRenBundle().hashCode() : 0);
        result = 31 * result + getActionId();
        return result;
    }

    @Override
    public String toString() {
        return "ActionGlobalOddinFragment(actionId=" + getActionId() + "){"
            + "ixreRenBundle=" + getIxreRenBundle()
            + "}";
    }
}

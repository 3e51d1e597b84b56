/*
 * Bundles a TalleNixParameters value and an IxreRenBundle, both required, for the talleNixFragment
 * action. The constructor null-checks each value and stores it in the shared arguments map.
 * getArguments writes both into a new Bundle, choosing Parcelable or Serializable from each
 * declared type. The getters, equals, hashCode and toString read the same map. Two instances are
 * equal only when each key is present or absent alike on both sides and the values are equal.
 */
package app.navigation.actions;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.welteza.app.bet.R;
import com.welteza.app.model.TalleNixParameters;
import com.welteza.app.model.IxreRenBundle;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Переход на экран, где выводятся матчи чемпионата.
 */
public final class TalleNixAction implements NavDirections {
    /**
     * Single source for arguments, read by every method below. Since it is public, entries can be
     * replaced or removed after construction, and each later call reflects that.
     */
    public final HashMap arguments = new HashMap();

    /**
     * A null talleNixParameters throws before anything is stored. A null ixreRenBundle throws
     * after the first put, and that instance is never handed out.
     */
    @SuppressWarnings("unchecked")
    public TalleNixAction(TalleNixParameters talleNixParameters, IxreRenBundle ixreRenBundle) {
        if (talleNixParameters == null) {
            throw new IllegalArgumentException("Argument \"talleNixParameters\" is marked as non-null but was passed a null value.");
        }
        arguments.put("talleNixParameters", talleNixParameters);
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
        if (arguments.containsKey("talleNixParameters")) {
            TalleNixParameters talleNixParameters = (TalleNixParameters) arguments.get("talleNixParameters");
            // The declared class picks the path. A non-null value of a type that is neither
            // Parcelable nor Serializable makes getArguments throw on each call, not at
            // construction.
            if (Parcelable.class.isAssignableFrom(TalleNixParameters.class) || talleNixParameters == null) {
                __outArguments.putParcelable("talleNixParameters", Parcelable.class.cast(talleNixParameters));
            } else if (Serializable.class.isAssignableFrom(TalleNixParameters.class)) {
                __outArguments.putSerializable("talleNixParameters", Serializable.class.cast(talleNixParameters));
            } else {
                throw new UnsupportedOperationException(TalleNixParameters.class.getName()+" must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        if (arguments.containsKey("ixreRenBundle")) {
            IxreRenBundle ixreRenBundle = (IxreRenBundle) arguments.get("ixreRenBundle");
            // Same rule as for talleNixParameters, applied independently to the second value.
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
        return R.id.action_global_talleNixFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public TalleNixParameters getTalleNixParameters() {
        return (TalleNixParameters) arguments.get("talleNixParameters");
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
        TalleNixAction that = (TalleNixAction) object;
        // The parameters are compared first, so a mismatch there returns false without looking at
        // the bundle.
        if (arguments.containsKey("talleNixParameters") != that.arguments.containsKey("talleNixParameters")) {
            return false;
        }
        if (getTalleNixParameters() != null ? !getTalleNixParameters().equals(that.getTalleNixParameters()) : that.getTalleNixParameters() != null) {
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
        // With hashes p and b the result is 31 * (31 * (31 + p) + b) + actionId. For example, p =
        // 1 and b = 2 give 31 * (992 + 2) + actionId = 30814 + actionId.
        result = 31 * result + (getTalleNixParameters() != null ? getTalleNixParameters().hashCode() : 0);
        result = 31 * result + (getIxreRenBundle() != null ? getIxreRenBundle().hashCode() : 0);
        result = 31 * result + getActionId();
        return result;
    }

    @Override
    public String toString() {
        // Prints both values through their own toString, in the same order that equals and
        // hashCode use.
        return "ActionGlobalTalleNixFragment(actionId=" + getActionId() + "){"
            + "talleNixParameters=" + getTalleNixParameters()
            + ", ixreRenBundle=" + getIxreRenBundle()
            + "}";
    }
}

/*
 * Carries the single required ConfirmPhoneStep2Bundle argument for the navigation action to the
 * second phone confirmation step. The constructor rejects null and stores the value in a
 * string-keyed map, and the getter, getArguments, equals, hashCode and toString all read it back
 * from that map. getArguments chooses putParcelable or putSerializable from the declared class of
 * the value.
 */
package app.navigation.actions;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.welteza.app.bet.R;
import com.welteza.app.model.ConfirmPhoneStep2Bundle;

import java.io.Serializable;
import java.util.HashMap;

public final class ConfirmPhoneStep2Directions implements NavDirections {
    /**
     * Public raw map; anything put under confirmPhoneStep2Bundle that is not a
     * ConfirmPhoneStep2Bundle makes the getter and getArguments throw ClassCastException.
     */
    public final HashMap arguments = new HashMap();

    public ConfirmPhoneStep2Directions(@NonNull ConfirmPhoneStep2Bundle confirmPhoneStep2Bundle) {
        // Throwing before the put means a returned instance starts with the key present and
        // non-null.
        if (confirmPhoneStep2Bundle != null) {
            this.arguments.put("confirmPhoneStep2Bundle", confirmPhoneStep2Bundle);
            return;
        }
        throw new IllegalArgumentException("Argument \"confirmPhoneStep2Bundle\" is marked as non-null but was passed a null value.");
    }

    @NonNull
    public ConfirmPhoneStep2Bundle getConfirmPhoneStep2Bundle() {
        return (ConfirmPhoneStep2Bundle) this.arguments.get("confirmPhoneStep2Bundle");
    }

    // Navigation action id
    @Override
    public int getActionId() {
        // Constant for the class, so equals skips it: two instances of this class share it, and
        // hashCode only adds it at the end.
        return R.id.action_global_confirmPhoneStep2Fragment;
    }

    // Arguments of this action; a null value is stored as a Parcelable
    @Override
    @NonNull
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("confirmPhoneStep2Bundle")) {
            ConfirmPhoneStep2Bundle confirmPhoneStep2Bundle = (ConfirmPhoneStep2Bundle) this.arguments.get("confirmPhoneStep2Bundle");
            // Decided by the class, not the value: a Parcelable class or a null value takes
            // putParcelable, a non-Parcelable Serializable class takes putSerializable, and any
            // other class throws UnsupportedOperationException whenever arguments are requested.
            if (!Parcelable.class.isAssignableFrom(ConfirmPhoneStep2Bundle.class) && confirmPhoneStep2Bundle != null) {
                if (Serializable.class.isAssignableFrom(ConfirmPhoneStep2Bundle.class)) {
                    bundle.putSerializable("confirmPhoneStep2Bundle", Serializable.class.cast(confirmPhoneStep2Bundle));
                } else {
                    throw new UnsupportedOperationException(ConfirmPhoneStep2Bundle.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                bundle.putParcelable("confirmPhoneStep2Bundle", Parcelable.class.cast(confirmPhoneStep2Bundle));
            }
        }
        return bundle;
    }

    @Override
    public boolean equals(Object obj) {
        boolean z = true;
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ConfirmPhoneStep2Directions confirmPhoneStep2Directions = (ConfirmPhoneStep2Directions) obj;
        // Presence is compared first so that a key mapped to null and a missing key, which both
        // give null from the getter, are not treated as equal.
        if (this.arguments.containsKey("confirmPhoneStep2Bundle") != confirmPhoneStep2Directions.arguments.containsKey("confirmPhoneStep2Bundle")) {
            return false;
        }
        if (getConfirmPhoneStep2Bundle() != null) {
            if (!getConfirmPhoneStep2Bundle().equals(confirmPhoneStep2Directions.getConfirmPhoneStep2Bundle())) {
                z = false;
            }
        } else if (confirmPhoneStep2Directions.getConfirmPhoneStep2Bundle() != null) {
            z = false;
        }
        return z;
    }

    @Override
    public int hashCode() {
        // The result is (h + 31) * 31 + actionId; with a null argument this is 961 + getActionId(). It wraps
        // on int overflow.
        return (((getConfirmPhoneStep2Bundle() != null ? getConfirmPhoneStep2Bundle().hashCode() : 0) + 31) * 31) + getActionId();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ActionGlobalConfirmPhoneStep2Fragment(actionId=");
        sb.append(getActionId());
        sb.append("){");
        sb.append("confirmPhoneStep2Bundle=");
        sb.append(getConfirmPhoneStep2Bundle());
        sb.append("}");
        return sb.toString();
    }
}

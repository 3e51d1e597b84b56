/*
 * Describes the action_global_regStep2Fragment navigation action, which carries one required
 * RegistrationResult. The constructor checks the value and stores it in the arguments map under
 * "registrationResult". getArguments moves that entry into an Android Bundle, using the Parcelable
 * form when the class supports it and the Serializable form otherwise. The getter, equals,
 * hashCode and toString read the same map entry.
 */
package app.navigation.actions;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.welteza.app.bet.R;
import com.welteza.app.model.RegistrationResult;

import java.io.Serializable;
import java.util.HashMap;

public final class ActionGlobalRegStep2Fragment implements NavDirections {
    /**
     * Keyed by argument name. Being public, it can gain, lose or replace entries after the
     * constructor has checked its input.
     */
    public final HashMap arguments;

    public ActionGlobalRegStep2Fragment(@NonNull RegistrationResult registrationResult) {
        this.arguments = new HashMap();
        // The only input check. Nothing is stored when it fails, so the constructor either leaves
        // a non-null result in the map or throws.
        if (registrationResult == null) {
            throw new IllegalArgumentException("Argument \"registrationResult\" is marked as non-null but was passed a null value.");
        } else {
            this.arguments.put("registrationResult", registrationResult);
        }
    }

    @Override
    public final int getActionId() {
        return R.id.action_global_regStep2Fragment;
    }

    @NonNull
    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("registrationResult")) {
            RegistrationResult registrationResult = (RegistrationResult) this.arguments.get("registrationResult");
            // The decision rests on the declared class; a null value, possible only after direct
            // map edits, goes through putParcelable as a null entry.
            if (Parcelable.class.isAssignableFrom(RegistrationResult.class) || registrationResult == null) {
                bundle.putParcelable("registrationResult", Parcelable.class.cast(registrationResult));
            } else {
                // Neither interface is available, so the value cannot be placed in a Bundle; this
                // is raised on every getArguments call for such a class.
                if (!Serializable.class.isAssignableFrom(RegistrationResult.class)) {
                    throw new UnsupportedOperationException(RegistrationResult.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }

                bundle.putSerializable("registrationResult", Serializable.class.cast(registrationResult));
            }
        }

        return bundle;
    }

    @NonNull
    public final RegistrationResult getRegistrationResult() {
        return (RegistrationResult) this.arguments.get("registrationResult");
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (object != null && ActionGlobalRegStep2Fragment.class == object.getClass()) {
            ActionGlobalRegStep2Fragment that = (ActionGlobalRegStep2Fragment) object;
            // Presence is compared first, so a missing key and a key mapped to null are unequal,
            // though the getter returns null for both.
            if (this.arguments.containsKey("registrationResult") != that.arguments.containsKey("registrationResult")) {
                return false;
            } else {
                // Falls back to RegistrationResult.equals, so equality of two actions depends on
                // how that class defines it.
                if (this.getRegistrationResult() != null) {
                    if (!this.getRegistrationResult().equals(that.getRegistrationResult())) {
                        return false;
                    }
                } else if (that.getRegistrationResult() != null) {
                    return false;
                }

                return true;
            }
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        int result = 1;
        // Worked: with a result hash of 7, result = 31*1+7 = 38, then 31*38 + action id = 1178 +
        // action id.
        result = 31 * result + (this.getRegistrationResult() != null ? this.getRegistrationResult().hashCode() : 0);
        result = 31 * result + R.id.action_global_regStep2Fragment;
        return result;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ActionGlobalRegStep2Fragment(actionId=").append(R.id.action_global_regStep2Fragment).append("){");
        sb.append("registrationResult=").append(this.getRegistrationResult());
        sb.append("}");
        return sb.toString();
    }
}

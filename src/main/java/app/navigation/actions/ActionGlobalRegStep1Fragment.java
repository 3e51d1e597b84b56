/*
 * Carries a required RegistrationBundle as the one argument of a navigation action. The
 * constructor rejects null and stores the value in the map. getArguments copies it into an Android
 * Bundle with putParcelable or putSerializable, depending on the declared type. equals, hashCode
 * and toString all go through getRegistrationBundle.
 */
package app.navigation.actions;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.welteza.app.bet.R;
import com.welteza.app.model.RegistrationBundle;

import java.io.Serializable;
import java.util.HashMap;

public final class ActionGlobalRegStep1Fragment implements NavDirections {
    /**
     * Public and mutable; the key string doubles as the Bundle key in getArguments.
     */
    public final HashMap arguments;

    @NonNull
    public final RegistrationBundle getRegistrationBundle() {
        return (RegistrationBundle) this.arguments.get("registrationBundle");
    }

    public ActionGlobalRegStep1Fragment(@NonNull RegistrationBundle registrationBundle) {
        this.arguments = new HashMap();
        // A null argument throws after the map is created but before anything is put into it, so
        // no instance with an empty map is returned.
        if (registrationBundle != null) {
            this.arguments.put("registrationBundle", registrationBundle);
            return;
        }
        throw new IllegalArgumentException("Argument \"registrationBundle\" is marked as non-null but was passed a null value.");
    }

    @Override
    @NonNull
    public final Bundle getArguments() {
        Serializable serializable;
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("registrationBundle")) {
            RegistrationBundle registrationBundle = (RegistrationBundle) this.arguments.get("registrationBundle");
            // Chosen from RegistrationBundle's declared type. The null check matters only if
            // outside code puts null into the public map, since the constructor refuses null.
            if (Parcelable.class.isAssignableFrom(RegistrationBundle.class) || registrationBundle == null) {
                bundle.putParcelable("registrationBundle", Parcelable.class.cast(registrationBundle));
            } else if (Serializable.class.isAssignableFrom(RegistrationBundle.class)) {
                serializable = Serializable.class.cast(registrationBundle);
                bundle.putSerializable("registrationBundle", serializable);
            } else {
                // Reached only if RegistrationBundle is neither Parcelable nor Serializable, and
                // it fires on each call to getArguments.
                throw new UnsupportedOperationException(RegistrationBundle.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return bundle;
    }

    @Override
    public final int getActionId() {
        return R.id.action_global_regStep1Fragment;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && ActionGlobalRegStep1Fragment.class == obj.getClass()) {
            ActionGlobalRegStep1Fragment actionGlobalRegStep1Fragment = (ActionGlobalRegStep1Fragment) obj;
            // Presence is compared before value, so a removed key and a null entry are not treated
            // as equal.
            if (this.arguments.containsKey("registrationBundle") != actionGlobalRegStep1Fragment.arguments.containsKey("registrationBundle")) {
                return false;
            }
            return getRegistrationBundle() == null ? actionGlobalRegStep1Fragment.getRegistrationBundle() == null : getRegistrationBundle().equals(actionGlobalRegStep1Fragment.getRegistrationBundle());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Passes the registration bundle's hash (0 for null) unchanged as the first value,
        // followed by 31, 31 and the action id.
        return io.sentry.android.core.a_2.b(getRegistrationBundle() != null ? getRegistrationBundle().hashCode() : 0, 31, 31, R.id.action_global_regStep1Fragment);
    }

    @Override
    public final String toString() {
        // Shows the bundle through its own toString.
        return "ActionGlobalRegStep1Fragment(actionId=2131361971){registrationBundle=" + getRegistrationBundle() + "}";
    }
}

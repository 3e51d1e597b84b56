/*
 * Wraps a required RecoveryNewStep1Bundle as a NavDirections request for the
 * recoveryNewStep1Fragment action. The constructor stores the bundle, and getArguments() copies it
 * into an Android Bundle for the Navigation component. equals and hashCode go through
 * getRecoveryNewStep1Bundle(), so instances with equal bundles are equal and hash alike.
 */
package app.navigation.actions;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.welteza.app.bet.R;
import com.welteza.app.model.RecoveryNewStep1Bundle;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Action that carries one RecoveryNewStep1Bundle. The key "recoveryNewStep1Bundle" is the same in
 * arguments and in the Bundle from getArguments().
 */
public final class ActionGlobalRecoveryNewStep1Fragment implements NavDirections {

    /**
     * Raw, public and mutable. The value is held as Object and cast back by the getter on every
     * call.
     */
    public final HashMap arguments = new HashMap();

    public ActionGlobalRecoveryNewStep1Fragment(@NonNull RecoveryNewStep1Bundle recoveryNewStep1Bundle) {
        if (recoveryNewStep1Bundle == null) {
            throw new IllegalArgumentException("Argument \"recoveryNewStep1Bundle\" is marked as non-null but was passed a null value.");
        }
        arguments.put("recoveryNewStep1Bundle", recoveryNewStep1Bundle);
    }

    @NonNull
    @Override
    public Bundle getArguments() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("recoveryNewStep1Bundle")) {
            RecoveryNewStep1Bundle recoveryNewStep1Bundle = (RecoveryNewStep1Bundle) arguments.get("recoveryNewStep1Bundle");
            // The Parcelable test uses the declared class, so the branch never varies between
            // calls for the same type. A null value takes putParcelable.
            if (Parcelable.class.isAssignableFrom(RecoveryNewStep1Bundle.class) || recoveryNewStep1Bundle == null) {
                __result.putParcelable("recoveryNewStep1Bundle", Parcelable.class.cast(recoveryNewStep1Bundle));
            } else if (Serializable.class.isAssignableFrom(RecoveryNewStep1Bundle.class)) {
                __result.putSerializable("recoveryNewStep1Bundle", Serializable.class.cast(recoveryNewStep1Bundle));
            } else {
                // This is thrown from getArguments(), not from the constructor, so an unsupported
                // type only fails when the Bundle is built.
                throw new UnsupportedOperationException(RecoveryNewStep1Bundle.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return __result;
    }

    @Override
    public int getActionId() {
        // getArguments() and this id together form the request that the Navigation component
        // reads.
        return R.id.action_global_recoveryNewStep1Fragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public RecoveryNewStep1Bundle getRecoveryNewStep1Bundle() {
        return (RecoveryNewStep1Bundle) arguments.get("recoveryNewStep1Bundle");
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // Using getClass() keeps other action classes unequal, even if they hold an equal bundle.
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ActionGlobalRecoveryNewStep1Fragment that = (ActionGlobalRecoveryNewStep1Fragment) object;
        if (arguments.containsKey("recoveryNewStep1Bundle") != that.arguments.containsKey("recoveryNewStep1Bundle")) {
            return false;
        }
        // Both null counts as equal. Otherwise RecoveryNewStep1Bundle.equals decides.
        if (getRecoveryNewStep1Bundle() != null ? !getRecoveryNewStep1Bundle().equals(that.getRecoveryNewStep1Bundle()) : that.getRecoveryNewStep1Bundle() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The bundle's hash, or 0 if it is null, is passed with 31, 31 and the action id.
        return io.sentry.android.core.a_2.b(getRecoveryNewStep1Bundle() != null ? getRecoveryNewStep1Bundle().hashCode() : 0, 31, 31,
                R.id.action_global_recoveryNewStep1Fragment);
    }

    @Override
    public String toString() {
        // The id in this text is a literal and does not follow R.id. Keep it equal to getActionId() by hand.
        return "ActionGlobalRecoveryNewStep1Fragment(actionId=2131361959){"
                + "recoveryNewStep1Bundle=" + getRecoveryNewStep1Bundle()
                + "}";
    }
}

/*
 * Wraps a required IxreRenBundle as a NavDirections request for the Navigation component. The
 * constructor stores the bundle in a map, getArguments() copies it into an Android Bundle, and
 * getActionId() supplies the target action. equals, hashCode and toString all read the value back
 * through getIxreRenBundle(), so two instances match only when their bundles are equal.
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
 * Action that carries one IxreRenBundle under "ixreRenBundle". The key string is written out
 * in getArguments(), in the getter and in equals, so all of them must change together.
 */
public final class ActionGlobalConfigureSportsFragment implements NavDirections {

    /**
     * Raw, public and mutable. Values are stored as Object and cast back on each read, and any
     * caller can put, replace or remove entries after construction.
     */
    public final HashMap arguments = new HashMap();

    public ActionGlobalConfigureSportsFragment(@NonNull IxreRenBundle ixreRenBundle) {
        if (ixreRenBundle == null) {
            throw new IllegalArgumentException("Argument \"ixreRenBundle\" is marked as non-null but was passed a null value.");
        }
        // The bundle goes in under the same key that getArguments(), getIxreRenBundle() and equals
        // look up.
        arguments.put("ixreRenBundle", ixreRenBundle);
    }

    @NonNull
    @Override
    public Bundle getArguments() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("ixreRenBundle")) {
            IxreRenBundle ixreRenBundle = (IxreRenBundle) arguments.get("ixreRenBundle");
            // The test is on the declared class, not on the instance, so the branch is fixed for a
            // given IxreRenBundle type. The else branch is reached only if that type is neither
            // Parcelable nor Serializable.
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

    @Override
    public int getActionId() {
        return R.id.action_global_configureSportsFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public IxreRenBundle getIxreRenBundle() {
        return (IxreRenBundle) arguments.get("ixreRenBundle");
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // Comparing with getClass() rather than instanceof means an
        // ActionGlobalConfigureSportsFragmentNoAnim holding an equal bundle is still unequal to
        // this one.
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ActionGlobalConfigureSportsFragment that = (ActionGlobalConfigureSportsFragment) object;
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
        // The bundle's hash, or 0 when it is null, is passed with 31, 31 and the action id. Equal
        // instances therefore pass equal values here.
        return io.sentry.android.core.a_2.b(getIxreRenBundle() != null ? getIxreRenBundle().hashCode() : 0, 31, 31,
                R.id.action_global_configureSportsFragment);
    }

    @Override
    public String toString() {
        // This literal id is kept apart from R.id and must be kept in step with getActionId() by hand.
        return "ActionGlobalConfigureSportsFragment(actionId=2131361885){"
                + "ixreRenBundle=" + getIxreRenBundle()
                + "}";
    }
}

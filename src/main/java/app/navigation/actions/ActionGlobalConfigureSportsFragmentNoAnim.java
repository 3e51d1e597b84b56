/*
 * Builds the same kind of request as ActionGlobalConfigureSportsFragment, but aimed at
 * R.id.action_global_configureSportsFragment_no_anim. The constructor stores the bundle, and
 * getArguments() converts it into an Android Bundle for the Navigation component. equals, hashCode
 * and toString read the bundle back through getIxreRenBundle().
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
 * Action that carries one IxreRenBundle under "ixreRenBundle". Its arguments match
 * ActionGlobalConfigureSportsFragment, but getActionId() returns a different action id.
 */
public final class ActionGlobalConfigureSportsFragmentNoAnim implements NavDirections {

    /**
     * Public and raw-typed, so entries are Object and any caller can change them after
     * construction. The getter casts on every read.
     */
    public final HashMap arguments = new HashMap();

    public ActionGlobalConfigureSportsFragmentNoAnim(@NonNull IxreRenBundle ixreRenBundle) {
        // The annotation does not stop null at run time. This check makes null fail at
        // construction, not in getArguments().
        if (ixreRenBundle == null) {
            throw new IllegalArgumentException("Argument \"ixreRenBundle\" is marked as non-null but was passed a null value.");
        }
        arguments.put("ixreRenBundle", ixreRenBundle);
    }

    @NonNull
    @Override
    public Bundle getArguments() {
        Bundle __result = new Bundle();
        // This is true after construction unless a caller removes the key from the public map. In
        // that case the returned Bundle is empty and nothing throws.
        if (arguments.containsKey("ixreRenBundle")) {
            IxreRenBundle ixreRenBundle = (IxreRenBundle) arguments.get("ixreRenBundle");
            // The branch depends on the declared type, not on the stored value. A null value still
            // goes through putParcelable.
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
        // This id is the only behavioural difference from ActionGlobalConfigureSportsFragment.
        // equals already separates the two by class.
        return R.id.action_global_configureSportsFragment_no_anim;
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
        // Because of getClass(), an ActionGlobalConfigureSportsFragment with an equal bundle is
        // not equal to this one.
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ActionGlobalConfigureSportsFragmentNoAnim that = (ActionGlobalConfigureSportsFragmentNoAnim) object;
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
        // The bundle's hash, or 0 for null, is passed with 31, 31 and this class's action id.
        return io.sentry.android.core.a_2.b(getIxreRenBundle() != null ? getIxreRenBundle().hashCode() : 0, 31, 31,
                R.id.action_global_configureSportsFragment_no_anim);
    }

    @Override
    public String toString() {
        // The number in this text is written out, not read from R.id, so changing the resource id
        // leaves this string stale.
        return "ActionGlobalConfigureSportsFragmentNoAnim(actionId=2131361886){"
                + "ixreRenBundle=" + getIxreRenBundle()
                + "}";
    }
}

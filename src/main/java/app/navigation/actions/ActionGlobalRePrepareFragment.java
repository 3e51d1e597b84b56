/*
 * Wraps a required RePrepareFragmentBundle as a NavDirections request for the rePrepareFragment
 * action. The constructor stores it in a public map, and getArguments() turns it into an Android
 * Bundle. getRePrepareBundle(), equals, hashCode and toString read it back from that same map.
 */
package app.navigation.actions;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.welteza.app.bet.R;
import com.welteza.app.model.RePrepareFragmentBundle;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Action that carries one RePrepareFragmentBundle. The same key, "rePrepareBundle", is used in
 * arguments and in the Bundle from getArguments().
 */
public final class ActionGlobalRePrepareFragment implements NavDirections {

    /**
     * Raw and public. The value is stored as Object, and any caller may replace or remove it after
     * construction.
     */
    public final HashMap arguments = new HashMap();

    /**
     * Null is rejected here, so the null path in getArguments() is reached only if a caller later
     * puts null into the public map.
     */
    public ActionGlobalRePrepareFragment(@NonNull RePrepareFragmentBundle rePrepareBundle) {
        if (rePrepareBundle == null) {
            throw new IllegalArgumentException("Argument \"rePrepareBundle\" is marked as non-null but was passed a null value.");
        }
        arguments.put("rePrepareBundle", rePrepareBundle);
    }

    @NonNull
    @Override
    public Bundle getArguments() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("rePrepareBundle")) {
            RePrepareFragmentBundle rePrepareBundle = (RePrepareFragmentBundle) arguments.get("rePrepareBundle");
            // A null value passes this test and is stored as a null Parcelable. A type that is
            // neither Parcelable nor Serializable makes getArguments() throw.
            if (Parcelable.class.isAssignableFrom(RePrepareFragmentBundle.class) || rePrepareBundle == null) {
                __result.putParcelable("rePrepareBundle", Parcelable.class.cast(rePrepareBundle));
            } else if (Serializable.class.isAssignableFrom(RePrepareFragmentBundle.class)) {
                __result.putSerializable("rePrepareBundle", Serializable.class.cast(rePrepareBundle));
            } else {
                throw new UnsupportedOperationException(RePrepareFragmentBundle.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return __result;
    }

    @Override
    public int getActionId() {
        // This resource id is the target of the navigation. toString repeats it as a literal
        // number.
        return R.id.action_global_rePrepareFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public RePrepareFragmentBundle getRePrepareBundle() {
        // The @NonNull holds only while the map keeps the constructor's value. After a removal,
        // this returns null.
        return (RePrepareFragmentBundle) arguments.get("rePrepareBundle");
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // The getClass() test makes an instance of any other action class unequal, whatever it
        // carries.
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ActionGlobalRePrepareFragment that = (ActionGlobalRePrepareFragment) object;
        if (arguments.containsKey("rePrepareBundle") != that.arguments.containsKey("rePrepareBundle")) {
            return false;
        }
        // Null-aware comparison: two null bundles count as equal. Otherwise
        // RePrepareFragmentBundle.equals decides.
        if (getRePrepareBundle() != null ? !getRePrepareBundle().equals(that.getRePrepareBundle()) : that.getRePrepareBundle() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The bundle's hash, or 0 for null, is passed with 31, 31 and the action id, so equal
        // instances give equal inputs.
        return io.sentry.android.core.a_2.b(getRePrepareBundle() != null ? getRePrepareBundle().hashCode() : 0, 31, 31,
                R.id.action_global_rePrepareFragment);
    }

    @Override
    public String toString() {
        // The number is written out and is not read from R.id, so it can drift from getActionId().
        return "ActionGlobalRePrepareFragment(actionId=2131361958){"
                + "rePrepareBundle=" + getRePrepareBundle()
                + "}";
    }
}

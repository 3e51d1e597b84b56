/*
 * Carries one required IxreRenBundle argument for the global navigation action to the coefficients
 * settings screen without animation. The constructor rejects null and stores the value in the
 * shared arguments map. getArguments() turns that map into an Android Bundle under the same key,
 * and getActionId() gives the action id that the navigation component follows. The getter,
 * equals(), hashCode() and toString() all read the value back from the same map, so equality
 * follows IxreRenBundle.equals.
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
 * Argument holder for the coefficientsSettingsFragment_no_anim action, carrying only
 * ixreRenBundle. The map key is reused as the Bundle key in getArguments().
 */
public final class ActionGlobalCoefficientsSettingsFragmentNoAnim implements NavDirections {

    /**
     * Raw map keyed by argument name; the constructor is the only method here that writes it, and
     * every other method reads from it.
     */
    public final HashMap arguments = new HashMap();

    /**
     * A null ixreRenBundle throws here, so the key is present whenever construction succeeds.
     */
    public ActionGlobalCoefficientsSettingsFragmentNoAnim(IxreRenBundle ixreRenBundle) {
        if (ixreRenBundle == null) {
            throw new IllegalArgumentException("Argument \"ixreRenBundle\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("ixreRenBundle", ixreRenBundle);
    }

    @Override
    @NonNull
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        HashMap hashMap = this.arguments;
        if (hashMap.containsKey("ixreRenBundle")) {
            IxreRenBundle ixreRenBundle = (IxreRenBundle) hashMap.get("ixreRenBundle");
            // The Parcelable test looks at the declared class, not the runtime object, so the same
            // branch is taken on every call; a null value also takes this path because casting
            // null succeeds.
            if (Parcelable.class.isAssignableFrom(IxreRenBundle.class) || ixreRenBundle == null) {
                bundle.putParcelable("ixreRenBundle", Parcelable.class.cast(ixreRenBundle));
            } else {
                // Reached only for a non-null value whose declared type is not Parcelable; a type
                // that is neither fails here when the Bundle is built, not when the action is
                // constructed.
                if (!Serializable.class.isAssignableFrom(IxreRenBundle.class)) {
                    throw new UnsupportedOperationException(IxreRenBundle.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
                }
                bundle.putSerializable("ixreRenBundle", Serializable.class.cast(ixreRenBundle));
            }
        }
        return bundle;
    }

    @Override
    public final int getActionId() {
        return R.id.action_global_coefficientsSettingsFragment_no_anim;
    }

    @NonNull
    public final IxreRenBundle getIxreRenBundle() {
        return (IxreRenBundle) this.arguments.get("ixreRenBundle");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ActionGlobalCoefficientsSettingsFragmentNoAnim.class != obj.getClass()) {
            return false;
        }
        ActionGlobalCoefficientsSettingsFragmentNoAnim actionGlobalCoefficientsSettingsFragmentNoAnim = (ActionGlobalCoefficientsSettingsFragmentNoAnim) obj;
        // Presence is checked before value, so a map holding the key with null differs from one
        // without the key.
        if (this.arguments.containsKey("ixreRenBundle") != actionGlobalCoefficientsSettingsFragmentNoAnim.arguments.containsKey("ixreRenBundle")) {
            return false;
        }
        // Two null values count as equal; otherwise IxreRenBundle.equals decides.
        if (getIxreRenBundle() == null ? actionGlobalCoefficientsSettingsFragmentNoAnim.getIxreRenBundle() == null : getIxreRenBundle().equals(actionGlobalCoefficientsSettingsFragmentNoAnim.getIxreRenBundle())) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Combines the argument hash with the action id.
        return io.sentry.android.core.a_2.b(getIxreRenBundle() != null ? getIxreRenBundle().hashCode() : 0, 31, 31, R.id.action_global_coefficientsSettingsFragment_no_anim);
    }

    @Override
    public final String toString() {
        return "ActionGlobalCoefficientsSettingsFragmentNoAnim(actionId=" + R.id.action_global_coefficientsSettingsFragment_no_anim + "){ixreRenBundle=" + getIxreRenBundle() + "}";
    }
}

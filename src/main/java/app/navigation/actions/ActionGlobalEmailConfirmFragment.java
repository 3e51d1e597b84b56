/*
 * Carries an IxreRenBundle as the argument of a navigation action. The constructor stores it in
 * the map, and getArguments writes it to a Bundle under the same key. equals, hashCode and
 * toString read it back through getIxreRenBundle.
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
 * Arguments for the global action to the email confirmation screen. ixreRenBundle is the only
 * argument, and it is required.
 */
public final class ActionGlobalEmailConfirmFragment implements NavDirections {
    /**
     * Keyed by the same string that getArguments uses in the Bundle. The field is public, so
     * outside code can change what the other methods see.
     */
    public final HashMap arguments;

    @NonNull
    public final IxreRenBundle getIxreRenBundle() {
        return (IxreRenBundle) this.arguments.get("ixreRenBundle");
    }

    /**
     * Throws IllegalArgumentException on null, so getIxreRenBundle never returns null for a
     * constructed instance.
     */
    public ActionGlobalEmailConfirmFragment(@NonNull IxreRenBundle ixreRenBundle) {
        this.arguments = new HashMap();
        if (ixreRenBundle != null) {
            this.arguments.put("ixreRenBundle", ixreRenBundle);
            return;
        }
        throw new IllegalArgumentException("Argument \"ixreRenBundle\" is marked as non-null but was passed a null value.");
    }

    @Override
    @NonNull
    public final Bundle getArguments() {
        Serializable serializable;
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("ixreRenBundle")) {
            IxreRenBundle ixreRenBundle = (IxreRenBundle) this.arguments.get("ixreRenBundle");
            // Parcelable is tested on the declared type before Serializable. A null value would
            // also go through putParcelable.
            if (Parcelable.class.isAssignableFrom(IxreRenBundle.class) || ixreRenBundle == null) {
                bundle.putParcelable("ixreRenBundle", Parcelable.class.cast(ixreRenBundle));
            } else if (Serializable.class.isAssignableFrom(IxreRenBundle.class)) {
                serializable = Serializable.class.cast(ixreRenBundle);
                bundle.putSerializable("ixreRenBundle", serializable);
            } else {
                // Reached only when IxreRenBundle implements neither interface. The failure then
                // happens on each getArguments call, not at construction.
                throw new UnsupportedOperationException(IxreRenBundle.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return bundle;
    }

    @Override
    public final int getActionId() {
        return R.id.action_global_emailConfirmFragment;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && ActionGlobalEmailConfirmFragment.class == obj.getClass()) {
            ActionGlobalEmailConfirmFragment actionGlobalEmailConfirmFragment = (ActionGlobalEmailConfirmFragment) obj;
            // The key is always present after construction, so equality rests on
            // ixreRenBundle.equals.
            if (this.arguments.containsKey("ixreRenBundle") != actionGlobalEmailConfirmFragment.arguments.containsKey("ixreRenBundle")) {
                return false;
            }
            return getIxreRenBundle() == null ? actionGlobalEmailConfirmFragment.getIxreRenBundle() == null : getIxreRenBundle().equals(actionGlobalEmailConfirmFragment.getIxreRenBundle());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The bundle's hash, or 0 for null, is passed to a_2.b with 31, 31 and the action id. For
        // a hash of 5 the first value passed is just 5, with no seed added as in the two-argument
        // actions.
        return io.sentry.android.core.a_2.b(getIxreRenBundle() != null ? getIxreRenBundle().hashCode() : 0, 31, 31, R.id.action_global_emailConfirmFragment);
    }

    @Override
    public final String toString() {
        // A null bundle would print as the word null; after normal construction the getter returns
        // the stored value.
        return "ActionGlobalEmailConfirmFragment(actionId=2131361900){ixreRenBundle=" + getIxreRenBundle() + "}";
    }
}

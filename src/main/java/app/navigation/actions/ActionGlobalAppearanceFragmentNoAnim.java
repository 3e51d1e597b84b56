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
 * Carries the same IxreRenBundle argument as the secret and email actions, but getActionId() returns the
 * action_global_appearanceFragment_no_anim id. That id is part of equals through hashCode and of
 * toString.
 */
public final class ActionGlobalAppearanceFragmentNoAnim implements NavDirections {
    public final HashMap arguments = new HashMap();

    /**
     * Null is rejected, so the "ixreRenBundle" entry exists and is non-null once the
     * constructor returns.
     */
    public ActionGlobalAppearanceFragmentNoAnim(@NonNull IxreRenBundle ixreRenBundle) {
        if (ixreRenBundle == null) {
            throw new IllegalArgumentException("Argument \"ixreRenBundle\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("ixreRenBundle", ixreRenBundle);
    }

    @Override
    public final int getActionId() {
        return R.id.action_global_appearanceFragment_no_anim;
    }

    @Override
    @NonNull
    @SuppressWarnings("unchecked")
    public final Bundle getArguments() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("ixreRenBundle")) {
            IxreRenBundle ixreRenBundle = (IxreRenBundle) arguments.get("ixreRenBundle");
            // The isAssignableFrom checks depend only on IxreRenBundle's declared type. A null
            // value always takes the putParcelable branch. A type that is neither Parcelable nor
            // Serializable makes getArguments() throw.
            if (Parcelable.class.isAssignableFrom(IxreRenBundle.class) || ixreRenBundle == null) {
                __result.putParcelable("ixreRenBundle", Parcelable.class.cast(ixreRenBundle));
            } else if 
(Serializable.class.isAssignableFrom(IxreRenBundle.class)) {
                __result.putSerializable("ixreRenBundle", Serializable.class.cast(ixreRenBundle));
            } else {
                throw new UnsupportedOperationException(IxreRenBundle.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return __result;
    }

    @NonNull
    public final IxreRenBundle getIxreRenBundle() {
        return (IxreRenBundle) arguments.get("ixreRenBundle");
    }

    @SuppressWarnings("unchecked")
    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }

        ActionGlobalAppearanceFragmentNoAnim that = (ActionGlobalAppearanceFragmentNoAnim) object;
        // Presence is compared before the value so that an absent key is not treated like a stored
        // null.
        if (arguments.containsKey("ixreRenBundle") != that.arguments.containsKey("ixreRenBundle")) {
            return false;
        }
        if (getIxreRenBundle() != null ? !getIxreRenBundle().equals(that.getIxreRenBundle()) : that.getIxreRenBundle() != null) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = 1;
        // The bundle hash is folded first and the action id last. For example, bundle hash 3 and
        // id 7 give 31 * (31 + 3) + 7 = 1061.
        result = 31 * result + (getIxreRenBundle() != null ? getIxreRenBundle().hashCode() : 0);
        result = 31 * result + getActionId();
        return result;
    }

    @Override
    public final String toString() {
        return "ActionGlobalAppearanceFragmentNoAnim(actionId=" + getActionId() + "){"
                + "ixreRenBundle=" + getIxreRenBundle()
                + "}";
    }
}

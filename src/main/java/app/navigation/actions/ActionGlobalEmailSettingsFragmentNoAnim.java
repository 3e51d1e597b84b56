/*
 * Builds directions for a global action that hands one IxreRenBundle object to its destination
 * under the key "ixreRenBundle". The constructor checks the object and stores it in the arguments
 * map. getArguments later picks how to write it into a Bundle from what IxreRenBundle implements,
 * and the getter, equals, hashCode and toString read the same map entry.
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
 * directions for the global email settings action without animation; carries the required
 * "ixreRenBundle" argument
 */
public final class ActionGlobalEmailSettingsFragmentNoAnim implements NavDirections {
    /**
     * Public and mutable, so code outside the class can add or remove entries after construction;
     * the accessors read it on every call.
     */
    public final HashMap arguments = new HashMap();

    public ActionGlobalEmailSettingsFragmentNoAnim(@NonNull IxreRenBundle ixreRenBundle) {
        // null is refused at construction so getIxreRenBundle normally returns a value,
        // matching its NonNull annotation
        if (ixreRenBundle == null) {
            throw new IllegalArgumentException("Argument \"ixreRenBundle\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("ixreRenBundle", ixreRenBundle);
    }

    @Override
    @NonNull
    public Bundle getArguments() {
        Bundle __result = new Bundle();
        if (this.arguments.containsKey("ixreRenBundle")) {
            IxreRenBundle ixreRenBundle = (IxreRenBundle) this.arguments.get("ixreRenBundle");
            // The type test depends only on IxreRenBundle, so every instance takes the same
            // branch; a null value also lands here because casting null to Parcelable succeeds.
            if (Parcelable.class.isAssignableFrom(IxreRenBundle.class) || ixreRenBundle == null) {
                __result.putParcelable("ixreRenBundle", Parcelable.class.cast(ixreRenBundle));
            } else if (Serializable.class.isAssignableFrom(IxreRenBundle.class)) {
                // Taken when IxreRenBundle is Serializable but not Parcelable; the Bundle then
                // stores it as a Serializable.
                __result.putSerializable("ixreRenBundle", Serializable.class.cast(ixreRenBundle));
            } else {
                throw new UnsupportedOperationException(IxreRenBundle.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return __result;
    }

    @Override
    public int getActionId() {
        return R.id.action_global_emailSettingsFragment_no_anim;
    }

    @NonNull
    public IxreRenBundle getIxreRenBundle() {
        return (IxreRenBundle) this.arguments.get("ixreRenBundle");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ActionGlobalEmailSettingsFragmentNoAnim that = (ActionGlobalEmailSettingsFragmentNoAnim) object;
        // An instance lacking the key differs from one that has it, before any value is compared.
        if (this.arguments.containsKey("ixreRenBundle") != that.arguments.containsKey("ixreRenBundle")) {
            return false;
        }
        // Compares with IxreRenBundle.equals and treats two nulls as equal; the action id is left
        // out since both sides are the same class.
        if (getIxreRenBundle() != null) {
            if (!getIxreRenBundle().equals(that.getIxreRenBundle())) {
                return false;
            }
        } else if (that.getIxreRenBundle() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // combines the argument hash with the action id
        return io.sentry.android.core.a_2.b(getIxreRenBundle() != null ? getIxreRenBundle().hashCode() : 0, 31, 31, getActionId());
    }

    @Override
    public String toString() {
        return "ActionGlobalEmailSettingsFragmentNoAnim(actionId=" + getActionId() + "){ixreRenBundle=" + getIxreRenBundle() + "}";
    }
}

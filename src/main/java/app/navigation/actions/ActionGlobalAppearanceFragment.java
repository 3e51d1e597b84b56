/*
 * Describes one navigation action: the action id R.id.action_global_appearanceFragment plus a
 * single required IxreRenBundle argument. The constructor puts that value into the public
 * arguments map under "ixreRenBundle". getArguments copies it from the map into an Android Bundle
 * under the same key. The getter, equals, hashCode and toString all read that same map, so any
 * entry a caller later adds, removes or replaces there changes all of them together.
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

public final class ActionGlobalAppearanceFragment implements NavDirections {
    /**
     * Keyed by argument name. It starts with the one value the constructor checked, but it is
     * public and mutable, so its contents can change after construction.
     */
    public final HashMap arguments;

    public ActionGlobalAppearanceFragment(@NonNull IxreRenBundle ixreRenBundle) {
        this.arguments = new HashMap();
        // Refuses null before anything is stored, so a freshly built instance always maps
        // "ixreRenBundle" to a non-null value.
        if (ixreRenBundle == null) {
            throw new IllegalArgumentException("Argument \"ixreRenBundle\" is marked as non-null but was passed a null value.");
        } else {
            this.arguments.put("ixreRenBundle", ixreRenBundle);
        }
    }

    @Override
    public final int getActionId() {
        return R.id.action_global_appearanceFragment;
    }

    @NonNull
    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("ixreRenBundle")) {
            IxreRenBundle ixreRenBundle = (IxreRenBundle) this.arguments.get("ixreRenBundle");
            // The test is made on the declared class, not on the runtime value. A null value also
            // takes this branch, and putParcelable then stores a null entry under the key.
            if (Parcelable.class.isAssignableFrom(IxreRenBundle.class) || ixreRenBundle == null) {
                bundle.putParcelable("ixreRenBundle", Parcelable.class.cast(ixreRenBundle));
            } else {
                // Reached only when the class is neither Parcelable nor Serializable, so the
                // failure shows up when arguments are built, not when the action is constructed.
                if (!Serializable.class.isAssignableFrom(IxreRenBundle.class)) {
                    throw new UnsupportedOperationException(IxreRenBundle.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }

                bundle.putSerializable("ixreRenBundle", Serializable.class.cast(ixreRenBundle));
            }
        }

        return bundle;
    }

    @NonNull
    public final IxreRenBundle getIxreRenBundle() {
        return (IxreRenBundle) this.arguments.get("ixreRenBundle");
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (object != null && ActionGlobalAppearanceFragment.class == object.getClass()) {
            ActionGlobalAppearanceFragment that = (ActionGlobalAppearanceFragment) object;
            // An absent key and a key mapped to null give the same getter result but are unequal
            // here, because presence is compared before the values.
            if (this.arguments.containsKey("ixreRenBundle") != that.arguments.containsKey("ixreRenBundle")) {
                return false;
            } else {
                if (this.getIxreRenBundle() != null) {
                    if (!this.getIxreRenBundle().equals(that.getIxreRenBundle())) {
                        return false;
                    }
                } else if (that.getIxreRenBundle() != null) {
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
        // Worked: a null bundle contributes 0, so result becomes 31*1+0 = 31, and the next line
        // gives 31*31 + action id = 961 + action id.
        result = 31 * result + (this.getIxreRenBundle() != null ? this.getIxreRenBundle().hashCode() : 0);
        result = 31 * result + R.id.action_global_appearanceFragment;
        return result;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ActionGlobalAppearanceFragment(actionId=").append(R.id.action_global_appearanceFragment).append("){");
        sb.append("ixreRenBundle=").append(this.getIxreRenBundle());
        sb.append("}");
        return sb.toString();
    }
}

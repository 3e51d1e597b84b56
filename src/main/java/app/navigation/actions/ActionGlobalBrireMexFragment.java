/*
 * Holds two optional arguments, sportId and ixreRenBundle, for a navigation action and turns them
 * into a Bundle. The no-argument constructor leaves the map empty and no method here fills it, so
 * entries come only from outside code writing to the public map. getArguments, getSportId and
 * hashCode all fall back to -1 when sportId is missing. equals also compares whether each key is
 * present.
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
 * Arguments for the global action to the main matches screen. The map starts empty, so sportId and
 * ixreRenBundle are both optional here.
 */
public final class ActionGlobalBrireMexFragment implements NavDirections {
    /**
     * Public and mutable. The getters cast sportId to Integer and ixreRenBundle to IxreRenBundle,
     * so those are the types the entries must have.
     */
    public final HashMap arguments;

    /**
     * Without a sportId entry, returns the default -1 that getArguments writes.
     */
    public final int getSportId() {
        return this.arguments.containsKey("sportId") ? ((Integer) this.arguments.get("sportId")).intValue() : -1;
    }

    public final IxreRenBundle getIxreRenBundle() {
        // Returns null both when the key is absent and when it maps to null.
        return (IxreRenBundle) this.arguments.get("ixreRenBundle");
    }

    public ActionGlobalBrireMexFragment() {
        this.arguments = new HashMap();
    }

    @Override
    @NonNull
    public final Bundle getArguments() {
        Serializable serializable;
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("sportId")) {
            // Unboxes the stored Integer, so the int written here matches what getSportId returns.
            bundle.putInt("sportId", ((Integer) this.arguments.get("sportId")).intValue());
        } else {
            bundle.putInt("sportId", -1);
        }
        if (this.arguments.containsKey("ixreRenBundle")) {
            IxreRenBundle ixreRenBundle = (IxreRenBundle) this.arguments.get("ixreRenBundle");
            if (Parcelable.class.isAssignableFrom(IxreRenBundle.class) || ixreRenBundle == null) {
                bundle.putParcelable("ixreRenBundle", Parcelable.class.cast(ixreRenBundle));
            } else if (Serializable.class.isAssignableFrom(IxreRenBundle.class)) {
                serializable = Serializable.class.cast(ixreRenBundle);
                bundle.putSerializable("ixreRenBundle", serializable);
            } else {
                throw new UnsupportedOperationException(IxreRenBundle.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            // Even with no ixreRenBundle the key is written, holding null, so the Bundle always
            // carries both keys.
            serializable = null;
            bundle.putSerializable("ixreRenBundle", serializable);
        }
        return bundle;
    }

    @Override
    public final int getActionId() {
        return R.id.action_global_brireMexFragment;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && ActionGlobalBrireMexFragment.class == obj.getClass()) {
            ActionGlobalBrireMexFragment actionGlobalBrireMexFragment = (ActionGlobalBrireMexFragment) obj;
            // Key presence is compared first, so an instance holding sportId -1 differs from an
            // empty one, even though both report -1 from getSportId.
            if (this.arguments.containsKey("sportId") != actionGlobalBrireMexFragment.arguments.containsKey("sportId") || getSportId() != actionGlobalBrireMexFragment.getSportId() || this.arguments.containsKey("ixreRenBundle") != actionGlobalBrireMexFragment.arguments.containsKey("ixreRenBundle")) {
                return false;
            } else {
                return getIxreRenBundle() == null ? actionGlobalBrireMexFragment.getIxreRenBundle() == null : getIxreRenBundle().equals(actionGlobalBrireMexFragment.getIxreRenBundle());
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int i;
        // getSportId is used here, so an empty map hashes like an explicit -1: (-1 + 31) * 31 =
        // 930 is the first value passed on. Those two instances are unequal under equals yet share
        // a hash, which the hashCode contract allows.
        int sportId = getSportId() + 31;
        if (getIxreRenBundle() != null) {
            i = getIxreRenBundle().hashCode();
        } else {
            i = 0;
        }
        return io.sentry.android.core.a_2.b(sportId * 31, i, 31, R.id.action_global_brireMexFragment);
    }

    @Override
    public final String toString() {
        return "ActionGlobalBrireMexFragment(actionId=2131361938){sportId=" + getSportId() + ", ixreRenBundle=" + getIxreRenBundle() + "}";
    }

}

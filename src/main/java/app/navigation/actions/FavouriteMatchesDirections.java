/*
 * Holds the arguments for the navigation action to the favourite matches screen: a required
 * IxreRenBundle set by the constructor and an optional int sportId. Both live in one string-keyed
 * map that the getters, getArguments, equals and hashCode read. When sportId is absent the getter
 * and getArguments both use -1, so a freshly built instance navigates with sportId -1.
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
 * Navigation action with a required ixreRenBundle and an optional sportId. No setter exists for
 * sportId, so it enters the public arguments map only by a direct put, as an Integer.
 */
public final class FavouriteMatchesDirections implements NavDirections {
    /**
     * Raw public map; a sportId entry, if added, has to be an Integer for getSportId and
     * getArguments to cast it.
     */
    public final HashMap arguments = new HashMap();

    public FavouriteMatchesDirections(@NonNull IxreRenBundle ixreRenBundle) {
        // A null argument throws before any put, and no instance is returned.
        if (ixreRenBundle != null) {
            this.arguments.put("ixreRenBundle", ixreRenBundle);
        } else {
            throw new IllegalArgumentException("Argument \"ixreRenBundle\" is marked as non-null but was passed a null value.");
        }
    }

    public int getSportId() {
        // Tests the stored value rather than key presence, so a missing key and a key mapped to
        // null both give -1.
        return this.arguments.get("sportId") != null ? ((Integer) this.arguments.get("sportId")).intValue() : -1;
    }

    @NonNull
    public IxreRenBundle getIxreRenBundle() {
        return (IxreRenBundle) this.arguments.get("ixreRenBundle");
    }

    // Navigation action id
    @Override
    public int getActionId() {
        return R.id.action_global_favouriteMatchesFragment;
    }

    // Arguments of this action; a missing sportId defaults to -1
    @Override
    @NonNull
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        // An absent sportId is written as -1 so the receiving side finds an int under that key.
        if (this.arguments.containsKey("sportId")) {
            bundle.putInt("sportId", ((Integer) this.arguments.get("sportId")).intValue());
        } else {
            bundle.putInt("sportId", -1);
        }
        if (this.arguments.containsKey("ixreRenBundle")) {
            IxreRenBundle ixreRenBundle = (IxreRenBundle) this.arguments.get("ixreRenBundle");
            // A Parcelable class or a null value goes in as a Parcelable, a Serializable-only
            // class as Serializable, and any other class throws here, when the Bundle is built.
            if (!Parcelable.class.isAssignableFrom(IxreRenBundle.class) && ixreRenBundle != null) {
                if (Serializable.class.isAssignableFrom(IxreRenBundle.class)) {
                    bundle.putSerializable("ixreRenBundle", Serializable.class.cast(ixreRenBundle));
                } else {
                    throw new UnsupportedOperationException(IxreRenBundle.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                bundle.putParcelable("ixreRenBundle", Parcelable.class.cast(ixreRenBundle));
            }
        }
        return bundle;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        FavouriteMatchesDirections favouriteMatchesDirections = (FavouriteMatchesDirections) obj;
        // An absent sportId and an explicit -1 both read as -1, but the containsKey comparison
        // still makes such instances unequal.
        if (this.arguments.containsKey("sportId") != favouriteMatchesDirections.arguments.containsKey("sportId") || getSportId() != favouriteMatchesDirections.getSportId() || this.arguments.containsKey("ixreRenBundle") != favouriteMatchesDirections.arguments.containsKey("ixreRenBundle")) {
            return false;
        }
        if (getIxreRenBundle() != null) {
            if (!getIxreRenBundle().equals(favouriteMatchesDirections.getIxreRenBundle())) {
                return false;
            }
        } else if (favouriteMatchesDirections.getIxreRenBundle() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The hash is ((sportId + 31) * 31 + bundleHash) * 31 + actionId. With sportId -1 and a
        // bundle hashing to 0 this gives 30 * 31 * 31 = 28830 + getActionId().
        return ((((getSportId() + 31) * 31) + (getIxreRenBundle() != null ? getIxreRenBundle().hashCode() : 0)) * 31) + getActionId();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Uses the getters, so an unset sportId prints as -1.
        sb.append("ActionGlobalFavouriteMatchesFragment(actionId=");
        sb.append(getActionId());
        sb.append("){");
        sb.append("sportId=");
        sb.append(getSportId());
        sb.append(", ");
        sb.append("ixreRenBundle=");
        sb.append(getIxreRenBundle());
        sb.append("}");
        return sb.toString();
    }
}

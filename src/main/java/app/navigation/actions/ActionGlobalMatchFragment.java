/*
 * Represents the action_global_matchFragment action with two arguments: an optional
 * MatchScreenBundle and a required IxreRenBundle. The constructor enters both keys into the
 * arguments map, storing a null matchScreenBundle as it is, and refuses only a null ixreRenBundle.
 * getArguments converts each present entry into the Bundle, matchScreenBundle first and then
 * ixreRenBundle. equals and hashCode compare and fold those two values in the same order, so the
 * two checks stay consistent with each other.
 */
package app.navigation.actions;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.welteza.app.bet.R;
import com.welteza.app.model.IxreRenBundle;
import com.welteza.app.model.MatchScreenBundle;

import java.io.Serializable;
import java.util.HashMap;

public final class ActionGlobalMatchFragment implements NavDirections {
    /**
     * Holds both arguments by name. It is public, so its contents after construction depend on
     * callers as well as on the constructor.
     */
    public final HashMap arguments;

    public ActionGlobalMatchFragment(@Nullable MatchScreenBundle matchScreenBundle, @NonNull IxreRenBundle ixreRenBundle) {
        this.arguments = new HashMap();
        // Stored even when null, so the key is always present after construction, and getArguments
        // then writes a null entry for it.
        this.arguments.put("matchScreenBundle", matchScreenBundle);
        if (ixreRenBundle == null) {
            // Thrown after matchScreenBundle was already put; the half-filled map is discarded
            // together with the unfinished object.
            throw new IllegalArgumentException("Argument \"ixreRenBundle\" is marked as non-null but was passed a null value.");
        } else {
            this.arguments.put("ixreRenBundle", ixreRenBundle);
        }
    }

    @Override
    public final int getActionId() {
        return R.id.action_global_matchFragment;
    }

    @NonNull
    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("matchScreenBundle")) {
            MatchScreenBundle matchScreenBundle = (MatchScreenBundle) this.arguments.get("matchScreenBundle");
            // A null matchScreenBundle always takes this branch. Parcelable.class.cast(null)
            // returns null, so no ClassCastException arises for the optional argument.
            if (Parcelable.class.isAssignableFrom(MatchScreenBundle.class) || matchScreenBundle == null) {
                bundle.putParcelable("matchScreenBundle", Parcelable.class.cast(matchScreenBundle));
            } else {
                // Raised only when MatchScreenBundle is neither Parcelable nor Serializable; the
                // check does not depend on the value held.
                if (!Serializable.class.isAssignableFrom(MatchScreenBundle.class)) {
                    throw new UnsupportedOperationException(MatchScreenBundle.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }

                bundle.putSerializable("matchScreenBundle", Serializable.class.cast(matchScreenBundle));
            }
        }

        // Same conversion as above, for the required argument; its key is present for every
        // instance made by the constructor.
        if (this.arguments.containsKey("ixreRenBundle")) {
            IxreRenBundle ixreRenBundle = (IxreRenBundle) this.arguments.get("ixreRenBundle");
            if (Parcelable.class.isAssignableFrom(IxreRenBundle.class) || ixreRenBundle == null) {
                bundle.putParcelable("ixreRenBundle", Parcelable.class.cast(ixreRenBundle));
            } else {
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

    @Nullable
    public final MatchScreenBundle getMatchScreenBundle() {
        return (MatchScreenBundle) this.arguments.get("matchScreenBundle");
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (object != null && ActionGlobalMatchFragment.class == object.getClass()) {
            ActionGlobalMatchFragment that = (ActionGlobalMatchFragment) object;
            // Both sides built through the constructor hold this key, so a mismatch means one map
            // was edited after construction.
            if (this.arguments.containsKey("matchScreenBundle") != that.arguments.containsKey("matchScreenBundle")) {
                return false;
            } else {
                if (this.getMatchScreenBundle() != null) {
                    // Null-safe: two null matchScreenBundles are equal, and the comparison then
                    // moves on to ixreRenBundle.
                    if (!this.getMatchScreenBundle().equals(that.getMatchScreenBundle())) {
                        return false;
                    }
                } else if (that.getMatchScreenBundle() != null) {
                    return false;
                }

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
            }
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        int result = 1;
        // Worked: with a null match bundle and an ixre hash h, result is 31*1+0 = 31, then 31*31+h
        // = 961+h, then 31*(961+h) + action id.
        result = 31 * result + (this.getMatchScreenBundle() != null ? this.getMatchScreenBundle().hashCode() : 0);
        result = 31 * result + (this.getIxreRenBundle() != null ? this.getIxreRenBundle().hashCode() : 0);
        result = 31 * result + R.id.action_global_matchFragment;
        return result;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ActionGlobalMatchFragment(actionId=").append(R.id.action_global_matchFragment).append("){");
        // A null matchScreenBundle prints as "null", which is the expected case for callers that
        // pass none.
        sb.append("matchScreenBundle=").append(this.getMatchScreenBundle());
        sb.append(", ixreRenBundle=").append(this.getIxreRenBundle());
        sb.append("}");
        return sb.toString();
    }
}

/*
 * Builds the arguments for the action_global_brireMexFragment_no_anim action from a map that
 * starts empty. Defaults are filled in only when getArguments runs: sportId becomes -1, and
 * ixreRenBundle is written as a null entry if it was never set. getSportId applies the same -1
 * default, so the Bundle and the accessor agree. equals, hashCode and toString all read the same
 * map contents, so they reflect whatever callers put there.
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
 * Direction to the main matches screen with no animation. It has no constructor, so both arguments
 * start absent and callers put them straight into arguments under "sportId" and
 * "ixreRenBundle".
 */
public final class ActionGlobalBrireMexFragmentNoAnim implements NavDirections {
    /**
     * Must hold an Integer under "sportId" and an IxreRenBundle under "ixreRenBundle". A value of
     * another type fails with ClassCastException when getArguments or a getter reads it.
     */
    public final HashMap arguments = new HashMap();

    @Override
    public final int getActionId() {
        return R.id.action_global_brireMexFragment_no_anim;
    }

    @NonNull
    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("sportId")) {
            // The value is unboxed to int, so a "sportId" key that is present with a null value
            // throws NullPointerException here.
            int sportId = (Integer) this.arguments.get("sportId");
            bundle.putInt("sportId", sportId);
        } else {
            // Writing the default means the destination always finds a "sportId" entry, whether or
            // not the caller set one.
            bundle.putInt("sportId", -1);
        }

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
        } else {
            // A missing bundle is still written, as an explicit null, so the key is always present
            // in the produced Bundle. This differs from the actions whose constructor requires the
            // bundle.
            bundle.putSerializable("ixreRenBundle", null);
        }

        return bundle;
    }

    public final IxreRenBundle getIxreRenBundle() {
        return (IxreRenBundle) this.arguments.get("ixreRenBundle");
    }

    public final int getSportId() {
        // Uses the same -1 default as getArguments, so an unset id reads the same from the
        // accessor and from the Bundle.
        return this.arguments.containsKey("sportId") ? (Integer) this.arguments.get("sportId") : -1;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (object != null && ActionGlobalBrireMexFragmentNoAnim.class == object.getClass()) {
            ActionGlobalBrireMexFragmentNoAnim that = (ActionGlobalBrireMexFragmentNoAnim) object;
            // Presence is compared before the value. A map with no "sportId" key and one holding
            // an explicit -1 both report getSportId() == -1, yet they are unequal here, although
            // they share a hash code.
            if (this.arguments.containsKey("sportId") != that.arguments.containsKey("sportId")) {
                return false;
            } else if (this.getSportId() != that.getSportId()) {
                return false;
            } else if (this.arguments.containsKey("ixreRenBundle") != that.arguments.containsKey("ixreRenBundle")) {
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
        // Worked: with nothing set, result = 31*1 + (-1) = 30. The bundle step gives 31*30 + 0 =
        // 930, and the last step gives 31*930 + action id = 28830 + action id.
        result = 31 * result + this.getSportId();
        result = 31 * result + (this.getIxreRenBundle() != null ? this.getIxreRenBundle().hashCode() : 0);
        result = 31 * result + R.id.action_global_brireMexFragment_no_anim;
        return result;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ActionGlobalBrireMexFragmentNoAnim(actionId=").append(R.id.action_global_brireMexFragment_no_anim).append("){");
        // The default -1 is printed when sportId is unset, so toString cannot tell an absent id
        // from an explicit -1.
        sb.append("sportId=").append(this.getSportId());
        sb.append(", ixreRenBundle=").append(this.getIxreRenBundle());
        sb.append("}");
        return sb.toString();
    }
}

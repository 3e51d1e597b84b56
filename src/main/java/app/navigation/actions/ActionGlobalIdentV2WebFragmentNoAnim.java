/*
 * Builds the no-animation variant of the identV2WebFragment global action, with the same two
 * arguments. The constructor stores identV2WebBundle as given and stores ixreRenBundle only when
 * it is non-null, both in one shared map. getArguments() copies each stored key into an Android
 * Bundle, picking the Parcelable or Serializable put from the argument's declared class, while
 * getActionId() selects the no-animation action id. equals() requires the exact class, so an
 * instance never equals an ActionGlobalIdentV2WebFragment even when the arguments match, and
 * hashCode() passes this class's own action id along with the argument hashes.
 */
package app.navigation.actions;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.welteza.app.bet.R;
import com.welteza.app.model.IdentWebBundle;
import com.welteza.app.model.IxreRenBundle;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Same arguments and Bundle keys as ActionGlobalIdentV2WebFragment. Only the action id returned by
 * getActionId() differs.
 */
public final class ActionGlobalIdentV2WebFragmentNoAnim implements NavDirections {

    /**
     * The constructor is the only writer here; with a non-null ixreRenBundle both keys are present
     * afterwards.
     */
    public final HashMap arguments = new HashMap();

    /**
     * identV2WebBundle is stored without a null check, so a null value is kept under its key. A
     * null ixreRenBundle throws after that put, before the object is returned.
     */
    public ActionGlobalIdentV2WebFragmentNoAnim(IdentWebBundle identV2WebBundle, IxreRenBundle ixreRenBundle) {
        this.arguments.put("identV2WebBundle", identV2WebBundle);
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
        // Presence, not nullness, gates this block, so a null identV2WebBundle still produces a
        // Bundle entry.
        if (hashMap.containsKey("identV2WebBundle")) {
            IdentWebBundle identWebBundle = (IdentWebBundle) hashMap.get("identV2WebBundle");
            // The declared-class test gives the same branch on every call; null short-circuits
            // into putParcelable, where the cast of null passes.
            if (Parcelable.class.isAssignableFrom(IdentWebBundle.class) || identWebBundle == null) {
                bundle.putParcelable("identV2WebBundle", Parcelable.class.cast(identWebBundle));
            } else {
                // A non-null value of a type that is neither Parcelable nor Serializable throws
                // here, at Bundle-building time.
                if (!Serializable.class.isAssignableFrom(IdentWebBundle.class)) {
                    throw new UnsupportedOperationException(IdentWebBundle.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
                }
                bundle.putSerializable("identV2WebBundle", Serializable.class.cast(identWebBundle));
            }
        }
        // Written after identV2WebBundle, so a throw for the first key stops before this one is
        // added.
        if (hashMap.containsKey("ixreRenBundle")) {
            IxreRenBundle ixreRenBundle = (IxreRenBundle) hashMap.get("ixreRenBundle");
            if (Parcelable.class.isAssignableFrom(IxreRenBundle.class) || ixreRenBundle == null) {
                bundle.putParcelable("ixreRenBundle", Parcelable.class.cast(ixreRenBundle));
            } else {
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
        return R.id.action_global_identV2WebFragment_no_anim;
    }

    @NonNull
    public final IdentWebBundle getIdentV2WebBundle() {
        // Gives back the constructor's value unchanged, which can be null.
        return (IdentWebBundle) this.arguments.get("identV2WebBundle");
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
        if (obj == null || ActionGlobalIdentV2WebFragmentNoAnim.class != obj.getClass()) {
            return false;
        }
        ActionGlobalIdentV2WebFragmentNoAnim actionGlobalIdentV2WebFragmentNoAnim = (ActionGlobalIdentV2WebFragmentNoAnim) obj;
        HashMap hashMap = this.arguments;
        // Any difference in key presence returns false before values are compared.
        if (hashMap.containsKey("identV2WebBundle") != actionGlobalIdentV2WebFragmentNoAnim.arguments.containsKey("identV2WebBundle")) {
            return false;
        }
        // Null on both sides passes; otherwise IdentWebBundle.equals decides.
        if (getIdentV2WebBundle() == null ? actionGlobalIdentV2WebFragmentNoAnim.getIdentV2WebBundle() != null : !getIdentV2WebBundle().equals(actionGlobalIdentV2WebFragmentNoAnim.getIdentV2WebBundle())) {
            return false;
        }
        if (hashMap.containsKey("ixreRenBundle") != actionGlobalIdentV2WebFragmentNoAnim.arguments.containsKey("ixreRenBundle")) {
            return false;
        }
        // This last check alone decides the result of equals.
        if (getIxreRenBundle() == null ? actionGlobalIdentV2WebFragmentNoAnim.getIxreRenBundle() == null : getIxreRenBundle().equals(actionGlobalIdentV2WebFragmentNoAnim.getIxreRenBundle())) {
            return true;
        }
        return false;
    }

    /**
     * A null identV2WebBundle gives (0 + 31) * 31 = 961 as the first argument, and a null
     * ixreRenBundle contributes 0.
     */
    @Override
    public final int hashCode() {
        // Combines both argument hashes with the action id.
        return io.sentry.android.core.a_2.b(((getIdentV2WebBundle() != null ? getIdentV2WebBundle().hashCode() : 0) + 31) * 31, getIxreRenBundle() != null ? getIxreRenBundle().hashCode() : 0, 31, R.id.action_global_identV2WebFragment_no_anim);
    }

    @Override
    public final String toString() {
        // Prints the numeric action id and both values, with nulls shown as null.
        return "ActionGlobalIdentV2WebFragmentNoAnim(actionId=" + R.id.action_global_identV2WebFragment_no_anim + "){identV2WebBundle=" + getIdentV2WebBundle() + ", ixreRenBundle=" + getIxreRenBundle() + "}";
    }
}

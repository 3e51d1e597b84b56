/*
 * Describes the no-animation variant of the global profileFragment action, with the same required
 * ProfileTab and IxreRenBundle. Construction validates and stores profileTab, then validates and
 * stores ixreRenBundle, in one shared map. getArguments() copies those entries into an Android
 * Bundle with the Parcelable or Serializable put chosen from each declared class, and
 * getActionId() returns the no-animation id. Because equals() requires the exact class, an
 * instance never equals an ActionGlobalProfileFragment even with identical arguments.
 */
package app.navigation.actions;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.welteza.app.bet.R;
import com.welteza.app.model.IxreRenBundle;
import com.welteza.app.model.ProfileTab;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Same arguments and Bundle keys as ActionGlobalProfileFragment. Only the action id returned by
 * getActionId() differs.
 */
public final class ActionGlobalProfileFragmentNoAnim implements NavDirections {

    /**
     * After a successful constructor call both keys are present with non-null values; the other
     * methods only read it.
     */
    public final HashMap arguments = new HashMap();

    /**
     * Both arguments are required and are checked in order. A null profileTab throws before
     * ixreRenBundle is looked at.
     */
    public ActionGlobalProfileFragmentNoAnim(ProfileTab profileTab, IxreRenBundle ixreRenBundle) {
        if (profileTab == null) {
            throw new IllegalArgumentException("Argument \"profileTab\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("profileTab", profileTab);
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
        // Each key is converted independently; a missing key is simply left out of the Bundle.
        if (hashMap.containsKey("profileTab")) {
            ProfileTab profileTab = (ProfileTab) hashMap.get("profileTab");
            // The branch depends on ProfileTab's declared class, so it is fixed for a given class;
            // a null value would also go to putParcelable.
            if (Parcelable.class.isAssignableFrom(ProfileTab.class) || profileTab == null) {
                bundle.putParcelable("profileTab", Parcelable.class.cast(profileTab));
            } else {
                // A non-null value that is neither Parcelable nor Serializable raises
                // UnsupportedOperationException when getArguments() runs.
                if (!Serializable.class.isAssignableFrom(ProfileTab.class)) {
                    throw new UnsupportedOperationException(ProfileTab.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
                }
                bundle.putSerializable("profileTab", Serializable.class.cast(profileTab));
            }
        }
        if (hashMap.containsKey("ixreRenBundle")) {
            IxreRenBundle ixreRenBundle = (IxreRenBundle) hashMap.get("ixreRenBundle");
            // The same rule applies to IxreRenBundle; this runs after profileTab, so a throw for
            // profileTab skips this entry.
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
        return R.id.action_global_profileFragment_no_anim;
    }

    @NonNull
    public final IxreRenBundle getIxreRenBundle() {
        return (IxreRenBundle) this.arguments.get("ixreRenBundle");
    }

    @NonNull
    public final ProfileTab getProfileTab() {
        return (ProfileTab) this.arguments.get("profileTab");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ActionGlobalProfileFragmentNoAnim.class != obj.getClass()) {
            return false;
        }
        ActionGlobalProfileFragmentNoAnim actionGlobalProfileFragmentNoAnim = (ActionGlobalProfileFragmentNoAnim) obj;
        HashMap hashMap = this.arguments;
        // Key presence is compared before values, one argument at a time, profileTab first.
        if (hashMap.containsKey("profileTab") != actionGlobalProfileFragmentNoAnim.arguments.containsKey("profileTab")) {
            return false;
        }
        // Returns false when exactly one side is null or when ProfileTab.equals reports a
        // difference.
        if (getProfileTab() == null ? actionGlobalProfileFragmentNoAnim.getProfileTab() != null : !getProfileTab().equals(actionGlobalProfileFragmentNoAnim.getProfileTab())) {
            return false;
        }
        if (hashMap.containsKey("ixreRenBundle") != actionGlobalProfileFragmentNoAnim.arguments.containsKey("ixreRenBundle")) {
            return false;
        }
        // This last comparison decides the result on its own.
        if (getIxreRenBundle() == null ? actionGlobalProfileFragmentNoAnim.getIxreRenBundle() == null : getIxreRenBundle().equals(actionGlobalProfileFragmentNoAnim.getIxreRenBundle())) {
            return true;
        }
        return false;
    }

    /**
     * A profileTab whose hashCode is 0 gives (0 + 31) * 31 = 961 as the first argument. A null
     * ixreRenBundle contributes 0.
     */
    @Override
    public final int hashCode() {
        // Combines both argument hashes with the action id.
        return io.sentry.android.core.a_2.b(((getProfileTab() != null ? getProfileTab().hashCode() : 0) + 31) * 31, getIxreRenBundle() != null ? getIxreRenBundle().hashCode() : 0, 31, R.id.action_global_profileFragment_no_anim);
    }

    @Override
    public final String toString() {
        // Concatenation prints null for an absent or null value.
        return "ActionGlobalProfileFragmentNoAnim(actionId=" + R.id.action_global_profileFragment_no_anim + "){profileTab=" + getProfileTab() + ", ixreRenBundle=" + getIxreRenBundle() + "}";
    }
}

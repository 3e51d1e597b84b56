/*
 * Holds the two required navigation arguments of a profile tabs screen, profileTab and
 * ixreRenBundle, in a map keyed by their names. fromBundle checks each key in turn and throws on a
 * missing key, a null value or a type that is neither Parcelable nor Serializable. It returns the
 * filled object only when both keys pass. The getters cast the stored values back, and equals,
 * hashCode and toString all read through them, so two instances compare by their stored values.
 */
package profiletabs;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.welteza.app.model.IxreRenBundle;
import com.welteza.app.model.ProfileTab;

import navargs.NavArgsChecker;

import java.io.Serializable;
import java.util.HashMap;

public final class ProfileTabsFragmentArgs {
    public final HashMap arguments = new HashMap();

    public ProfileTabsFragmentArgs() {
    }

    @NonNull
    public static ProfileTabsFragmentArgs fromBundle(@NonNull Bundle bundle) {
        ProfileTabsFragmentArgs profileTabsFragmentArgs = new ProfileTabsFragmentArgs();
        // A required-argument check fails before anything is stored, so no partly filled object
        // escapes on this path.
        if (!NavArgsChecker.hasArgument(ProfileTabsFragmentArgs.class, bundle, "profileTab")) {
            throw new IllegalArgumentException("Required argument \"profileTab\" is missing and does not have an android:defaultValue");
        } else if (Parcelable.class.isAssignableFrom(ProfileTab.class) || Serializable.class.isAssignableFrom(ProfileTab.class)) {
            // bundle.get returns Object, so the value is cast; a value of the wrong type in the
            // bundle ends in a ClassCastException rather than the IllegalArgumentException below.
            ProfileTab profileTab = (ProfileTab) bundle.get("profileTab");
            if (profileTab == null) {
                throw new IllegalArgumentException("Argument \"profileTab\" is marked as non-null but was passed a null value.");
            } else {
                // profileTab is stored before ixreRenBundle is checked, but the object is
                // returned only once both are stored.
                profileTabsFragmentArgs.arguments.put("profileTab", profileTab);
                // This key is tested with containsKey directly, so a key present with a null value
                // passes here and is caught by the null check below.
                if (!bundle.containsKey("ixreRenBundle")) {
                    throw new IllegalArgumentException("Required argument \"ixreRenBundle\" is missing and does not have an android:defaultValue");
                } else if (Parcelable.class.isAssignableFrom(IxreRenBundle.class) || Serializable.class.isAssignableFrom(IxreRenBundle.class)) {
                    IxreRenBundle ixreRenBundle = (IxreRenBundle) bundle.get("ixreRenBundle");
                    if (ixreRenBundle == null) {
                        throw new IllegalArgumentException("Argument \"ixreRenBundle\" is marked as non-null but was passed a null value.");
                    } else {
                        profileTabsFragmentArgs.arguments.put("ixreRenBundle", ixreRenBundle);
                        return profileTabsFragmentArgs;
                    }
                } else {
                    throw new UnsupportedOperationException(IxreRenBundle.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
        } else {
            throw new UnsupportedOperationException(ProfileTab.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
    }

    @NonNull
    public ProfileTab getProfileTab() {
        return (ProfileTab) this.arguments.get("profileTab");
    }

    @NonNull
    public IxreRenBundle getIxreRenBundle() {
        return (IxreRenBundle) this.arguments.get("ixreRenBundle");
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (object != null && getClass() == object.getClass()) {
            ProfileTabsFragmentArgs profileTabsFragmentArgs = (ProfileTabsFragmentArgs) object;
            // Key presence is compared before values, so an object missing the key differs from
            // one that holds the key with a null value, even though both getters return null.
            if (this.arguments.containsKey("profileTab") != profileTabsFragmentArgs.arguments.containsKey("profileTab")) {
                return false;
            } else if (getProfileTab() != null ? !getProfileTab().equals(profileTabsFragmentArgs.getProfileTab()) : profileTabsFragmentArgs.getProfileTab() != null) {
                return false;
            } else if (this.arguments.containsKey("ixreRenBundle") != profileTabsFragmentArgs.arguments.containsKey("ixreRenBundle")) {
                return false;
            } else {
                return getIxreRenBundle() != null ? getIxreRenBundle().equals(profileTabsFragmentArgs.getIxreRenBundle()) : profileTabsFragmentArgs.getIxreRenBundle() == null;
            }
        } else {
            return false;
        }
    }

    public int hashCode() {
        // The hash starts from 1 and folds each field as 31 times the running value plus its hash;
        // with both fields null the result is (0 + 31) * 31 + 0 = 961.
        return (((getProfileTab() != null ? getProfileTab().hashCode() : 0) + 31) * 31) + (getIxreRenBundle() != null ? getIxreRenBundle().hashCode() : 0);
    }

    public String toString() {
        return "ProfileTabsFragmentArgs{profileTab=" + getProfileTab() + ", ixreRenBundle=" + getIxreRenBundle() + "}";
    }

    /**
     * Copies the entries of the given map without any key or null checks, unlike fromBundle; later
     * changes to that map do not reach this one, though the values themselves are shared.
     */
    public ProfileTabsFragmentArgs(HashMap arguments) {
        this.arguments.putAll(arguments);
    }
}

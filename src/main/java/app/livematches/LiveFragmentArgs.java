/*
 * Reads two optional navigation arguments from a Bundle into the values map: an int "sportId" that
 * defaults to -1, and an "ixreRenBundle" that may be missing or null. fromBundle always stores
 * both keys, so its holders never fail in the getters. Equality, hash and text cover both values,
 * read through the getters.
 */
package app.livematches;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.welteza.app.model.IxreRenBundle;

import java.io.Serializable;
import java.util.HashMap;

import navargs.NavArgsChecker;

public final class LiveFragmentArgs {
    public final HashMap values;

    public LiveFragmentArgs() {
        this.values = new HashMap();
    }

    /**
     * Entries are copied without checks; getSportId unboxes "sportId", so a map without that key
     * makes it, and equals, hashCode and toString, throw NullPointerException.
     */
    public LiveFragmentArgs(HashMap map) {
        this.values = new HashMap();
        this.values.putAll(map);
    }

    @NonNull
    public static LiveFragmentArgs fromBundle(@NonNull Bundle bundle) {
        LiveFragmentArgs __result = new LiveFragmentArgs();
        // Presence of sportId is decided by NavArgsChecker, while ixreRenBundle below uses the
        // bundle's own containsKey.
        if (NavArgsChecker.hasArgument(LiveFragmentArgs.class, bundle, "sportId")) {
            __result.values.put("sportId", Integer.valueOf(bundle.getInt("sportId")));
        } else {
            // A missing sportId is stored as -1, so a passed -1 and a missing argument give equal
            // holders.
            __result.values.put("sportId", -1);
        }
        if (bundle.containsKey("ixreRenBundle")) {
            if (!Parcelable.class.isAssignableFrom(IxreRenBundle.class) && !Serializable.class.isAssignableFrom(IxreRenBundle.class)) {
                throw new UnsupportedOperationException(IxreRenBundle.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            // A value of another type fails this cast with ClassCastException; a stored null is
            // kept as null.
            __result.values.put("ixreRenBundle", (IxreRenBundle) bundle.get("ixreRenBundle"));
        } else {
            // A missing argument and an explicit null both end as a present key with a null value,
            // so such holders compare equal.
            __result.values.put("ixreRenBundle", null);
        }
        return __result;
    }

    public final int getSportId() {
        return ((Integer) this.values.get("sportId")).intValue();
    }

    public final IxreRenBundle getIxreRenBundle() {
        return (IxreRenBundle) this.values.get("ixreRenBundle");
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
        LiveFragmentArgs that = (LiveFragmentArgs) object;
        // Each key's presence is compared before its value, so key sets must match as well as
        // values.
        if (this.values.containsKey("sportId") != that.values.containsKey("sportId") || getSportId() != that.getSportId() || this.values.containsKey("ixreRenBundle") != that.values.containsKey("ixreRenBundle")) {
            return false;
        }
        if (getIxreRenBundle() == null ? that.getIxreRenBundle() != null : !getIxreRenBundle().equals(that.getIxreRenBundle())) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Example: sportId -1 with no bundle gives (-1 + 31) * 31 + 0 = 930.
        return (getSportId() + 31) * 31 + (getIxreRenBundle() != null ? getIxreRenBundle().hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "LiveFragmentArgs{sportId=" + getSportId() + ", ixreRenBundle=" + getIxreRenBundle() + "}";
    }
}

/*
 * Holds the navigation argument ixreRenBundle for the history tabs destination. fromBundle fills
 * it from a Bundle after NavArgsChecker confirms the key is present and the value is a non-null
 * IxreRenBundle, and the map constructor copies an existing map instead. getIxreRenBundle reads
 * the entry back from values, and equals and hashCode compare and hash by that entry alone.
 */
package history2;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.welteza.app.model.IxreRenBundle;
import navargs.NavArgsChecker;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Navigation arguments kept in values under the argument name. ixreRenBundle is the only entry.
 */
public final class HistoryTabsFragmentArgs {
    /**
     * Public and mutable despite being final; an instance made by the no-argument constructor has
     * no entry, so getIxreRenBundle returns null for it.
     */
    public final HashMap values = new HashMap();

    public HistoryTabsFragmentArgs() {
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static HistoryTabsFragmentArgs fromBundle(@NonNull Bundle b) {
        HistoryTabsFragmentArgs result = new HistoryTabsFragmentArgs();
        Class<HistoryTabsFragmentArgs> cls = HistoryTabsFragmentArgs.class;
        // The key is checked before its value is read, so a missing key and a null value raise
        // different IllegalArgumentException messages.
        if (!NavArgsChecker.hasArgument(cls, b, "ixreRenBundle")) {
            throw new IllegalArgumentException("Required argument \"ixreRenBundle\" is missing and does not have an android:defaultValue");
        }
        // The check uses the class, not the stored value, so its result never changes between
        // calls; the final throw runs only if IxreRenBundle implements neither interface.
        if (Parcelable.class.isAssignableFrom(IxreRenBundle.class) || Serializable.class.isAssignableFrom(IxreRenBundle.class)) {
            // The untyped Bundle.get result is cast here, so a value of another type under this
            // key throws ClassCastException.
            IxreRenBundle b2 = (IxreRenBundle) b.get("ixreRenBundle");
            if (b2 != null) {
                result.values.put("ixreRenBundle", b2);
                return result;
            }
            throw new IllegalArgumentException("Argument \"ixreRenBundle\" is marked as non-null but was passed a null value.");
        }
        throw new UnsupportedOperationException(IxreRenBundle.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
    }

    @NonNull
    public final IxreRenBundle getIxreRenBundle() {
        return (IxreRenBundle) this.values.get("ixreRenBundle");
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object != null && getClass() == object.getClass()) {
            HistoryTabsFragmentArgs that = (HistoryTabsFragmentArgs) object;
            // Presence of the key is compared separately from the value, so a key holding null
            // does not equal a missing key.
            if (this.values.containsKey("ixreRenBundle") != that.values.containsKey("ixreRenBundle")) {
                return false;
            }
            if (getIxreRenBundle() != null) {
                if (!getIxreRenBundle().equals(that.getIxreRenBundle())) {
                    return false;
                }
                return true;
            } else if (that.getIxreRenBundle() != null) {
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // A bundle hashing to 7 gives 38; a null or missing bundle gives 31.
        return 31 + (getIxreRenBundle() != null ? getIxreRenBundle().hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "HistoryTabsFragmentArgs{ixreRenBundle=" + getIxreRenBundle() + "}";
    }

    @SuppressWarnings("unchecked")
    public HistoryTabsFragmentArgs(HashMap argumentsMap) {
        this.values.putAll(argumentsMap);
    }
}

/*
 * Holds a fragment's navigation arguments, an int sportId and an IxreRenBundle, in a string-keyed
 * map. fromBundle reads sportId first and defaults it to -1, then validates and stores the bundle
 * argument or throws. equals, hashCode and toString read both values through their getters, so
 * they depend on the map contents, including maps passed straight to the HashMap constructor.
 */
package app.filter;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.welteza.app.model.IxreRenBundle;

import navargs.NavArgsChecker;

import java.io.Serializable;
import java.util.HashMap;

public final class LineFragmentArgs {
    /**
     * Both values are boxed here, so sportId is stored as an Integer.
     */
    public final HashMap<String, Object> arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public LineFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    public LineFragmentArgs(HashMap<String, Object> hashMap) {
        // The map is copied without validation. If sportId is missing, getSportId and every method
        // that calls it throw NullPointerException when unboxing.
        this.arguments.putAll(hashMap);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public static LineFragmentArgs fromBundle(@NonNull Bundle bundle) {
        LineFragmentArgs lineFragmentArgs = new LineFragmentArgs();
        // sportId is optional. An absent key stores -1, so getSportId works for any bundle that
        // passes this method.
        if (NavArgsChecker.hasArgument(LineFragmentArgs.class, bundle, "sportId")) {
            // Bundle.getInt returns 0 when the stored value is not an int.
            lineFragmentArgs.arguments.put("sportId", bundle.getInt("sportId"));
        } else {
            lineFragmentArgs.arguments.put("sportId", -1);
        }
        // ixreRenBundle is required: a missing key throws at the end, and a null value throws
        // below.
        if (bundle.containsKey("ixreRenBundle")) {
            IxreRenBundle ixreRenBundle;
            if (!Parcelable.class.isAssignableFrom(IxreRenBundle.class) && !Serializable.class.isAssignableFrom(IxreRenBundle.class)) {
                throw new UnsupportedOperationException(IxreRenBundle.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            ixreRenBundle = (IxreRenBundle)bundle.get("ixreRenBundle");
            if (ixreRenBundle == null) {
                throw new IllegalArgumentException("Argument \"ixreRenBundle\" is marked as non-null but was passed a null value.");
            }
            lineFragmentArgs.arguments.put("ixreRenBundle", ixreRenBundle);
            return lineFragmentArgs;
        }
        throw new IllegalArgumentException("Required argument \"ixreRenBundle\" is missing and does not have an android:defaultValue");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public IxreRenBundle getIxreRenBundle() {
        return (IxreRenBundle)this.arguments.get("ixreRenBundle");
    }

    @SuppressWarnings("unchecked")
    public int getSportId() {
        // Unboxing a missing or null entry throws NullPointerException.
        return (Integer)this.arguments.get("sportId");
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null) {
            return false;
        }
        if (this.getClass() != object.getClass()) {
            return false;
        }
        LineFragmentArgs lineFragmentArgs = (LineFragmentArgs)object;
        if (this.arguments.containsKey("sportId") != lineFragmentArgs.arguments.containsKey("sportId")) {
            return false;
        }
        // sportId is compared by int value after unboxing, not by Integer identity.
        if (this.getSportId() != lineFragmentArgs.getSportId()) {
            return false;
        }
        if (this.arguments.containsKey("ixreRenBundle") != lineFragmentArgs.arguments.containsKey("ixreRenBundle")) {
            return false;
        }
        if (this.getIxreRenBundle() != null ? !this.getIxreRenBundle().equals(lineFragmentArgs.getIxreRenBundle()) : lineFragmentArgs.getIxreRenBundle() != null) {
            return false;
        }
        return true;
    }

    @SuppressWarnings("unchecked")
    @Override
    public int hashCode() {
        // Combines both fields in a 31-based hash. For sportId 5 and a null bundle, the result is
        // 31 * (31 + 5) + 0 = 1116.
        return 31 * (31 + this.getSportId()) + (this.getIxreRenBundle() != null ? this.getIxreRenBundle().hashCode() : 0);
    }

    @SuppressWarnings("unchecked")
    @Override
    public String toString() {
        return "LineFragmentArgs{sportId=" + this.getSportId() + ", ixreRenBundle=" + this.getIxreRenBundle() + "}";
    }
}

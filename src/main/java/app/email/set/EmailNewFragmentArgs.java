/*
 * Holds one fragment's navigation arguments in a string-keyed map and rebuilds them from a Bundle.
 * fromBundle asks NavArgsChecker whether the key is present and checks that IxreRenBundle is
 * Parcelable or Serializable. It then rejects a null value before storing it. The getter, equals,
 * hashCode and toString all read through getIxreRenBundle, so they reflect whatever the map holds,
 * including maps passed straight to the HashMap constructor.
 */
package app.email.set;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.welteza.app.model.IxreRenBundle;

import navargs.NavArgsChecker;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Fragment arguments with a single required key, ixreRenBundle.
 */
public final class EmailNewFragmentArgs {
    /**
     * Values are stored as Object and cast on read. A wrong-typed value under the key makes
     * getIxreRenBundle throw ClassCastException.
     */
    public final HashMap<String, Object> arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public EmailNewFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    public EmailNewFragmentArgs(HashMap<String, Object> hashMap) {
        // Copies entries without any validation. A map lacking the key makes getIxreRenBundle
        // return null despite its @NonNull annotation.
        this.arguments.putAll(hashMap);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public static EmailNewFragmentArgs fromBundle(@NonNull Bundle bundle) {
        EmailNewFragmentArgs emailNewFragmentArgs = new EmailNewFragmentArgs();
        // Either the value is stored and returned, or the method throws, so a successful result
        // always holds a non-null value.
        if (NavArgsChecker.hasArgument(
                EmailNewFragmentArgs.class,
                bundle,
                "ixreRenBundle"
        )) {
            IxreRenBundle ixreRenBundle;
            // This throws only when IxreRenBundle is neither Parcelable nor Serializable.
            if (!Parcelable.class.isAssignableFrom(IxreRenBundle.class) && !Serializable.class.isAssignableFrom(IxreRenBundle.class)) {
                throw new UnsupportedOperationException(IxreRenBundle.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            ixreRenBundle = (IxreRenBundle)bundle.get("ixreRenBundle");
            if (ixreRenBundle == null) {
                throw new IllegalArgumentException("Argument \"ixreRenBundle\" is marked as non-null but was passed a null value.");
            }
            emailNewFragmentArgs.arguments.put("ixreRenBundle", ixreRenBundle);
            return emailNewFragmentArgs;
        }
        throw new IllegalArgumentException("Required argument \"ixreRenBundle\" is missing and does not have an android:defaultValue");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public IxreRenBundle getIxreRenBundle() {
        return (IxreRenBundle)this.arguments.get("ixreRenBundle");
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
        EmailNewFragmentArgs emailNewFragmentArgs = (EmailNewFragmentArgs)object;
        // A key mapped to null and an absent key count as different, even though both make the
        // getter return null.
        if (this.arguments.containsKey("ixreRenBundle") != emailNewFragmentArgs.arguments.containsKey("ixreRenBundle")) {
            return false;
        }
        if (this.getIxreRenBundle() != null ? !this.getIxreRenBundle().equals(emailNewFragmentArgs.getIxreRenBundle()) : emailNewFragmentArgs.getIxreRenBundle() != null) {
            return false;
        }
        return true;
    }

    @SuppressWarnings("unchecked")
    @Override
    public int hashCode() {
        // The hash depends only on the value. For example, a null value gives 31 + 0 = 31, which
        // is consistent with equals.
        return 31 + (this.getIxreRenBundle() != null ? this.getIxreRenBundle().hashCode() : 0);
    }

    @SuppressWarnings("unchecked")
    @Override
    public String toString() {
        return "EmailNewFragmentArgs{ixreRenBundle=" + this.getIxreRenBundle() + "}";
    }
}

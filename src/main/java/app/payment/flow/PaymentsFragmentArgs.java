/*
 * Carries a PaymentsScreenBundle and an IxreRenBundle between an Android Bundle and a string-keyed
 * map. fromBundle reads and validates both values into the map, and toBundle writes whatever keys
 * the map holds into a new Bundle. The getters, equals, hashCode and toString all read that same
 * map by key. A Bundle from toBundle passes fromBundle again only when both keys were present with
 * non-null values.
 */
package app.payment.flow;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.welteza.app.model.IxreRenBundle;
import com.welteza.app.model.PaymentsScreenBundle;

import java.io.Serializable;
import java.util.HashMap;

import navargs.NavArgsChecker;

public final class PaymentsFragmentArgs {
    /**
     * The map is raw and public, so its contents can still change after construction; a getter's
     * cast throws ClassCastException if a value of the wrong type was stored.
     */
    public final HashMap arguments = new HashMap();

    public PaymentsFragmentArgs() {
    }

    public PaymentsFragmentArgs(HashMap argumentsMap) {
        // Copies the entries without validation, so keys may be missing or null here even though
        // fromBundle would reject both cases.
        arguments.putAll(argumentsMap);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public static PaymentsFragmentArgs fromBundle(@NonNull Bundle bundle) {
        PaymentsFragmentArgs __result = new PaymentsFragmentArgs();
        // A missing or null value for either argument ends in IllegalArgumentException, so any
        // instance this method returns holds both keys with non-null values.
        if (NavArgsChecker.hasArgument(PaymentsFragmentArgs.class, bundle, "paymentsScreenBundle")) {
            // The check is on the declared class, not on the value, so for a given type it either
            // always passes or always throws.
            if (!Parcelable.class.isAssignableFrom(PaymentsScreenBundle.class) && !Serializable.class.isAssignableFrom(PaymentsScreenBundle.class)) {
                throw new UnsupportedOperationException(PaymentsScreenBundle.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            PaymentsScreenBundle paymentsScreenBundle = (PaymentsScreenBundle) bundle.get("paymentsScreenBundle");
            if (paymentsScreenBundle == null) {
                throw new IllegalArgumentException("Argument \"paymentsScreenBundle\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("paymentsScreenBundle", paymentsScreenBundle);
        } else {
            throw new IllegalArgumentException("Required argument \"paymentsScreenBundle\" is missing and does not have an android:defaultValue");
        }
        // Presence of this key is tested with containsKey, so a key mapped to null falls through
        // to the null check rather than the missing-argument branch.
        if (bundle.containsKey("ixreRenBundle")) {
            if (!Parcelable.class.isAssignableFrom(IxreRenBundle.class) && !Serializable.class.isAssignableFrom(IxreRenBundle.class)) {
                throw new UnsupportedOperationException(IxreRenBundle.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            IxreRenBundle ixreRenBundle = (IxreRenBundle) bundle.get("ixreRenBundle");
            if (ixreRenBundle == null) {
                throw new IllegalArgumentException("Argument \"ixreRenBundle\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("ixreRenBundle", ixreRenBundle);
        } else {
            throw new IllegalArgumentException("Required argument \"ixreRenBundle\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public IxreRenBundle getIxreRenBundle() {
        return (IxreRenBundle) arguments.get("ixreRenBundle");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public PaymentsScreenBundle getPaymentsScreenBundle() {
        return (PaymentsScreenBundle) arguments.get("paymentsScreenBundle");
    }

    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        // Keys absent from the map are left out of the Bundle rather than written as null.
        if (arguments.containsKey("paymentsScreenBundle")) {
            PaymentsScreenBundle paymentsScreenBundle = (PaymentsScreenBundle) arguments.get("paymentsScreenBundle");
            // Parcelable is tried first, and a null value also goes this way because casting null
            // always succeeds, so a stored null becomes a null Parcelable entry; Serializable is
            // used only when the type is not Parcelable.
            if (Parcelable.class.isAssignableFrom(PaymentsScreenBundle.class) || paymentsScreenBundle == null) {
                __result.putParcelable("paymentsScreenBundle", Parcelable.class.cast(paymentsScreenBundle));
            } else if (Serializable.class.isAssignableFrom(PaymentsScreenBundle.class)) {
                __result.putSerializable("paymentsScreenBundle", Serializable.class.cast(paymentsScreenBundle));
            } else {
                throw new UnsupportedOperationException(PaymentsScreenBundle.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        if (arguments.containsKey("ixreRenBundle")) {
            IxreRenBundle ixreRenBundle = (IxreRenBundle) arguments.get("ixreRenBundle");
            if (Parcelable.class.isAssignableFrom(IxreRenBundle.class) || ixreRenBundle == null) {
                __result.putParcelable("ixreRenBundle", Parcelable.class.cast(ixreRenBundle));
            } else if (Serializable.class.isAssignableFrom(IxreRenBundle.class)) {
                __result.putSerializable("ixreRenBundle", Serializable.class.cast(ixreRenBundle));
            } else {
                throw new UnsupportedOperationException(IxreRenBundle.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return __result;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        PaymentsFragmentArgs that = (PaymentsFragmentArgs) object;
        // Key presence is compared before values because a getter returns null both for an absent
        // key and for a stored null, and this keeps those two cases unequal.
        if (arguments.containsKey("paymentsScreenBundle") != that.arguments.containsKey("paymentsScreenBundle")) {
            return false;
        }
        if (getPaymentsScreenBundle() != null ? !getPaymentsScreenBundle().equals(that.getPaymentsScreenBundle()) : that.getPaymentsScreenBundle() != null) {
            return false;
        }
        if (arguments.containsKey("ixreRenBundle") != that.arguments.containsKey("ixreRenBundle")) {
            return false;
        }
        if (getIxreRenBundle() != null ? !getIxreRenBundle().equals(that.getIxreRenBundle()) : that.getIxreRenBundle() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // With value hash codes a and b, and null counting as 0, the result is 31 * (31 + a) + b;
        // for a = 2 and b = 5 that is 1028.
        result = 31 * result + (getPaymentsScreenBundle() != null ? getPaymentsScreenBundle().hashCode() : 0);
        result = 31 * result + (getIxreRenBundle() != null ? getIxreRenBundle().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "PaymentsFragmentArgs{"
                + "paymentsScreenBundle=" + getPaymentsScreenBundle()
                + ", ixreRenBundle=" + getIxreRenBundle()
                + "}";
    }
}

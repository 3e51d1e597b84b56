/*
 * Holds two required navigation arguments for the payment web destination: a PaymentRequest and an
 * IxreRenBundle. fromBundle validates paymentRequest fully before it looks at ixreRenBundle, so
 * when both are bad the paymentRequest error is the one thrown. The getters cast entries back out
 * of values, and equals and hashCode combine both entries in that same order.
 */
package payment;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.welteza.app.model.IxreRenBundle;
import com.welteza.app.model.PaymentRequest;

import navargs.NavArgsChecker;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Navigation arguments with two required entries, paymentRequest and ixreRenBundle, both kept
 * in values under their names.
 */
public final class PaymentWebFragmentArgs {
    /**
     * The map is public and mutable; the no-argument constructor leaves it empty, so both getters
     * then return null.
     */
    public final HashMap values = new HashMap();

    public PaymentWebFragmentArgs() {
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static PaymentWebFragmentArgs fromBundle(@NonNull Bundle b) {
        PaymentWebFragmentArgs result = new PaymentWebFragmentArgs();
        Class<PaymentWebFragmentArgs> cls = PaymentWebFragmentArgs.class;
        // paymentRequest presence goes through NavArgsChecker, while ixreRenBundle further down is
        // tested with Bundle.containsKey directly.
        if (!NavArgsChecker.hasArgument(cls, b, "paymentRequest")) {
            throw new IllegalArgumentException("Required argument \"paymentRequest\" is missing and does not have an android:defaultValue");
        } else if (Parcelable.class.isAssignableFrom(PaymentRequest.class) || Serializable.class.isAssignableFrom(PaymentRequest.class)) {
            // The untyped Bundle.get result is cast, so another type stored under this key throws
            // ClassCastException.
            PaymentRequest b2 = (PaymentRequest) b.get("paymentRequest");
            if (b2 != null) {
                // paymentRequest is already in values when ixreRenBundle is checked, but the
                // partly filled result is discarded if that later check throws.
                result.values.put("paymentRequest", b2);
                if (!b.containsKey("ixreRenBundle")) {
                    throw new IllegalArgumentException("Required argument \"ixreRenBundle\" is missing and does not have an android:defaultValue");
                } else if (Parcelable.class.isAssignableFrom(IxreRenBundle.class) || Serializable.class.isAssignableFrom(IxreRenBundle.class)) {
                    // The same cast-and-null check as for paymentRequest; only after both pass is
                    // result returned.
                    IxreRenBundle b3 = (IxreRenBundle) b.get("ixreRenBundle");
                    if (b3 != null) {
                        result.values.put("ixreRenBundle", b3);
                        return result;
                    }
                    throw new IllegalArgumentException("Argument \"ixreRenBundle\" is marked as non-null but was passed a null value.");
                } else {
                    throw new UnsupportedOperationException(IxreRenBundle.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                throw new IllegalArgumentException("Argument \"paymentRequest\" is marked as non-null but was passed a null value.");
            }
        } else {
            throw new UnsupportedOperationException(PaymentRequest.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
    }

    @NonNull
    public final IxreRenBundle getIxreRenBundle() {
        return (IxreRenBundle) this.values.get("ixreRenBundle");
    }

    @NonNull
    public final PaymentRequest getPaymentRequest() {
        return (PaymentRequest) this.values.get("paymentRequest");
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object != null && getClass() == object.getClass()) {
            PaymentWebFragmentArgs that = (PaymentWebFragmentArgs) object;
            // For each entry an absent key and a key holding null count as different, and the
            // comparison stops at the first entry that differs.
            if (this.values.containsKey("paymentRequest") != that.values.containsKey("paymentRequest")) {
                return false;
            }
            if (getPaymentRequest() != null) {
                if (!getPaymentRequest().equals(that.getPaymentRequest())) {
                    return false;
                }
            } else if (that.getPaymentRequest() != null) {
                return false;
            }
            // Reached only when the paymentRequest entries match, so ixreRenBundle alone now
            // decides the result.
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
        // For example, paymentRequest hashing to 2 and ixreRenBundle hashing to 3 give (31 + 2)
        // * 31 + 3 = 1026. Both null give 961.
        return ((31 + (getPaymentRequest() != null ? getPaymentRequest().hashCode() : 0)) * 31) + (getIxreRenBundle() != null ? getIxreRenBundle().hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "PaymentWebFragmentArgs{paymentRequest=" + getPaymentRequest() + ", ixreRenBundle=" + getIxreRenBundle() + "}";
    }

    @SuppressWarnings("unchecked")
    public PaymentWebFragmentArgs(HashMap argumentsMap) {
        this.values.putAll(argumentsMap);
    }
}

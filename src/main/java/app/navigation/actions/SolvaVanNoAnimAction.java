/*
 * Packs three required values for the solvaVanFragment_no_anim action: a Payment, an amount string
 * and an IxreRenBundle. The constructor checks and stores them one at a time. getArguments writes
 * each into a fresh Bundle, the two object types as Parcelable or Serializable and the amount with
 * putString. The typed getters, equals, hashCode and toString all read the same arguments map.
 * Equality needs each key present or absent alike on both sides, with equal values.
 */
package app.navigation.actions;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.welteza.app.bet.R;
import com.welteza.app.model.IxreRenBundle;
import com.welteza.app.model.Payment;

import java.io.Serializable;
import java.util.HashMap;

public final class SolvaVanNoAnimAction implements NavDirections {
    public final HashMap arguments = new HashMap();

    /**
     * Each argument is checked just before it is stored. A null amount therefore throws after
     * payment is already in the map, but the half-filled instance is never returned to the caller.
     */
    public SolvaVanNoAnimAction(Payment payment, String amount, IxreRenBundle ixreRenBundle) {
        if (payment == null) {
            throw new IllegalArgumentException("Argument \"payment\" is marked as non-null but was passed a null value.");
        }
        arguments.put("payment", payment);
        if (amount == null) {
            throw new IllegalArgumentException("Argument \"amount\" is marked as non-null but was passed a null value.");
        }
        arguments.put("amount", amount);
        if (ixreRenBundle == null) {
            throw new IllegalArgumentException("Argument \"ixreRenBundle\" is marked as non-null but was passed a null value.");
        }
        arguments.put("ixreRenBundle", ixreRenBundle);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
        Bundle __outArguments = new Bundle();
        if (arguments.containsKey("payment")) {
            Payment payment = (Payment) arguments.get("payment");
            // The declared Payment class decides the path, so it is the same on every call. A null
            // payment is written with putParcelable.
            if (Parcelable.class.isAssignableFrom(Payment.class) || payment == null) {
                __outArguments.putParcelable("payment", Parcelable.class.cast(payment));
            } else if (Serializable.class.isAssignableFrom(Payment.class)) {
                __outArguments.putSerializable("payment", Serializable.class.cast(payment));
            } else {
                throw new UnsupportedOperationException(Payment.class.getName()+" must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        if (arguments.containsKey("amount")) {
            // The amount stays a String and is passed on unchanged. No number parsing or
            // formatting happens here.
            __outArguments.putString("amount", (String) arguments.get("amount"));
        }
        if (arguments.containsKey("ixreRenBundle")) {
            IxreRenBundle ixreRenBundle = (IxreRenBundle) arguments.get("ixreRenBundle");
            if (Parcelable.class.isAssignableFrom(IxreRenBundle.class) || ixreRenBundle == null) {
                __outArguments.putParcelable("ixreRenBundle", Parcelable.class.cast(ixreRenBundle));
            } else if (Serializable.class.isAssignableFrom(IxreRenBundle.class)) {
                __outArguments.putSerializable("ixreRenBundle", Serializable.class.cast(ixreRenBundle));
            } else {
                throw new UnsupportedOperationException(IxreRenBundle.class.getName()+" must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return __outArguments;
    }

    @Override
    public int getActionId() {
        return R.id.action_global_solvaVanFragment_no_anim;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Payment getPayment() {
        return (Payment) arguments.get("payment");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getAmount() {
        return (String) arguments.get("amount");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public IxreRenBundle getIxreRenBundle() {
        return (IxreRenBundle) arguments.get("ixreRenBundle");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        SolvaVanNoAnimAction that = (SolvaVanNoAnimAction) object;
        // Fields are compared in the order payment, amount, ixreRenBundle. The first mismatch in
        // presence or value returns false.
        if (arguments.containsKey("payment") != that.arguments.containsKey("payment")) {
            return false;
        }
        if (getPayment() != null ? !getPayment().equals(that.getPayment()) : that.getPayment() != null) {
            return false;
        }
        if (arguments.containsKey("amount") != that.arguments.containsKey("amount")) {
            return false;
        }
        if (getAmount() != null ? !getAmount().equals(that.getAmount()) : that.getAmount() != null) {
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
        // Each step multiplies the running total by 31 before adding the next hash, so the result
        // is ((31 + paymentHash) * 31 + amountHash) * 31 + bundleHash, then times 31 plus
        // actionId. A null field adds 0, and int overflow wraps.
        result = 31 * result + (getPayment() != null ? getPayment().hashCode() : 0);
        result = 31 * result + (getAmount() != null ? getAmount().hashCode() : 0);
        result = 31 * result + (getIxreRenBundle() != null ? getIxreRenBundle().hashCode() : 0);
        result = 31 * result + getActionId();
        return result;
    }

    @Override
    public String toString() {
        // The label differs from the class name. The amount is printed exactly as stored.
        return "ActionGlobalSolvaVanFragmentNoAnim(actionId=" + getActionId() + "){"
            + "payment=" + getPayment()
            + ", amount=" + getAmount()
            + ", ixreRenBundle=" + getIxreRenBundle()
            + "}";
    }
}

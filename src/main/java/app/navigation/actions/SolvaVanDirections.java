/*
 * Carries three required arguments, a Payment, an amount String and an IxreRenBundle, for the
 * navigation action to the SolvaVan screen. The constructor stores them in one string-keyed map
 * under payment, amount and ixreRenBundle, and the getters cast them back. getArguments turns them
 * into an Android Bundle: amount goes in as a plain string, and the two object arguments go in as
 * Parcelable or Serializable according to their declared classes. equals, hashCode and toString
 * all walk the three values in that same order.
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

public final class SolvaVanDirections implements NavDirections {
    /**
     * Keys are payment, amount and ixreRenBundle; the constructor parameter str is stored under
     * amount, so the key and getter name differ from the parameter name.
     */
    public final HashMap arguments = new HashMap();

    /**
     * All three arguments are required. The checks run payment, then amount, then
     * ixreRenBundle, so the exception names the first null in that order and no instance is
     * returned.
     */
    public SolvaVanDirections(@NonNull Payment payment, @NonNull String str, @NonNull IxreRenBundle ixreRenBundle) {
        if (payment != null) {
            this.arguments.put("payment", payment);
            if (str != null) {
                this.arguments.put("amount", str);
                if (ixreRenBundle != null) {
                    this.arguments.put("ixreRenBundle", ixreRenBundle);
                } else {
                    throw new IllegalArgumentException("Argument \"ixreRenBundle\" is marked as non-null but was passed a null value.");
                }
            } else {
                throw new IllegalArgumentException("Argument \"amount\" is marked as non-null but was passed a null value.");
            }
        } else {
            throw new IllegalArgumentException("Argument \"payment\" is marked as non-null but was passed a null value.");
        }
    }

    @NonNull
    public Payment getPayment() {
        return (Payment) this.arguments.get("payment");
    }

    @NonNull
    public String getAmount() {
        // Returns the amount text as stored; no parsing or format check happens in this class.
        return (String) this.arguments.get("amount");
    }

    @NonNull
    public IxreRenBundle getIxreRenBundle() {
        return (IxreRenBundle) this.arguments.get("ixreRenBundle");
    }

    // Navigation action id
    @Override
    public int getActionId() {
        // Constant for every instance, so it never separates two instances in equals and only adds
        // a fixed amount to hashCode.
        return R.id.action_global_solvaVanFragment;
    }

    // Arguments of this action; a null value is stored as a Parcelable
    @Override
    @NonNull
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("payment")) {
            Payment payment = (Payment) this.arguments.get("payment");
            // Chosen from Payment.class: a Parcelable class or null value uses putParcelable, a
            // Serializable-only class uses putSerializable, and any other class throws
            // UnsupportedOperationException on each call.
            if (!Parcelable.class.isAssignableFrom(Payment.class) && payment != null) {
                if (Serializable.class.isAssignableFrom(Payment.class)) {
                    bundle.putSerializable("payment", Serializable.class.cast(payment));
                } else {
                    throw new UnsupportedOperationException(Payment.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                bundle.putParcelable("payment", Parcelable.class.cast(payment));
            }
        }
        if (this.arguments.containsKey("amount")) {
            // amount needs no type test because a String has a direct Bundle method.
            bundle.putString("amount", (String) this.arguments.get("amount"));
        }
        if (this.arguments.containsKey("ixreRenBundle")) {
            IxreRenBundle ixreRenBundle = (IxreRenBundle) this.arguments.get("ixreRenBundle");
            // Same rule as for payment, applied to IxreRenBundle independently.
            if (!Parcelable.class.isAssignableFrom(IxreRenBundle.class) && ixreRenBundle != null) {
                if (Serializable.class.isAssignableFrom(IxreRenBundle.class)) {
                    bundle.putSerializable("ixreRenBundle", Serializable.class.cast(ixreRenBundle));
                } else {
                    throw new UnsupportedOperationException(IxreRenBundle.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                bundle.putParcelable("ixreRenBundle", Parcelable.class.cast(ixreRenBundle));
            }
        }
        return bundle;
    }

    @Override
    public boolean equals(Object obj) {
        // z starts true and is cleared only by the last field's comparison; earlier mismatches
        // return false directly.
        boolean z = true;
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        SolvaVanDirections solvaVanDirections = (SolvaVanDirections) obj;
        // Presence is compared before the value of each field, which tells a key mapped to null
        // from a missing key; fields are checked in the order payment, amount, ixreRenBundle, and
        // the first difference returns false.
        if (this.arguments.containsKey("payment") != solvaVanDirections.arguments.containsKey("payment")) {
            return false;
        }
        if (getPayment() != null) {
            if (!getPayment().equals(solvaVanDirections.getPayment())) {
                return false;
            }
        } else if (solvaVanDirections.getPayment() != null) {
            return false;
        }
        if (this.arguments.containsKey("amount") != solvaVanDirections.arguments.containsKey("amount")) {
            return false;
        }
        if (getAmount() != null) {
            if (!getAmount().equals(solvaVanDirections.getAmount())) {
                return false;
            }
        } else if (solvaVanDirections.getAmount() != null) {
            return false;
        }
        if (this.arguments.containsKey("ixreRenBundle") != solvaVanDirections.arguments.containsKey("ixreRenBundle")) {
            return false;
        }
        if (getIxreRenBundle() != null) {
            if (!getIxreRenBundle().equals(solvaVanDirections.getIxreRenBundle())) {
                z = false;
            }
        } else if (solvaVanDirections.getIxreRenBundle() != null) {
            z = false;
        }
        return z;
    }

    @Override
    public int hashCode() {
        // i stays 0 and is the value added when ixreRenBundle is null.
        int i = 0;
        // Each field folds in as h = h * 31 + field, starting from 1, and the action id goes last.
        // With all three values null this gives ((31 * 31) * 31) * 31 + getActionId() = 923521 + getActionId().
        // Overflow wraps silently in int arithmetic.
        return (((((((getPayment() != null ? getPayment().hashCode() : 0) + 31) * 31) + (getAmount() != null ? getAmount().hashCode() : 0)) * 31) + (getIxreRenBundle() != null ? getIxreRenBundle().hashCode() : i)) * 31) + getActionId();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Prints through the getters, so amount appears as its raw text and unset values as null.
        sb.append("ActionGlobalSolvaVanFragment(actionId=");
        sb.append(getActionId());
        sb.append("){");
        sb.append("payment=");
        sb.append(getPayment());
        sb.append(", ");
        sb.append("amount=");
        sb.append(getAmount());
        sb.append(", ");
        sb.append("ixreRenBundle=");
        sb.append(getIxreRenBundle());
        sb.append("}");
        return sb.toString();
    }
}

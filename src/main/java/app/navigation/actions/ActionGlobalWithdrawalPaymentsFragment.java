/*
 * Packages a PaymentsScreenBundle and an IxreRenBundle as the arguments of a navigation action.
 * Construction always puts both keys into the map, and paymentsScreenBundle may be null.
 * getArguments copies each value into a Bundle by putParcelable or putSerializable, chosen from
 * the declared type. equals and hashCode work through the getters, checking key presence and then
 * value for each argument in turn.
 */
package app.navigation.actions;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.welteza.app.bet.R;
import com.welteza.app.model.IxreRenBundle;
import com.welteza.app.model.PaymentsScreenBundle;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Arguments for the global action to the withdrawal payments screen. Only ixreRenBundle is
 * checked for null on construction.
 */
public final class ActionGlobalWithdrawalPaymentsFragment implements NavDirections {
    /**
     * Public and mutable; its keys are also the Bundle keys written by getArguments.
     */
    public final HashMap arguments;

    @NonNull
    public final PaymentsScreenBundle getPaymentsScreenBundle() {
        // Returns the stored value as is, null included.
        return (PaymentsScreenBundle) this.arguments.get("paymentsScreenBundle");
    }

    @NonNull
    public final IxreRenBundle getIxreRenBundle() {
        return (IxreRenBundle) this.arguments.get("ixreRenBundle");
    }

    public ActionGlobalWithdrawalPaymentsFragment(PaymentsScreenBundle paymentsScreenBundle, @NonNull IxreRenBundle ixreRenBundle) {
        this.arguments = new HashMap();
        // Stored even when null, so the key is always present and getArguments always writes it.
        this.arguments.put("paymentsScreenBundle", paymentsScreenBundle);
        if (ixreRenBundle != null) {
            this.arguments.put("ixreRenBundle", ixreRenBundle);
            return;
        }
        throw new IllegalArgumentException("Argument \"ixreRenBundle\" is marked as non-null but was passed a null value.");
    }

    @Override
    @NonNull
    public final Bundle getArguments() {
        Serializable serializable;
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("paymentsScreenBundle")) {
            PaymentsScreenBundle paymentsScreenBundle = (PaymentsScreenBundle) this.arguments.get("paymentsScreenBundle");
            // A null paymentsScreenBundle goes through putParcelable and is stored as a null entry
            // under its key.
            if (Parcelable.class.isAssignableFrom(PaymentsScreenBundle.class) || paymentsScreenBundle == null) {
                bundle.putParcelable("paymentsScreenBundle", Parcelable.class.cast(paymentsScreenBundle));
            } else if (Serializable.class.isAssignableFrom(PaymentsScreenBundle.class)) {
                bundle.putSerializable("paymentsScreenBundle", Serializable.class.cast(paymentsScreenBundle));
            } else {
                // Reached only if PaymentsScreenBundle implements neither interface. It fails when
                // the Bundle is built, not when the object is created.
                throw new UnsupportedOperationException(PaymentsScreenBundle.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        if (this.arguments.containsKey("ixreRenBundle")) {
            IxreRenBundle ixreRenBundle = (IxreRenBundle) this.arguments.get("ixreRenBundle");
            if (Parcelable.class.isAssignableFrom(IxreRenBundle.class) || ixreRenBundle == null) {
                bundle.putParcelable("ixreRenBundle", Parcelable.class.cast(ixreRenBundle));
            } else if (Serializable.class.isAssignableFrom(IxreRenBundle.class)) {
                serializable = Serializable.class.cast(ixreRenBundle);
                bundle.putSerializable("ixreRenBundle", serializable);
            } else {
                throw new UnsupportedOperationException(IxreRenBundle.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return bundle;
    }

    @Override
    public final int getActionId() {
        return R.id.action_global_withdrawalPaymentsFragment;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && ActionGlobalWithdrawalPaymentsFragment.class == obj.getClass()) {
            ActionGlobalWithdrawalPaymentsFragment actionGlobalWithdrawalPaymentsFragment = (ActionGlobalWithdrawalPaymentsFragment) obj;
            // The constructor always sets both keys, so these presence checks differ only when
            // outside code edits the public map.
            if (this.arguments.containsKey("paymentsScreenBundle") != actionGlobalWithdrawalPaymentsFragment.arguments.containsKey("paymentsScreenBundle")) {
                return false;
            }
            // Null-safe comparison: two null payment bundles count as equal, as do two that are
            // equal by PaymentsScreenBundle.equals.
            if (getPaymentsScreenBundle() == null ? actionGlobalWithdrawalPaymentsFragment.getPaymentsScreenBundle() != null : !getPaymentsScreenBundle().equals(actionGlobalWithdrawalPaymentsFragment.getPaymentsScreenBundle())) {
                return false;
            }
            if (this.arguments.containsKey("ixreRenBundle") != actionGlobalWithdrawalPaymentsFragment.arguments.containsKey("ixreRenBundle")) {
                return false;
            }
            return getIxreRenBundle() == null ? actionGlobalWithdrawalPaymentsFragment.getIxreRenBundle() == null : getIxreRenBundle().equals(actionGlobalWithdrawalPaymentsFragment.getIxreRenBundle());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int i;
        int hashCode;
        if (getPaymentsScreenBundle() != null) {
            hashCode = getPaymentsScreenBundle().hashCode();
        } else {
            hashCode = 0;
        }
        if (getIxreRenBundle() != null) {
            i = getIxreRenBundle().hashCode();
        } else {
            i = 0;
        }
        // The seed (h + 31) * 31 comes from the payments hash. A null bundle gives 0, so the seed
        // is 31 * 31 = 961.
        return io.sentry.android.core.a_2.b((hashCode + 31) * 31, i, 31, R.id.action_global_withdrawalPaymentsFragment);
    }

    @Override
    public final String toString() {
        // A null paymentsScreenBundle prints as the word null.
        return "ActionGlobalWithdrawalPaymentsFragment(actionId=2131362015){paymentsScreenBundle=" + getPaymentsScreenBundle() + ", ixreRenBundle=" + getIxreRenBundle() + "}";
    }
}

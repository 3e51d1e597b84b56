/*
 * Represents the action_global_withdrawalPaymentsFragment_no_anim action with an optional
 * PaymentsScreenBundle and a required IxreRenBundle. The constructor puts both keys into the
 * public arguments map, keeping a null payments bundle as a null entry, and rejects only a null
 * ixreRenBundle. getArguments converts each entry into a Bundle entry of the same name, choosing
 * Parcelable or Serializable by declared class. equals, hashCode and toString read the same two
 * map entries in the same order.
 */
package app.navigation.actions;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.welteza.app.bet.R;
import com.welteza.app.model.IxreRenBundle;
import com.welteza.app.model.PaymentsScreenBundle;

import java.io.Serializable;
import java.util.HashMap;

public final class ActionGlobalWithdrawalPaymentsFragmentNoAnim implements NavDirections {
    /**
     * Holds both arguments by name. It is public and mutable, so its contents are not fixed by the
     * constructor alone.
     */
    public final HashMap arguments;

    public ActionGlobalWithdrawalPaymentsFragmentNoAnim(@Nullable PaymentsScreenBundle paymentsScreenBundle, @NonNull IxreRenBundle ixreRenBundle) {
        this.arguments = new HashMap();
        // Put before the ixreRenBundle check and even when null, so the key is present in every
        // constructed instance.
        this.arguments.put("paymentsScreenBundle", paymentsScreenBundle);
        if (ixreRenBundle == null) {
            // Only the second argument is required; nothing here inspects paymentsScreenBundle.
            throw new IllegalArgumentException("Argument \"ixreRenBundle\" is marked as non-null but was passed a null value.");
        } else {
            this.arguments.put("ixreRenBundle", ixreRenBundle);
        }
    }

    @Override
    public final int getActionId() {
        return R.id.action_global_withdrawalPaymentsFragment_no_anim;
    }

    @NonNull
    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("paymentsScreenBundle")) {
            PaymentsScreenBundle paymentsScreenBundle = (PaymentsScreenBundle) this.arguments.get("paymentsScreenBundle");
            // A null payments bundle, the usual outcome of passing null to the constructor, is
            // written as a null Parcelable entry through this branch.
            if (Parcelable.class.isAssignableFrom(PaymentsScreenBundle.class) || paymentsScreenBundle == null) {
                bundle.putParcelable("paymentsScreenBundle", Parcelable.class.cast(paymentsScreenBundle));
            } else {
                // The check is on the declared class, so it fails the same way for every instance,
                // whatever value it holds.
                if (!Serializable.class.isAssignableFrom(PaymentsScreenBundle.class)) {
                    throw new UnsupportedOperationException(PaymentsScreenBundle.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }

                bundle.putSerializable("paymentsScreenBundle", Serializable.class.cast(paymentsScreenBundle));
            }
        }

        if (this.arguments.containsKey("ixreRenBundle")) {
            IxreRenBundle ixreRenBundle = (IxreRenBundle) this.arguments.get("ixreRenBundle");
            // Same conversion as for the payments bundle; a constructed instance reaches it with a
            // non-null value.
            if (Parcelable.class.isAssignableFrom(IxreRenBundle.class) || ixreRenBundle == null) {
                bundle.putParcelable("ixreRenBundle", Parcelable.class.cast(ixreRenBundle));
            } else {
                if (!Serializable.class.isAssignableFrom(IxreRenBundle.class)) {
                    throw new UnsupportedOperationException(IxreRenBundle.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }

                bundle.putSerializable("ixreRenBundle", Serializable.class.cast(ixreRenBundle));
            }
        }

        return bundle;
    }

    @NonNull
    public final IxreRenBundle getIxreRenBundle() {
        return (IxreRenBundle) this.arguments.get("ixreRenBundle");
    }

    @NonNull
    public final PaymentsScreenBundle getPaymentsScreenBundle() {
        // Returns exactly what the map holds under "paymentsScreenBundle", with a cast and no
        // default.
        return (PaymentsScreenBundle) this.arguments.get("paymentsScreenBundle");
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (object != null && ActionGlobalWithdrawalPaymentsFragmentNoAnim.class == object.getClass()) {
            ActionGlobalWithdrawalPaymentsFragmentNoAnim that = (ActionGlobalWithdrawalPaymentsFragmentNoAnim) object;
            // Presence is compared first, so an entry removed from one map makes the two actions
            // unequal even when both getters return null.
            if (this.arguments.containsKey("paymentsScreenBundle") != that.arguments.containsKey("paymentsScreenBundle")) {
                return false;
            } else {
                // Null-safe: two null payments bundles are equal, and the comparison then moves on
                // to ixreRenBundle.
                if (this.getPaymentsScreenBundle() != null) {
                    if (!this.getPaymentsScreenBundle().equals(that.getPaymentsScreenBundle())) {
                        return false;
                    }
                } else if (that.getPaymentsScreenBundle() != null) {
                    return false;
                }

                if (this.arguments.containsKey("ixreRenBundle") != that.arguments.containsKey("ixreRenBundle")) {
                    return false;
                } else {
                    if (this.getIxreRenBundle() != null) {
                        if (!this.getIxreRenBundle().equals(that.getIxreRenBundle())) {
                            return false;
                        }
                    } else if (that.getIxreRenBundle() != null) {
                        return false;
                    }

                    return true;
                }
            }
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        int result = 1;
        // Worked: with a null payments bundle and an ixre hash h, result is 31*1+0 = 31, then
        // 961+h, then 31*(961+h) + action id.
        result = 31 * result + (this.getPaymentsScreenBundle() != null ? this.getPaymentsScreenBundle().hashCode() : 0);
        result = 31 * result + (this.getIxreRenBundle() != null ? this.getIxreRenBundle().hashCode() : 0);
        result = 31 * result + R.id.action_global_withdrawalPaymentsFragment_no_anim;
        return result;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        // A null payments bundle prints as "paymentsScreenBundle=null"; other values print through
        // their own toString.
        sb.append("ActionGlobalWithdrawalPaymentsFragmentNoAnim(actionId=").append(R.id.action_global_withdrawalPaymentsFragment_no_anim).append("){");
        sb.append("paymentsScreenBundle=").append(this.getPaymentsScreenBundle());
        sb.append(", ixreRenBundle=").append(this.getIxreRenBundle());
        sb.append("}");
        return sb.toString();
    }
}

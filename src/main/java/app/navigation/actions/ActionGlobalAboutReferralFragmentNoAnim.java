/*
 * Packages two required arguments, an AboutReferralScreenBundle and an IxreRenBundle, for the
 * navigation action that getActionId returns. The constructor rejects nulls and fills the
 * arguments map. getArguments later copies each entry from that map into an Android Bundle, using
 * putParcelable or putSerializable according to the declared type of the argument. equals,
 * hashCode and toString read the same map through the typed getters, so they agree on which keys
 * and values make two instances alike.
 */
package app.navigation.actions;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.welteza.app.bet.R;
import com.welteza.app.model.AboutReferralScreenBundle;
import com.welteza.app.model.IxreRenBundle;

import java.io.Serializable;
import java.util.HashMap;

public final class ActionGlobalAboutReferralFragmentNoAnim implements NavDirections {
    /**
     * Maps argument names to values. The keys are the literal strings that getArguments also uses
     * as Bundle keys, so renaming a key means changing it in every method here. The field is
     * public and mutable, so entries added from outside also show up in getArguments, equals and
     * hashCode.
     */
    public final HashMap arguments;

    @NonNull
    public final AboutReferralScreenBundle getAboutReferralScreenBundle() {
        // An unchecked cast of the map entry. An instance that finished construction holds a
        // non-null value under this key.
        return (AboutReferralScreenBundle) this.arguments.get("aboutReferralScreenBundle");
    }

    @NonNull
    public final IxreRenBundle getIxreRenBundle() {
        return (IxreRenBundle) this.arguments.get("ixreRenBundle");
    }

    /**
     * Both arguments must be non-null. aboutReferralScreenBundle is checked first, so when both
     * are null the exception names it and ixreRenBundle is never examined.
     */
    public ActionGlobalAboutReferralFragmentNoAnim(@NonNull AboutReferralScreenBundle aboutReferralScreenBundle, @NonNull IxreRenBundle ixreRenBundle) {
        this.arguments = new HashMap();
        if (aboutReferralScreenBundle == null) {
            throw new IllegalArgumentException("Argument \"aboutReferralScreenBundle\" is marked as non-null but was passed a null value.");
        }
        // This value is stored before ixreRenBundle is checked. If the check then throws, the
        // whole object is discarded, so no half-filled instance escapes.
        this.arguments.put("aboutReferralScreenBundle", aboutReferralScreenBundle);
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
        // The branch is chosen from the declared class, not the runtime value. Parcelable is
        // tested first, so a type implementing both interfaces goes through putParcelable. A null
        // value also takes the putParcelable path and becomes a null entry under the key.
        if (this.arguments.containsKey("aboutReferralScreenBundle")) {
            AboutReferralScreenBundle aboutReferralScreenBundle = (AboutReferralScreenBundle) this.arguments.get("aboutReferralScreenBundle");
            if (Parcelable.class.isAssignableFrom(AboutReferralScreenBundle.class) || aboutReferralScreenBundle == null) {
                bundle.putParcelable("aboutReferralScreenBundle", Parcelable.class.cast(aboutReferralScreenBundle));
            } else if (Serializable.class.isAssignableFrom(AboutReferralScreenBundle.class)) {
                bundle.putSerializable("aboutReferralScreenBundle", Serializable.class.cast(aboutReferralScreenBundle));
            } else {
                // A type that is neither Parcelable nor Serializable fails here, when the Bundle
                // is built, not in the constructor.
                throw new UnsupportedOperationException(AboutReferralScreenBundle.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        // The second argument follows the same rules, so the Bundle gets one entry for each key
        // present in the map.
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
        return R.id.action_global_aboutReferralFragment_no_anim;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && ActionGlobalAboutReferralFragmentNoAnim.class == obj.getClass()) {
            ActionGlobalAboutReferralFragmentNoAnim actionGlobalAboutReferralFragmentNoAnim = (ActionGlobalAboutReferralFragmentNoAnim) obj;
            // Key presence is compared before the value. An instance missing a key therefore never
            // equals one that holds that key with a null value, even though both getters return
            // null.
            if (this.arguments.containsKey("aboutReferralScreenBundle") != actionGlobalAboutReferralFragmentNoAnim.arguments.containsKey("aboutReferralScreenBundle")) {
                return false;
            }
            if (getAboutReferralScreenBundle() == null ? actionGlobalAboutReferralFragmentNoAnim.getAboutReferralScreenBundle() != null : !getAboutReferralScreenBundle().equals(actionGlobalAboutReferralFragmentNoAnim.getAboutReferralScreenBundle())) {
                return false;
            }
            if (this.arguments.containsKey("ixreRenBundle") != actionGlobalAboutReferralFragmentNoAnim.arguments.containsKey("ixreRenBundle")) {
                return false;
            }
            // Two nulls count as equal; otherwise IxreRenBundle.equals decides.
            return getIxreRenBundle() == null ? actionGlobalAboutReferralFragmentNoAnim.getIxreRenBundle() == null : getIxreRenBundle().equals(actionGlobalAboutReferralFragmentNoAnim.getIxreRenBundle());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int i;
        int hashCode;
        // A null argument contributes 0, which matches equals treating two nulls as equal.
        if (getAboutReferralScreenBundle() != null) {
            hashCode = getAboutReferralScreenBundle().hashCode();
        } else {
            hashCode = 0;
        }
        if (getIxreRenBundle() != null) {
            i = getIxreRenBundle().hashCode();
        } else {
            i = 0;
        }
        // Seed example: an aboutReferralScreenBundle hash of 2 gives (2 + 31) * 31 = 1023, which
        // is passed on with the ixreRenBundle hash and the action id.
        return io.sentry.android.core.a_2.b((hashCode + 31) * 31, i, 31, R.id.action_global_aboutReferralFragment_no_anim);
    }

    @Override
    public final String toString() {
        // Each getter's value is printed through its own toString, so a null argument shows as the
        // word null.
        return "ActionGlobalAboutReferralFragmentNoAnim(actionId=2131361863){aboutReferralScreenBundle=" + getAboutReferralScreenBundle() + ", ixreRenBundle=" + getIxreRenBundle() + "}";
    }

}

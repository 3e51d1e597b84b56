/*
 * Carries a promotions screen's navigation arguments in a map keyed by argument name. fromBundle
 * fills that map from a Bundle, defaulting the optional promo code and rejecting a missing or null
 * IxreRenBundle. The typed getters cast the map entries back, and equals, hashCode and toString
 * all read through those getters.
 */
package app.promo;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.welteza.app.model.IxreRenBundle;

import java.io.Serializable;
import java.util.HashMap;

import navargs.NavArgsChecker;

public final class PromotionsFragmentArgs {
    /**
     * Raw-typed storage keyed by "promoCode" and "ixreRenBundle"; nothing checks value types on
     * insertion, so a wrong type fails with ClassCastException only when a getter casts it.
     */
    public final HashMap args = new HashMap();

    @SuppressWarnings("unchecked")
    public PromotionsFragmentArgs() {
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static PromotionsFragmentArgs fromBundle(@NonNull Bundle bundle) {
        PromotionsFragmentArgs __outArgs = new PromotionsFragmentArgs();
        // promoCode is optional: when NavArgsChecker reports it present, the value from getString
        // is stored even if null; otherwise the empty string is stored as its default.
        if (NavArgsChecker.hasArgument(PromotionsFragmentArgs.class, bundle, "promoCode")) {
            String promoCode;
            promoCode = bundle.getString("promoCode");
            __outArgs.args.put("promoCode", promoCode);
        } else {
            __outArgs.args.put("promoCode", "");
        }
        // ixreRenBundle is required, and here a plain containsKey decides presence; a missing key
        // throws IllegalArgumentException.
        if (!bundle.containsKey("ixreRenBundle")) {
            throw new IllegalArgumentException("Required argument \"ixreRenBundle\" is missing and does not have an android:defaultValue");
        } else {
            // Throws before the value is read if IxreRenBundle implements neither Parcelable nor
            // Serializable.
            if (!Parcelable.class.isAssignableFrom(IxreRenBundle.class) && !Serializable.class.isAssignableFrom(IxreRenBundle.class)) {
                throw new UnsupportedOperationException(IxreRenBundle.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            IxreRenBundle ixreRenBundle;
            // Bundle.get returns Object, so a value of another type throws ClassCastException
            // here; a null value is rejected just below.
            ixreRenBundle = (IxreRenBundle)bundle.get("ixreRenBundle");
            if (ixreRenBundle == null) {
                throw new IllegalArgumentException("Argument \"ixreRenBundle\" is marked as non-null but was passed a null value.");
            } else {
                __outArgs.args.put("ixreRenBundle", ixreRenBundle);
            }
        }

        return __outArgs;
    }

    @SuppressWarnings("unchecked")
    public final String getPromoCode() {
        // Returns null for instances built with the empty constructor, or from a map without this
        // key.
        return (String) args.get("promoCode");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public final IxreRenBundle getIxreRenBundle() {
        // The @NonNull is not enforced; instances built with the empty or map constructor can
        // return null here.
        return (IxreRenBundle) args.get("ixreRenBundle");
    }

    @Override
    @SuppressWarnings("unchecked")
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        } else {
            if (object != null && this.getClass() == object.getClass()) {
                PromotionsFragmentArgs that = (PromotionsFragmentArgs) object;
                // For each argument, both sides must agree on whether the key is present, then the
                // values are compared with null-safe equals; for example, one side mapping
                // promoCode to null and the other lacking the key are unequal.
                if (this.args.containsKey("promoCode") != that.args.containsKey("promoCode")) {
                    return false;
                } else if (this.getPromoCode() != null) {
                    if (!this.getPromoCode().equals(that.getPromoCode())) {
                        return false;
                    }
                } else if (that.getPromoCode() != null) {
                    return false;
                }

                if (this.args.containsKey("ixreRenBundle") != that.args.containsKey("ixreRenBundle")) {
                    return false;
                } else if (this.getIxreRenBundle() != null) {
                    if (!this.getIxreRenBundle().equals(that.getIxreRenBundle())) {
                        return false;
                    }
                } else if (that.getIxreRenBundle() != null) {
                    return false;
                }

                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public final int hashCode() {
        int result = 1;
        // Standard 31-multiplier combination over both getter values, with null adding 0; key
        // presence is not hashed, which keeps hashCode consistent with equals.
        result = 31 * result + (this.getPromoCode() != null ? this.getPromoCode().hashCode() : 0);
        result = 31 * result + (this.getIxreRenBundle() != null ? this.getIxreRenBundle().hashCode() : 0);
        return result;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final String toString() {
        return "PromotionsFragmentArgs{promoCode=" + this.getPromoCode() + ", ixreRenBundle=" + this.getIxreRenBundle() + "}";
    }

    @SuppressWarnings("unchecked")
    public PromotionsFragmentArgs(HashMap argumentsMap) {
        this.args.putAll(argumentsMap);
    }
}

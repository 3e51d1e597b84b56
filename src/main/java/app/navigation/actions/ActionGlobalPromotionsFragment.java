/*
 * Wraps a required IxreRenBundle and an optional promoCode string as a NavDirections request for
 * the promotionsFragment action. The constructor stores only the bundle, so "promoCode" can only
 * reach the public map through a direct put. getArguments() writes both keys into an Android
 * Bundle. equals and hashCode compare key presence first, then the values.
 */
package app.navigation.actions;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.welteza.app.bet.R;
import com.welteza.app.model.IxreRenBundle;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Action with a required IxreRenBundle and an optional String under "promoCode". The
 * constructor sets only the bundle.
 */
public final class ActionGlobalPromotionsFragment implements NavDirections {

    /**
     * Raw, public and mutable. Entries are Object and are cast to String or IxreRenBundle on each
     * read.
     */
    public final HashMap arguments = new HashMap();

    public ActionGlobalPromotionsFragment(@NonNull IxreRenBundle ixreRenBundle) {
        if (ixreRenBundle == null) {
            throw new IllegalArgumentException("Argument \"ixreRenBundle\" is marked as non-null but was passed a null value.");
        }
        arguments.put("ixreRenBundle", ixreRenBundle);
    }

    @NonNull
    @Override
    public Bundle getArguments() {
        Bundle __result = new Bundle();
        // With no "promoCode" entry, an empty string is written. A receiver reading the Bundle
        // always finds the key present.
        if (arguments.containsKey("promoCode")) {
            // A stored value that is not a String throws ClassCastException here. A stored null is
            // written as a null string.
            String promoCode = (String) arguments.get("promoCode");
            __result.putString("promoCode", promoCode);
        } else {
            __result.putString("promoCode", "");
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
    public int getActionId() {
        return R.id.action_global_promotionsFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public IxreRenBundle getIxreRenBundle() {
        return (IxreRenBundle) arguments.get("ixreRenBundle");
    }

    @SuppressWarnings("unchecked")
    public String getPromoCode() {
        // Returns null when there is no entry. Unlike getArguments(), no empty-string default is
        // applied here.
        return (String) arguments.get("promoCode");
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ActionGlobalPromotionsFragment that = (ActionGlobalPromotionsFragment) object;
        // Presence is checked before the value. A missing entry and an explicit null both give
        // null from getPromoCode(), but they compare unequal.
        if (arguments.containsKey("promoCode") != that.arguments.containsKey("promoCode")) {
            return false;
        }
        if (getPromoCode() != null ? !getPromoCode().equals(that.getPromoCode()) : that.getPromoCode() != null) {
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
        // Worked example: for a missing code, result is 0, then 31, and 31 * 31 = 961 is passed
        // on. An empty string also hashes to 0 and gives 961.
        int result = getPromoCode() != null ? getPromoCode().hashCode() : 0;
        result += 31;
        return io.sentry.android.core.a_2.b(result * 31,
                getIxreRenBundle() != null ? getIxreRenBundle().hashCode() : 0, 31,
                R.id.action_global_promotionsFragment);
    }

    @Override
    public String toString() {
        // The id in this text is written out by hand and does not track
        // R.id.action_global_promotionsFragment.
        return "ActionGlobalPromotionsFragment(actionId=2131361955){"
                + "promoCode=" + getPromoCode()
                + ", ixreRenBundle=" + getIxreRenBundle()
                + "}";
    }
}

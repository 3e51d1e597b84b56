/*
 * Wraps a required IxreRenBundle and an optional product string as a NavDirections request for the
 * sportGamesTvFragment action. The constructor stores only the bundle, so "product" reaches the
 * public map only through a direct put. getArguments() writes both keys into an Android Bundle,
 * with product null when absent. equals and hashCode check key presence before comparing values.
 */
package app.navigation.actions;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.welteza.app.bet.R;
import com.welteza.app.model.IxreRenBundle;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Action with a required IxreRenBundle and an optional, nullable String under "product". The
 * constructor sets only the bundle.
 */
public final class ActionGlobalSportGamesTvFragment implements NavDirections {

    /**
     * Raw, public and mutable. Values are Object and are cast to String or IxreRenBundle on each
     * read.
     */
    public final HashMap arguments = new HashMap();

    public ActionGlobalSportGamesTvFragment(@NonNull IxreRenBundle ixreRenBundle) {
        if (ixreRenBundle == null) {
            throw new IllegalArgumentException("Argument \"ixreRenBundle\" is marked as non-null but was passed a null value.");
        }
        arguments.put("ixreRenBundle", ixreRenBundle);
    }

    @NonNull
    @Override
    public Bundle getArguments() {
        Bundle __result = new Bundle();
        // Example: with no "product" entry, the Bundle still gets the key "product" with a null
        // value. A receiver sees null, not a missing key.
        if (arguments.containsKey("product")) {
            // A stored value that is not a String throws ClassCastException here.
            String product = (String) arguments.get("product");
            __result.putString("product", product);
        } else {
            __result.putString("product", null);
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
        return R.id.action_global_sportGamesTvFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public IxreRenBundle getIxreRenBundle() {
        return (IxreRenBundle) arguments.get("ixreRenBundle");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getProduct() {
        // Returns null both when the key is absent and when null was stored. getArguments() writes
        // null in both cases.
        return (String) arguments.get("product");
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
        ActionGlobalSportGamesTvFragment that = (ActionGlobalSportGamesTvFragment) object;
        // Presence is compared first, so an explicit null and a missing entry are unequal,
        // although getProduct() returns null for both.
        if (arguments.containsKey("product") != that.arguments.containsKey("product")) {
            return false;
        }
        // Null-aware: two null products pass. Otherwise String.equals decides.
        if (getProduct() != null ? !getProduct().equals(that.getProduct()) : that.getProduct() != null) {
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
        // Worked example: for a null product, result is 0, then 31, then 31 * 31 = 961. The value
        // "" also hashes to 0 and gives 961.
        int result = getProduct() != null ? getProduct().hashCode() : 0;
        result += 31;
        return io.sentry.android.core.a_2.b(result * 31,
                getIxreRenBundle() != null ? getIxreRenBundle().hashCode() : 0, 31,
                R.id.action_global_sportGamesTvFragment);
    }

    @Override
    public String toString() {
        // The id in this string is a literal and does not follow
        // R.id.action_global_sportGamesTvFragment.
        return "ActionGlobalSportGamesTvFragment(actionId=2131361998){"
                + "product=" + getProduct()
                + ", ixreRenBundle=" + getIxreRenBundle()
                + "}";
    }
}

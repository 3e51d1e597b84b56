/*
 * Navigation directions with three optional arguments, promoCode, asRoot and trySendSmsAtStart,
 * none of them set by the no-argument constructor. Values can enter only through the public map.
 * getArguments() and the two boolean getters substitute defaults (null, false, false) for missing
 * keys, so the Bundle always holds all three keys. equals, by contrast, also compares which keys
 * are present.
 */
package app.navigation.actions;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.welteza.app.bet.R;

import java.util.HashMap;

public final class ActionGlobalSmsAuthFragment implements NavDirections {
    /**
     * Starts empty, and nothing in this class adds entries, so the caller must put each argument
     * here under the exact key string.
     */
    public final HashMap arguments = new HashMap();

    public ActionGlobalSmsAuthFragment() {
    }

    @Override
    public final int getActionId() {
        return R.id.action_global_smsAuthFragment;
    }

    @Override
    @NonNull
    @SuppressWarnings("unchecked")
    public final Bundle getArguments() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("promoCode")) {
            String promoCode = (String) arguments.get("promoCode");
            __result.putString("promoCode", promoCode);
        } else {
            // An absent promoCode is still written as an explicit null, so the receiving side
            // always finds the key.
            __result.putString("promoCode", null);
        }
        if (arguments.containsKey("asRoot")) {
            boolean asRoot = (boolean) arguments.get("asRoot");
            __result.putBoolean("asRoot", asRoot);
        } else {
            __result.putBoolean("asRoot", false);
        }
        if (arguments.containsKey("trySendSmsAtStart")) {
            boolean trySendSmsAtStart = (boolean) arguments.get("trySendSmsAtStart");
            __result.putBoolean("trySendSmsAtStart", trySendSmsAtStart);
        } else {
            __result.putBoolean("trySendSmsAtStart", false);
        }
        return __result;
    }

    public final boolean isAsRoot() {
        // A missing key yields false, matching the default getArguments() writes; a present key
        // holding null would fail unboxing.
        return arguments.containsKey("asRoot") ? (boolean) arguments.get("asRoot") : false;
    }

    @SuppressWarnings("unchecked")
    public final String getPromoCode() {
        // There is no default branch: a missing key and a stored null both come back as null.
        return (String) arguments.get("promoCode");
    }

    public final boolean isTrySendSmsAtStart() {
        return arguments.containsKey("trySendSmsAtStart") ? (boolean) arguments.get("trySendSmsAtStart") : false;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }

        ActionGlobalSmsAuthFragment that = (ActionGlobalSmsAuthFragment) object;
        if (arguments.containsKey("promoCode") != that.arguments.containsKey("promoCode")) {
            return false;
        }
        if (getPromoCode() != null ? !getPromoCode().equals(that.getPromoCode()) : that.getPromoCode() != null) {
            return false;
        }
        // Because presence is compared, an action with asRoot explicitly set to false is not equal
        // to one without the key, even though both give the same Bundle and the same hashCode.
        if (arguments.containsKey("asRoot") != that.arguments.containsKey("asRoot")) {
            return false;
        }
        if (isAsRoot() != that.isAsRoot()) {
            return false;
        }
        if (arguments.containsKey("trySendSmsAtStart") != that.arguments.containsKey("trySendSmsAtStart")) {
            return false;
        }
        if (isTrySendSmsAtStart() != that.isTrySendSmsAtStart()) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = 1;
        result = 31 * result + (getPromoCode() != null ? getPromoCode().hashCode() : 0);
        result = 31 * result + (isAsRoot() ? 1 : 0);
        // With nothing set, result goes 1 → 31 → 961 → 29791, then 31 * 29791 + a = 923521 + a for
        // action id a.
        result = 31 * result + (isTrySendSmsAtStart() ? 1 : 0);
        result = 31 * result + getActionId();
        return result;
    }

    @Override
    public final String toString() {
        return "ActionGlobalSmsAuthFragment(actionId=" + getActionId() + "){"
                + "promoCode=" + getPromoCode()
                + ", asRoot=" + isAsRoot()
                + ", trySendSmsAtStart=" + isTrySendSmsAtStart()
                + "}";
    }
}

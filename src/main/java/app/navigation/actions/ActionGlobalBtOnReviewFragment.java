/*
 * Builds the navigation directions for one global action whose destination receives a single
 * boolean, "needUpdate". The value given to the constructor is kept in the arguments map, copied
 * into a Bundle by getArguments, and read back from that same entry by getNeedUpdate, equals,
 * hashCode and toString.
 */
package app.navigation.actions;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.welteza.app.bet.R;

import java.util.HashMap;

public final class ActionGlobalBtOnReviewFragment implements NavDirections {
    public final HashMap arguments = new HashMap();

    /**
     * Stores the flag at once, so the key is present from construction onward.
     */
    public ActionGlobalBtOnReviewFragment(boolean needUpdate) {
        this.arguments.put("needUpdate", Boolean.valueOf(needUpdate));
    }

    @Override
    @NonNull
    public Bundle getArguments() {
        Bundle __result = new Bundle();
        if (this.arguments.containsKey("needUpdate")) {
            __result.putBoolean("needUpdate", ((Boolean) this.arguments.get("needUpdate")).booleanValue());
        }
        return __result;
    }

    @Override
    public int getActionId() {
        return R.id.action_global_btOnReviewFragment;
    }

    /**
     * Unboxes with no null check, so it relies on the entry the constructor put.
     */
    public boolean getNeedUpdate() {
        return ((Boolean) this.arguments.get("needUpdate")).booleanValue();
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ActionGlobalBtOnReviewFragment that = (ActionGlobalBtOnReviewFragment) object;
        if (this.arguments.containsKey("needUpdate") == that.arguments.containsKey("needUpdate") && getNeedUpdate() == that.getNeedUpdate() && getActionId() == that.getActionId()) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // For true this gives (1 + 31) * 31 + actionId = 992 + actionId; for false, 31 * 31 +
        // actionId = 961 + actionId.
        return (((getNeedUpdate() ? 1 : 0) + 31) * 31) + getActionId();
    }

    @Override
    public String toString() {
        return "ActionGlobalBtOnReviewFragment(actionId=" + getActionId() + "){needUpdate=" + getNeedUpdate() + "}";
    }
}

/*
 * Navigation directions holding one boolean flag. The constructor stores it boxed in the map, and
 * getArguments(), isNeedUpdate, equals, hashCode and toString all read it back from the single
 * "needUpdate" entry.
 */
package app.navigation.actions;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.welteza.app.bet.R;

import java.util.HashMap;

public final class ActionGlobalBtActualizeFragment implements NavDirections {
    public final HashMap arguments = new HashMap();

    public ActionGlobalBtActualizeFragment(boolean needUpdate) {
        // The boolean is boxed into the map. The constructor always sets the key, so the unboxing
        // casts in getArguments() and isNeedUpdate find a value unless the public map is changed.
        this.arguments.put("needUpdate", needUpdate);
    }

    @Override
    public final int getActionId() {
        return R.id.action_global_btActualizeFragment;
    }

    @Override
    @NonNull
    @SuppressWarnings("unchecked")
    public final Bundle getArguments() {
        Bundle __result = new Bundle();
        // The key is checked so that an emptied map yields an empty Bundle instead of an unboxing
        // failure here.
        if (arguments.containsKey("needUpdate")) {
            boolean needUpdate = (boolean) arguments.get("needUpdate");
            __result.putBoolean("needUpdate", needUpdate);
        }
        return __result;
    }

    public final boolean isNeedUpdate() {
        // Unlike getArguments(), this has no presence check: a missing entry makes the cast unbox
        // null and throw NullPointerException.
        return (boolean) arguments.get("needUpdate");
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

        ActionGlobalBtActualizeFragment that = (ActionGlobalBtActualizeFragment) object;
        if (arguments.containsKey("needUpdate") != that.arguments.containsKey("needUpdate")) {
            return false;
        }
        if (isNeedUpdate() != that.isNeedUpdate()) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = 1;
        // The flag hashes as 1 or 0. For action id a, true gives 31 * 32 + a = 992 + a and false
        // gives 961 + a.
        result = 31 * result + (isNeedUpdate() ? 1 : 0);
        result = 31 * result + getActionId();
        return result;
    }

    @Override
    public final String toString() {
        return "ActionGlobalBtActualizeFragment(actionId=" + getActionId() + "){"
                + "needUpdate=" + isNeedUpdate()
                + "}";
    }
}

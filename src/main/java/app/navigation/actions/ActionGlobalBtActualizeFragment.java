package app.navigation.actions;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.welteza.app.bet.R;

import java.util.HashMap;

import t1.u_2;

/**
 * Navigation action carrying one boolean "needUpdate" under the action_global_btActualizeFragment
 * id.
 */
public final class ActionGlobalBtActualizeFragment implements u_2 {
    public final HashMap arguments = new HashMap();

    public ActionGlobalBtActualizeFragment(boolean needUpdate) {
        // The boolean is boxed into the map. The constructor always sets the key, so the unboxing
        // casts in b() and isNeedUpdate find a value unless the public map is changed.
        this.arguments.put("needUpdate", needUpdate);
    }

    @Override
    public final int a() {
        return R.id.action_global_btActualizeFragment;
    }

    @Override
    @NonNull
    @SuppressWarnings("unchecked")
    public final Bundle b() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("needUpdate")) {
            boolean needUpdate = (boolean) arguments.get("needUpdate");
            __result.putBoolean("needUpdate", needUpdate);
        }
        return __result;
    }

    public final boolean isNeedUpdate() {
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
        // Primitive booleans compare with !=, so no null handling is needed here.
        if (isNeedUpdate() != that.isNeedUpdate()) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = 1;
        // true contributes 1 and false 0. For example, true with id 10 gives 31 * (31 + 1) + 10 =
        // 1002.
        result = 31 * result + (isNeedUpdate() ? 1 : 0);
        result = 31 * result + a();
        return result;
    }

    @Override
    public final String toString() {
        return "ActionGlobalBtActualizeFragment(actionId=" + a() + "){"
                + "needUpdate=" + isNeedUpdate()
                + "}";
    }
}

/*
 * Describes the global login-via-password navigation action with one boolean argument, asRoot. The
 * no-argument constructor leaves the shared map empty, and getArguments(), getAsRoot(), equals()
 * and hashCode() each treat a missing asRoot as false.
 */
package app.navigation.actions;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.welteza.app.bet.R;

import java.util.HashMap;

public final class ActionGlobalLoginViaPasswordFragment implements NavDirections {

    public final HashMap arguments = new HashMap();

    public ActionGlobalLoginViaPasswordFragment() {
    }

    @Override
    @NonNull
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        HashMap hashMap = this.arguments;
        // A stored value is unboxed, so a null Boolean under this key would throw
        // NullPointerException.
        if (hashMap.containsKey("asRoot")) {
            bundle.putBoolean("asRoot", ((Boolean) hashMap.get("asRoot")).booleanValue());
        } else {
            // Both branches write asRoot, so the Bundle carries the key in every case.
            bundle.putBoolean("asRoot", false);
        }
        return bundle;
    }

    @Override
    public final int getActionId() {
        return R.id.action_global_loginViaPasswordFragment;
    }

    public final boolean getAsRoot() {
        // Falls back to the same default that getArguments() writes when the argument is absent.
        Boolean asRoot = (Boolean) this.arguments.get("asRoot");
        return asRoot != null && asRoot.booleanValue();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ActionGlobalLoginViaPasswordFragment.class != obj.getClass()) {
            return false;
        }
        ActionGlobalLoginViaPasswordFragment actionGlobalLoginViaPasswordFragment = (ActionGlobalLoginViaPasswordFragment) obj;
        // An explicit false and an absent key read the same through getAsRoot() but still compare
        // unequal here.
        if (this.arguments.containsKey("asRoot") != actionGlobalLoginViaPasswordFragment.arguments.containsKey("asRoot")) {
            return false;
        }
        if (getAsRoot() != actionGlobalLoginViaPasswordFragment.getAsRoot()) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Example: asRoot false gives (0 + 31) * 31 = 961 plus the action id; true gives (1 + 31)
        // * 31 = 992 plus the action id.
        return (((getAsRoot() ? 1 : 0) + 31) * 31) + R.id.action_global_loginViaPasswordFragment;
    }

    @Override
    public final String toString() {
        return "ActionGlobalLoginViaPasswordFragment(actionId=" + R.id.action_global_loginViaPasswordFragment + "){asRoot=" + getAsRoot() + "}";
    }
}

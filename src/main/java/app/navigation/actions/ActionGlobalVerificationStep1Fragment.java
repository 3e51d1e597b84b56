/*
 * Describes a global navigation action with one optional boolean, "asRoot", that defaults to
 * false. The constructor takes nothing, so the map starts empty. getArguments and getAsRoot each
 * fall back to false while the key is absent.
 */
package app.navigation.actions;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.welteza.app.bet.R;

import java.util.HashMap;

public final class ActionGlobalVerificationStep1Fragment implements NavDirections {
    public final HashMap arguments = new HashMap();

    public ActionGlobalVerificationStep1Fragment() {
    }

    @Override
    @NonNull
    public Bundle getArguments() {
        Bundle __result = new Bundle();
        // The key can only be present if outside code put it into the public map.
        if (this.arguments.containsKey("asRoot")) {
            __result.putBoolean("asRoot", ((Boolean) this.arguments.get("asRoot")).booleanValue());
        } else {
            // Writes the default explicitly, so the destination finds "asRoot" in the Bundle
            // either way.
            __result.putBoolean("asRoot", false);
        }
        return __result;
    }

    @Override
    public int getActionId() {
        return R.id.action_global_verificationStep1Fragment;
    }

    public boolean getAsRoot() {
        // A missing key gives null here, which is read as false; a non-Boolean value would fail
        // the cast.
        Object value = this.arguments.get("asRoot");
        return value != null && ((Boolean) value).booleanValue();
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ActionGlobalVerificationStep1Fragment that = (ActionGlobalVerificationStep1Fragment) object;
        // Key presence counts: a map holding asRoot false is not equal to an empty one, though
        // both report false.
        if (this.arguments.containsKey("asRoot") == that.arguments.containsKey("asRoot") && getAsRoot() == that.getAsRoot() && getActionId() == that.getActionId()) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // With the key absent, getAsRoot is false and the result is 31 * 31 + actionId = 961 +
        // actionId.
        return (((getAsRoot() ? 1 : 0) + 31) * 31) + getActionId();
    }

    @Override
    public String toString() {
        return "ActionGlobalVerificationStep1Fragment(actionId=" + getActionId() + "){asRoot=" + getAsRoot() + "}";
    }
}

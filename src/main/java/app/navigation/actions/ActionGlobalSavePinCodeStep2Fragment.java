/*
 * Navigation directions carrying one required String named code. The constructor rejects null and
 * stores it, and getArguments() puts it into the Bundle with putString. The getter, equals,
 * hashCode and toString read the same map entry.
 */
package app.navigation.actions;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.welteza.app.bet.R;

import java.util.HashMap;

public final class ActionGlobalSavePinCodeStep2Fragment implements NavDirections {
    public final HashMap arguments = new HashMap();

    public ActionGlobalSavePinCodeStep2Fragment(@NonNull String code) {
        if (code == null) {
            throw new IllegalArgumentException("Argument \"code\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("code", code);
    }

    @Override
    public final int getActionId() {
        return R.id.action_global_savePinCodeStep2Fragment;
    }

    @Override
    @NonNull
    @SuppressWarnings("unchecked")
    public final Bundle getArguments() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("code")) {
            String code = (String) arguments.get("code");
            // Stored as a plain String entry, so the Parcelable or Serializable type test that
            // object arguments need is not used here.
            __result.putString("code", code);
        }
        return __result;
    }

    @NonNull
    public final String getCode() {
        return (String) arguments.get("code");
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

        ActionGlobalSavePinCodeStep2Fragment that = (ActionGlobalSavePinCodeStep2Fragment) object;
        if (arguments.containsKey("code") != that.arguments.containsKey("code")) {
            return false;
        }
        // String.equals compares contents, so two actions built from different String objects with
        // the same characters are equal.
        if (getCode() != null ? !getCode().equals(that.getCode()) : that.getCode() != null) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = 1;
        // Example: code "1" has String hash 49, so for action id a the result is 31 * (31 + 49) +
        // a = 2480 + a.
        result = 31 * result + (getCode() != null ? getCode().hashCode() : 0);
        result = 31 * result + getActionId();
        return result;
    }

    @Override
    public final String toString() {
        return "ActionGlobalSavePinCodeStep2Fragment(actionId=" + getActionId() + "){"
                + "code=" + getCode()
                + "}";
    }
}

/*
 * Describes a global navigation action that carries two strings, "contactType" and "contactValue",
 * to its destination. Both are stored in the arguments map at construction and copied into a
 * Bundle by getArguments. equals compares them in that order, and hashCode and toString read the
 * same two entries.
 */
package app.navigation.actions;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.welteza.app.bet.R;

import java.util.HashMap;

public final class ActionGlobalVerificationProcessingFragment implements NavDirections {
    public final HashMap arguments = new HashMap();

    /**
     * No null check: either string may be null and the key is still stored, so later reads give
     * null rather than a missing key.
     */
    public ActionGlobalVerificationProcessingFragment(String contactType, String contactValue) {
        this.arguments.put("contactType", contactType);
        this.arguments.put("contactValue", contactValue);
    }

    @Override
    @NonNull
    public Bundle getArguments() {
        Bundle __result = new Bundle();
        // The constructor put both keys, so both are written here, a null string included.
        if (this.arguments.containsKey("contactType")) {
            __result.putString("contactType", (String) this.arguments.get("contactType"));
        }
        if (this.arguments.containsKey("contactValue")) {
            __result.putString("contactValue", (String) this.arguments.get("contactValue"));
        }
        return __result;
    }

    @Override
    public int getActionId() {
        return R.id.action_global_verificationProcessingFragment;
    }

    /**
     * Plain cast of the map value; returns null when null was passed in.
     */
    public String getContactType() {
        return (String) this.arguments.get("contactType");
    }

    public String getContactValue() {
        return (String) this.arguments.get("contactValue");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ActionGlobalVerificationProcessingFragment that = (ActionGlobalVerificationProcessingFragment) object;
        // Key presence is compared before the value, so an entry holding null and an absent entry
        // are told apart.
        if (this.arguments.containsKey("contactType") != that.arguments.containsKey("contactType")) {
            return false;
        }
        // Null-safe test: two nulls match, a null and a non-null do not; contactValue is checked
        // the same way after contactType.
        if (getContactType() != null) {
            if (!getContactType().equals(that.getContactType())) {
                return false;
            }
        } else if (that.getContactType() != null) {
            return false;
        }
        if (this.arguments.containsKey("contactValue") != that.arguments.containsKey("contactValue")) {
            return false;
        }
        if (getContactValue() != null) {
            if (!getContactValue().equals(that.getContactValue())) {
                return false;
            }
        } else if (that.getContactValue() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // combines the argument hashes with the action id
        return io.sentry.android.core.a_2.b((31 + (getContactType() != null ? getContactType().hashCode() : 0)) * 31, getContactValue() != null ? getContactValue().hashCode() : 0, 31, getActionId());
    }

    @Override
    public String toString() {
        // Null strings print as the word null.
        return "ActionGlobalVerificationProcessingFragment(actionId=" + getActionId() + "){contactType=" + getContactType() + ", contactValue=" + getContactValue() + "}";
    }
}

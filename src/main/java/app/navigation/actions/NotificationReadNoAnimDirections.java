/*
 * Bundles the two required arguments, a NotificationReadBundle and an IxreRenBundle, for the
 * navigation action to the notification read screen without animation. The constructor checks both
 * and stores them in one string-keyed map. getArguments copies each into an Android Bundle,
 * picking putParcelable or putSerializable from its declared class, and equals, hashCode and
 * toString read the same map through the getters in the order notificationReadBundle then
 * ixreRenBundle.
 */
package app.navigation.actions;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.welteza.app.bet.R;
import com.welteza.app.model.IxreRenBundle;
import com.welteza.app.model.NotificationReadBundle;

import java.io.Serializable;
import java.util.HashMap;

public final class NotificationReadNoAnimDirections implements NavDirections {
    /**
     * Public raw map keyed by argument name; values under the two keys must keep their declared
     * types or the casting getters throw ClassCastException.
     */
    public final HashMap arguments = new HashMap();

    /**
     * notificationReadBundle is checked first, so when both are null the exception names it. When
     * only ixreRenBundle is null, the first value was already put, but the instance is never
     * returned.
     */
    public NotificationReadNoAnimDirections(@NonNull NotificationReadBundle notificationReadBundle, @NonNull IxreRenBundle ixreRenBundle) {
        if (notificationReadBundle != null) {
            this.arguments.put("notificationReadBundle", notificationReadBundle);
            if (ixreRenBundle != null) {
                this.arguments.put("ixreRenBundle", ixreRenBundle);
                return;
            }
            throw new IllegalArgumentException("Argument \"ixreRenBundle\" is marked as non-null but was passed a null value.");
        }
        throw new IllegalArgumentException("Argument \"notificationReadBundle\" is marked as non-null but was passed a null value.");
    }

    @NonNull
    public NotificationReadBundle getNotificationReadBundle() {
        return (NotificationReadBundle) this.arguments.get("notificationReadBundle");
    }

    @NonNull
    public IxreRenBundle getIxreRenBundle() {
        return (IxreRenBundle) this.arguments.get("ixreRenBundle");
    }

    // Navigation action id
    @Override
    public int getActionId() {
        // Constant for the class, so it never separates two instances in equals and only shifts
        // hashCode by a fixed amount.
        return R.id.action_global_notificationReadFragment_no_anim;
    }

    // Arguments of this action; a null value is stored as a Parcelable
    @Override
    @NonNull
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        // Each key is written only if present, so a removed entry is missing from the Bundle
        // rather than written as null.
        if (this.arguments.containsKey("notificationReadBundle")) {
            NotificationReadBundle notificationReadBundle = (NotificationReadBundle) this.arguments.get("notificationReadBundle");
            // The branch is chosen from NotificationReadBundle.class, not the instance: Parcelable
            // classes and null values use putParcelable, Serializable-only classes use
            // putSerializable, and other classes throw UnsupportedOperationException each time
            // getArguments runs.
            if (!Parcelable.class.isAssignableFrom(NotificationReadBundle.class) && notificationReadBundle != null) {
                if (Serializable.class.isAssignableFrom(NotificationReadBundle.class)) {
                    bundle.putSerializable("notificationReadBundle", Serializable.class.cast(notificationReadBundle));
                } else {
                    throw new UnsupportedOperationException(NotificationReadBundle.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                bundle.putParcelable("notificationReadBundle", Parcelable.class.cast(notificationReadBundle));
            }
        }
        if (this.arguments.containsKey("ixreRenBundle")) {
            IxreRenBundle ixreRenBundle = (IxreRenBundle) this.arguments.get("ixreRenBundle");
            // Same rule for IxreRenBundle; the two checks are independent, so the first key may be
            // written before the second throws, though the partly filled Bundle is then never
            // returned.
            if (!Parcelable.class.isAssignableFrom(IxreRenBundle.class) && ixreRenBundle != null) {
                if (Serializable.class.isAssignableFrom(IxreRenBundle.class)) {
                    bundle.putSerializable("ixreRenBundle", Serializable.class.cast(ixreRenBundle));
                } else {
                    throw new UnsupportedOperationException(IxreRenBundle.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                bundle.putParcelable("ixreRenBundle", Parcelable.class.cast(ixreRenBundle));
            }
        }
        return bundle;
    }

    @Override
    public boolean equals(Object obj) {
        boolean z = true;
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        NotificationReadNoAnimDirections notificationReadNoAnimDirections = (NotificationReadNoAnimDirections) obj;
        // Each field is compared by presence first, then by value with null-safe equals; the first
        // mismatch returns false, so notificationReadBundle is decided before ixreRenBundle is
        // looked at.
        if (this.arguments.containsKey("notificationReadBundle") != notificationReadNoAnimDirections.arguments.containsKey("notificationReadBundle")) {
            return false;
        }
        if (getNotificationReadBundle() != null) {
            if (!getNotificationReadBundle().equals(notificationReadNoAnimDirections.getNotificationReadBundle())) {
                return false;
            }
        } else if (notificationReadNoAnimDirections.getNotificationReadBundle() != null) {
            return false;
        }
        if (this.arguments.containsKey("ixreRenBundle") != notificationReadNoAnimDirections.arguments.containsKey("ixreRenBundle")) {
            return false;
        }
        if (getIxreRenBundle() != null) {
            if (!getIxreRenBundle().equals(notificationReadNoAnimDirections.getIxreRenBundle())) {
                z = false;
            }
        } else if (notificationReadNoAnimDirections.getIxreRenBundle() != null) {
            z = false;
        }
        return z;
    }

    @Override
    public int hashCode() {
        // i stays 0 and is the value added when ixreRenBundle is null.
        int i = 0;
        // The hash is ((1 * 31 + notificationHash) * 31 + mainHash) * 31 + actionId. With both
        // hashes 0 this gives 961 * 31 = 29791 + getActionId(). Int arithmetic wraps on overflow.
        return (((((getNotificationReadBundle() != null ? getNotificationReadBundle().hashCode() : 0) + 31) * 31) + (getIxreRenBundle() != null ? getIxreRenBundle().hashCode() : i)) * 31) + getActionId();
    }

    @Override
    public String toString() {
        // Prints both arguments through their getters, in field order after the action id.
        StringBuilder sb = new StringBuilder();
        sb.append("ActionGlobalNotificationReadFragmentNoAnim(actionId=");
        sb.append(getActionId());
        sb.append("){");
        sb.append("notificationReadBundle=");
        sb.append(getNotificationReadBundle());
        sb.append(", ");
        sb.append("ixreRenBundle=");
        sb.append(getIxreRenBundle());
        sb.append("}");
        return sb.toString();
    }
}

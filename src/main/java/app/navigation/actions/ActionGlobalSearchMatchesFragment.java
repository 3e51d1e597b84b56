/*
 * Bundles three arguments for a navigation action: a Screen, a boolean flag and an IxreRenBundle.
 * The constructor rejects a null Screen or IxreRenBundle and boxes the flag into the map, so after
 * construction all three keys are present. getArguments copies the flag with putBoolean and the
 * two objects with putParcelable or putSerializable, chosen by declared type. equals compares the
 * arguments in the order screen, flag, ixreRenBundle, and hashCode folds them in that same order.
 */
package app.navigation.actions;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.welteza.app.bet.R;
import com.welteza.app.model.IxreRenBundle;
import com.welteza.app.model.Screen;

import java.io.Serializable;
import java.util.HashMap;

public final class ActionGlobalSearchMatchesFragment implements NavDirections {
    /**
     * Public and mutable. getIsInitialColorConfigAlways relies on the flag entry being a non-null
     * Boolean.
     */
    public final HashMap arguments;

    @NonNull
    public final Screen getScreen() {
        return (Screen) this.arguments.get("screen");
    }

    public final boolean getIsInitialColorConfigAlways() {
        // Unboxes the Boolean directly, relying on the constructor having stored the flag.
        return ((Boolean) this.arguments.get("isInitialColorConfigAlways")).booleanValue();
    }

    @NonNull
    public final IxreRenBundle getIxreRenBundle() {
        return (IxreRenBundle) this.arguments.get("ixreRenBundle");
    }

    /**
     * A null screen or ixreRenBundle throws IllegalArgumentException. Screen is checked first,
     * so when both are null the message names screen.
     */
    public ActionGlobalSearchMatchesFragment(@NonNull Screen screen, boolean isInitialColorConfigAlways, @NonNull IxreRenBundle ixreRenBundle) {
        this.arguments = new HashMap();
        if (screen == null) {
            throw new IllegalArgumentException("Argument \"screen\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("screen", screen);
        // Stored between the two null checks. When ixreRenBundle is null the map already holds
        // screen and the flag, but the exception means the object is never returned.
        this.arguments.put("isInitialColorConfigAlways", Boolean.valueOf(isInitialColorConfigAlways));
        if (ixreRenBundle != null) {
            this.arguments.put("ixreRenBundle", ixreRenBundle);
            return;
        }
        throw new IllegalArgumentException("Argument \"ixreRenBundle\" is marked as non-null but was passed a null value.");
    }

    @Override
    @NonNull
    public final Bundle getArguments() {
        Serializable serializable;
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("screen")) {
            Screen screen = (Screen) this.arguments.get("screen");
            // Parcelable on the declared Screen type wins over Serializable. A null screen would
            // be written through putParcelable.
            if (Parcelable.class.isAssignableFrom(Screen.class) || screen == null) {
                bundle.putParcelable("screen", Parcelable.class.cast(screen));
            } else if (Serializable.class.isAssignableFrom(Screen.class)) {
                bundle.putSerializable("screen", Serializable.class.cast(screen));
            } else {
                throw new UnsupportedOperationException(Screen.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        if (this.arguments.containsKey("isInitialColorConfigAlways")) {
            // Written with putBoolean, so the receiving side reads a primitive boolean under this
            // key.
            bundle.putBoolean("isInitialColorConfigAlways", ((Boolean) this.arguments.get("isInitialColorConfigAlways")).booleanValue());
        }
        if (this.arguments.containsKey("ixreRenBundle")) {
            IxreRenBundle ixreRenBundle = (IxreRenBundle) this.arguments.get("ixreRenBundle");
            if (Parcelable.class.isAssignableFrom(IxreRenBundle.class) || ixreRenBundle == null) {
                bundle.putParcelable("ixreRenBundle", Parcelable.class.cast(ixreRenBundle));
            } else if (Serializable.class.isAssignableFrom(IxreRenBundle.class)) {
                serializable = Serializable.class.cast(ixreRenBundle);
                bundle.putSerializable("ixreRenBundle", serializable);
            } else {
                throw new UnsupportedOperationException(IxreRenBundle.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return bundle;
    }

    @Override
    public final int getActionId() {
        return R.id.action_global_searchMatchesFragment;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && ActionGlobalSearchMatchesFragment.class == obj.getClass()) {
            ActionGlobalSearchMatchesFragment actionGlobalSearchMatchesFragment = (ActionGlobalSearchMatchesFragment) obj;
            // Presence is compared before value for each key, in the same order the constructor
            // fills them.
            if (this.arguments.containsKey("screen") != actionGlobalSearchMatchesFragment.arguments.containsKey("screen")) {
                return false;
            }
            if (getScreen() == null ? actionGlobalSearchMatchesFragment.getScreen() != null : !getScreen().equals(actionGlobalSearchMatchesFragment.getScreen())) {
                return false;
            }
            if (this.arguments.containsKey("isInitialColorConfigAlways") != actionGlobalSearchMatchesFragment.arguments.containsKey("isInitialColorConfigAlways")) {
                return false;
            }
            // The flag is compared unboxed, and it must match before ixreRenBundle is looked
            // at.
            if (getIsInitialColorConfigAlways() != actionGlobalSearchMatchesFragment.getIsInitialColorConfigAlways() || this.arguments.containsKey("ixreRenBundle") != actionGlobalSearchMatchesFragment.arguments.containsKey("ixreRenBundle")) {
                return false;
            }
            return getIxreRenBundle() == null ? actionGlobalSearchMatchesFragment.getIxreRenBundle() == null : getIxreRenBundle().equals(actionGlobalSearchMatchesFragment.getIxreRenBundle());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int hashCode;
        int i = 0;
        if (getScreen() != null) {
            hashCode = getScreen().hashCode();
        } else {
            hashCode = 0;
        }
        // Folds in screen's hash and the flag (1 for true, 0 for false) with factor 31. For a
        // screen hash of 3 and true: ((3 + 31) * 31 + 1) * 31 = (1054 + 1) * 31 = 32705.
        int isInitialColorConfigAlways = ((((hashCode + 31) * 31) + (getIsInitialColorConfigAlways() ? 1 : 0)) * 31);
        if (getIxreRenBundle() != null) {
            i = getIxreRenBundle().hashCode();
        }
        // That seed, the ixreRenBundle hash (0 when null) and the action id are handed to a_2.b.
        return io.sentry.android.core.a_2.b(isInitialColorConfigAlways, i, 31, R.id.action_global_searchMatchesFragment);
    }

    @Override
    public final String toString() {
        return "ActionGlobalSearchMatchesFragment(actionId=2131361981){screen=" + getScreen() + ", isInitialColorConfigAlways=" + getIsInitialColorConfigAlways() + ", ixreRenBundle=" + getIxreRenBundle() + "}";
    }

}

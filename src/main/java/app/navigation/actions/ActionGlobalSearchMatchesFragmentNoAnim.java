/*
 * Holds the action_global_searchMatchesFragment_no_anim action with three arguments: a required
 * Screen, a boolean flag and a required IxreRenBundle. The constructor checks screen before
 * storing anything, then stores screen and the boxed flag, and checks ixreRenBundle last.
 * getArguments writes the three entries into a Bundle in that order, and equals and hashCode
 * compare and fold them in the same order. The flag's getter unboxes its map entry, so every read
 * of it depends on the key still being there.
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

public final class ActionGlobalSearchMatchesFragmentNoAnim implements NavDirections {
    /**
     * Holds "screen", "isInitialColorConfigAlways" and "ixreRenBundle". The flag is stored boxed
     * as a Boolean, not as a primitive.
     */
    public final HashMap arguments;

    public ActionGlobalSearchMatchesFragmentNoAnim(@NonNull Screen screen, boolean isInitialColorConfigAlways, @NonNull IxreRenBundle ixreRenBundle) {
        this.arguments = new HashMap();
        // A null screen is rejected before any put, so a failed call stores nothing.
        if (screen == null) {
            throw new IllegalArgumentException("Argument \"screen\" is marked as non-null but was passed a null value.");
        } else {
            this.arguments.put("screen", screen);
            // Autoboxed to Boolean. The key is always entered here, which
            // getInitialColorConfigAlways relies on when it unboxes the value.
            this.arguments.put("isInitialColorConfigAlways", isInitialColorConfigAlways);
            if (ixreRenBundle == null) {
                throw new IllegalArgumentException("Argument \"ixreRenBundle\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("ixreRenBundle", ixreRenBundle);
            }
        }
    }

    @Override
    public final int getActionId() {
        return R.id.action_global_searchMatchesFragment_no_anim;
    }

    @NonNull
    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("screen")) {
            Screen screen = (Screen) this.arguments.get("screen");
            // If Screen is an enum and not Parcelable, it takes the Serializable branch, since
            // every Java enum is Serializable.
            if (Parcelable.class.isAssignableFrom(Screen.class) || screen == null) {
                bundle.putParcelable("screen", Parcelable.class.cast(screen));
            } else {
                if (!Serializable.class.isAssignableFrom(Screen.class)) {
                    throw new UnsupportedOperationException(Screen.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }

                bundle.putSerializable("screen", Serializable.class.cast(screen));
            }
        }

        // Written with putBoolean, so the destination reads it as a primitive boolean rather than
        // a Serializable value.
        if (this.arguments.containsKey("isInitialColorConfigAlways")) {
            boolean isInitialColorConfigAlways = (Boolean) this.arguments.get("isInitialColorConfigAlways");
            bundle.putBoolean("isInitialColorConfigAlways", isInitialColorConfigAlways);
        }

        if (this.arguments.containsKey("ixreRenBundle")) {
            IxreRenBundle ixreRenBundle = (IxreRenBundle) this.arguments.get("ixreRenBundle");
            if (Parcelable.class.isAssignableFrom(IxreRenBundle.class) || ixreRenBundle == null) {
                bundle.putParcelable("ixreRenBundle", Parcelable.class.cast(ixreRenBundle));
            } else {
                if (!Serializable.class.isAssignableFrom(IxreRenBundle.class)) {
                    throw new UnsupportedOperationException(IxreRenBundle.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }

                bundle.putSerializable("ixreRenBundle", Serializable.class.cast(ixreRenBundle));
            }
        }

        return bundle;
    }

    public final boolean getInitialColorConfigAlways() {
        // Unboxes the stored Boolean, so an absent key or a null value throws
        // NullPointerException. The constructor always stores it, so only later map edits can
        // cause this.
        return (Boolean) this.arguments.get("isInitialColorConfigAlways");
    }

    @NonNull
    public final IxreRenBundle getIxreRenBundle() {
        return (IxreRenBundle) this.arguments.get("ixreRenBundle");
    }

    @NonNull
    public final Screen getScreen() {
        return (Screen) this.arguments.get("screen");
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (object != null && ActionGlobalSearchMatchesFragmentNoAnim.class == object.getClass()) {
            ActionGlobalSearchMatchesFragmentNoAnim that = (ActionGlobalSearchMatchesFragmentNoAnim) object;
            if (this.arguments.containsKey("screen") != that.arguments.containsKey("screen")) {
                return false;
            } else {
                if (this.getScreen() != null) {
                    if (!this.getScreen().equals(that.getScreen())) {
                        return false;
                    }
                } else if (that.getScreen() != null) {
                    return false;
                }

                // Presence of the flag is compared before its value, because reading the value of
                // an absent key would throw.
                if (this.arguments.containsKey("isInitialColorConfigAlways") != that.arguments.containsKey("isInitialColorConfigAlways")) {
                    return false;
                } else if (this.getInitialColorConfigAlways() != that.getInitialColorConfigAlways()) {
                    return false;
                } else if (this.arguments.containsKey("ixreRenBundle") != that.arguments.containsKey("ixreRenBundle")) {
                    return false;
                } else {
                    if (this.getIxreRenBundle() != null) {
                        if (!this.getIxreRenBundle().equals(that.getIxreRenBundle())) {
                            return false;
                        }
                    } else if (that.getIxreRenBundle() != null) {
                        return false;
                    }

                    return true;
                }
            }
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        int result = 1;
        result = 31 * result + (this.getScreen() != null ? this.getScreen().hashCode() : 0);
        // Booleans fold in as 1 or 0. Worked: with screen hash s, flag true and bundle hash b,
        // result is ((31+s)*31 + 1)*31 + b, then times 31 plus the action id.
        result = 31 * result + (this.getInitialColorConfigAlways() ? 1 : 0);
        result = 31 * result + (this.getIxreRenBundle() != null ? this.getIxreRenBundle().hashCode() : 0);
        result = 31 * result + R.id.action_global_searchMatchesFragment_no_anim;
        return result;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ActionGlobalSearchMatchesFragmentNoAnim(actionId=").append(R.id.action_global_searchMatchesFragment_no_anim).append("){");
        sb.append("screen=").append(this.getScreen());
        // Printed through the same unboxing getter, so toString throws if the flag entry was
        // removed.
        sb.append(", isInitialColorConfigAlways=").append(this.getInitialColorConfigAlways());
        sb.append(", ixreRenBundle=").append(this.getIxreRenBundle());
        sb.append("}");
        return sb.toString();
    }
}

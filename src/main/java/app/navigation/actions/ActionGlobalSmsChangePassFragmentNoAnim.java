/*
 * Wraps a required IxreRenBundle as a NavDirections request for
 * R.id.action_global_smsChangePassFragment_no_anim. The constructor puts the bundle in a public
 * map, and getArguments() converts it into an Android Bundle. The getter, equals, hashCode and
 * toString read the same entry back.
 */
package app.navigation.actions;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.welteza.app.bet.R;
import com.welteza.app.model.IxreRenBundle;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Action that carries one IxreRenBundle under the key "ixreRenBundle". getActionId() returns the
 * action id and getArguments() builds the argument Bundle.
 */
public final class ActionGlobalSmsChangePassFragmentNoAnim implements NavDirections {

    /**
     * Raw and public. Entries are Object, and callers may change them after construction. The
     * getter casts on every read.
     */
    public final HashMap arguments = new HashMap();

    public ActionGlobalSmsChangePassFragmentNoAnim(@NonNull IxreRenBundle ixreRenBundle) {
        if (ixreRenBundle == null) {
            throw new IllegalArgumentException("Argument \"ixreRenBundle\" is marked as non-null but was passed a null value.");
        }
        arguments.put("ixreRenBundle", ixreRenBundle);
    }

    @NonNull
    @Override
    public Bundle getArguments() {
        Bundle __result = new Bundle();
        // This is false only if a caller removed the key from the public map. The Bundle is then
        // returned empty.
        if (arguments.containsKey("ixreRenBundle")) {
            IxreRenBundle ixreRenBundle = (IxreRenBundle) arguments.get("ixreRenBundle");
            // The branch is chosen from the declared class, not the value. A null value goes to
            // putParcelable.
            if (Parcelable.class.isAssignableFrom(IxreRenBundle.class) || ixreRenBundle == null) {
                __result.putParcelable("ixreRenBundle", Parcelable.class.cast(ixreRenBundle));
            } else if (Serializable.class.isAssignableFrom(IxreRenBundle.class)) {
                __result.putSerializable("ixreRenBundle", Serializable.class.cast(ixreRenBundle));
            } else {
                throw new UnsupportedOperationException(IxreRenBundle.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return __result;
    }

    @Override
    public int getActionId() {
        // Other classes here carry the same IxreRenBundle key. This id is what distinguishes this
        // request.
        return R.id.action_global_smsChangePassFragment_no_anim;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public IxreRenBundle getIxreRenBundle() {
        return (IxreRenBundle) arguments.get("ixreRenBundle");
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // getClass() equality means an action of another class with an equal bundle is not equal
        // to this one.
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ActionGlobalSmsChangePassFragmentNoAnim that = (ActionGlobalSmsChangePassFragmentNoAnim) object;
        if (arguments.containsKey("ixreRenBundle") != that.arguments.containsKey("ixreRenBundle")) {
            return false;
        }
        if (getIxreRenBundle() != null ? !getIxreRenBundle().equals(that.getIxreRenBundle()) : that.getIxreRenBundle() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The bundle's hash, or 0 for null, is passed with 31, 31 and this action id.
        return io.sentry.android.core.a_2.b(getIxreRenBundle() != null ? getIxreRenBundle().hashCode() : 0, 31, 31,
                R.id.action_global_smsChangePassFragment_no_anim);
    }

    @Override
    public String toString() {
        // The action id in this text is a written-out number. It must be updated by hand if the
        // resource id changes.
        return "ActionGlobalSmsChangePassFragmentNoAnim(actionId=2131361997){"
                + "ixreRenBundle=" + getIxreRenBundle()
                + "}";
    }
}

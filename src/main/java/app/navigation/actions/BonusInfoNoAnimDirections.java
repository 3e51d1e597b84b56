/*
 * Packages the arguments for a navigation action to the bonus info screen: a required
 * IxreRenBundle plus an optional int id and String title, all kept in one string-keyed map. The
 * constructor and the chaining setters write that map, the getters cast values back out of it, and
 * getArguments turns it into an Android Bundle, writing 0 and an empty string for an unset id or
 * title. equals, hashCode and toString read the same map through the getters.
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
 * Navigation action whose only required argument is ixreRenBundle; id and title are optional.
 */
public final class BonusInfoNoAnimDirections implements NavDirections {
    /**
     * Raw map keyed by argument name; an id must be an Integer and a title a String, or the
     * getters and getArguments throw ClassCastException.
     */
    public final HashMap arguments = new HashMap();

    /**
     * Only ixreRenBundle is set here. No setter exists for id or title, so they get values only
     * when written into the public arguments map directly, as an Integer and a String.
     */
    public BonusInfoNoAnimDirections(@NonNull IxreRenBundle ixreRenBundle) {
        if (ixreRenBundle != null) {
            this.arguments.put("ixreRenBundle", ixreRenBundle);
            return;
        }
        throw new IllegalArgumentException("Argument \"ixreRenBundle\" is marked as non-null but was passed a null value.");
    }

    /**
     * Stores the title and returns this, so calls chain as new
     * BonusInfoNoAnimDirections(b).setId(3).setTitle(t). A null is stored as given, and
     * getArguments then writes null rather than the empty default because the key is present.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public BonusInfoNoAnimDirections setTitle(@NonNull String title) {
        this.arguments.put("title", title);
        return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public BonusInfoNoAnimDirections setId(int id) {
        // The int is boxed to Integer, the type getId casts back to.
        this.arguments.put("id", id);
        return this;
    }

    public int getId() {
        // An unset id reads as 0, the value getArguments also writes, so this getter cannot tell
        // an explicit 0 from no id.
        return this.arguments.containsKey("id") ? ((Integer) this.arguments.get("id")).intValue() : 0;
    }

    @NonNull
    public String getTitle() {
        // Gives null when no title was put, whereas getArguments writes an empty string in that
        // case.
        return (String) this.arguments.get("title");
    }

    @NonNull
    public IxreRenBundle getIxreRenBundle() {
        return (IxreRenBundle) this.arguments.get("ixreRenBundle");
    }

    // Navigation action id
    @Override
    public int getActionId() {
        return R.id.action_global_bonusInfoFragment_no_anim;
    }

    // Arguments of this action; missing id and title get their defaults
    @Override
    @NonNull
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("id")) {
            bundle.putInt("id", ((Integer) this.arguments.get("id")).intValue());
        } else {
            bundle.putInt("id", 0);
        }
        if (this.arguments.containsKey("title")) {
            bundle.putString("title", (String) this.arguments.get("title"));
        } else {
            bundle.putString("title", "");
        }
        if (this.arguments.containsKey("ixreRenBundle")) {
            IxreRenBundle ixreRenBundle = (IxreRenBundle) this.arguments.get("ixreRenBundle");
            // Decided by the declared class, not the instance: a Parcelable class or a null value
            // uses putParcelable, a Serializable-only class uses putSerializable, and any other
            // class throws here each time the Bundle is built.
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
        BonusInfoNoAnimDirections bonusInfoNoAnimDirections = (BonusInfoNoAnimDirections) obj;
        // Key presence is compared before values, so an instance with setId(0) is unequal to one
        // with no id, though both return 0 from getId and hash alike.
        if (this.arguments.containsKey("id") != bonusInfoNoAnimDirections.arguments.containsKey("id") || getId() != bonusInfoNoAnimDirections.getId() || this.arguments.containsKey("title") != bonusInfoNoAnimDirections.arguments.containsKey("title")) {
            return false;
        }
        if (getTitle() != null) {
            if (!getTitle().equals(bonusInfoNoAnimDirections.getTitle())) {
                return false;
            }
        } else if (bonusInfoNoAnimDirections.getTitle() != null) {
            return false;
        }
        if (this.arguments.containsKey("ixreRenBundle") != bonusInfoNoAnimDirections.arguments.containsKey("ixreRenBundle")) {
            return false;
        }
        if (getIxreRenBundle() != null) {
            if (!getIxreRenBundle().equals(bonusInfoNoAnimDirections.getIxreRenBundle())) {
                z = false;
            }
        } else if (bonusInfoNoAnimDirections.getIxreRenBundle() != null) {
            z = false;
        }
        return z;
    }

    @Override
    public int hashCode() {
        // Starting from 1, the hash is ((id + 31) * 31 + titleHash) * 31 + bundleHash, times 31,
        // plus the action id. With id 2 and both other hashes 0 this gives 33 * 29791 = 983103 +
        // getActionId().
        return (((((((getId() + 31) * 31) + (getTitle() != null ? getTitle().hashCode() : 0)) * 31) + (getIxreRenBundle() != null ? getIxreRenBundle().hashCode() : 0)) * 31) + getActionId());
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ActionGlobalBonusInfoFragmentNoAnim(actionId=");
        sb.append(getActionId());
        sb.append("){");
        sb.append("id=");
        sb.append(getId());
        sb.append(", ");
        sb.append("title=");
        sb.append(getTitle());
        sb.append(", ");
        sb.append("ixreRenBundle=");
        sb.append(getIxreRenBundle());
        sb.append("}");
        return sb.toString();
    }
}

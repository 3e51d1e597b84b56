/*
 * Packs the arguments for a global navigation action into the public arguments map: a required
 * IxreRenBundle from the constructor, plus an id and a title that chained setters may add.
 * getArguments turns that map into the Bundle the navigation framework hands to the destination,
 * paired with the action resource from getActionId. equals, hashCode and toString read the same
 * map through the getters. A setter must run before getArguments for its value to reach the
 * Bundle, and calling it again replaces the earlier value.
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
 * Directions to the bonus info screen. The constructor takes only IxreRenBundle. id and title
 * are written to the bundle even when the map lacks them.
 */
public final class BonusInfoNavAction implements NavDirections {
  /**
   * Raw map keyed by argument name and shared by every member. Whether a key is present, not just
   * its value, decides what getArguments writes and what equals compares. It is public and
   * mutable, so outside code can change it between calls.
   */
  public final HashMap arguments = new HashMap();

  public BonusInfoNavAction(@NonNull IxreRenBundle ixreRenBundle) {
    if (ixreRenBundle == null) {
      throw new IllegalArgumentException("Argument \"ixreRenBundle\" is marked as non-null but was passed a null value.");
    }
    this.arguments.put("ixreRenBundle", ixreRenBundle);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public BonusInfoNavAction setTitle(@NonNull String title) {
    // Stores the value as given. getTitle returns null until this runs, while getArguments writes
    // an empty string in that case.
    this.arguments.put("title", title);
    return this;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public BonusInfoNavAction setId(int id) {
    // Autoboxed to Integer here; getId and getArguments unbox it again with an int cast.
    this.arguments.put("id", id);
    return this;
  }

  @SuppressWarnings("unchecked")
  @Override
  @NonNull
  public Bundle getArguments() {
    Bundle __outBundle = new Bundle();
    if (arguments.containsKey("id")) {
      int id = (int) arguments.get("id");
      __outBundle.putInt("id", id);
    } else {
      __outBundle.putInt("id", 0);
    }
    if (arguments.containsKey("title")) {
      String title = (String) arguments.get("title");
      __outBundle.putString("title", title);
    } else {
      __outBundle.putString("title", "");
    }
    if (arguments.containsKey("ixreRenBundle")) {
      IxreRenBundle ixreRenBundle = (IxreRenBundle) arguments.get("ixreRenBundle");
      // The type test looks at IxreRenBundle's class, not the instance, so the same branch runs on
      // every call. A null value also takes the Parcelable path, which can only happen if the
      // public map was edited, because the constructor rejects null.
      if (Parcelable.class.isAssignableFrom(IxreRenBundle.class) || ixreRenBundle == null) {
        __outBundle.putParcelable("ixreRenBundle", Parcelable.class.cast(ixreRenBundle));
      } else if (Serializable.class.isAssignableFrom(IxreRenBundle.class)) {
        __outBundle.putSerializable("ixreRenBundle", Serializable.class.cast(ixreRenBundle));
      } else {
        throw new UnsupportedOperationException(IxreRenBundle.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __outBundle;
  }

  @Override
  public int getActionId() {
    return R.id.action_global_bonusInfoFragment;
  }

  @SuppressWarnings("unchecked")
  public int getId() {
    // Falls back to 0, the same default getArguments writes, so this getter and the Bundle agree
    // when no id was set.
    return arguments.containsKey("id") ? (int) arguments.get("id") : 0;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public IxreRenBundle getIxreRenBundle() {
    return (IxreRenBundle) arguments.get("ixreRenBundle");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getTitle() {
    return (String) arguments.get("title");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    // Each argument is compared the same way, in the order id, title, ixreRenBundle. Presence
    // is checked first, then value.
    BonusInfoNavAction that = (BonusInfoNavAction) object;
    if (arguments.containsKey("id") != that.arguments.containsKey("id")) {
      return false;
    }
    // Because getId falls back to 0, only the presence check above tells an unset id apart from
    // setId(0).
    if (getId() != that.getId()) {
      return false;
    }
    if (arguments.containsKey("title") != that.arguments.containsKey("title")) {
      return false;
    }
    if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
      return false;
    }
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
    int result = 1;
    // Worked out, the hash is 923521 + 29791·id + 961·titleHash + 31·bundleHash + actionId in
    // wrapping int arithmetic, and a missing title adds 0. Presence is not hashed, so an unset id
    // and setId(0) hash alike while equals still tells them apart.
    result = 31 * result + getId();
    result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
    result = 31 * result + (getIxreRenBundle() != null ? getIxreRenBundle().hashCode() : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    return "ActionGlobalBonusInfoFragment(actionId=" + getActionId() + "){"
        + "id=" + getId()
        + ", title=" + getTitle()
        + ", ixreRenBundle=" + getIxreRenBundle()
        + "}";
  }
}

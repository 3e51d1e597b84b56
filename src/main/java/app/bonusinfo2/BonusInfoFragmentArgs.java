/*
 * Turns a navigation argument Bundle into a map of three values, id, title and ixreRenBundle, and
 * exposes them through typed getters. fromBundle fills in 0 and an empty title when those keys are
 * absent, but throws when ixreRenBundle is absent or null. equals, hashCode and toString all read
 * through the getters, so they compare and print the same three entries.
 */
package app.bonusinfo2;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.welteza.app.model.IxreRenBundle;

import navargs.NavArgsChecker;

import java.io.Serializable;
import java.util.HashMap;

public final class BonusInfoFragmentArgs {
  /**
   * Keyed by argument name and raw-typed, so each getter casts its entry back to the expected
   * type.
   */
  public final HashMap values = new HashMap();

  public BonusInfoFragmentArgs() {
  }

  public BonusInfoFragmentArgs(HashMap argumentsMap) {
    // Copies entries without any checks, so the map may lack keys that fromBundle always sets.
    values.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static BonusInfoFragmentArgs fromBundle(@NonNull Bundle bundle) {
    BonusInfoFragmentArgs __result = new BonusInfoFragmentArgs();
    if (NavArgsChecker.hasArgument(BonusInfoFragmentArgs.class, bundle, "id")) {
      int id;
      id = bundle.getInt("id");
      __result.values.put("id", id);
    } else {
      // A missing id becomes 0, so instances built by fromBundle always have an id entry for getId
      // to unbox.
      __result.values.put("id", 0);
    }
    // Title is tested with containsKey. A key that is present but holds null or a non-String value
    // makes getString return null, which reaches the null check and throws instead of defaulting
    // to the empty string.
    if (bundle.containsKey("title")) {
      String title;
      title = bundle.getString("title");
      if (title == null) {
        throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
      }
      __result.values.put("title", title);
    } else {
      __result.values.put("title", "");
    }
    if (!bundle.containsKey("ixreRenBundle")) {
      throw new IllegalArgumentException("Required argument \"ixreRenBundle\" is missing and does not have an android:defaultValue");
    } else {
      IxreRenBundle ixreRenBundle;
      // The test is on the declared class, not the stored value. The else branch throws only if
      // IxreRenBundle implements neither interface.
      if (Parcelable.class.isAssignableFrom(IxreRenBundle.class) || Serializable.class.isAssignableFrom(IxreRenBundle.class)) {
        ixreRenBundle = (IxreRenBundle) bundle.get("ixreRenBundle");
      } else {
        throw new UnsupportedOperationException(IxreRenBundle.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      if (ixreRenBundle == null) {
        throw new IllegalArgumentException("Argument \"ixreRenBundle\" is marked as non-null but was passed a null value.");
      }
      __result.values.put("ixreRenBundle", ixreRenBundle);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public int getId() {
    // Unboxes the stored Integer. With no "id" entry, as after the no-argument constructor, this
    // throws NullPointerException, and so do equals, hashCode and toString, which all call it.
    return (int) values.get("id");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public IxreRenBundle getIxreRenBundle() {
    return (IxreRenBundle) values.get("ixreRenBundle");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getTitle() {
    return (String) values.get("title");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    BonusInfoFragmentArgs that = (BonusInfoFragmentArgs) object;
    if (values.containsKey("id") != that.values.containsKey("id")) {
      return false;
    }
    if (getId() != that.getId()) {
      return false;
    }
    if (values.containsKey("title") != that.values.containsKey("title")) {
      return false;
    }
    if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
      return false;
    }
    if (values.containsKey("ixreRenBundle") != that.values.containsKey("ixreRenBundle")) {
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
    // Example: id 5, an empty title (hash 0) and a null bundle give 1, then 36, then 1116, then
    // 34596.
    result = 31 * result + getId();
    result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
    result = 31 * result + (getIxreRenBundle() != null ? getIxreRenBundle().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "BonusInfoFragmentArgs{"
        + "id=" + getId()
        + ", title=" + getTitle()
        + ", ixreRenBundle=" + getIxreRenBundle()
        + "}";
  }
}

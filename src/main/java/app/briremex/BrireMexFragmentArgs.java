/*
 * Holds a fragment's two navigation arguments, sportId and ixreRenBundle, in a map keyed by
 * argument name. fromBundle fills the map from a Bundle, and the getters read it back with casts.
 * equals, hashCode and toString all go through those getters, so they expect sportId to be
 * present.
 */
package app.briremex;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import navargs.NavArgsChecker;

import com.welteza.app.model.IxreRenBundle;

import java.io.Serializable;
import java.util.HashMap;

public final class BrireMexFragmentArgs {
  public final HashMap values;

  public BrireMexFragmentArgs() {
    this.values = new HashMap();
  }

  /**
   * Copies the entries into a new map, so later changes to the passed map do not reach this
   * object.
   */
  public BrireMexFragmentArgs(HashMap hashMap) {
    HashMap hashMap2 = new HashMap();
    this.values = hashMap2;
    hashMap2.putAll(hashMap);
  }

  @NonNull
  public static BrireMexFragmentArgs fromBundle(@NonNull Bundle bundle) {
    BrireMexFragmentArgs brireMexFragmentArgs = new BrireMexFragmentArgs();
    // sportId is optional: when the bundle lacks it, -1 is stored instead.
    if (NavArgsChecker.hasArgument(BrireMexFragmentArgs.class, bundle, "sportId")) {
      brireMexFragmentArgs.values.put("sportId", Integer.valueOf(bundle.getInt("sportId")));
    } else {
      brireMexFragmentArgs.values.put("sportId", Integer.valueOf(-1));
    }
    if (!bundle.containsKey("ixreRenBundle")) {
      // An absent ixreRenBundle is stored as an explicit null, so the key exists either way.
      brireMexFragmentArgs.values.put("ixreRenBundle", null);
    } else if (Parcelable.class.isAssignableFrom(IxreRenBundle.class) || Serializable.class.isAssignableFrom(IxreRenBundle.class)) {
      // The cast throws ClassCastException if the bundle holds some other type under this key.
      brireMexFragmentArgs.values.put("ixreRenBundle", (IxreRenBundle) bundle.get("ixreRenBundle"));
    } else {
      throw new UnsupportedOperationException(IxreRenBundle.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
    }
    return brireMexFragmentArgs;
  }

  public final IxreRenBundle getIxreRenBundle() {
    return (IxreRenBundle) this.values.get("ixreRenBundle");
  }

  public final int getSportId() {
    // Unboxing throws NullPointerException when sportId is absent, as with the no-argument
    // constructor before anything is put.
    return ((Integer) this.values.get("sportId")).intValue();
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null || BrireMexFragmentArgs.class != obj.getClass()) {
      return false;
    }
    BrireMexFragmentArgs brireMexFragmentArgs = (BrireMexFragmentArgs) obj;
    // Both sides must agree on which keys exist and on sportId before the bundles are compared
    // with equals.
    if (this.values.containsKey("sportId") != brireMexFragmentArgs.values.containsKey("sportId") || getSportId() != brireMexFragmentArgs.getSportId() || this.values.containsKey("ixreRenBundle") != brireMexFragmentArgs.values.containsKey("ixreRenBundle")) {
      return false;
    }
    return getIxreRenBundle() == null ? brireMexFragmentArgs.getIxreRenBundle() == null : getIxreRenBundle().equals(brireMexFragmentArgs.getIxreRenBundle());
  }

  @Override
  public final int hashCode() {
    // Example: sportId 5 with a null bundle gives (31 + 5) * 31 = 1116.
    return (((1 * 31) + getSportId()) * 31) + (getIxreRenBundle() != null ? getIxreRenBundle().hashCode() : 0);
  }

  @Override
  public final String toString() {
    StringBuilder sb2 = new StringBuilder("BrireMexFragmentArgs{sportId=");
    sb2.append(getSportId());
    sb2.append(", ixreRenBundle=");
    sb2.append(getIxreRenBundle());
    sb2.append("}");
    return sb2.toString();
  }
}

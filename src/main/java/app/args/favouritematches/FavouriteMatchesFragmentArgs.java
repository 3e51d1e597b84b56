/*
 * Builds a typed holder from an Android Bundle for an int, sportId, and an object, ixreRenBundle.
 * sportId is read first and falls back to -1 when NavArgsChecker reports it absent. ixreRenBundle
 * is then required, and its presence is checked with bundle.containsKey directly. Both values live
 * in the public map that the getters, equals, hashCode and toString read.
 */
package app.args.favouritematches;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.welteza.app.model.IxreRenBundle;

import navargs.NavArgsChecker;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Holds an optional int sportId and a required, non-null ixreRenBundle, keyed by name in the
 * shared map.
 */
public final class FavouriteMatchesFragmentArgs {
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  public FavouriteMatchesFragmentArgs(HashMap argumentsMap) {
    // Copies entries from the caller's map, so later changes there do not reach this map; the
    // values stay shared.
    this.arguments.putAll(argumentsMap);
  }

  public FavouriteMatchesFragmentArgs() {
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static FavouriteMatchesFragmentArgs fromBundle(@NonNull Bundle bundle) {
    FavouriteMatchesFragmentArgs __args = new FavouriteMatchesFragmentArgs();
    if (NavArgsChecker.hasArgument(FavouriteMatchesFragmentArgs.class, bundle, "sportId")) {
      int sportId;
      sportId = bundle.getInt("sportId");
      __args.arguments.put("sportId", sportId);
    } else {
      // Storing -1 here means getSportId never unboxes null on a fromBundle instance. However, an
      // absent sportId and an explicit -1 end up identical, and equals cannot tell them apart.
      __args.arguments.put("sportId", -1);
    }
    // Unlike sportId, ixreRenBundle has no fallback. Absence or a null value throws
    // IllegalArgumentException, after sportId has already been stored.
    if (bundle.containsKey("ixreRenBundle")) {
      IxreRenBundle ixreRenBundle;
      if (Parcelable.class.isAssignableFrom(IxreRenBundle.class) || Serializable.class.isAssignableFrom(IxreRenBundle.class)) {
        // The raw Object is cast, so a value of another type under this key throws
        // ClassCastException.
        ixreRenBundle = (IxreRenBundle) bundle.get("ixreRenBundle");
      } else {
        throw new UnsupportedOperationException(IxreRenBundle.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      if (ixreRenBundle == null) {
        throw new IllegalArgumentException("Argument \"ixreRenBundle\" is marked as non-null but was passed a null value.");
      }
      __args.arguments.put("ixreRenBundle", ixreRenBundle);
    } else {
      throw new IllegalArgumentException("Required argument \"ixreRenBundle\" is missing and does not have an android:defaultValue");
    }
    return __args;
  }

  @NonNull
  public IxreRenBundle getIxreRenBundle() {
    return (IxreRenBundle) arguments.get("ixreRenBundle");
  }

  @SuppressWarnings("unchecked")
  public int getSportId() {
    // Unboxes the stored Integer, which throws NullPointerException on a constructor-built
    // instance whose map lacks sportId.
    return (int) arguments.get("sportId");
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    FavouriteMatchesFragmentArgs that = (FavouriteMatchesFragmentArgs) object;
    if (arguments.containsKey("sportId") != that.arguments.containsKey("sportId")) {
      return false;
    }
    // Values are compared as primitive ints, so this relies on both maps holding sportId.
    if (getSportId() != that.getSportId()) {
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
    // With the default sportId of -1, this gives 31 * 1 + (-1) = 30. The next line then multiplies
    // by 31, giving 930, and adds the bundle's hash.
    result = 31 * result + getSportId();
    result = 31 * result + (getIxreRenBundle() != null ? getIxreRenBundle().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "FavouriteMatchesFragmentArgs{"
        + "sportId=" + getSportId()
        + ", ixreRenBundle=" + getIxreRenBundle()
        + "}";
  }
}

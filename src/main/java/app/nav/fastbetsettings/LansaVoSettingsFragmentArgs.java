/*
 * Validates and unpacks the one IxreRenBundle argument from a navigation Bundle into a raw map and
 * exposes it through a casting getter. equals, hashCode and toString go through that getter, so
 * two instances compare by the stored value alone.
 */
package app.nav.fastbetsettings;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.welteza.app.model.IxreRenBundle;

import navargs.NavArgsChecker;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Typed view of this screen's navigation arguments in a raw map. After fromBundle,
 * ixreRenBundle is always present and non-null.
 */
public final class LansaVoSettingsFragmentArgs {
  /**
   * Public, so callers may put or remove entries after fromBundle has validated them.
   */
  public final HashMap arguments = new HashMap();

  public LansaVoSettingsFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static LansaVoSettingsFragmentArgs fromBundle(@NonNull Bundle bundle) {
    LansaVoSettingsFragmentArgs __result = new LansaVoSettingsFragmentArgs();
    // The checks run in order: presence, then type support, then non-null, and the first one that
    // fails throws.
    if (!NavArgsChecker.hasArgument(LansaVoSettingsFragmentArgs.class, bundle, "ixreRenBundle")) {
      throw new IllegalArgumentException("Required argument \"ixreRenBundle\" is missing and does not have an android:defaultValue");
    }
    // Throws UnsupportedOperationException only when IxreRenBundle implements neither Parcelable
    // nor Serializable, and the answer never varies between calls.
    if (!Parcelable.class.isAssignableFrom(IxreRenBundle.class) && !Serializable.class.isAssignableFrom(IxreRenBundle.class)) {
      throw new UnsupportedOperationException(IxreRenBundle.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
    } 
    // The cast throws ClassCastException if the key holds some other type.
    IxreRenBundle ixreRenBundle = (IxreRenBundle)bundle.get("ixreRenBundle");
    if (ixreRenBundle == null) {
      throw new IllegalArgumentException("Argument \"ixreRenBundle\" is marked as non-null but was passed a null value.");
    }
    __result.arguments.put("ixreRenBundle", ixreRenBundle);
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public final IxreRenBundle getIxreRenBundle() {
    return (IxreRenBundle) arguments.get("ixreRenBundle");
  }

  @Override
  public final boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    LansaVoSettingsFragmentArgs that = (LansaVoSettingsFragmentArgs) object;
    // An absent key and a key mapped to null both read as null through the getter, so key presence
    // is compared first.
    if (arguments.containsKey("ixreRenBundle") != that.arguments.containsKey("ixreRenBundle")) {
      return false;
    }
    if (getIxreRenBundle() != null ? !getIxreRenBundle().equals(that.getIxreRenBundle()) : that.getIxreRenBundle() != null) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    int result = 1;
    // For a null value the result is 31 * 1 + 0 = 31.
    result = 31 * result + (getIxreRenBundle() != null ? getIxreRenBundle().hashCode() : 0);
    return result;
  }

  @Override
  public final String toString() {
    return "LansaVoSettingsFragmentArgs{"
        + "ixreRenBundle=" + getIxreRenBundle()
        + "}";
  }

  /**
   * Takes entries as given, with no presence, type or null checks, so the getter may return null.
   */
  public LansaVoSettingsFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }
}

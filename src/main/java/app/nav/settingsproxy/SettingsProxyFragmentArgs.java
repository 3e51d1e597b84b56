/*
 * Reads one IxreRenBundle argument out of a navigation Bundle, checks it, and keeps it in a raw
 * map that the getter, equals, hashCode and toString all read. Values placed through the map
 * constructor, or by writing to the public map, bypass fromBundle's checks, so the getter can then
 * return null.
 */
package app.nav.settingsproxy;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.welteza.app.model.IxreRenBundle;

import navargs.NavArgsChecker;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Typed view of this screen's navigation arguments in a raw map. fromBundle always stores
 * ixreRenBundle as a non-null value.
 */
public final class SettingsProxyFragmentArgs {
  public final HashMap arguments = new HashMap();

  public SettingsProxyFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static SettingsProxyFragmentArgs fromBundle(@NonNull Bundle bundle) {
    SettingsProxyFragmentArgs __result = new SettingsProxyFragmentArgs();
    // A missing key throws IllegalArgumentException before the type and null checks run.
    if (!NavArgsChecker.hasArgument(SettingsProxyFragmentArgs.class, bundle, "ixreRenBundle")) {
      throw new IllegalArgumentException("Required argument \"ixreRenBundle\" is missing and does not have an android:defaultValue");
    }
    // The result is fixed per class, so this either always or never throws; enums pass, because
    // java.lang.Enum is Serializable.
    if (!Parcelable.class.isAssignableFrom(IxreRenBundle.class) && !Serializable.class.isAssignableFrom(IxreRenBundle.class)) {
      throw new UnsupportedOperationException(IxreRenBundle.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
    } 
    // Bundle.get returns Object, so a mistyped value throws ClassCastException here.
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
    SettingsProxyFragmentArgs that = (SettingsProxyFragmentArgs) object;
    // Compares key presence first, since an absent key and a null-mapped key look the same through
    // the getter.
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
    // A null value hashes to 31 * 1 + 0 = 31.
    result = 31 * result + (getIxreRenBundle() != null ? getIxreRenBundle().hashCode() : 0);
    return result;
  }

  @Override
  public final String toString() {
    return "SettingsProxyFragmentArgs{"
        + "ixreRenBundle=" + getIxreRenBundle()
        + "}";
  }

  /**
   * Copies the entries with putAll and checks nothing.
   */
  public SettingsProxyFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }
}

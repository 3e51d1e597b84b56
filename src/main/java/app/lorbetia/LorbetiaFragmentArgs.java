/*
 * Turns a Bundle into a typed holder of three screen arguments and reads them back. fromBundle
 * requires url and ixreRenBundle, defaults sendUpdateSeen to false, and stores all three in the
 * values map. The getters, equals, hashCode and toString all read that map, so an instance made
 * with the map constructor holds whatever that map held.
 */
package app.lorbetia;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.welteza.app.model.IxreRenBundle;

import navargs.NavArgsChecker;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Carries url, sendUpdateSeen and ixreRenBundle. Only url and ixreRenBundle are required.
 */
public final class LorbetiaFragmentArgs {
  /**
   * Keys are url, sendUpdateSeen and ixreRenBundle, holding a String, a boxed Boolean and an
   * IxreRenBundle.
   */
  public final HashMap values = new HashMap();

  public LorbetiaFragmentArgs() {
  }

  public LorbetiaFragmentArgs(HashMap map) {
    values.putAll(map);
  }

  @NonNull
  public static LorbetiaFragmentArgs fromBundle(@NonNull Bundle bundle) {
    LorbetiaFragmentArgs __result = new LorbetiaFragmentArgs();
    // Once this check passes, getString's result is stored as is with no null check, unlike
    // ixreRenBundle, so a null url is accepted and later returned as null.
    if (!NavArgsChecker.hasArgument(LorbetiaFragmentArgs.class, bundle, "url")) {
      throw new IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue");
    } else {
      __result.values.put("url", bundle.getString("url"));
      // An absent flag becomes false, so a successful fromBundle always leaves all three keys in
      // the map.
      if (bundle.containsKey("sendUpdateSeen")) {
        boolean sendUpdateSeen = bundle.getBoolean("sendUpdateSeen");
        __result.values.put("sendUpdateSeen", sendUpdateSeen);
      } else {
        __result.values.put("sendUpdateSeen", false);
      }
      // This presence test uses containsKey directly rather than NavArgsChecker; url and the flag
      // are already stored, but a throw here discards the partly filled result.
      if (!bundle.containsKey("ixreRenBundle")) {
        throw new IllegalArgumentException("Required argument \"ixreRenBundle\" is missing and does not have an android:defaultValue");
      } else if (!Parcelable.class.isAssignableFrom(IxreRenBundle.class) && !Serializable.class.isAssignableFrom(IxreRenBundle.class)) {
        throw new UnsupportedOperationException(IxreRenBundle.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      } else {
        IxreRenBundle ixreRenBundle = (IxreRenBundle) bundle.get("ixreRenBundle");
        if (ixreRenBundle == null) {
          throw new IllegalArgumentException("Argument \"ixreRenBundle\" is marked as non-null but was passed a null value.");
        } else {
          __result.values.put("ixreRenBundle", ixreRenBundle);
          return __result;
        }
      }
    }
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public IxreRenBundle getIxreRenBundle() {
    return (IxreRenBundle) values.get("ixreRenBundle");
  }

  public boolean getSendUpdateSeen() {
    // Unboxes the stored Boolean, so it throws NullPointerException when the key is absent, for
    // example after the no-argument constructor.
    return (boolean) values.get("sendUpdateSeen");
  }

  @SuppressWarnings("unchecked")
  public String getUrl() {
    return (String) values.get("url");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    LorbetiaFragmentArgs that = (LorbetiaFragmentArgs) object;
    // Each argument is compared by key presence first, then by value, in the order url,
    // sendUpdateSeen, ixreRenBundle.
    if (values.containsKey("url") != that.values.containsKey("url")) {
      return false;
    }
    if (getUrl() != null ? !getUrl().equals(that.getUrl()) : that.getUrl() != null) {
      return false;
    }
    if (values.containsKey("sendUpdateSeen") != that.values.containsKey("sendUpdateSeen")) {
      return false;
    }
    if (getSendUpdateSeen() != that.getSendUpdateSeen()) {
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
    result = 31 * result + (getUrl() != null ? getUrl().hashCode() : 0);
    // Worked example: url null, sendUpdateSeen true and ixreRenBundle null give 31, then 31 * 31 +
    // 1 = 962, then 962 * 31 + 0 = 29822.
    result = 31 * result + (getSendUpdateSeen() ? 1 : 0);
    result = 31 * result + (getIxreRenBundle() != null ? getIxreRenBundle().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "LorbetiaFragmentArgs{"
        + "url=" + getUrl()
        + ", sendUpdateSeen=" + getSendUpdateSeen()
        + ", ixreRenBundle=" + getIxreRenBundle()
        + "}";
  }
}

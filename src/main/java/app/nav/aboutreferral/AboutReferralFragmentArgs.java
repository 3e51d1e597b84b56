/*
 * Turns a navigation argument Bundle into a typed holder for two required values, an
 * AboutReferralScreenBundle and an IxreRenBundle, kept in a raw HashMap under their key names.
 * fromBundle checks each key for presence, type support and non-null in that order, and throws on
 * the first failure. The getters cast the stored values back out, and equals, hashCode and
 * toString all read through them.
 */
package app.nav.aboutreferral;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.welteza.app.model.AboutReferralScreenBundle;
import com.welteza.app.model.IxreRenBundle;

import navargs.NavArgsChecker;

import java.io.Serializable;
import java.util.HashMap;

public final class AboutReferralFragmentArgs {
  /**
   * Public and mutable, so entries can change after construction, and nothing here checks them
   * again.
   */
  public final HashMap arguments = new HashMap();

  public AboutReferralFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static AboutReferralFragmentArgs fromBundle(@NonNull Bundle bundle) {
    AboutReferralFragmentArgs __result = new AboutReferralFragmentArgs();
    // The first key's presence goes through NavArgsChecker, while the second key below is tested
    // with bundle.containsKey.
    if (!NavArgsChecker.hasArgument(AboutReferralFragmentArgs.class, bundle, "aboutReferralScreenBundle")) {
      throw new IllegalArgumentException("Required argument \"aboutReferralScreenBundle\" is missing and does not have an android:defaultValue");
    }
    // The result depends only on the fixed class, so it is the same on every call; java.lang.Enum
    // is Serializable, so an enum type passes too.
    if (!Parcelable.class.isAssignableFrom(AboutReferralScreenBundle.class) && !Serializable.class.isAssignableFrom(AboutReferralScreenBundle.class)) {
      throw new UnsupportedOperationException(AboutReferralScreenBundle.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
    } 
    // Bundle.get returns Object, so a value of another type throws ClassCastException here, before
    // the null check.
    AboutReferralScreenBundle aboutReferralScreenBundle = (AboutReferralScreenBundle)bundle.get("aboutReferralScreenBundle");
    if (aboutReferralScreenBundle == null) {
      throw new IllegalArgumentException("Argument \"aboutReferralScreenBundle\" is marked as non-null but was passed a null value.");
    }
    __result.arguments.put("aboutReferralScreenBundle", aboutReferralScreenBundle);
    if (!bundle.containsKey("ixreRenBundle")) {
      throw new IllegalArgumentException("Required argument \"ixreRenBundle\" is missing and does not have an android:defaultValue");
    }
    if (!Parcelable.class.isAssignableFrom(IxreRenBundle.class) && !Serializable.class.isAssignableFrom(IxreRenBundle.class)) {
      throw new UnsupportedOperationException(IxreRenBundle.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
    } 
    IxreRenBundle ixreRenBundle = (IxreRenBundle)bundle.get("ixreRenBundle");
    if (ixreRenBundle == null) {
      throw new IllegalArgumentException("Argument \"ixreRenBundle\" is marked as non-null but was passed a null value.");
    }
    __result.arguments.put("ixreRenBundle", ixreRenBundle);
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public final AboutReferralScreenBundle getAboutReferralScreenBundle() {
    return (AboutReferralScreenBundle) arguments.get("aboutReferralScreenBundle");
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
    AboutReferralFragmentArgs that = (AboutReferralFragmentArgs) object;
    if (arguments.containsKey("aboutReferralScreenBundle") != that.arguments.containsKey("aboutReferralScreenBundle")) {
      return false;
    }
    // Two nulls count as equal here. The containsKey test above has already told a missing key
    // apart from a key stored with null, which the getters alone cannot do.
    if (getAboutReferralScreenBundle() != null ? !getAboutReferralScreenBundle().equals(that.getAboutReferralScreenBundle()) : that.getAboutReferralScreenBundle() != null) {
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
  public final int hashCode() {
    int result = 1;
    // With both values null, 31 * 1 + 0 = 31, then 31 * 31 + 0 = 961.
    result = 31 * result + (getAboutReferralScreenBundle() != null ? getAboutReferralScreenBundle().hashCode() : 0);
    result = 31 * result + (getIxreRenBundle() != null ? getIxreRenBundle().hashCode() : 0);
    return result;
  }

  @Override
  public final String toString() {
    return "AboutReferralFragmentArgs{"
        + "aboutReferralScreenBundle=" + getAboutReferralScreenBundle()
        + ", ixreRenBundle=" + getIxreRenBundle()
        + "}";
  }

  public AboutReferralFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }
}

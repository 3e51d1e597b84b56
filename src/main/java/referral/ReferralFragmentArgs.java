/*
 * Wraps the arguments for a destination that takes one required IxreRenBundle, which fromBundle
 * parses from a navigation Bundle. That method throws if the argument is reported missing or holds
 * null, so any instance it returns carries a non-null bundle. equals, hashCode and toString read
 * the stored value through getIxreRenBundle.
 */
package referral;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.welteza.app.model.IxreRenBundle;

import navargs.NavArgsChecker;

import java.io.Serializable;
import java.util.HashMap;

public final class ReferralFragmentArgs {
  /**
   * Raw map keyed by argument name. Only ixreRenBundle is ever read from it.
   */
  public final HashMap values = new HashMap();

  public ReferralFragmentArgs() {
  }

  /**
   * Skips every check in fromBundle. Callers must supply a non-null IxreRenBundle themselves.
   */
  public ReferralFragmentArgs(HashMap argumentsMap) {
    values.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static ReferralFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ReferralFragmentArgs __result = new ReferralFragmentArgs();
    // A false result from NavArgsChecker throws instead of falling back to a default, because this
    // argument has none.
    if (!NavArgsChecker.hasArgument(ReferralFragmentArgs.class, bundle, "ixreRenBundle")) {
      throw new IllegalArgumentException("Required argument \"ixreRenBundle\" is missing and does not have an android:defaultValue");
    } else {
      IxreRenBundle ixreRenBundle;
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
  @NonNull
  public IxreRenBundle getIxreRenBundle() {
    // Returns null rather than throwing when the map lacks the key, which can happen only with
    // instances built by a constructor instead of fromBundle.
    return (IxreRenBundle) values.get("ixreRenBundle");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ReferralFragmentArgs that = (ReferralFragmentArgs) object;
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
    // Example: a bundle whose hashCode is 7 gives 31 * 1 + 7 = 38.
    result = 31 * result + (getIxreRenBundle() != null ? getIxreRenBundle().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ReferralFragmentArgs{"
        + "ixreRenBundle=" + getIxreRenBundle()
        + "}";
  }
}

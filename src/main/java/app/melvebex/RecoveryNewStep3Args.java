/*
 * Wraps the one required argument recoveryNewStep3Bundle in a string-keyed map so a screen can
 * rebuild it from an Android Bundle. fromBundle checks, in order, that the key is present, that
 * the type can travel in a Bundle, and that the value is non-null. Only then does it store the
 * value under the key that the getter, equals, hashCode and toString all read.
 */
package app.melvebex;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.welteza.app.model.RecoveryNewStep3Bundle;

import java.io.Serializable;
import java.util.HashMap;

import navargs.NavArgsChecker;

public final class RecoveryNewStep3Args {
  public final HashMap values = new HashMap();

  public RecoveryNewStep3Args() {
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static RecoveryNewStep3Args fromBundle(@NonNull Bundle bundle) {
    RecoveryNewStep3Args __result = new RecoveryNewStep3Args();
    // A missing key throws right away, because the argument has no default, and nothing is put in
    // the map.
    if (NavArgsChecker.hasArgument(RecoveryNewStep3Args.class, bundle, "recoveryNewStep3Bundle")) {
      // Both tests look at the class, not the value, so the branch taken is fixed for a given
      // RecoveryNewStep3Bundle class.
      if (Parcelable.class.isAssignableFrom(RecoveryNewStep3Bundle.class) || Serializable.class.isAssignableFrom(RecoveryNewStep3Bundle.class)) {
        RecoveryNewStep3Bundle recoveryNewStep3Bundle;
        recoveryNewStep3Bundle = (RecoveryNewStep3Bundle) bundle.get("recoveryNewStep3Bundle");
        if (recoveryNewStep3Bundle == null) {
          throw new IllegalArgumentException("Argument \"recoveryNewStep3Bundle\" is marked as non-null but was passed a null value.");
        }
        __result.values.put("recoveryNewStep3Bundle", recoveryNewStep3Bundle);
      } else {
        throw new UnsupportedOperationException(RecoveryNewStep3Bundle.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"recoveryNewStep3Bundle\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public RecoveryNewStep3Bundle getRecoveryNewStep3Bundle() {
    return (RecoveryNewStep3Bundle) values.get("recoveryNewStep3Bundle");
  }

  @Override
  @SuppressWarnings("unchecked")
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    RecoveryNewStep3Args that = (RecoveryNewStep3Args) object;
    // getRecoveryNewStep3Bundle returns null both for an absent key and for a key mapped to null,
    // so this check keeps an empty instance from equalling one whose map holds a null entry.
    if (values.containsKey("recoveryNewStep3Bundle") != that.values.containsKey("recoveryNewStep3Bundle")) {
      return false;
    }
    if (getRecoveryNewStep3Bundle() != null ? !getRecoveryNewStep3Bundle().equals(that.getRecoveryNewStep3Bundle()) : that.getRecoveryNewStep3Bundle() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Example: a null bundle gives 31 * 1 + 0 = 31; otherwise the result is 31 plus the bundle's
    // hash, wrapping on int overflow.
    result = 31 * result + (getRecoveryNewStep3Bundle() != null ? getRecoveryNewStep3Bundle().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "RecoveryNewStep3FragmentArgs{"
        + "recoveryNewStep3Bundle=" + getRecoveryNewStep3Bundle()
        + "}";
  }

  /**
   * putAll copies the mappings present at call time, so later edits to the caller's map do not
   * reach values, though the mapped objects are shared.
   */
  public RecoveryNewStep3Args(HashMap map) {
    values.putAll(map);
  }
}

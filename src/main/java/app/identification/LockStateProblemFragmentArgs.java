/*
 * Builds the arguments for a destination whose one required value is a LockStateProblemBundle,
 * read from a navigation Bundle under the key lockStateProblemBundle. fromBundle throws
 * IllegalArgumentException if the argument is reported missing or holds null, so every instance it
 * returns has a non-null entry. The map constructor bypasses those checks. equals and hashCode use
 * only that entry.
 */
package app.identification;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.welteza.app.model.LockStateProblemBundle;

import navargs.NavArgsChecker;

import java.io.Serializable;
import java.util.HashMap;

public final class LockStateProblemFragmentArgs {
  /**
   * Holds at most the one lockStateProblemBundle entry that the getter reads, and the getter casts
   * it back.
   */
  public final HashMap values = new HashMap();

  public LockStateProblemFragmentArgs() {
  }

  public LockStateProblemFragmentArgs(HashMap argumentsMap) {
    values.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static LockStateProblemFragmentArgs fromBundle(@NonNull Bundle bundle) {
    LockStateProblemFragmentArgs __result = new LockStateProblemFragmentArgs();
    if (!NavArgsChecker.hasArgument(LockStateProblemFragmentArgs.class, bundle, "lockStateProblemBundle")) {
      throw new IllegalArgumentException("Required argument \"lockStateProblemBundle\" is missing and does not have an android:defaultValue");
    } else {
      LockStateProblemBundle lockStateProblemBundle;
      // Tests the declared class, not the stored object. The cast on the next line throws
      // ClassCastException if the Bundle holds some other type under this key.
      if (Parcelable.class.isAssignableFrom(LockStateProblemBundle.class) || Serializable.class.isAssignableFrom(LockStateProblemBundle.class)) {
        lockStateProblemBundle = (LockStateProblemBundle) bundle.get("lockStateProblemBundle");
      } else {
        throw new UnsupportedOperationException(LockStateProblemBundle.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      if (lockStateProblemBundle == null) {
        throw new IllegalArgumentException("Argument \"lockStateProblemBundle\" is marked as non-null but was passed a null value.");
      }
      __result.values.put("lockStateProblemBundle", lockStateProblemBundle);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public LockStateProblemBundle getLockStateProblemBundle() {
    return (LockStateProblemBundle) values.get("lockStateProblemBundle");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    LockStateProblemFragmentArgs that = (LockStateProblemFragmentArgs) object;
    if (values.containsKey("lockStateProblemBundle") != that.values.containsKey("lockStateProblemBundle")) {
      return false;
    }
    if (getLockStateProblemBundle() != null ? !getLockStateProblemBundle().equals(that.getLockStateProblemBundle()) : that.getLockStateProblemBundle() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // With a null or absent entry the result is 31 * 1 + 0 = 31. Otherwise it is 31 plus the
    // bundle's own hash.
    result = 31 * result + (getLockStateProblemBundle() != null ? getLockStateProblemBundle().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints the bundle through its own toString, or null when the map has no entry.
    return "LockStateProblemFragmentArgs{"
        + "lockStateProblemBundle=" + getLockStateProblemBundle()
        + "}";
  }
}

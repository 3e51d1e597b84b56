/*
 * Turns an Android Bundle into a holder for one required boolean, needUpdate, kept in a
 * string-keyed map that the getter, equals, hashCode and toString all read. fromBundle throws when
 * the key is absent, so any instance it returns holds the flag.
 */
package app.args.btnotsubscribed;

import android.os.Bundle;

import androidx.annotation.NonNull;

import navargs.NavArgsChecker;

import java.util.HashMap;

public final class BTNotSubscribedFragmentArgs {
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  public BTNotSubscribedFragmentArgs(HashMap argumentsMap) {
    // Copies the entries into this object's own map, so later puts on the caller's map are not
    // seen here; a null map throws NullPointerException.
    this.arguments.putAll(argumentsMap);
  }

  public BTNotSubscribedFragmentArgs() {
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static BTNotSubscribedFragmentArgs fromBundle(@NonNull Bundle bundle) {
    BTNotSubscribedFragmentArgs __args = new BTNotSubscribedFragmentArgs();
    if (NavArgsChecker.hasArgument(BTNotSubscribedFragmentArgs.class, bundle, "needUpdate")) {
      boolean needUpdate;
      needUpdate = bundle.getBoolean("needUpdate");
      __args.arguments.put("needUpdate", needUpdate);
    } else {
      throw new IllegalArgumentException("Required argument \"needUpdate\" is missing and does not have an android:defaultValue");
    }
    return __args;
  }

  public boolean getNeedUpdate() {
    // The stored Boolean is unboxed, so calling this before needUpdate is in the map throws
    // NullPointerException.
    return (boolean) arguments.get("needUpdate");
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
    BTNotSubscribedFragmentArgs that = (BTNotSubscribedFragmentArgs) object;
    if (arguments.containsKey("needUpdate") != that.arguments.containsKey("needUpdate")) {
      return false;
    }
    if (getNeedUpdate() != that.getNeedUpdate()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // The flag adds 1 or 0 to 31, so true hashes to 32 and false to 31.
    result = 31 * result + (getNeedUpdate() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "BTNotSubscribedFragmentArgs{"
        + "needUpdate=" + getNeedUpdate()
        + "}";
  }
}

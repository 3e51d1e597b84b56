/*
 * Holds the single required navigation argument phone in a map keyed by name; fromBundle either
 * fills it or throws, and the other methods read it back through getPhone.
 */
package app.recovery;

import android.os.Bundle;

import androidx.annotation.NonNull;

import navargs.NavArgsChecker;

import java.util.HashMap;

public final class RecoveryStep1FragmentArgs {
  public final HashMap values;

  public RecoveryStep1FragmentArgs() {
    this.values = new HashMap();
  }

  public RecoveryStep1FragmentArgs(HashMap hashMap) {
    HashMap hashMap2 = new HashMap();
    this.values = hashMap2;
    hashMap2.putAll(hashMap);
  }

  @NonNull
  public static RecoveryStep1FragmentArgs fromBundle(@NonNull Bundle bundle) {
    RecoveryStep1FragmentArgs recoveryStep1FragmentArgs = new RecoveryStep1FragmentArgs();
    // phone has no default: a missing key or a null string both end in IllegalArgumentException,
    // so an object from fromBundle holds a non-null phone.
    if (NavArgsChecker.hasArgument(RecoveryStep1FragmentArgs.class, bundle, "phone")) {
      String string = bundle.getString("phone");
      if (string == null) {
        throw new IllegalArgumentException("Argument \"phone\" is marked as non-null but was passed a null value.");
      }
      recoveryStep1FragmentArgs.values.put("phone", string);
      return recoveryStep1FragmentArgs;
    }
    throw new IllegalArgumentException("Required argument \"phone\" is missing and does not have an android:defaultValue");
  }

  @NonNull
  public final String getPhone() {
    // Can still return null for an object made with either constructor whose map lacks phone.
    return (String) this.values.get("phone");
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null || RecoveryStep1FragmentArgs.class != obj.getClass()) {
      return false;
    }
    RecoveryStep1FragmentArgs recoveryStep1FragmentArgs = (RecoveryStep1FragmentArgs) obj;
    // Key presence is compared first, so a missing phone and a stored null phone are not equal.
    if (this.values.containsKey("phone") != recoveryStep1FragmentArgs.values.containsKey("phone")) {
      return false;
    }
    return getPhone() == null ? recoveryStep1FragmentArgs.getPhone() == null : getPhone().equals(recoveryStep1FragmentArgs.getPhone());
  }

  @Override
  public final int hashCode() {
    // A null phone hashes to 31; otherwise the result is 31 plus the string's hash.
    return (1 * 31) + (getPhone() != null ? getPhone().hashCode() : 0);
  }

  @Override
  public final String toString() {
    return "RecoveryStep1FragmentArgs{phone=" + getPhone() + "}";
  }
}

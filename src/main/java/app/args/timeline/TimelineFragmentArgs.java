/*
 * Reads a screen's arguments from an Android Bundle. betRadarId is checked first, through
 * NavArgsChecker, and stored as a long. ixreRenBundle is checked second, through
 * bundle.containsKey directly, and must be non-null. Because of this order, a bundle missing both
 * keys fails with the betRadarId message. The getters, equals, hashCode and toString all read the
 * public map, and the constructors skip every check.
 */
package app.args.timeline;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.welteza.app.model.IxreRenBundle;

import navargs.NavArgsChecker;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Holds two required arguments: a long betRadarId and a non-null ixreRenBundle. A missing one
 * makes fromBundle throw IllegalArgumentException.
 */
public final class TimelineFragmentArgs {
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  public TimelineFragmentArgs(HashMap argumentsMap) {
    // Copies the caller's entries, so later changes to that map do not reach this one; the values
    // stay shared.
    this.arguments.putAll(argumentsMap);
  }

  public TimelineFragmentArgs() {
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static TimelineFragmentArgs fromBundle(@NonNull Bundle bundle) {
    TimelineFragmentArgs __args = new TimelineFragmentArgs();
    if (NavArgsChecker.hasArgument(TimelineFragmentArgs.class, bundle, "betRadarId")) {
      long betRadarId;
      // getLong is reached only after the presence check, so the value stored is the one put into
      // the bundle rather than a missing-key default.
      betRadarId = bundle.getLong("betRadarId");
      __args.arguments.put("betRadarId", betRadarId);
    } else {
      throw new IllegalArgumentException("Required argument \"betRadarId\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("ixreRenBundle")) {
      IxreRenBundle ixreRenBundle;
      if (Parcelable.class.isAssignableFrom(IxreRenBundle.class) || Serializable.class.isAssignableFrom(IxreRenBundle.class)) {
        // The raw Object is cast, so a value of another type under this key throws
        // ClassCastException.
        ixreRenBundle = (IxreRenBundle) bundle.get("ixreRenBundle");
      } else {
        throw new UnsupportedOperationException(IxreRenBundle.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // A null ixreRenBundle is refused even when the key is present.
      if (ixreRenBundle == null) {
        throw new IllegalArgumentException("Argument \"ixreRenBundle\" is marked as non-null but was passed a null value.");
      }
      __args.arguments.put("ixreRenBundle", ixreRenBundle);
    } else {
      throw new IllegalArgumentException("Required argument \"ixreRenBundle\" is missing and does not have an android:defaultValue");
    }
    return __args;
  }

  @SuppressWarnings("unchecked")
  public long getBetRadarId() {
    // Unboxes the stored Long, so a constructor-built instance whose map lacks betRadarId throws
    // NullPointerException here.
    return (long) arguments.get("betRadarId");
  }

  @NonNull
  public IxreRenBundle getIxreRenBundle() {
    return (IxreRenBundle) arguments.get("ixreRenBundle");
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
    TimelineFragmentArgs that = (TimelineFragmentArgs) object;
    if (arguments.containsKey("betRadarId") != that.arguments.containsKey("betRadarId")) {
      return false;
    }
    // Compared as primitive longs, which needs both maps to hold betRadarId.
    if (getBetRadarId() != that.getBetRadarId()) {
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
    // Folds the 64-bit id into 32 bits by XORing its high half into its low half. For 5 this gives
    // 5, so the result is 31 + 5 = 36. For -1 both halves are all ones and cancel to 0, so the
    // result is 31.
    result = 31 * result + (int) (getBetRadarId() ^ (getBetRadarId() >>> 32));
    // The running value is multiplied by 31 before the bundle's hash is added, so 36 becomes 1116
    // plus that hash; an absent bundle adds 0.
    result = 31 * result + (getIxreRenBundle() != null ? getIxreRenBundle().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "TimelineFragmentArgs{"
        + "betRadarId=" + getBetRadarId()
        + ", ixreRenBundle=" + getIxreRenBundle()
        + "}";
  }
}

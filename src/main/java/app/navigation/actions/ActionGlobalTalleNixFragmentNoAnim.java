/*
 * Describes a navigation to one fixed destination id that carries a talleNixParameters value and
 * an ixreRenBundle. The constructor null-checks both and stores them in the arguments map.
 * getArguments() packs each present entry into a Bundle. equals, hashCode and toString read both
 * through the getters, talleNixParameters first in every case.
 */
package app.navigation.actions;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.welteza.app.bet.R;
import com.welteza.app.model.TalleNixParameters;
import com.welteza.app.model.IxreRenBundle;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavDirections;

/**
 * Navigation action with two required arguments, talleNixParameters and ixreRenBundle. getActionId()
 * returns the action id and getArguments() packs the arguments into a Bundle.
 */
public final class ActionGlobalTalleNixFragmentNoAnim implements NavDirections {
  /**
   * Keys here are the same strings getArguments() writes into the Bundle. The map is public and mutable, so
   * every reader checks containsKey rather than assuming a key is present.
   */
  public final HashMap arguments = new HashMap();

  public ActionGlobalTalleNixFragmentNoAnim(
      @NonNull TalleNixParameters talleNixParameters, @NonNull IxreRenBundle ixreRenBundle) {
    // A null talleNixParameters throws before anything is stored, and a null ixreRenBundle throws
    // after the first put. Either way the constructor does not return, so no instance holds only
    // one entry.
    if (talleNixParameters == null) {
      throw new IllegalArgumentException("Argument \"talleNixParameters\" is marked as non-null but was passed a null value.");
    }
    this.arguments.put("talleNixParameters", talleNixParameters);
    if (ixreRenBundle == null) {
      throw new IllegalArgumentException("Argument \"ixreRenBundle\" is marked as non-null but was passed a null value.");
    }
    this.arguments.put("ixreRenBundle", ixreRenBundle);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  @Override
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    // Each argument is packed on its own, talleNixParameters first. An absent key is skipped
    // rather than written as null.
    if (arguments.containsKey("talleNixParameters")) {
      TalleNixParameters talleNixParameters = (TalleNixParameters) arguments.get("talleNixParameters");
      // The declared type decides the branch, so every non-null value of a type takes the same
      // path. A null value, possible only if a caller put it into the map, goes to putParcelable.
      if (Parcelable.class.isAssignableFrom(TalleNixParameters.class) || talleNixParameters == null) {
        __result.putParcelable("talleNixParameters", Parcelable.class.cast(talleNixParameters));
      } else if (Serializable.class.isAssignableFrom(TalleNixParameters.class)) {
        __result.putSerializable("talleNixParameters", Serializable.class.cast(talleNixParameters));
      } else {
        // Thrown only for a type that is neither Parcelable nor Serializable. The local Bundle is
        // then discarded and the ixreRenBundle block never runs.
        throw new UnsupportedOperationException(TalleNixParameters.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("ixreRenBundle")) {
      IxreRenBundle ixreRenBundle = (IxreRenBundle) arguments.get("ixreRenBundle");
      if (Parcelable.class.isAssignableFrom(IxreRenBundle.class) || ixreRenBundle == null) {
        __result.putParcelable("ixreRenBundle", Parcelable.class.cast(ixreRenBundle));
      } else if (Serializable.class.isAssignableFrom(IxreRenBundle.class)) {
        __result.putSerializable("ixreRenBundle", Serializable.class.cast(ixreRenBundle));
      } else {
        throw new UnsupportedOperationException(IxreRenBundle.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @Override
  public int getActionId() {
    return R.id.action_global_talleNixFragment_no_anim;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public TalleNixParameters getTalleNixParameters() {
    // Returns null if a caller removed the entry, since HashMap.get yields null for a missing key,
    // and throws ClassCastException if a value of another type was put there.
    return (TalleNixParameters) arguments.get("talleNixParameters");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public IxreRenBundle getIxreRenBundle() {
    return (IxreRenBundle) arguments.get("ixreRenBundle");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ActionGlobalTalleNixFragmentNoAnim that = (ActionGlobalTalleNixFragmentNoAnim) object;
    // For each key, presence and then value must match. An absent key and a key mapped to null
    // count as different.
    if (arguments.containsKey("talleNixParameters") != that.arguments.containsKey("talleNixParameters")) {
      return false;
    }
    if (getTalleNixParameters() != null ? !getTalleNixParameters().equals(that.getTalleNixParameters()) : that.getTalleNixParameters() != null) {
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
    // Starting from 1, a talleNixParameters hash of 7 gives 31*1+7 = 38, so b receives 38*31 =
    // 1178 first. A null value gives 31, then 961.
    result = 31 * result + (getTalleNixParameters() != null ? getTalleNixParameters().hashCode() : 0);
    // getActionId() is passed in too. equals demands the same class and each class returns one fixed id, so
    // equal actions agree on it.
    return io.sentry.android.core.a_2.b(result * 31,
        getIxreRenBundle() != null ? getIxreRenBundle().hashCode() : 0, 31, getActionId());
  }

  @Override
  public String toString() {
    // The action id in this text is a fixed literal, not read from getActionId().
    return "ActionGlobalTalleNixFragmentNoAnim(actionId=2131361879){"
        + "talleNixParameters=" + getTalleNixParameters()
        + ", ixreRenBundle=" + getIxreRenBundle()
        + "}";
  }
}

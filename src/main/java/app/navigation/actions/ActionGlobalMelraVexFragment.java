/*
 * Describes a navigation to one fixed destination id that carries a single melraVexBundle value.
 * The constructor refuses null and puts the value into the arguments map. getArguments() turns
 * that map into a Bundle for the navigation call, while the getter, equals, hashCode and toString
 * read the same entry.
 */
package app.navigation.actions;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.welteza.app.bet.R;
import com.welteza.app.model.MelraVexBundle;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Navigation action with a single required melraVexBundle argument. getActionId() returns the action id
 * and getArguments() builds the argument Bundle.
 */
public final class ActionGlobalMelraVexFragment implements NavDirections {
  /**
   * Keys are the same strings getArguments() writes into the Bundle. The map is public, so its
   * entry can change after the constructor's null check.
   */
  public final HashMap arguments = new HashMap();

  public ActionGlobalMelraVexFragment(@NonNull MelraVexBundle melraVexBundle) {
    // The annotation alone enforces nothing at run time. This check stops a null value from ever
    // being stored through the constructor.
    if (melraVexBundle == null) {
      throw new IllegalArgumentException("Argument \"melraVexBundle\" is marked as non-null but was passed a null value.");
    }
    this.arguments.put("melraVexBundle", melraVexBundle);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  @Override
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("melraVexBundle")) {
      MelraVexBundle melraVexBundle = (MelraVexBundle) arguments.get("melraVexBundle");
      // For a non-null value the outcome is fixed per type: Parcelable first, then Serializable,
      // otherwise UnsupportedOperationException on every call.
      if (Parcelable.class.isAssignableFrom(MelraVexBundle.class) || melraVexBundle == null) {
        __result.putParcelable("melraVexBundle", Parcelable.class.cast(melraVexBundle));
      } else if (Serializable.class.isAssignableFrom(MelraVexBundle.class)) {
        __result.putSerializable("melraVexBundle", Serializable.class.cast(melraVexBundle));
      } else {
        throw new UnsupportedOperationException(MelraVexBundle.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @Override
  public int getActionId() {
    return R.id.action_global_melraVexFragment;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public MelraVexBundle getMelraVexBundle() {
    // HashMap.get gives null for a missing key, so despite @NonNull this returns null if a caller
    // removed the entry.
    return (MelraVexBundle) arguments.get("melraVexBundle");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ActionGlobalMelraVexFragment that = (ActionGlobalMelraVexFragment) object;
    // Presence is compared before the values, so an absent key and a key mapped to null count as
    // different.
    if (arguments.containsKey("melraVexBundle") != that.arguments.containsKey("melraVexBundle")) {
      return false;
    }
    if (getMelraVexBundle() != null ? !getMelraVexBundle().equals(that.getMelraVexBundle()) : that.getMelraVexBundle() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Equal actions share a class and therefore pass the same getActionId() value here.
    return io.sentry.android.core.a_2.b(getMelraVexBundle() != null ? getMelraVexBundle().hashCode() : 0,
        31, 31, getActionId());
  }

  @Override
  public String toString() {
    return "ActionGlobalMelraVexFragment(actionId=2131361919){"
        + "melraVexBundle=" + getMelraVexBundle()
        + "}";
  }
}

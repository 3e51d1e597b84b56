/*
 * Holds one required IxreRenBundle for the no-animation global action to the language selection
 * screen. The constructor refuses null and stores the value in the public arguments map.
 * getArguments copies that value into a new Bundle on each call, and getActionId names the action
 * resource used with it. equals, hashCode and toString read the same stored value back.
 */
package app.navigation.actions;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.welteza.app.bet.R;
import com.welteza.app.model.IxreRenBundle;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Directions to the language selection screen through the action that has no animation. They carry
 * one required IxreRenBundle.
 */
public final class SelectLanguageNoAnimNavAction implements NavDirections {
  /**
   * Public raw map keyed by argument name. It is the single store behind every getter, so outside
   * writes to it change what each method sees.
   */
  public final HashMap arguments = new HashMap();

  public SelectLanguageNoAnimNavAction(@NonNull IxreRenBundle ixreRenBundle) {
    if (ixreRenBundle == null) {
      throw new IllegalArgumentException("Argument \"ixreRenBundle\" is marked as non-null but was passed a null value.");
    }
    this.arguments.put("ixreRenBundle", ixreRenBundle);
  }

  @SuppressWarnings("unchecked")
  @Override
  @NonNull
  public Bundle getArguments() {
    Bundle __outBundle = new Bundle();
    if (arguments.containsKey("ixreRenBundle")) {
      IxreRenBundle ixreRenBundle = (IxreRenBundle) arguments.get("ixreRenBundle");
      // Because the test is on IxreRenBundle's class, the chosen put method is the same on each
      // call. Null only reaches here if the map was changed after the constructor ran.
      if (Parcelable.class.isAssignableFrom(IxreRenBundle.class) || ixreRenBundle == null) {
        __outBundle.putParcelable("ixreRenBundle", Parcelable.class.cast(ixreRenBundle));
      } else if (Serializable.class.isAssignableFrom(IxreRenBundle.class)) {
        __outBundle.putSerializable("ixreRenBundle", Serializable.class.cast(ixreRenBundle));
      } else {
        throw new UnsupportedOperationException(IxreRenBundle.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __outBundle;
  }

  @Override
  public int getActionId() {
    // Two instances with equal bundles are equal here. An instance of a class returning a
    // different action resource never is, because equals compares getClass().
    return R.id.action_global_selectLanguageFragment_no_anim;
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
    // The cast is safe because the getClass() check above already rejected other types.
    SelectLanguageNoAnimNavAction that = (SelectLanguageNoAnimNavAction) object;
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
    // Worked out, this is 961 + 31·bundleHash + actionId, wrapping on int overflow.
    result = 31 * result + (getIxreRenBundle() != null ? getIxreRenBundle().hashCode() : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    return "ActionGlobalSelectLanguageFragmentNoAnim(actionId=" + getActionId() + "){"
        + "ixreRenBundle=" + getIxreRenBundle()
        + "}";
  }
}

/*
 * Builds the NavDirections for the web view action from one required bundle and two optional
 * entries that are set through chained setters. The constructor stores only the required bundle.
 * getArguments fills in the missing optional values: true for the toolbar flag and an explicit
 * null for the second bundle. equals and hashCode also take into account whether each optional key
 * was set.
 */
package app.navigation.actions;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.welteza.app.bet.R;
import com.welteza.app.model.IxreRenBundle;
import com.welteza.app.model.WebViewBundle;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Directions to the web view with one required bundle. The two optional arguments,
 * isToolbarVisible and ixreRenBundle, have no constructor parameter.
 */
public final class ActionGlobalWebViewFragment implements NavDirections {
  /**
   * A map from argument name to value. After construction it holds only webViewBundle; the setters
   * add the optional keys.
   */
  public final HashMap arguments = new HashMap();

  /**
   * Checks only the required bundle, because the optional keys are absent until a setter runs.
   */
  @SuppressWarnings("unchecked")
  public ActionGlobalWebViewFragment(@NonNull WebViewBundle webViewBundle) {
    if (webViewBundle == null) {
      throw new IllegalArgumentException("Argument \"webViewBundle\" is marked as non-null but was passed a null value.");
    }
    this.arguments.put("webViewBundle", webViewBundle);
  }

  @Override
  public int getActionId() {
    return R.id.action_global_webViewFragment;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  @Override
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("webViewBundle")) {
      WebViewBundle webViewBundle = (WebViewBundle) arguments.get("webViewBundle");
      // The declared class, not the instance, picks the branch, and a null value is written
      // through putParcelable.
      if (Parcelable.class.isAssignableFrom(WebViewBundle.class) || webViewBundle == null) {
        __result.putParcelable("webViewBundle", Parcelable.class.cast(webViewBundle));
      } else if (Serializable.class.isAssignableFrom(WebViewBundle.class)) {
        __result.putSerializable("webViewBundle", Serializable.class.cast(webViewBundle));
      } else {
        throw new UnsupportedOperationException(WebViewBundle.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    // With no entry, the flag defaults to true, so the receiving side gets a value either way.
    if (arguments.containsKey("isToolbarVisible")) {
      boolean isToolbarVisible = (boolean) arguments.get("isToolbarVisible");
      __result.putBoolean("isToolbarVisible", isToolbarVisible);
    } else {
      __result.putBoolean("isToolbarVisible", true);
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
    } else {
      // Writes the key even when it was never set, so any Bundle this method returns contains
      // ixreRenBundle, possibly holding null.
      __result.putSerializable("ixreRenBundle", null);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public ActionGlobalWebViewFragment setIxreRenBundle(@NonNull IxreRenBundle ixreRenBundle) {
    // Unlike the constructor, this setter has no null check. A stored null later takes the null
    // branch in getArguments and is written with putParcelable.
    this.arguments.put("ixreRenBundle", ixreRenBundle);
    return this;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public ActionGlobalWebViewFragment setIsToolbarVisible(boolean isToolbarVisible) {
    // Stores a boxed Boolean and returns this, so calls can be chained, for example new
    // ActionGlobalWebViewFragment(b).setIsToolbarVisible(false).
    this.arguments.put("isToolbarVisible", isToolbarVisible);
    return this;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public WebViewBundle getWebViewBundle() {
    return (WebViewBundle) arguments.get("webViewBundle");
  }

  public boolean getIsToolbarVisible() {
    // Without an entry, returns the same default of true that getArguments puts into the Bundle.
    return arguments.containsKey("isToolbarVisible") ? (boolean) arguments.get("isToolbarVisible") : true;
  }

  @SuppressWarnings("unchecked")
  public IxreRenBundle getIxreRenBundle() {
    // This getter has no @NonNull, and it returns null until setIxreRenBundle has been called.
    return (IxreRenBundle) arguments.get("ixreRenBundle");
  }

  @Override
  @SuppressWarnings("EqualsReplaceableByObjectsCall")
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ActionGlobalWebViewFragment that = (ActionGlobalWebViewFragment) object;
    if (arguments.containsKey("webViewBundle") != that.arguments.containsKey("webViewBundle")) {
      return false;
    }
    if (getWebViewBundle() != null ? !getWebViewBundle().equals(that.getWebViewBundle()) : that.getWebViewBundle() != null) {
      return false;
    }
    // Presence counts as well as value. An instance given setIsToolbarVisible(true) is not equal
    // to one never given that call, although getIsToolbarVisible returns true for both.
    if (arguments.containsKey("isToolbarVisible") != that.arguments.containsKey("isToolbarVisible")) {
      return false;
    }
    if (getIsToolbarVisible() != that.getIsToolbarVisible()) {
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
    // Example: a webViewBundle hash of 5 gives 36. With the toolbar visible the next line gives 31
    // * 36 + 1 = 1117, and 31 * 1117 = 34627 is passed on.
    int result = 31 + (getWebViewBundle() != null ? getWebViewBundle().hashCode() : 0);
    result = 31 * result + (getIsToolbarVisible() ? 1 : 0);
    return io.sentry.android.core.a_2.b(31 * result,
        getIxreRenBundle() != null ? getIxreRenBundle().hashCode() : 0, 31,
        R.id.action_global_webViewFragment);
  }

  @Override
  public String toString() {
    // The toolbar flag in this text comes from getIsToolbarVisible, so it shows true when the flag
    // was never set.
    return "ActionGlobalWebViewFragment(actionId=2131362013){"
        + "webViewBundle=" + getWebViewBundle()
        + ", isToolbarVisible=" + getIsToolbarVisible()
        + ", ixreRenBundle=" + getIxreRenBundle()
        + "}";
  }
}

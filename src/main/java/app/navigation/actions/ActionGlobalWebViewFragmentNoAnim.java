/*
 * Describes a global navigation action with one required argument and two optional ones set
 * through chained setters. The constructor stores webViewBundle, and setIsToolbarVisible and
 * setIxreRenBundle add entries to the same map and return this. getArguments writes all three keys
 * into a new Bundle on every call, filling in true for a missing isToolbarVisible and null for a
 * missing ixreRenBundle. getIsToolbarVisible uses the same true default, so it agrees with the
 * Bundle.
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
 * Requires webViewBundle; isToolbarVisible and ixreRenBundle are optional and get defaults in
 * getArguments when absent from arguments.
 */
public final class ActionGlobalWebViewFragmentNoAnim implements NavDirections {
  /**
   * Public raw map. The constructor only puts webViewBundle; the other two keys appear only after
   * their setters run or the map is edited directly.
   */
  public final HashMap arguments = new HashMap();

  public ActionGlobalWebViewFragmentNoAnim(@NonNull WebViewBundle webViewBundle) {
    if (webViewBundle == null) {
      throw new IllegalArgumentException("Argument \"webViewBundle\" is marked as non-null "
          + "but was passed a null value.");
    }
    this.arguments.put("webViewBundle", webViewBundle);
  }

  @Override
  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("webViewBundle")) {
      WebViewBundle webViewBundle = (WebViewBundle) arguments.get("webViewBundle");
      // Parcelable is tested first, on the declared class. A null value also goes through
      // putParcelable, since casting null succeeds.
      if (Parcelable.class.isAssignableFrom(WebViewBundle.class) || webViewBundle == null) {
        __result.putParcelable("webViewBundle", Parcelable.class.cast(webViewBundle));
      } else if (Serializable.class.isAssignableFrom(WebViewBundle.class)) {
        __result.putSerializable("webViewBundle", Serializable.class.cast(webViewBundle));
      } else {
        throw new UnsupportedOperationException(WebViewBundle.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("isToolbarVisible")) {
      // This is an unboxing cast, so the stored value must be a Boolean, as setIsToolbarVisible
      // stores it. Any other type in the map throws ClassCastException here.
      boolean isToolbarVisible = (boolean) arguments.get("isToolbarVisible");
      __result.putBoolean("isToolbarVisible", isToolbarVisible);
    } else {
      // Default when the value was never set. getIsToolbarVisible returns the same true, so both
      // readers see one value.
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
      // An absent ixreRenBundle is still written, as an explicit null, so the key exists in the
      // Bundle with no value.
      __result.putSerializable("ixreRenBundle", null);
    }
    return __result;
  }

  @Override
  public int getActionId() {
    return R.id.action_global_webViewFragment_no_anim;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public ActionGlobalWebViewFragmentNoAnim setIxreRenBundle(@NonNull IxreRenBundle ixreRenBundle) {
    // Overwrites any earlier value and returns this so calls can be chained, as in new
    // ActionGlobalWebViewFragmentNoAnim(w).setIsToolbarVisible(false).setIxreRenBundle(b).
    this.arguments.put("ixreRenBundle", ixreRenBundle);
    return this;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public ActionGlobalWebViewFragmentNoAnim setIsToolbarVisible(boolean isToolbarVisible) {
    // The boolean is autoboxed to Boolean, the type that getArguments and getIsToolbarVisible cast
    // back.
    this.arguments.put("isToolbarVisible", isToolbarVisible);
    return this;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public WebViewBundle getWebViewBundle() {
    return (WebViewBundle) arguments.get("webViewBundle");
  }

  public boolean getIsToolbarVisible() {
    return arguments.containsKey("isToolbarVisible") ? (boolean) arguments.get("isToolbarVisible") : true;
  }

  @SuppressWarnings("unchecked")
  public IxreRenBundle getIxreRenBundle() {
    // Returns null when the setter was never called, because the constructor does not put this
    // key.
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
    ActionGlobalWebViewFragmentNoAnim that = (ActionGlobalWebViewFragmentNoAnim) object;
    if (arguments.containsKey("webViewBundle") != that.arguments.containsKey("webViewBundle")) {
      return false;
    }
    if (getWebViewBundle() != null ? !getWebViewBundle().equals(that.getWebViewBundle()) : that.getWebViewBundle() != null) {
      return false;
    }
    // Key presence counts here. An instance given setIsToolbarVisible(true) is not equal to one
    // where it was never set, even though both report true and write true into the Bundle. Their
    // hashes still match.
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
    int result = 1;
    result = 31 * result + (getWebViewBundle() != null ? getWebViewBundle().hashCode() : 0);
    // Example with a webViewBundle hash of 5, toolbar true and no ixreRenBundle: 31 + 5 = 36, 36 *
    // 31 + 1 = 1117, 1117 * 31 + 0 = 34627, then 34627 * 31 + actionId = 1073437 + actionId.
    result = 31 * result + (getIsToolbarVisible() ? 1 : 0);
    result = 31 * result + (getIxreRenBundle() != null ? getIxreRenBundle().hashCode() : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    return "ActionGlobalWebViewFragmentNoAnim(actionId=" + getActionId() + "){"
        + "webViewBundle=" + getWebViewBundle()
        + ", isToolbarVisible=" + getIsToolbarVisible()
        + ", ixreRenBundle=" + getIxreRenBundle()
        + "}";
  }
}

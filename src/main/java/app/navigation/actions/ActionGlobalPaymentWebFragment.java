/*
 * Describes a navigation to one fixed destination id that carries a paymentRequest and an
 * ixreRenBundle. The constructor null-checks both and stores them in the arguments map under keys
 * equal to the Bundle keys. getArguments() packs each present entry into a Bundle. The two getters
 * feed equals, hashCode and toString, which all treat paymentRequest first and ixreRenBundle
 * second.
 */
package app.navigation.actions;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.welteza.app.bet.R;
import com.welteza.app.model.IxreRenBundle;
import com.welteza.app.model.PaymentRequest;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Navigation action with two required arguments, paymentRequest and ixreRenBundle. getActionId() returns
 * the action id and getArguments() packs both into a Bundle.
 */
public final class ActionGlobalPaymentWebFragment implements NavDirections {
  /**
   * Keys match the Bundle keys getArguments() writes. The map is public and mutable, so readers check
   * containsKey before use.
   */
  public final HashMap arguments = new HashMap();

  public ActionGlobalPaymentWebFragment(@NonNull PaymentRequest paymentRequest,
      @NonNull IxreRenBundle ixreRenBundle) {
    // Both null checks throw before the constructor returns. paymentRequest is stored before
    // ixreRenBundle is checked, but no half-filled instance escapes.
    if (paymentRequest == null) {
      throw new IllegalArgumentException("Argument \"paymentRequest\" is marked as non-null but was passed a null value.");
    }
    this.arguments.put("paymentRequest", paymentRequest);
    if (ixreRenBundle == null) {
      throw new IllegalArgumentException("Argument \"ixreRenBundle\" is marked as non-null but was passed a null value.");
    }
    this.arguments.put("ixreRenBundle", ixreRenBundle);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  @Override
  public Bundle getArguments() {
    // The two arguments are packed independently, paymentRequest first. A key missing from the map
    // is left out of the Bundle rather than written as null.
    Bundle __result = new Bundle();
    if (arguments.containsKey("paymentRequest")) {
      PaymentRequest paymentRequest = (PaymentRequest) arguments.get("paymentRequest");
      // The declared type decides the branch. Any non-null value of a Parcelable type goes in as a
      // Parcelable, and a null value is always passed to putParcelable.
      if (Parcelable.class.isAssignableFrom(PaymentRequest.class) || paymentRequest == null) {
        __result.putParcelable("paymentRequest", Parcelable.class.cast(paymentRequest));
      } else if (Serializable.class.isAssignableFrom(PaymentRequest.class)) {
        __result.putSerializable("paymentRequest", Serializable.class.cast(paymentRequest));
      } else {
        // Reached only when the type is neither Parcelable nor Serializable. Any non-null value of
        // that type then fails every call, and the partly filled local Bundle is dropped.
        throw new UnsupportedOperationException(PaymentRequest.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("ixreRenBundle")) {
      IxreRenBundle ixreRenBundle = (IxreRenBundle) arguments.get("ixreRenBundle");
      // Same rule as for paymentRequest. If the first block threw, this one never runs.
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
    return R.id.action_global_paymentWebFragment;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public IxreRenBundle getIxreRenBundle() {
    return (IxreRenBundle) arguments.get("ixreRenBundle");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public PaymentRequest getPaymentRequest() {
    // Returns null if a caller removed the entry, because HashMap.get gives null for a missing
    // key, despite @NonNull.
    return (PaymentRequest) arguments.get("paymentRequest");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ActionGlobalPaymentWebFragment that = (ActionGlobalPaymentWebFragment) object;
    // Both presence and value must match for each key. An absent key and a key mapped to null
    // count as different.
    if (arguments.containsKey("paymentRequest") != that.arguments.containsKey("paymentRequest")) {
      return false;
    }
    if (getPaymentRequest() != null ? !getPaymentRequest().equals(that.getPaymentRequest()) : that.getPaymentRequest() != null) {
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
    // Starting from 1, a paymentRequest hash of 5 gives 31*1+5 = 36, so b receives 36*31 = 1116
    // first. A null paymentRequest gives 31, then 961.
    result = 31 * result + (getPaymentRequest() != null ? getPaymentRequest().hashCode() : 0);
    // getActionId() is included as well. Since equals demands the same class and each class has one fixed
    // id, equal actions agree on it.
    return io.sentry.android.core.a_2.b(result * 31,
        getIxreRenBundle() != null ? getIxreRenBundle().hashCode() : 0, 31, getActionId());
  }

  @Override
  public String toString() {
    // The id in this text is a fixed literal and is not read from getActionId().
    return "ActionGlobalPaymentWebFragment(actionId=2131361951){"
        + "paymentRequest=" + getPaymentRequest()
        + ", ixreRenBundle=" + getIxreRenBundle()
        + "}";
  }
}

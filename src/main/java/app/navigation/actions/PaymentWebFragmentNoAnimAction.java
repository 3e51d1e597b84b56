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

public final class PaymentWebFragmentNoAnimAction implements NavDirections {
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  public PaymentWebFragmentNoAnimAction(@NonNull PaymentRequest paymentRequest,
      @NonNull IxreRenBundle ixreRenBundle) {
    // Each argument is checked just before it is stored. A null in either one throws
    // IllegalArgumentException, and no action is returned.
    if (paymentRequest == null) {
      throw new IllegalArgumentException("Argument \"paymentRequest\" is marked as non-null but was passed a null value.");
    }
    this.arguments.put("paymentRequest", paymentRequest);
    if (ixreRenBundle == null) {
      throw new IllegalArgumentException("Argument \"ixreRenBundle\" is marked as non-null but was passed a null value.");
    }
    this.arguments.put("ixreRenBundle", ixreRenBundle);
  }

  // Arguments handed to the destination.
  @SuppressWarnings("unchecked")
  @Override
  @NonNull
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    // paymentRequest is written before ixreRenBundle. Each is skipped only if its key is
    // absent.
    if (arguments.containsKey("paymentRequest")) {
      PaymentRequest paymentRequest = (PaymentRequest) arguments.get("paymentRequest");
      // A null value takes the Parcelable branch, since casting null never throws. Parcelable is
      // tried before Serializable.
      if (Parcelable.class.isAssignableFrom(PaymentRequest.class) || paymentRequest == null) {
        __result.putParcelable("paymentRequest", Parcelable.class.cast(paymentRequest));
      } else if (Serializable.class.isAssignableFrom(PaymentRequest.class)) {
        __result.putSerializable("paymentRequest", Serializable.class.cast(paymentRequest));
      } else {
        // This is reached only for a type that is neither Parcelable nor Serializable, and it
        // fails when getArguments() runs, not at construction.
        throw new UnsupportedOperationException(PaymentRequest.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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

  // Id of the navigation action.
  @Override
  public int getActionId() {
    return R.id.action_global_paymentWebFragment_no_anim;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public IxreRenBundle getIxreRenBundle() {
    return (IxreRenBundle) arguments.get("ixreRenBundle");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public PaymentRequest getPaymentRequest() {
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
    PaymentWebFragmentNoAnimAction that = (PaymentWebFragmentNoAnimAction) object;
    // paymentRequest is compared before ixreRenBundle. For each, key presence is checked first,
    // so a missing key differs from one mapped to null.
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
    // With hashes p and m this gives 31*(31*(31 + p) + m) + getActionId() = 29791 + 961p + 31m + getActionId(). A null
    // value counts as 0, and overflow wraps as int math.
    result = 31 * result + (getPaymentRequest() != null ? getPaymentRequest().hashCode() : 0);
    result = 31 * result + (getIxreRenBundle() != null ? getIxreRenBundle().hashCode() : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    return "ActionGlobalPaymentWebFragmentNoAnim(actionId=2131361952){"
        + "paymentRequest=" + getPaymentRequest()
        + ", ixreRenBundle=" + getIxreRenBundle()
        + "}";
  }
}

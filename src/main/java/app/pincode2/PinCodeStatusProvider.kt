/*
 * Supplies a PinCodeView state; the save-pin view model publishes its state through this type.
 */
package app.pincode2

import com.welteza.app.widget.PinCodeView

interface PinCodeStatusProvider {
    fun getStatus(): PinCodeView.ViewState
}

/*
 * Keeps the amount field in a normalized form as the user types, mirrors its text into a copy
 * view, and sends only settled values to the view model. afterTextChanged turns blank or all-zero
 * input into "0" and reformats other text. When it has to rewrite the field, it returns without
 * calling updateAmount. The pass that sees the rewritten text then finds nothing to change and
 * reaches updateAmount.
 */
package app.payment.flow

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import bindings.FragmentPaymentsBinding
import com.welteza.app.ui.paymentFlow.PaymentsFragment
import app.util.formatPlain
import app.util.parseDecimal
import app.util.setEditTextWithCursorAtEnd
import app.util.setTextIfChanged
import app.util.setVisibilityIfChanged
import java.math.BigDecimal

class AmountTextWatcher(
    private val binding: FragmentPaymentsBinding,
    private val fragment: PaymentsFragment,
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // no-op
    }

    override fun onTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // no-op
    }

    override fun afterTextChanged(s: Editable?) {
        val str = s?.toString().orEmpty()

        val et = binding.paymentAmountEditText
        // The copy view keeps its layout space (INVISIBLE) only while the edit text itself is
        // visible; otherwise it is removed from layout (GONE).
        setVisibilityIfChanged(
            when (et.visibility) {
                View.VISIBLE -> View.INVISIBLE
                else -> View.GONE
            }, binding.paymentAmountEditTextCopy
        )

        if (str.isBlank()) {
            et.setEditTextWithCursorAtEnd("0")
            binding.paymentAmountEditTextCopy.setTextIfChanged("0")
            return
        }

        // An exact "0" is already in normal form, so it is the only zero value sent to the view
        // model.
        if (str == "0") {
            binding.paymentAmountEditTextCopy.setTextIfChanged("0")
            fragment.viewModel.updateAmount("0")
            return
        }

        // Text like "000" is collapsed to "0" without calling updateAmount here.
        if (str.all { it == '0' }) {
            et.setEditTextWithCursorAtEnd("0")
            binding.paymentAmountEditTextCopy.setTextIfChanged("0")
            return
        }

        // Text that cannot be parsed falls back to zero before formatting.
        val amount = str.parseDecimal() ?: BigDecimal.ZERO
        val newStr = amount.formatPlain()

        // Text that differs from its formatted form is rewritten, so only text already in
        // formatted form gets past this check to updateAmount.
        if (newStr != str) {
            et.setEditTextWithCursorAtEnd(newStr)
            binding.paymentAmountEditTextCopy.setTextIfChanged(newStr)
            return
        }

        binding.paymentAmountEditTextCopy.setTextIfChanged(str)
        fragment.viewModel.updateAmount(newStr)
    }
}

/*
 * Shows each non-null error message as the AmountView's hint, marking it selected and refreshing
 * that state.
 */
package ui.amountview

import androidx.lifecycle.Observer

class AmountErrorObserver(private val binder: AmountViewBinder) : Observer<String?> {

    override fun onChanged(t: String?) {
        t ?: return

        val amountView = binder.amountView

        amountView.selectedState = true
        amountView.hintText = t
        amountView.updateSelectedState()
    }
}

/*
 * For each non-null Event, has the binder's AmountView take focus after a 250 ms delay.
 */
package ui.amountview

import androidx.lifecycle.Observer
import com.welteza.app.model.Event

class AmountShakeObserver(private val binder: AmountViewBinder) : Observer<Event?> {

    override fun onChanged(t: Event?) {
        t ?: return

        val amountView = binder.amountView

        amountView.focusAfterDelay(delay = 250L)
    }
}

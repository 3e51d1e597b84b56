/*
 * Closes loading on the view model for every non-null event, whatever its content.
 */
package app.balance

import com.welteza.app.model.Event
import com.welteza.app.model.NonNullObserver

internal class LoadingEventObserver(
    private val viewModel: BalanceViewModel
) : NonNullObserver<Event>() {

    override fun onChangedNonNull(value: Event) {
        viewModel.openLoading(false)
    }
}

/*
 * Shows an ErrorItem in a list row by rendering its error view state into the error view, with
 * horizontal padding only in full-screen mode. Navigation actions from the error view go to
 * whatever NavActionHandler the latest bind took from the payload.
 */
package app.banner.view

import adapter.FlexibleBindingViewHolder
import adapter.FlexibleItem
import adapter.className
import com.welteza.app.bet.R
import app.error3.NavAction
import app.error3.NavActionHandler
import app.settings.items.ErrorItem
import app.ui.binding.ErrorPairBinding
import org.koin.core.component.KoinComponent

class ActionsViewHolder(
    binding: ErrorPairBinding
) : FlexibleBindingViewHolder<ErrorItem, ErrorPairBinding>(binding), KoinComponent {

    var actionListener: NavActionHandler? = null

    init {
        // The listener is registered once per holder and reads actionListener at call time, so
        // rebinding swaps the handler without re-registering on the view.
        binding.secondErrorView.setActionListener(object : NavActionHandler {
            override fun onNavAction(action: NavAction) {
                actionListener?.onNavAction(action)
            }
        })
    }

    override fun bind(item: FlexibleItem, payload: Any?, payloads: HashMap<Any?, Any?>) {
        // A newer item stored in payloads under the item's class name takes priority over the
        // bound item; if there is none, the cast to ErrorItem must hold.
        val newItem = (payloads[item.className] as? ErrorItem) ?: (item as ErrorItem)

        actionListener = payload as? NavActionHandler

        binding.secondErrorView.run {
            // Both branches set padding, so a recycled view never keeps full-screen padding from
            // an earlier item.
            if (newItem.fullScreen) {
                val horizontalPadding = resources.getDimensionPixelSize(R.dimen.normalSpace)
                setPadding(
                    horizontalPadding,
                    0,
                    horizontalPadding,
                    0,
                )
            } else {
                setPadding(0, 0, 0, 0)
            }
            render(newItem.errorViewState)
        }
    }
}

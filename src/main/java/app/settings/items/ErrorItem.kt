/*
 * An error row in the list. It inflates a layout whose root is an ErrorView and puts that same
 * view in both slots of an ErrorPairBinding. An ActionsViewHolder then displays it.
 */
package app.settings.items

import android.view.LayoutInflater
import android.view.ViewGroup
import adapter.FlexibleBindingViewHolder
import adapter.FlexibleItem
import adapter.ViewBindingItem
import app.ui.binding.ErrorPairBinding
import com.welteza.app.bet.R
import com.welteza.app.uiCore.widget.errorView.ErrorView
import app.error3.ErrorViewState
import app.banner.view.ActionsViewHolder

class ErrorItem(
    val errorViewState: ErrorViewState,
    val fullScreen: Boolean
) : ViewBindingItem<ErrorPairBinding>() {

    override fun isSameItem(otherItem: FlexibleItem): Boolean {
        // Identity needs an equal errorViewState (compared with equals) and the same fullScreen
        // flag.
        return otherItem is ErrorItem && otherItem.errorViewState == errorViewState && otherItem.fullScreen == fullScreen
    }

    /**
     * Any other ErrorItem passes this check, whatever its state or flag.
     */
    override fun isContentSame(otherItem: FlexibleItem): Boolean {
        return otherItem is ErrorItem
    }

    override fun createBindingViewHolder(binding: ErrorPairBinding): FlexibleBindingViewHolder<*, ErrorPairBinding> {
        return ActionsViewHolder(binding)
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ErrorPairBinding {
        val view = inflater.inflate(R.layout.item_error, parent, false)
            ?: throw NullPointerException("rootView")
        // This cast throws ClassCastException if the root of item_error is not an ErrorView.
        val errorView = view as ErrorView
        return ErrorPairBinding(errorView, errorView)
    }
}

/*
 * Binds an ErrorItem's error view state, which is a message, an optional secondary button and a QR
 * code image of the error's QR text. The holder keeps the latest bound item and NavActionHandler
 * in fields, so the button click handler set once in init always acts on the item that is
 * currently bound. Tapping the QR image copies the code through CopyErrorCodeClickListener.
 */
package adapters

import adapter.FlexibleItem
import adapter.FlexibleBindingViewHolder
import adapter.className
import android.graphics.Color
import app.error3.NavActionHandler
import app.match.items.ErrorItem
import app.ui.binding.ImageTextPairBinding
import app.util.setDrawableIfChanged
import app.util.setOnClickAction
import app.util.setQrCodeImage
import app.util.setVisibleOrGone
import app.util.setWrappedText
import com.welteza.app.model.DEFAULT_SENTRY_ID

class TimelineQrHolder(binding: ImageTextPairBinding) : FlexibleBindingViewHolder<ErrorItem, ImageTextPairBinding>(binding) {

    /**
     * Taken from the bind payload; it is null when the payload is not a NavActionHandler, and then
     * button taps do nothing.
     */
    private var listener: NavActionHandler? = null

    private var item: ErrorItem? = null

    init {
        binding.valueText.setOnClickAction {
            // Returns early when no item has been bound yet or its state has no secondary action.
            val action = item?.errorViewState?.secondaryButtonAction ?: return@setOnClickAction
            listener?.onNavAction(action)
        }
    }

    override fun bind(item: FlexibleItem, payload: Any?, payloads: HashMap<Any?, Any?>) {
        item as ErrorItem
        val myItem = payloads[item.className] as? ErrorItem ?: item
        listener = payload as? NavActionHandler
        this.item = myItem

        val viewState = myItem.errorViewState
        binding.valueText.setWrappedText(viewState.secondaryButtonText)
        binding.valueText.setVisibleOrGone(viewState.secondaryButtonIsVisible)
        binding.titleText.setWrappedText(viewState.message)
        // A new listener is set on each bind because it captures this item's view state.
        binding.qrCodeImageView.setOnClickAction(CopyErrorCodeClickListener(viewState, this))

        val value = viewState.qrText

        // A default or blank id means there is no error code to show as a QR code
        if (value.contains(DEFAULT_SENTRY_ID) || value.isBlank()) {
            binding.qrCodeImageView.setVisibleOrGone(false)
            // Clearing the drawable stops a recycled view from keeping the previous item's QR
            // image.
            binding.qrCodeImageView.setDrawableIfChanged(null)
            return
        }

        binding.qrCodeImageView.setVisibleOrGone(true)

        binding.qrCodeImageView.setQrCodeImage(value, Color.WHITE, Color.BLACK)
    }
}

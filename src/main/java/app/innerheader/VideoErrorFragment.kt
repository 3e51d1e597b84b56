/*
 * Shows an error screen built from a serialized ErrorViewState argument: a message, an optional QR
 * code of the error text, and a refresh label. The binding is assembled by hand after three
 * required children are checked. onBindingCreated reads the state once, fills in the message,
 * decides whether the QR code is visible, and wires two clicks. The refresh label notifies the
 * parent fragment when that fragment implements ErrorListener. Tapping the QR image passes its
 * text to copyLabeledResourceText with the error_code label.
 */
@file:OptIn(KoinInternalApi::class)

package app.innerheader

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.createViewModelLazy
import androidx.viewbinding.ViewBindings
import app.error3.ErrorViewState
import app.events3.ErrorListener
import app.ui.balance.PlaceholderViewModel
import app.ui.binding.ConstraintImageTextPairBinding
import app.uicore.BaseFragment
import app.uicore.BaseViewModel
import app.util.AndroidUtils
import app.util.setOnClickAction
import app.util.setQrCodeImage
import app.util.setTextIfChanged
import app.util.setVisibleOrGone
import com.welteza.app.bet.R
import com.welteza.app.model.Screen
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.androidx.viewmodel.factory.KoinViewModelFactory

class VideoErrorFragment : BaseFragment<ConstraintImageTextPairBinding>() {

    companion object {
        const val zeroIndex = 0
    }

    // View model created through the factory bound to this fragment's scope
    override fun getRootComponent(): BaseViewModel = rootViewModel
    private val rootViewModel: BaseViewModel by createViewModelLazy(
        PlaceholderViewModel::class,
        { viewModelStore },
        factoryProducer = { KoinViewModelFactory(PlaceholderViewModel::class, getKoinScope()) }
    )

    /**
     * Checks the message, QR image and refresh views in that order. missingId always holds the id
     * being looked up, so the exception names the first view that is missing.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ConstraintImageTextPairBinding {
        val rootView = inflater.inflate(R.layout.fragment_inner_header_tab_video_error_1, container, false)
        var missingId = R.id.message_text_view
        val messageTextView = ViewBindings.findChildViewById<AppCompatTextView>(rootView, R.id.message_text_view)
        if (messageTextView != null) {
            missingId = R.id.qr_code_image_view
            val qrCodeImageView = ViewBindings.findChildViewById<AppCompatImageView>(rootView, R.id.qr_code_image_view)
            if (qrCodeImageView != null) {
                missingId = R.id.refresh_button
                val refreshButton = ViewBindings.findChildViewById<AppCompatTextView>(rootView, R.id.refresh_button)
                if (refreshButton != null) {
                    val layout = rootView as ConstraintLayout
                    return ConstraintImageTextPairBinding(qrCodeImageView, messageTextView, refreshButton, layout)
                }
            }
        }
        val resourceName = rootView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun getScreen(): Screen? = null

    private object BundleKeys {
        const val errorViewState = "InnerHeaderTabVideoError1Fragment_errorViewState"
    }

    /**
     * Read lazily. If the argument is missing, the cast throws on first access.
     */
    private val errorViewState by lazy { requireArguments().getSerializable(BundleKeys.errorViewState) as ErrorViewState }

    override fun onBindingCreated(binding: ConstraintImageTextPairBinding, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)

        // Reading the state here runs the argument check as soon as the view is bound, rather than
        // on a later click.
        val localErrorViewState = errorViewState

        binding.subtitleText.setOnClickAction {
            (parentFragment as? ErrorListener)?.onComplete()
        }

        val messageText = localErrorViewState.message.unwrap()
        binding.titleText.setTextIfChanged(messageText)

        val qrText = localErrorViewState.qrText
        // The QR code is shown only for non-blank text that does not contain DEFAULT_SENTRY_ID.
        // Text made only of spaces makes isNotBlank false, so the image is set to gone.
        var isQRCodeVisible = !qrText.contains(com.welteza.app.model.DEFAULT_SENTRY_ID)
        isQRCodeVisible = isQRCodeVisible && qrText.isNotBlank()

        binding.iconImage.setVisibleOrGone(isQRCodeVisible)
        if (isQRCodeVisible) {
            binding.iconImage.setQrCodeImage(qrText, Color.WHITE, Color.BLACK)
        }

        binding.iconImage.setOnClickAction {
            // Blank text maps to null and nothing is copied. The text is read again from the state
            // rather than from qrText above, but both come from the same object.
            val errorCode = if (localErrorViewState.qrText.isBlank()) null else localErrorViewState.qrText
            if (errorCode != null) {
                AndroidUtils.copyLabeledResourceText(context, R.string.error_code, errorCode)
            }
        }
    }
}

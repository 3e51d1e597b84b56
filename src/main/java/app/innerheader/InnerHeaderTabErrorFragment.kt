/*
 * Renders an ErrorViewState read from the fragment arguments inside a header tab. Its message
 * becomes the title, and tapping the value text calls updateContent on the parent's view model.
 * The icon shows the error code as a QR image and copies the code on tap. The retry only works
 * when the parent fragment is a HeaderTabStatisticsFragment; under any other parent the tap does
 * nothing.
 */
package app.innerheader

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import app.error3.ErrorViewState
import app.ui.balance.PlaceholderViewModel
import app.ui.binding.ItemInfoBinding
import app.uicore.BaseFragment
import app.uicore.BaseViewModel
import app.util.copyToClipboard
import app.util.setOnClickAction
import app.util.setQrCodeImage
import app.util.setTextIfChanged
import app.util.setVisibleOrGone
import com.welteza.app.bet.R
import com.welteza.app.model.DEFAULT_SENTRY_ID
import com.welteza.app.model.Screen
import headertab.HeaderTabStatisticsFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class InnerHeaderTabErrorFragment : BaseFragment<ItemInfoBinding>() {

    companion object {
        private const val ARG_ERROR_VIEW_STATE = "errorViewState"
    }

    private val viewModel by viewModel<PlaceholderViewModel>()
    /**
     * Read lazily on first use in onBindingCreated; requireArguments throws if the fragment has no
     * arguments, and the cast fails unless an ErrorViewState was stored under
     * ARG_ERROR_VIEW_STATE.
     */
    private val errorViewState by lazy { requireArguments().getSerializable(ARG_ERROR_VIEW_STATE) as ErrorViewState }

    override fun getRootComponent(): BaseViewModel = viewModel
    override fun getScreen(): Screen? = null

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ItemInfoBinding {
        return ItemInfoBinding.inflate(inflater, container, false)
    }

    override fun onBindingCreated(binding: ItemInfoBinding, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)

        binding.valueText.setOnClickAction {
            // Copied to a local so the type check below can smart-cast it.
            val parentFragment = parentFragment
            if (parentFragment is HeaderTabStatisticsFragment) {
                parentFragment.viewModel.updateContent()
            }
        }
        binding.valueText.setVisibleOrGone(true)

        binding.titleText.setTextIfChanged(errorViewState.message.unwrap())

        val qrCodeImage = binding.iconImage
        qrCodeImage.setOnClickAction {
            // A blank code makes the tap a no-op; the toast appears only while the fragment still
            // has a context and copyToClipboard reports success.
            errorViewState.qrText.takeIf { it.isNotBlank() }?.let { qrText ->
                val context = context
                if (context != null && copyToClipboard(context, qrText, context.getString(R.string.error_code))) {
                    Toast.makeText(context, R.string.error_code_copied, Toast.LENGTH_SHORT).show()
                }
            }
        }

        // No QR code for a blank code or the default Sentry id
        val showQrCode = !errorViewState.qrText.contains(DEFAULT_SENTRY_ID) && errorViewState.qrText.isNotBlank()
        qrCodeImage.setVisibleOrGone(showQrCode)
        if (showQrCode) {
            qrCodeImage.setQrCodeImage(errorViewState.qrText, Color.WHITE, Color.BLACK)
        }
    }
}

/*
 * Shows a bottom-sheet dialog with a title, a body and a close button, driven entirely by a
 * TextDialogBundle argument. createBinding inflates DialogTextBinding, then onBindingCreated fills
 * the views from the bundle and wires the close button.
 */
package app.textdialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.ui.balance.PlaceholderViewModel
import databinding.DialogTextBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.uicore.BaseBottomSheetDialog
import app.uicore.BaseViewModel
import app.util.fromHtml
import app.util.requireSerializableArgument
import app.util.setOnClickAction
import app.util.setTextIfChanged
import app.util.setWrappedText

class TextDialogFragment : BaseBottomSheetDialog<ViewBinding>() {
    companion object {
        const val defaultFlag = 0
    }

    private val viewModel: PlaceholderViewModel by viewModel()

    override fun getViewModel(): BaseViewModel =
        viewModel

    /**
     * Read on first access, so the arguments must be set before views bind; a missing or
     * wrong-typed argument throws there.
     */
    private val textDialogBundle by lazy { requireSerializableArgument("text_dialog_bundle") as TextDialogBundle }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        return DialogTextBinding.inflate(inflater, container, false)
    }

    override fun onBindingCreated(binding: ViewBinding, savedInstanceState: Bundle?) {
        // Smart-casts to DialogTextBinding so the with-block can reach its views; createBinding
        // always returns this type.
        binding as DialogTextBinding
        with(binding) {
            closeButton.setOnClickAction {
                // Dismissing with state loss lets the close button work even after the host's
                // state has been saved.
                dismissAllowingStateLoss()
            }

            setWrappedText(title, textDialogBundle.title)
            val body = textDialogBundle.body.unwrap()
            // asHtml true parses the body into styled text; otherwise the raw unwrapped string is
            // shown.
            val bodyCs = if (textDialogBundle.asHtml) body.fromHtml() else body
            bodyTextView.setTextIfChanged(bodyCs)
        }
    }
}

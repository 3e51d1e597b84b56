/*
 * Opens the document selector dialog, built from the form's current document type, each time the
 * watched view gains focus. Losing focus does nothing.
 */
package identification3

import android.view.View
import com.welteza.app.model.navCmd.SelectorDialogNavCmd
import com.welteza.app.ui.identificationFlow.ixberixFull.IxberixFullIdentFragment

class DocumentFocusListener(private val fragment: IxberixFullIdentFragment) : View.OnFocusChangeListener {

    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        if (hasFocus) {
            val viewModel = fragment.viewModel
            val selectorDialogNavCmd = SelectorDialogNavCmd(DocumentSelectorBundle(viewModel.formState.documentType))
            viewModel.postNavCommand(selectorDialogNavCmd)
        }
    }
}

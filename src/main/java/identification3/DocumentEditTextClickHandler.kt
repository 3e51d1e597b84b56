/*
 * Click callback for the document field. A tap while the field holds focus opens the document
 * selector dialog with the form's current document type. Otherwise the fragment is asked to clear
 * focus from that field.
 */
package identification3

import android.view.View
import android.widget.EditText
import com.welteza.app.bet.R
import com.welteza.app.model.navCmd.SelectorDialogNavCmd
import com.welteza.app.ui.identificationFlow.ixberixFull.IxberixFullIdentFragment
import app.form.validation.FocusAction

class DocumentEditTextClickHandler(
    private val editText: EditText,
    private val fragment: IxberixFullIdentFragment
) : (View) -> Unit {

    override fun invoke(view: View) {
        if (editText.hasFocus()) {
            val viewModel = fragment.viewModel
            val selectorDialogNavCmd = SelectorDialogNavCmd(DocumentSelectorBundle(viewModel.formState.documentType))
            viewModel.postNavCommand(selectorDialogNavCmd)
        } else {
            fragment.onFocusRequested(R.id.document_edit_text, FocusAction.CLEAR_FOCUS)
        }
    }
}

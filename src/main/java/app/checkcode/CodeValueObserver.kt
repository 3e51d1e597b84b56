/*
 * Fills the active code field from an observed value and then runs the check. This happens only
 * when the value is non-null and non-blank and the field is still blank, so text already entered
 * is never overwritten.
 */
package app.checkcode

import androidx.lifecycle.Observer

class CodeValueObserver(private val viewModel: CheckCodeViewModel) : Observer<String?> {
    override fun onChanged(value: String?) {
        if (value == null) return
        val inputState = viewModel.inputState
        if (value.isNotBlank() && inputState.getTextById(viewModel.checkCodeBundle.codeInputType.editTextWrapperId).isBlank() ) {
            viewModel.setFieldValue(viewModel.checkCodeBundle.codeInputType.editTextWrapperId, value)
            viewModel.checkCode()
        }
    }
}

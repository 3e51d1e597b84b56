/*
 * Runs the code check when the simple field's keyboard action fires.
 */
package app.checkcode

class CodeTextChangedAction(private val fragment: CheckCodeFragment) : () -> Unit{
    override fun invoke() {
        fragment.checkCodeViewModel.checkCode()
    }
}

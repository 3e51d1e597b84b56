/*
 * Runs the code check when the special code widget reports completion.
 */
package app.checkcode

class CodeCompleteAction(private val fragment: CheckCodeFragment) : () -> Unit{
    override fun invoke() {
        fragment.checkCodeViewModel.checkCode()
    }
}

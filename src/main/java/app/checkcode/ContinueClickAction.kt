/*
 * Runs the code check when the continue button is tapped.
 */
package app.checkcode

import android.view.View

class ContinueClickAction(private val fragment: CheckCodeFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.checkCodeViewModel.checkCode()
    }
}

/*
 * No-argument action that forwards to the fragment view model's set-password click handling.
 */
package app.registration

import com.welteza.app.ui.regStep2Flow.RegStep2Fragment

class SetPasswordAction(private val fragment: RegStep2Fragment) : (() -> Unit) {

    override operator fun invoke() {
        fragment.viewModel.clickOnSetPassword()
    }
}

/*
 * View click handler doing the same as SetPasswordAction: it ignores the view and calls
 * clickOnSetPassword.
 */
package app.registration

import android.view.View
import com.welteza.app.ui.regStep2Flow.RegStep2Fragment

class SetPasswordClickListener(private val fragment: RegStep2Fragment) : (@UnsafeVariance View) -> Unit {

    override operator fun invoke(view: View) {
        fragment.viewModel.clickOnSetPassword()
    }
}

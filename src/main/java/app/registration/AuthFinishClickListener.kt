/*
 * Click handler that ignores the clicked view and has the fragment's view model post the
 * auth-finish navigation command.
 */
package app.registration

import android.view.View
import com.welteza.app.model.navCmd.AuthFinishNavCmd
import com.welteza.app.ui.regStep2Flow.RegStep2Fragment

class AuthFinishClickListener(private val fragment: RegStep2Fragment) : (@UnsafeVariance View) -> Unit {

    override operator fun invoke(view: View) {
        fragment.viewModel.postNavCommand(AuthFinishNavCmd)
    }
}

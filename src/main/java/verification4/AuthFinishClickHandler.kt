/*
 * A one-argument view callback: when invoked with the clicked View, it ignores the view and posts
 * AuthFinishNavCmd through the fragment's viewModel.
 */
package verification4

import android.view.View
import com.welteza.app.model.navCmd.AuthFinishNavCmd
import com.welteza.app.ui.verificationFlow.completed.VerificationCompletedFragment
import kotlin.jvm.internal.Lambda

class AuthFinishClickHandler(
    val fragment: VerificationCompletedFragment
) : Lambda<Unit>(1), Function1<View, Unit> {
    override fun invoke(view: View) {
        with(fragment) {
            val args = viewModel

            args.postNavCommand(AuthFinishNavCmd)
        }
    }

}

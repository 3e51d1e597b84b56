/*
 * Click handler that asks the secret screen's view model to share the session key as text,
 * labelled with the tech information string.
 */
package app.args.nav

import android.view.View
import com.welteza.app.bet.R
import com.welteza.app.model.navCmd.ShareTextNavCmd
import com.welteza.app.model.textWrapper.toTextWrapper
import com.welteza.app.ui.secretFlow.SecretFragment

class ShareTechInfoClickListener(private val fragment: SecretFragment) : (View) -> Unit {

    override fun invoke(v: View) {
        // The fragment's rootComponent supplies both the navigation command channel and the
        // repository that holds the key.
        val viewModel = fragment.rootComponent
        viewModel.postNavCommand(
            ShareTextNavCmd(
                viewModel.techInfoRepository.getSessionKey(),
                R.string.tech_information.toTextWrapper(),
            )
        )
    }

}

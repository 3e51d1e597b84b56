/*
 * Click callback that posts IxberixFullIdentGuideNavCmd through the fragment's viewModel. It
 * ignores the clicked view.
 */
package identification.processing

import android.view.View
import com.welteza.app.model.navCmd.IxberixFullIdentGuideNavCmd
import com.welteza.app.ui.identificationFlow.processingCommon.IdentProcessingFragment

class IxberixGuideClickHandler(private val fragment: IdentProcessingFragment) : Function1<View, Unit> {
    override fun invoke(view: View) {
        fragment.viewModel.postNavCommand(IxberixFullIdentGuideNavCmd)
    }
}

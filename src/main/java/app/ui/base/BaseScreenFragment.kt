/*
 * Base for screen fragments whose view model comes from the subclass. After the parent's handling
 * of each tracked event, it navigates to live matches when the event id equals the view model's
 * success dialog id.
 */
package app.ui.base

import androidx.viewbinding.ViewBinding
import com.welteza.app.model.navCmd.LiveMatchesNavCmd
import app.uicore.BaseDrawerInputFragment
import app.uicore.BaseInputViewModel
import app.form.validation.FormState

abstract class BaseScreenFragment<VB : ViewBinding, VM : FormState> : BaseDrawerInputFragment<VB, VM>() {

    override fun trackEvent(eventId: Int, data: Map<String, Any>) {
        super.trackEvent(eventId, data)

        // The success dialog was confirmed: go to live matches
        if (eventId == BaseScreenViewModel.SUCCESS_DIALOG_ID) {
            LiveMatchesNavCmd(0, false, false, null, true).execute(this)
        }
    }

    /**
     * Final, so subclasses supply their view model only through createScreenViewModel, which must
     * return a BaseScreenViewModel.
     */
    final override fun createViewModel(): BaseInputViewModel<VM> = createScreenViewModel()

    abstract fun createScreenViewModel(): BaseScreenViewModel<VM>
}

package app.args.timeline

import android.app.Application
import app.impl.NavCmdPipeline
import app.form.validation.FocusAction
import app.form.validation.ValidatedInput2
import app.uicore.BaseInputViewModel
import com.welteza.app.bet.R
import com.welteza.app.model.navCmd.DismissDialogNavCmd
import com.welteza.app.model.navCmd.TimelineNavCmd

class EnterBetRadarIdViewModel(
    application: Application,
    inputModels: List<ValidatedInput2>,
    private val navCmdPipeline: NavCmdPipeline,
) : BaseInputViewModel<EnterBetRadarIdViewState>(application) {

    private val state = EnterBetRadarIdState(inputModels = inputModels)
    override fun getState(): EnterBetRadarIdViewState = state

    init {
        postState()
        focusAfterDelay(id = R.id.bet_radar_id_edit_text)
    }

    /**
     * Does nothing if validation fails; the invalid field gets focus instead. Text that is not a
     * number, for example "12ab", opens nothing and leaves the dialog open.
     */
    fun submit() {
        if (!validateAndFocus(FocusAction.FOCUS)) return

        // Text that is not a number opens nothing
        val betRadarId = state.getTextById(R.id.bet_radar_id_edit_text).toLongOrNull() ?: return

        // Navigation is sent before the dialog is dismissed.
        navCmdPipeline.navigate(TimelineNavCmd(betRadarId))

        postNavCommand(DismissDialogNavCmd())
    }
}

/*
 * Maps the four values combined in DriveViewModel to one ActivateButtonState.
 */
package app.args.drive

import app.popup.LoadingButtonModel
import com.welteza.app.model.Resource
import com.welteza.app.model.Status
import com.welteza.app.model.User

internal fun DriveViewModel.buildViewState(
    rulesUrl: String?,
    isLoading: Boolean,
    user: User?,
    ticketsCountResource: Resource<Int>,
): ActivateButtonState {
    val isRulesValid = !rulesUrl.isNullOrBlank()

    val isActivateButtonVisible: Boolean
    val button: LoadingButtonModel
    val isActivateParagraphVisible: Boolean
    val ticketsCount: Int?

    val isActivationAllowedInApp = remoteSettingsGetter.getLocaleConfig().driveSettings.participationEnabled
    // With no user, nothing is shown and the outline button is used.
    if (user == null) {
        isActivateButtonVisible = false
        ticketsCount = null
        button = viewStateMapper.outlineButtonModel
        isActivateParagraphVisible = false
    } else {
        val isUserActivated = user.info.isDriveActivated

        // A count appears only for an activated user whose ticket resource succeeded. For example,
        // SUCCESS with 3 gives 3 and true, while LOADING gives null and false.
        ticketsCount = if (ticketsCountResource.status == Status.SUCCESS && isUserActivated) {
            isActivateButtonVisible = true
            ticketsCountResource.requireData()
        } else {
            isActivateButtonVisible = false
            null
        }

        // update button
        if (isActivationAllowedInApp && !isUserActivated) {
            button = if (isLoading) viewStateMapper.textButtonModel else viewStateMapper.fillButtonModel
            isActivateParagraphVisible = true
        } else {
            button = viewStateMapper.outlineButtonModel
            isActivateParagraphVisible = false
        }
    }

    // Field names differ from the locals. The ticket count goes to messageResId, the visibility
    // flag to isEnabled, the rules check to isVisible and the paragraph flag to isLoading.
    return ActivateButtonState(
        messageResId = ticketsCount,
        isEnabled = isActivateButtonVisible,
        activateButtonModel = button,
        isVisible = isRulesValid,
        isLoading = isActivateParagraphVisible,
    )
}

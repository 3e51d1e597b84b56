package identification2

import com.welteza.app.model.User
import com.welteza.app.model.navCmd.WebViewNavCmd
import app.config.ApiSettings
import adapter.FlexibleItem
import app.settings.items.NeedAuthItem
import app.verification3.ApprovingLockableState
import app.verification3.IdentMethod
import app.verification3.IdentLevel
import app.ui.identity.ActionData
import app.ui.identity.FullIdentItem
import app.ui.identity.IdentHeaderItem
import app.ui.identity.LimitedIdentItem

class IdentificationItemsBuilder(private val remoteSettingsGetter: ApiSettings) :
    IdentificationItemsFactory {

    override fun createItems(user: User?): List<FlexibleItem> {
        // Without a user, only the sign-in prompt is shown.
        if (user == null) return listOf(NeedAuthItem)
        val identInfo = user.additionalInfo.cpsInfo.identInfo

        val items = mutableListOf<FlexibleItem>()
        // If phone approval is disabled, the lock state is ignored and the user counts as not
        // identified.
        val actionData = when {
            !identInfo.approvePhoneState.enabled -> ActionData.NOT_IDENTIFIED
            else -> when (identInfo.lockState) {
                ApprovingLockableState.NOT_STARTED -> ActionData.NOT_IDENTIFIED
                ApprovingLockableState.CHECKING -> ActionData.NOT_IDENTIFIED
                // An incorrect check maps to an expired passport only when the ident level is
                // expired.
                ApprovingLockableState.INCORRECT -> {
                    if (identInfo.identLevel.expired) {
                        ActionData.EXPIRED_PASSPORT
                    } else {
                        ActionData.NOT_IDENTIFIED
                    }
                }
                ApprovingLockableState.LOCKED -> ActionData.PASSPORT_LOCKED
                // The ident level decides the result only after approval is done. Other lock
                // states fall back to not identified.
                ApprovingLockableState.DONE -> {
                    when (identInfo.identLevel) {
                        IdentLevel.FULL -> ActionData.FULL
                        IdentLevel.LIMITED -> ActionData.LIMITED
                        IdentLevel.NOT_IDENTIFIED -> ActionData.NOT_IDENTIFIED
                    }
                }
                else -> ActionData.NOT_IDENTIFIED
            }
        }
        items.add(IdentHeaderItem(actionData))

        // Limited users get only the full-identification block. Fully identified users get nothing
        // beyond the header. Everyone else gets both blocks.
        items += when (actionData) {
            ActionData.LIMITED -> listOf(buildFullBlock())

            ActionData.FULL -> {
                listOf<FlexibleItem>()
            }
            else -> {
                listOf(
                    LimitedIdentItem(
                        isPassportIdentEnabled = isSettingEnabled(IdentMethod.PASSPORT_SIMPLE),
                        isIxbeRixIdentEnabled = isSettingEnabled(IdentMethod.IXBERIX_SIMPLE)
                    ),
                    buildFullBlock()
                )
            }
        }

        return items
    }

    /**
     * The personal-visit command is null when that method has no settings or no URL.
     */
    private fun buildFullBlock() = FullIdentItem(
        isTinkoffIdentEnabled = isSettingEnabled(IdentMethod.TINKOFF_FULL),
        isIxbeRixIdentEnabled = isSettingEnabled(IdentMethod.IXBERIX_FULL),
        isPersonallyIdentEnabled = isSettingEnabled(IdentMethod.PERSONALLITY_FULL),
        personallyWebNavCmd = remoteSettingsGetter.getSettings().cpsSettings.identSettings.methodsSettings
            .methods[IdentMethod.PERSONALLITY_FULL]?.url?.let { WebViewNavCmd(it) }
    )

    // A method without settings counts as enabled
    private fun isSettingEnabled(method: IdentMethod) =
        remoteSettingsGetter.getSettings().cpsSettings.identSettings.methodsSettings
            .methods[method]?.let { methodSettings ->
                methodSettings.enabled && methodSettings.conditions.check()
            } ?: true
}

/*
 * Builds the identification screen list for a user: a login prompt when there is no user,
 * otherwise a header for the identification state followed by blocks of identification methods.
 * The state comes from phone approval, then lock state, then ident level. Which method buttons
 * appear depends on the remote per-method settings. The same settings also supply the web URL for
 * the personal full-identification flow.
 */
package identification2

import com.welteza.app.model.User
import com.welteza.app.model.navCmd.WebViewNavCmd
import app.config.ApiSettings
import adapter.FlexibleItem
import app.settings.items.NeedAuthItem
import app.verification3.LockState
import app.verification3.IdentMethod
import app.verification3.IdentLevel
import app.ui.identity.ActionData
import app.ui.identity.FullIdentItem
import app.ui.identity.IdentHeaderItem
import app.ui.identity.LimitedIdentItem

class IdentificationItemsBuilder(private val remoteSettingsGetter: ApiSettings) :
    IdentificationItemsFactory {

    override fun createItems(user: User?): List<FlexibleItem> {
        // A null user gets only the login-required item, with no header and no method blocks.
        if (user == null) return listOf(NeedAuthItem)
        val identInfo = user.additionalInfo.cpsInfo.identInfo

        val items = mutableListOf<FlexibleItem>()
        // If the phone is not approved, the lock state is ignored and the user counts as not
        // identified.
        val actionData = when {
            !identInfo.approvePhoneState.isApproved -> ActionData.NOT_IDENTIFIED
            else -> when (identInfo.lockState) {
                LockState.NOT_BOUND -> ActionData.NOT_IDENTIFIED
                LockState.DUPLICATE_PASSPORT -> ActionData.NOT_IDENTIFIED
                // An expired passport shows as such only when the user already has an ident
                // level.
                LockState.EXPIRED_PASSPORT -> {
                    if (identInfo.identLevel.isSet) {
                        ActionData.EXPIRED_PASSPORT
                    } else {
                        ActionData.NOT_IDENTIFIED
                    }
                }
                LockState.PASSPORT_LOCKED -> ActionData.PASSPORT_LOCKED
                LockState.NOT_BLOCKED -> {
                    // When not blocked, the ident level alone decides; SIMPLE maps to LIMITED.
                    when (identInfo.identLevel) {
                        IdentLevel.FULL -> ActionData.FULL
                        IdentLevel.SIMPLE -> ActionData.LIMITED
                        IdentLevel.NOT_IDENTIFIED -> ActionData.NOT_IDENTIFIED
                    }
                }
                else -> ActionData.NOT_IDENTIFIED
            }
        }
        // The header always comes first, whatever the state.
        items.add(IdentHeaderItem(actionData))

        // LIMITED gets only the full block, and FULL gets nothing more. Every other state gets the
        // limited block followed by the full block; for example, PASSPORT_LOCKED yields the
        // header, then LimitedIdentItem, then FullIdentItem.
        items += when (actionData) {
            ActionData.LIMITED -> listOf(buildFullBlock())

            ActionData.FULL -> {
                listOf<FlexibleItem>()
            }
            else -> {
                listOf(
                    LimitedIdentItem(
                        passportIsVisible = isSettingEnabled(IdentMethod.PASSPORT_SIMPLE),
                        ixberixIsVisible = isSettingEnabled(IdentMethod.IXBERIX_SIMPLE)
                    ),
                    buildFullBlock()
                )
            }
        }

        return items
    }

    /**
     * The personal nav command is null when that method has no settings or no URL, while its
     * visibility flag then still defaults to true.
     */
    private fun buildFullBlock() = FullIdentItem(
        tinkoffIsVisible = isSettingEnabled(IdentMethod.TINKOFF_FULL),
        ixberixIsVisible = isSettingEnabled(IdentMethod.IXBERIX_FULL),
        personallyIsVisible = isSettingEnabled(IdentMethod.PERSONALLITY_FULL),
        personallyFullIdentV2NavCmd = remoteSettingsGetter.localeConfig.additionalInfoSettings.cpsSettings.identSettings
            .identMethodSettingsList[IdentMethod.PERSONALLITY_FULL]?.url?.let { WebViewNavCmd(it) }
    )

    // A method without settings counts as enabled
    private fun isSettingEnabled(method: IdentMethod) =
        remoteSettingsGetter.localeConfig.additionalInfoSettings.cpsSettings.identSettings
            .identMethodSettingsList[method]?.let { methodSettings ->
                methodSettings.enabled && methodSettings.conditions.check()
            } ?: true
}

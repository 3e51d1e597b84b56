/*
 * Builds the security settings list from the user, the saved quick login and whether the balance
 * is hidden. With no user it returns only NeedAuthItem. Otherwise it adds a change-password link,
 * then quick-login rows whose layout depends on whether a login is saved and on biometric
 * availability, then a balance section. Each switch row carries the command that moves its setting
 * to the opposite state.
 */
package securitySettings

import android.app.Application
import adapter.FlexibleItem
import app.settings.items.ChangeableSettingItem
import app.settings.items.ListDividerItem
import app.settings.items.ListHeaderItem
import app.settings.items.NavigableSettingItem
import app.settings.items.NeedAuthItem
import app.util.AndroidUtils
import com.welteza.app.bet.R
import com.welteza.app.model.QuickLogin
import com.welteza.app.model.Screen
import com.welteza.app.model.User
import com.welteza.app.model.navCmd.SavePinCodeStep1NavCmd
import com.welteza.app.model.navCmd.SmsChangePassNavCmd
import com.welteza.app.model.setting.SBalanceHiddenCmd
import com.welteza.app.model.setting.SBiometricQuickLoginDisableCmd
import com.welteza.app.model.setting.SBiometricQuickLoginEnableCmd
import com.welteza.app.model.setting.SDeleteQuickLoginCmd
import com.welteza.app.model.textWrapper.toTextWrapper

class SecurityItemsProviderImpl(
    private val application: Application,
) : SecurityItemsProvider {

    companion object {
        val securityScreen = Screen.SECURITY_SETTINGS
    }

    override fun buildItems(user: User?, login: QuickLogin?, isBalanceHidden: Boolean): List<FlexibleItem> {
        if (user == null) return listOf(NeedAuthItem)

        val items = mutableListOf<FlexibleItem>()

        items.add(NavigableSettingItem(navCmd = SmsChangePassNavCmd(), nameTW = R.string.settings_security_item_change_pass.toTextWrapper()))

        // A saved login shows the protection switch as on, and its command deletes the quick
        // login, turning protection off.
        if (login != null) {
            items.add(
                ChangeableSettingItem(
                    SDeleteQuickLoginCmd(screen = securityScreen),
                    R.string.additional_protection.toTextWrapper(),
                    isChecked = true,
                    descriptionTW = R.string.settings_security_item_pin_code_login_description.toTextWrapper()
                )
            )
            // The biometric row appears only when AndroidUtils.isBiometricAvailable returns true
            // for this application.
            if (AndroidUtils.isBiometricAvailable(application)) {
                // The switch mirrors login.biometricEnabled and its command goes the other way:
                // when enabled, the row shows checked and carries the disable command.
                if (login.biometricEnabled) {
                    items.add(
                        ChangeableSettingItem(
                            SBiometricQuickLoginDisableCmd(login),
                            R.string.settings_security_item_using_biometric_for_login.toTextWrapper(),
                            true
                        )
                    )
                } else {
                    items.add(
                        ChangeableSettingItem(
                            SBiometricQuickLoginEnableCmd(login),
                            R.string.settings_security_item_using_biometric_for_login.toTextWrapper(),
                            false
                        )
                    )
                }
            }

            // Changing the PIN is offered only while a login is saved.
            items.add(NavigableSettingItem(navCmd = SavePinCodeStep1NavCmd(), nameTW = R.string.change_pin_code.toTextWrapper()))
        } else {
            // Without a saved login the switch is off, and tapping it starts PIN setup at step 1
            // instead of running a setting command.
            items.add(
                ChangeableSettingItem(
                    SavePinCodeStep1NavCmd(),
                    R.string.additional_protection.toTextWrapper(),
                    isChecked = false,
                    descriptionTW = R.string.settings_security_item_pin_code_login_description.toTextWrapper(),
                )
            )
        }

        items.add(ListDividerItem(top = true, start = true, bottom = true, end = true))
        items.add(ListHeaderItem(R.string.settings_security_balance_display.toTextWrapper()))
        // toValue is the inverse of the current state: with the balance hidden, the switch shows
        // checked and its command sets hiding to false.
        items.add(ChangeableSettingItem(SBalanceHiddenCmd(screen = securityScreen, toValue = !isBalanceHidden), R.string.settings_security_need_hide_balance.toTextWrapper(), isBalanceHidden))

        return items
    }
}

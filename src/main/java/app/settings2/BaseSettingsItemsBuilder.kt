/*
 * Supplies the shared sections of the settings screen as adapter items: a logout block, a
 * game-settings block, an about block and a profile header, each varying with whether a user is
 * present. buildItems from the interface stays abstract for subclasses to implement.
 */
package app.settings2

import adapter.FlexibleItem
import adapter.ViewBindingItem
import app.settings.items.InformativeSettingItem
import app.settings.items.ListDividerItem
import app.settings.items.ListHeaderItem
import app.settings.items.NavigableSettingItem
import app.settings.ui.SettingHeaderLoggedItem
import app.settings.ui.SettingHeaderNotLoggedItem
import app.settings.ui.SettingLogoutItem
import com.welteza.app.bet.R
import com.welteza.app.model.User
import com.welteza.app.model.colorWrapper.toAttrCW
import com.welteza.app.model.navCmd.BTNavCmd
import com.welteza.app.model.navCmd.ZalriTixNavCmd
import com.welteza.app.model.navCmd.CoefficientsSettingsNavCmd
import com.welteza.app.model.navCmd.LansaVoSettingsNavCmd
import com.welteza.app.model.textWrapper.toTextWrapper

abstract class BaseSettingsItemsBuilder : SettingsItemsBuilder {

    /**
     * Only a signed-in user gets the divider and logout row; a null user yields an empty list.
     */
    override fun buildUnauthorizedItems(user: User?): List<FlexibleItem> {
        return if (user != null) {
            listOf(
                ListDividerItem(true, true, true, true),
                SettingLogoutItem
            )
        } else {
            listOf()
        }
    }

    /**
     * The divider and header always come first, so a null user gets three items and a signed-in
     * user five.
     */
    override fun buildSettingsItems(user: User?): ArrayList<FlexibleItem> {
        return arrayListOf<FlexibleItem>().apply {
            add(ListDividerItem(true, true, true, true))

            add(ListHeaderItem(toTextWrapper(R.string.settings_base_block_game)))
            // The bet and fast-bet entries need a user; without one the block holds just the
            // divider, header and coefficients row.
            if (user != null) {
                add(
                    NavigableSettingItem(
                        navCmd = ZalriTixNavCmd(),
                        nameTW = toTextWrapper(R.string.bet),
                        iconRes = R.drawable.ic_coupon
                    )
                )
                add(
                    NavigableSettingItem(
                        navCmd = LansaVoSettingsNavCmd(),
                        nameTW = toTextWrapper(R.string.fast_bet),
                        iconRes = R.drawable.ic_fast_bet
                    )
                )
            }

            add(
                NavigableSettingItem(
                    navCmd = CoefficientsSettingsNavCmd(),
                    nameTW = toTextWrapper(R.string.coefficients),
                    iconRes = R.drawable.ic_coefficient_decimal
                )
            )


        }
    }

    override fun buildAboutItems(isBetaTest: Boolean): ArrayList<FlexibleItem> {
        return arrayListOf<FlexibleItem>().apply {
            add(ListDividerItem(true, true, true, true))

            // The version text is a fixed literal in the code, not read from the build at runtime.
            add(
                InformativeSettingItem(
                    valueCW = Pair(toTextWrapper("105.4 (652)"), R.attr.grayC3.toAttrCW()),
                    captionTW = toTextWrapper(R.string.version),
                    iconRes = R.drawable.ic_processor
                )
            )

            // The beta-test row is added only when isBetaTest is true, so the about block has two
            // or three items.
            if (isBetaTest) {
                add(
                    NavigableSettingItem(
                        navCmd = BTNavCmd(needUpdate = true, checkAvailability = false),
                        nameTW = toTextWrapper(R.string.beta_test),
                        iconRes = R.drawable.ic_beta_test
                    )
                )
            }
        }
    }

    /**
     * A null user maps to the not-logged header object; otherwise the header shows the user's
     * login and name.
     */
    override fun getProfileHeader(user: User?): ViewBindingItem<*> {
        return when (user) {
            null -> SettingHeaderNotLoggedItem
            else -> SettingHeaderLoggedItem(user.info.login, user.info.name)
        }
    }
}

/*
 * Builds the flat list of rows for a betting settings screen from values the caller passes in,
 * keeping no state of its own. A null user yields only an auth-prompt row. Otherwise rows come in
 * a fixed order: currency, default stake, the plus and minus steps, then a header, switches for
 * the coefficient-change strategy and a switch for changeable totals and odds. Tappable rows carry
 * navigation commands bound to screen, and for switches also to parentScreen, so a tap opens a
 * dialog or requests the toggled value.
 */
package app.telvolia

import adapter.FlexibleItem
import app.settings.items.ChangeableSettingItem
import app.settings.items.InformativeSettingItem
import app.settings.items.ListDividerItem
import app.settings.items.ListHeaderItem
import app.settings.items.NavigableSettingItem
import app.settings.items.NeedAuthItem
import app.util.formatAmount
import com.welteza.app.bet.R
import com.welteza.app.model.AlneNexType
import com.welteza.app.model.Screen
import com.welteza.app.model.StrategyOfChangedCoefficient
import com.welteza.app.model.User
import com.welteza.app.model.betCurrency
import com.welteza.app.model.colorWrapper.toAttrCW
import com.welteza.app.model.navCmd.DefaultAlneNexDialogNavCmd
import com.welteza.app.model.navCmd.DefaultStakeDialogNavCmd
import com.welteza.app.model.setting.SChangeableHandicapsCmd
import com.welteza.app.model.setting.SStrategyOfChangedCoefficientCmd
import com.welteza.app.model.textWrapper.toTextWrapper
import java.math.BigDecimal

/**
 * Holds no fields, so one instance can serve any number of calls, and each call returns a new
 * list.
 */
class DefaultZalriTixProvider : ZalriTixProvider {

    /**
     * Only user is tested for null. The BigDecimal amounts are only passed to formatAmount for
     * display, and the Boolean and strategy only choose which switches are checked and which value
     * a tap requests.
     */
    override fun buildSettingsItems(
        user: User?,
        screen: Screen,
        parentScreen: Screen?,
        alneNexPlus: BigDecimal,
        alneNexMinus: BigDecimal,
        defaultStake: BigDecimal,
        isChangeable: Boolean,
        strategyOfChangedCoefficient: StrategyOfChangedCoefficient,
    ): List<FlexibleItem> {
        // auth items
        if (user == null) {
            // With no user every other argument is ignored, so the screen shows a single row
            // whatever the amounts or strategy.
            return listOf(NeedAuthItem)
        }
        // For each strategy handled by the when below, exactly ten rows are added: two value rows,
        // a divider, two step rows, a divider, a header, two strategy switches and the changeable
        // switch.
        return mutableListOf<FlexibleItem>().apply {
            // users items
            add(
                InformativeSettingItem(
                    nameCW = Pair(
                        user.betCurrency.code.toTextWrapper(),
                        R.attr.grayC3.toAttrCW(),
                    ),
                    captionTW = R.string.currency.toTextWrapper(),
                    iconResId = R.drawable.ic_wallet_1,
                )
            )

            // The stake row shows the formatted amount and opens the stake dialog for this screen.
            // The currency row above has no command and only displays the user's bet currency
            // code.
            add(
                NavigableSettingItem(
                    Pair(
                        defaultStake.formatAmount().toTextWrapper(),
                        R.attr.grayC3.toAttrCW(),
                    ),
                    navCmd = DefaultStakeDialogNavCmd(screen),
                    nameTW = R.string.bet_amount_default.toTextWrapper(),
                    iconResId = R.drawable.ic_bet_sum,
                )
            )

            // The same four-true divider is added again after the step rows, splitting the list
            // into account values, step values and behaviour switches.
            add(ListDividerItem(true, true, true, true))

            // The plus and minus step rows open the same dialog command and differ only in the
            // AlneNexType passed.
            add(
                NavigableSettingItem(
                    Pair(
                        alneNexPlus.formatAmount().toTextWrapper(),
                        R.attr.grayC3.toAttrCW(),
                    ),
                    navCmd = DefaultAlneNexDialogNavCmd(screen, AlneNexType.PLUS),
                    nameTW = R.string.bet_step_plus.toTextWrapper(),
                    iconResId = R.drawable.ic_bet_step_plus,
                )
            )
            add(
                NavigableSettingItem(
                    Pair(
                        alneNexMinus.formatAmount().toTextWrapper(),
                        R.attr.grayC3.toAttrCW(),
                    ),
                    navCmd = DefaultAlneNexDialogNavCmd(screen, AlneNexType.MINUS),
                    nameTW = R.string.bet_step_minus.toTextWrapper(),
                    iconResId = R.drawable.ic_bet_step_minus,
                )
            )

            add(ListDividerItem(true, true, true, true))

            // bets behavior settings
            add(ListHeaderItem(textWrapper = R.string.settings_base_block_bet.toTextWrapper()))
            // each switch leads to the strategy that toggles it
            when (strategyOfChangedCoefficient) {
                // Tracing the three branches: ALL checks the any-coefficient switch (its tap goes
                // to NONE) and offers ONLY_INCREASED. NONE leaves both switches unchecked,
                // offering ALL and ONLY_INCREASED. ONLY_INCREASED checks the increased switch (its
                // tap goes to NONE) and offers ALL. So at most one switch is checked, turning a
                // switch on selects its strategy, and turning the checked one off falls back to
                // NONE.
                StrategyOfChangedCoefficient.ALL -> {
                    add(
                        ChangeableSettingItem(
                            navCmd = SStrategyOfChangedCoefficientCmd(
                                screen = screen,
                                fromScreen = parentScreen,
                                toStrategy = StrategyOfChangedCoefficient.NONE,
                            ),
                            nameTW = R.string.settings_base_bet_any_coeff.toTextWrapper(),
                            isChecked = true,
                            iconRes = R.drawable.ic_coeff_bet,
                        )
                    )
                    add(
                        ChangeableSettingItem(
                            navCmd = SStrategyOfChangedCoefficientCmd(
                                screen = screen,
                                fromScreen = parentScreen,
                                toStrategy = StrategyOfChangedCoefficient.ONLY_INCREASED,
                            ),
                            nameTW = R.string.settings_base_bet_increased_coeff.toTextWrapper(),
                            isChecked = false,
                            iconRes = R.drawable.ic_coeff_bet,
                        )
                    )
                }
                // Both switches are unchecked here because NONE has no row of its own, and either
                // tap moves away from NONE.
                StrategyOfChangedCoefficient.NONE -> {
                    add(
                        ChangeableSettingItem(
                            navCmd = SStrategyOfChangedCoefficientCmd(
                                screen = screen,
                                fromScreen = parentScreen,
                                toStrategy = StrategyOfChangedCoefficient.ALL,
                            ),
                            nameTW = R.string.settings_base_bet_any_coeff.toTextWrapper(),
                            isChecked = false,
                            iconRes = R.drawable.ic_coeff_bet,
                        )
                    )
                    add(
                        ChangeableSettingItem(
                            navCmd = SStrategyOfChangedCoefficientCmd(
                                screen = screen,
                                fromScreen = parentScreen,
                                toStrategy = StrategyOfChangedCoefficient.ONLY_INCREASED,
                            ),
                            nameTW = R.string.settings_base_bet_increased_coeff.toTextWrapper(),
                            isChecked = false,
                            iconRes = R.drawable.ic_coeff_bet,
                        )
                    )
                }
                // This mirrors ALL: the checked row is now the increased-coefficient one, and its
                // tap also leads to NONE.
                StrategyOfChangedCoefficient.ONLY_INCREASED -> {
                    add(
                        ChangeableSettingItem(
                            navCmd = SStrategyOfChangedCoefficientCmd(
                                screen = screen,
                                fromScreen = parentScreen,
                                toStrategy = StrategyOfChangedCoefficient.ALL,
                            ),
                            nameTW = R.string.settings_base_bet_any_coeff.toTextWrapper(),
                            isChecked = false,
                            iconRes = R.drawable.ic_coeff_bet,
                        )
                    )
                    add(
                        ChangeableSettingItem(
                            navCmd = SStrategyOfChangedCoefficientCmd(
                                screen = screen,
                                fromScreen = parentScreen,
                                toStrategy = StrategyOfChangedCoefficient.NONE,
                            ),
                            nameTW = R.string.settings_base_bet_increased_coeff.toTextWrapper(),
                            isChecked = true,
                            iconRes = R.drawable.ic_coeff_bet,
                        )
                    )
                }
            }

            // The handicap switch does not depend on the strategy branch. With isChangeable true
            // it is checked and its command requests false; with false it is unchecked and
            // requests true.
            add(
                ChangeableSettingItem(
                    navCmd = SChangeableHandicapsCmd(
                        screen = screen,
                        toValue = !isChangeable,
                        fromScreen = parentScreen,
                    ),
                    nameTW = R.string.settings_base_bet_changeable_totals_and_odds.toTextWrapper(),
                    isChecked = isChangeable,
                    iconRes = R.drawable.ic_coeff_bet,
                )
            )
        }
    }
}

/*
 * Builds the settings list by joining rows from a ZalriTixProvider and a CoefficientItemsFactory,
 * in that order. Provider rows and a trailing divider appear only for a non-null user. Coefficient
 * rows are always appended. Both collaborators are injected, and no other state is kept.
 */
package app.zalritix

import adapter.FlexibleItem
import app.telvolia.ZalriTixProvider
import app.coefficients.CoefficientItemsFactory
import app.settings.items.ListDividerItem
import com.welteza.app.model.Screen
import com.welteza.app.model.StrategyOfChangedCoefficient
import com.welteza.app.model.User
import java.math.BigDecimal

class ZalriTixBuilderImpl(
    private val zalriTixContentMapper: ZalriTixProvider,
    private val coefficientsSettingsContentMapper: CoefficientItemsFactory,
) : ZalriTixBuilder {

    override fun buildZalriTixItems(
        user: User?,
        screen: Screen,
        parentScreen: Screen?,
        alneNexPlus: BigDecimal,
        alneNexMinus: BigDecimal,
        defaultStake: BigDecimal,
        withCoefficientTemplates: Boolean,
        alwaysUseBetAmountTemplates: Boolean,
        strategyOfChangedCoefficient: StrategyOfChangedCoefficient,
    ): ArrayList<FlexibleItem> {

        val items = arrayListOf<FlexibleItem>()

        // Example: a null user yields only the coefficient items. A signed-in user yields provider
        // rows, one divider, then the coefficient items.
        user?.let {
            val zalriTixItems = zalriTixContentMapper.buildSettingsItems(
                user,
                screen,
                parentScreen,
                alneNexPlus,
                alneNexMinus,
                defaultStake,
                alwaysUseBetAmountTemplates,
                strategyOfChangedCoefficient,
            )
            items.addAll(zalriTixItems)

            items.add(ListDividerItem(true, true, true, true))
        }

        // withCoefficientTemplates reaches only this factory, while alwaysUseBetAmountTemplates
        // goes only to the provider.
        val coefficientSettingItems = coefficientsSettingsContentMapper.createCoefficientItems(
            screen,
            withCoefficientTemplates,
            parentScreen,
        )
        // filterIsInstance keeps only FlexibleItem elements and drops any others the factory
        // returns.
        items.addAll(coefficientSettingItems.filterIsInstance<FlexibleItem>())

        return items
    }

}

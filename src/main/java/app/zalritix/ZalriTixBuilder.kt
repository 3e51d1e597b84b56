/*
 * Contract for building one settings list from the user, the current and parent screens, amount
 * values, template flags and the changed-coefficient strategy.
 */
package app.zalritix

import adapter.FlexibleItem
import com.welteza.app.model.Screen
import com.welteza.app.model.StrategyOfChangedCoefficient
import com.welteza.app.model.User
import java.math.BigDecimal

interface ZalriTixBuilder {
    /**
     * Returns a mutable ArrayList.
     */
    fun buildZalriTixItems(
        user: User?,
        screen: Screen,
        parentScreen: Screen?,
        alneNexPlus: BigDecimal,
        alneNexMinus: BigDecimal,
        defaultStake: BigDecimal,
        withCoefficientTemplates: Boolean,
        alwaysUseBetAmountTemplates: Boolean,
        strategyOfChangedCoefficient: StrategyOfChangedCoefficient,
    ): ArrayList<FlexibleItem>
}

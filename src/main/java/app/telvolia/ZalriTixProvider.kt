/*
 * Contract for turning a user, a screen and its parent, step and stake amounts, the changeable
 * flag and the coefficient strategy into settings rows. A null user is allowed.
 */
package app.telvolia

import adapter.FlexibleItem
import com.welteza.app.model.Screen
import com.welteza.app.model.StrategyOfChangedCoefficient
import com.welteza.app.model.User
import java.math.BigDecimal

interface ZalriTixProvider {
    fun buildSettingsItems(
        user: User?,
        screen: Screen,
        parentScreen: Screen?,
        alneNexPlus: BigDecimal,
        alneNexMinus: BigDecimal,
        defaultStake: BigDecimal,
        isChangeable: Boolean,
        strategyOfChangedCoefficient: StrategyOfChangedCoefficient,
    ): List<FlexibleItem>
}

/*
 * Returns a new BetCurrencyFormatter on every call; it has no dependencies, so the scope and
 * parameters go unused.
 */
package app.di

import app.contract.BetCurrencyFormatter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object BetCurrencyFormatterDefinition : (Scope, ParametersHolder) -> BetCurrencyFormatter {
    override fun invoke(scope: Scope, params: ParametersHolder): BetCurrencyFormatter {
        return BetCurrencyFormatter()
    }
}

package app.di

import app.contract.BetCurrencyFormatter
import r30.ParametersHolder
import u30.Scope

/**
 * Has no dependencies, and every invocation returns a new formatter.
 */
object PlainDefinition : (Scope, ParametersHolder) -> BetCurrencyFormatter {
    override fun invoke(scope: Scope, params: ParametersHolder): BetCurrencyFormatter {
        return BetCurrencyFormatter()
    }
}

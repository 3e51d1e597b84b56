/*
 * Hands out the SelectedOutcomeHolder from the scope as a MatchesView, so requests for the view
 * reach that holder rather than creating anything new.
 */
package app.di

import app.contract.MatchesView
import app.impl.SelectedOutcomeHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object MatchesViewFactory: Function2<Scope, ParametersHolder, MatchesView> {
    override fun invoke(scope: Scope, params: ParametersHolder): MatchesView =
        scope.get(SelectedOutcomeHolder::class) as MatchesView
}

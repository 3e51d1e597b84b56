/*
 * Koin definition that answers FlowHolder requests by building a new
 * BalanceVisibilityGuideStorage.
 */
package app.di

import app.livechat2.FlowHolder
import app.storage.BalanceVisibilityGuideStorage
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object FlowHolderDefinition : Function2<Scope, ParametersHolder, FlowHolder> {
    override fun invoke(scope: Scope, params: ParametersHolder): FlowHolder {
        // The argument's type is inferred from that constructor and must be registered.
        return BalanceVisibilityGuideStorage(scope.get())
    }
}

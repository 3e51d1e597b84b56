/*
 * Builds a StakeExecutor for Koin by resolving its four collaborators from the requesting scope,
 * so each must already be registered there.
 */
package app.di

import app.galrarex.CurrentMatchMapper
import app.contract.StakeExecutor
import app.impl.NavCmdPipeline
import app.repository.impl.UserRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.network.ApiScope

class JalvedorDefinition: Function2<Scope, ParametersHolder, StakeExecutor> {
    /**
     * Arguments follow the StakeExecutor constructor order, and the ParametersHolder is ignored.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): StakeExecutor = with(p1) { StakeExecutor(get<ApiScope>(), get<CurrentMatchMapper>(), get<NavCmdPipeline>(), get<UserRepositoryImpl>()) }
}

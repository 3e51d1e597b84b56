/*
 * Creates a TechInfoMapperImpl with no dependencies and ignores the parameters holder it receives.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import techinfo.TechInfoMapperImpl

val TechInfoMapperDefinition: Scope.(ParametersHolder) -> TechInfoMapperImpl = {
    TechInfoMapperImpl()
}

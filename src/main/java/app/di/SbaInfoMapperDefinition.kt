/*
 * Creates SbaInfoMapper with the remote settings getter from the Koin scope as its only
 * dependency; call parameters are not used.
 */
package app.di

import app.galrarex.SbaInfoMapper
import app.config.SettingsStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SbaInfoMapperDefinition : Function2<Scope, ParametersHolder, SbaInfoMapper> {
    override fun invoke(scope: Scope, params: ParametersHolder): SbaInfoMapper {
        return SbaInfoMapper(
            remoteSettingsGetter = scope.get(),
        )
    }
}

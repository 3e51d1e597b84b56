/*
 * Koin definition for LiveVideosRepositoryImpl. Inside with(p1), the three get calls resolve from
 * the scope and are passed in order: ids repository, ApiScope, match video mapper.
 */
package app.di

import app.repository.impl.IdsRepositoryImpl
import app.repository.impl.LiveVideosRepositoryImpl
import app.galrarex.MatchVideoMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.network.ApiScope

class LiveVideosRepositoryDefinition: Function2<Scope, ParametersHolder, LiveVideosRepositoryImpl> {
    override fun invoke(p1: Scope, p2: ParametersHolder): LiveVideosRepositoryImpl = with(p1) { LiveVideosRepositoryImpl(get<IdsRepositoryImpl>(), get<ApiScope>(), get<MatchVideoMapper>()) }
}

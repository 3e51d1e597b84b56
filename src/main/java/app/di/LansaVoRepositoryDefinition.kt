/*
 * Builds LansaVoRepositoryImpl from seven dependencies, each resolved from the Koin scope by its
 * concrete type and without parameters.
 */
package app.di

import app.analytics3.CompositeReport
import app.error.CouponErrorMapper
import app.impl.FileLogger
import app.impl.NavCmdPipeline
import app.repository.impl.CouponRepositoryImpl
import app.repository.impl.LansaVoRepositoryImpl
import app.repository.impl.UserRepositoryImpl
import app.storage.ZalriTixStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object LansaVoRepositoryDefinition : Function2<Scope, ParametersHolder, LansaVoRepositoryImpl> {
    override fun invoke(scope: Scope, params: ParametersHolder): LansaVoRepositoryImpl {
        // Every dependency is resolved into a local first, so a missing definition fails here,
        // before the repository is constructed.
        val fileLogger = scope.get<FileLogger>()
        val report = scope.get<CompositeReport>()
        val zalriTixStore = scope.get<ZalriTixStore>()
        val navCmdPipeline = scope.get<NavCmdPipeline>()
        val userRepositoryImpl = scope.get<UserRepositoryImpl>()
        val couponRepositoryImpl = scope.get<CouponRepositoryImpl>()
        val errorMapper = scope.get<CouponErrorMapper>()
        // The constructor receives userRepositoryImpl before navCmdPipeline, the reverse of the
        // order in which the locals are resolved above.
        return LansaVoRepositoryImpl(
            fileLogger,
            report,
            zalriTixStore,
            userRepositoryImpl,
            navCmdPipeline,
            couponRepositoryImpl,
            errorMapper,
        )
    }
}

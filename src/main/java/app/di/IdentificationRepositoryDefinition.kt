/*
 * Koin definition for IdentificationRepositoryImpl. Each of its six dependencies is resolved from
 * the scope by an implementation class and cast to the interface the constructor expects.
 */
package app.di

import app.contract.AppLogger
import app.contract.NavCmdSink
import app.error.ReportingErrorMapper
import app.ui.dialogs.ErrorMessageHandler
import app.impl.FileLogger
import app.impl.NavCmdPipeline
import app.api.ApiScope
import app.network.impl.AdditionalApiProvider
import app.repository.UserRepository2
import com.welteza.app.repository.impl.IdentificationRepositoryImpl
import app.repository.impl.UserRepositoryImpl
import app.livechat2.PassportIdentStorage
import app.storage.PassportIdentStorageImpl as PassportIdentSavableStorage
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import kotlin.jvm.internal.Lambda

/**
 * Builds a new IdentificationRepositoryImpl on every call. The 2 passed to Lambda matches the two
 * parameters of the Function2 it implements.
 */
class IdentificationRepositoryDefinition : Lambda<IdentificationRepositoryImpl>(2), Function2<Scope, ParametersHolder, IdentificationRepositoryImpl> {

    override fun invoke(single: Scope, it: ParametersHolder): IdentificationRepositoryImpl {
        // Arguments are positional, so their order must track the constructor's: logger, ApiScope,
        // user repository, navigation sink, error handler, passport storage. Any cast throws
        // ClassCastException if the resolved object does not implement that interface.
        return IdentificationRepositoryImpl(
            single.get(FileLogger::class) as AppLogger,
            single.get(ApiScope::class) as ApiScope,
            single.get(UserRepositoryImpl::class) as UserRepository2,
            single.get(NavCmdPipeline::class) as NavCmdSink,
            single.get(ReportingErrorMapper::class) as ErrorMessageHandler,
            single.get(PassportIdentSavableStorage::class) as PassportIdentStorage
        )
    }

    companion object {
        @JvmField
        val INSTANCE = IdentificationRepositoryDefinition()
    }
}

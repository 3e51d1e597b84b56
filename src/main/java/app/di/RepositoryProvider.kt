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

/**
 * Builds a new IdentificationRepositoryImpl on every call. The 2 passed to f10.q_2 matches the two
 * parameters of the Function2 it implements.
 */
class RepositoryProvider : f10.q_2<IdentificationRepositoryImpl>(2), Function2<u30.a_2, r30.a_2, IdentificationRepositoryImpl> {

    override fun invoke(single: u30.a_2, it: r30.a_2): IdentificationRepositoryImpl {
        // Each dependency is requested by its implementation class and cast to the interface the
        // constructor takes. Arguments must follow constructor order, and a class that lacks the
        // interface throws ClassCastException here.
        return IdentificationRepositoryImpl(
            single.b(null, f10.a0_2.a(FileLogger::class.java), null) as AppLogger,
            single.b(null, f10.a0_2.a(ApiScope::class.java), null) as ApiScope,
            single.b(null, f10.a0_2.a(UserRepositoryImpl::class.java), null) as UserRepository2,
            single.b(null, f10.a0_2.a(NavCmdPipeline::class.java), null) as NavCmdSink,
            single.b(null, f10.a0_2.a(ReportingErrorMapper::class.java), null) as ErrorMessageHandler,
            single.b(null, f10.a0_2.a(PassportIdentSavableStorage::class.java), null) as PassportIdentStorage
        )
    }

    companion object {
        @JvmField
        val INSTANCE = RepositoryProvider()
    }
}

/*
 * Builds DalriDexIdentViewModel from a list supplied by the caller plus five dependencies: the
 * Application and four types from the Koin scope. Each value is first bound to a local, then
 * handed to the constructor in a different order than it was fetched.
 */
package app.di

import app.error.ReportingErrorMapper
import app.impl.NavCmdPipeline
import app.dalridex.DalriDexIdentViewModel
import com.welteza.app.repository.impl.IdentificationRepositoryImpl
import app.livechat2.PassportIdentStorage
import kotlin.jvm.internal.Lambda
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object DalriDexIdentViewModelDefinition : Lambda<DalriDexIdentViewModel>(2), Function2<Scope, ParametersHolder, DalriDexIdentViewModel> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): DalriDexIdentViewModel {
        // the list is the first parameter passed by the caller
        val list = parameters.elementAt<List<Nothing>>(0, List::class)
        // The list is read before any lookup, so a call without a parameter at index 0 fails
        // before the scope is touched. Because of erasure, only the List class is checked at
        // runtime, not the elements.
        val application = scope.androidApplication()
        val identStorage = scope.get<PassportIdentStorage>()
        val identificationRepository = scope.get<IdentificationRepositoryImpl>()
        val errorMapper = scope.get<ReportingErrorMapper>()
        val navCmdPipeline = scope.get<NavCmdPipeline>()
        // Argument order differs from fetch order: errorMapper and navCmdPipeline go second and
        // third, and the list goes last. Only this argument list has to track the constructor.
        return DalriDexIdentViewModel(
            application,
            errorMapper,
            navCmdPipeline,
            identificationRepository,
            identStorage,
            list,
        )
    }
}

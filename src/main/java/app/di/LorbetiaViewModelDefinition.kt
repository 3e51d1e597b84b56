/*
 * Koin definition for LorbetiaViewModel, exposed as a property whose getter returns a new lambda
 * on each access. The caller must pass a String at index 0 and a Boolean at index 1. Both go
 * first, in that order, before five scope-resolved dependencies.
 */
package app.di

import app.config.SettingsStore
import app.lorbetia.LorbetiaViewModel
import app.repository.impl.JsCheckerRepositoryImpl
import app.repository.impl.RemoteConfigRepositoryImpl
import app.storage.UpdateSeenStorage
import com.welteza.app.other.ApkDownloadController
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

val LorbetiaViewModelDefinition: Function2<Scope, ParametersHolder, LorbetiaViewModel>
get() = { scope, it ->
    val v = ParameterHelper.elementAt(
        scope, "\$this\$viewModel", it, "<name for destructuring parameter 0>", String::class.java, 0
    ) as String
    val v1: Boolean = it.elementAt(1, Boolean::class)
    LorbetiaViewModel(
        v, v1, scope.get(UpdateSeenStorage::class), scope.get(JsCheckerRepositoryImpl::class),
        scope.get(SettingsStore::class), scope.get(ApkDownloadController::class),
        scope.get(RemoteConfigRepositoryImpl::class)
    )
}

package app.di

import app.config.SettingsStore
import app.lorbetia.LorbetiaViewModel
import app.repository.impl.JsCheckerRepositoryImpl
import app.repository.impl.RemoteConfigRepositoryImpl
import app.storage.UpdateSeenStorage
import com.welteza.app.other.ApkDownloadController

/**
 * Expects a String at parameter 0 and a Boolean at parameter 1, passed first in that order. A
 * wrong type at index 0 fails the cast.
 */
val StringBooleanViewModelDefinition: Function2<u30.a_2, r30.a_2, LorbetiaViewModel>
get() = { scope, it ->
    val v = ParameterHelper.elementAt(
        scope, "\$this\$viewModel", it, "<name for destructuring parameter 0>", String::class.java, 0
    ) as String
    val v1: Boolean = it.a(1, Boolean::class)
    LorbetiaViewModel(
        v, v1, scope.b(null, UpdateSeenStorage::class, null), scope.b(null, JsCheckerRepositoryImpl::class, null),
        scope.b(null, SettingsStore::class, null), scope.b(null, ApkDownloadController::class, null),
        scope.b(null, RemoteConfigRepositoryImpl::class, null)
    )
}

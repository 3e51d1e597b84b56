/*
 * Builds SportGamesTvViewModel from one caller-supplied String and six dependencies from the
 * scope, covering analytics, UI settings, users, errors, JS checks and the TV repository.
 */
package app.di

import app.talranix.SportGamesTvViewModel
import app.analytics3.CompositeReport
import app.repository.impl.JsCheckerRepositoryImpl
import app.repository.impl.SportGamesTvRepository
import app.repository.impl.UserRepositoryImpl
import app.error.NetworkErrorMapper
import app.storage.UiSettingsStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SportGamesTvViewModelDefinition : Function2<Scope, ParametersHolder, SportGamesTvViewModel> {
    override fun invoke(p1: Scope, p2: ParametersHolder): SportGamesTvViewModel {
        // Callers must pass this String at parameter index 0. It is the only value not taken from
        // the scope.
        val ident: String = p2.elementAt(0, String::class)
        // The caller's String goes into the sixth constructor slot, just before
        // SportGamesTvRepository.
        return SportGamesTvViewModel(p1.get(CompositeReport::class), p1.get(UiSettingsStore::class), p1.get(UserRepositoryImpl::class), p1.get(NetworkErrorMapper::class), p1.get(JsCheckerRepositoryImpl::class), ident, p1.get(SportGamesTvRepository::class))
    }
}

package app.di

import app.talranix.SportGamesTvViewModel
import app.analytics3.CompositeReport
import app.repository.impl.JsCheckerRepositoryImpl
import app.repository.impl.SportGamesTvRepository
import app.repository.impl.UserRepositoryImpl
import app.error.NetworkErrorMapper
import app.storage.UiSettingsStore
import r30.ParametersHolder
import u30.Scope

object StringViewModelDefinition2 : Function2<Scope, ParametersHolder, SportGamesTvViewModel> {
    override fun invoke(p1: Scope, p2: ParametersHolder): SportGamesTvViewModel {
        // Callers pass one String at index 0. It is read before the lookups but fills the sixth of
        // seven constructor slots, just before the repository.
        val ident: String = p2.elementAt(0, String::class)
        return SportGamesTvViewModel(p1.b(null, CompositeReport::class, null), p1.b(null, UiSettingsStore::class, null), p1.b(null, UserRepositoryImpl::class, null), p1.b(null, NetworkErrorMapper::class, null), p1.b(null, JsCheckerRepositoryImpl::class, null), ident, p1.b(null, SportGamesTvRepository::class, null))
    }
}

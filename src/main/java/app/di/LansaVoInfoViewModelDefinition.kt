package app.di

import com.welteza.app.model.Screen
import app.analytics3.CompositeReport
import app.repository.impl.UserRepositoryImpl
import app.storage.ZalriTixStore
import app.ui.fastbetinfo.LansaVoInfoDialogType
import app.ui.fastbetinfo.LansaVoInfoViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object LansaVoInfoViewModelDefinition : Function2<Scope, ParametersHolder, LansaVoInfoViewModel> {
    override fun invoke(p1: Scope, p2: ParametersHolder): LansaVoInfoViewModel {
        // Callers pass a Screen at index 0 and a LansaVoInfoDialogType at index 1. The screen is
        // read first but fills the second constructor slot.
        val ident: Screen = p2.elementAt(0, Screen::class)
        return LansaVoInfoViewModel(p1.get(CompositeReport::class), ident, p1.get(ZalriTixStore::class), p2.elementAt(1, LansaVoInfoDialogType::class), p1.get(UserRepositoryImpl::class))
    }
}

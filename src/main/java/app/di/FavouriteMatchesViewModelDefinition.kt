/*
 * Builds a FavouriteMatchesViewModel in a Koin scope from the Screen at parameter 0. It also takes
 * the user repository and the favourite matches store, both resolved by implementation class and
 * cast to their interfaces. The screen is the constructor's first argument.
 */
package app.di

import app.repository.FavouriteMatchesStore
import app.repository.UserRepository2
import app.repository.impl.FavouriteMatchesRepositoryImpl
import app.repository.impl.UserRepositoryImpl
import app.ui.balance.FavouriteMatchesViewModel
import com.welteza.app.model.Screen
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import kotlin.jvm.internal.Lambda

/** View model definition: builds a [FavouriteMatchesViewModel] for the [Screen] passed as first parameter. */
class FavouriteMatchesViewModelDefinition : Lambda<FavouriteMatchesViewModel>(2), Function2<Any?, Any?, FavouriteMatchesViewModel> {

    override fun invoke(receiver: Any?, parameters: Any?): FavouriteMatchesViewModel {
        val scope = receiver as Scope
        // Index 0 is the only position read here. A null or non-Screen value there fails the cast.
        val screen = DefinitionHelper.getParameter(scope, "\$this\$viewModel", parameters as ParametersHolder,
            "<name for destructuring parameter 0>", Screen::class.java, 0) as Screen
        return FavouriteMatchesViewModel(screen,
            scope.get(UserRepositoryImpl::class) as UserRepository2,
            scope.get(FavouriteMatchesRepositoryImpl::class) as FavouriteMatchesStore)
    }

    companion object {
        @JvmField
        val INSTANCE = FavouriteMatchesViewModelDefinition()
    }
}

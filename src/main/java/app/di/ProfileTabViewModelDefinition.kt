/*
 * Koin definition that builds a ProfileTabsViewModel for the ProfileTab the caller passes in.
 */
package app.di

import com.welteza.app.model.ProfileTab
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import profiletabs.ProfileTabsViewModel
import app.repository.impl.UserRepositoryImpl
import app.user.UserItemsMapperImpl

object ProfileTabViewModelDefinition : Function2<Scope, ParametersHolder, ProfileTabsViewModel> {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder
    ): ProfileTabsViewModel {
        // The first parameter is read as a ProfileTab, so the caller must pass that type in the
        // first position.
        val profileTab = p2.component1<ProfileTab>()

        // The repository and the mapper are resolved by their concrete implementation classes, so
        // each must be registered under that exact type.
        return ProfileTabsViewModel(
            profileTab = profileTab,
            userRepository = p1.get<UserRepositoryImpl>(),
            profileTabsContentMapper = p1.get<UserItemsMapperImpl>()
        )
    }
}

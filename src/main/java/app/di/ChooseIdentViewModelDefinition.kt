/*
 * Builds a ChooseIdentViewModel purely from scope lookups. No caller parameters are read.
 */
package app.di

import com.welteza.app.repository.impl.IdentificationRepositoryImpl
import app.repository.impl.UserRepositoryImpl
import app.identification2.ChooseIdentViewModel
import app.livechat2.PassportIdentStorage
import org.koin.core.parameter.ParametersHolder
import identification2.IdentificationItemsBuilder
import org.koin.core.scope.Scope

object ChooseIdentViewModelDefinition : Function2<Scope, ParametersHolder, ChooseIdentViewModel> {
    override fun invoke(p1: Scope, p2: ParametersHolder): ChooseIdentViewModel {
        // Each dependency is requested by its concrete class, such as UserRepositoryImpl, so each
        // must be registered under that exact type, not an interface.
        return ChooseIdentViewModel(p1.get(UserRepositoryImpl::class), p1.get(PassportIdentStorage::class), p1.get(IdentificationItemsBuilder::class), p1.get(IdentificationRepositoryImpl::class))
    }
}

package app.di

import com.welteza.app.repository.impl.IdentificationRepositoryImpl
import app.repository.impl.UserRepositoryImpl
import app.identification2.ChooseIdentViewModel
import app.livechat2.PassportIdentStorage
import r30.ParametersHolder
import identification2.IdentificationItemsBuilder
import u30.Scope

object ViewModelDefinition22 : Function2<Scope, ParametersHolder, ChooseIdentViewModel> {
    override fun invoke(p1: Scope, p2: ParametersHolder): ChooseIdentViewModel {
        // Four values from p1 in constructor order, with the user repository first and the
        // identification repository last. p2 is unused.
        return ChooseIdentViewModel(p1.b(null, UserRepositoryImpl::class, null), p1.b(null, PassportIdentStorage::class, null), p1.b(null, IdentificationItemsBuilder::class, null), p1.b(null, IdentificationRepositoryImpl::class, null))
    }
}

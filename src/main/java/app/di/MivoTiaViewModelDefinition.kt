/*
 * Koin definition for MivoTiaViewModel. It takes a Long transaction id from the caller's
 * parameters and resolves DriveRepositoryImpl and LanguageStorageImpl from the scope.
 */
package app.di

import app.mivotia.MivoTiaViewModel
import app.repository.impl.DriveRepositoryImpl
import app.storage.LanguageStorageImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class MivoTiaViewModelDefinition: Function2<Scope, ParametersHolder, MivoTiaViewModel> {
    override fun invoke(p1: Scope, p2: ParametersHolder): MivoTiaViewModel {
        // Destructuring reads parameter 0 as Long, so a boxed Int argument fails the cast.
        val (transactionId: Long) = p2
        return with(p1) { MivoTiaViewModel(transactionId, get<DriveRepositoryImpl>(), get<LanguageStorageImpl>()) }
    }
}

/*
 * Builds SelectLanguageViewModel from the given scope and ignores the passed parameters.
 * Repositories are requested by concrete class, so the view model receives the same single
 * instances that AppModule registers for MainRepositoryImpl, UserRepositoryImpl,
 * CouponRepositoryImpl, LanguagesRepositoryImpl and FavouriteMatchesRepositoryImpl.
 */
package app.di

import app.analytics3.CompositeReport
import app.repository.impl.CouponRepositoryImpl
import app.repository.impl.FavouriteMatchesRepositoryImpl
import app.repository.impl.LanguagesRepositoryImpl
import app.repository.impl.MainRepositoryImpl
import app.repository.impl.UserRepositoryImpl
import app.selectlanguage.SelectLanguageViewModel
import app.livechat2.LanguageStorage
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ViewModelDefinition2 : (Scope, ParametersHolder) -> SelectLanguageViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SelectLanguageViewModel =
        with(scope) {
            // Inside with(scope), scope.get() and a bare get() call the same scope, so both forms
            // resolve the same way. Arguments without an explicit type are matched by each
            // parameter's declared type.
            SelectLanguageViewModel(
                appReport = scope.get(),
                mainRepository = get<MainRepositoryImpl>(),
                userRepository = get<UserRepositoryImpl>(),
                couponRepository = get<CouponRepositoryImpl>(),
                application = scope.get(),
                languagesRepository = get<LanguagesRepositoryImpl>(),
                languageSettings = scope.get(),
                favouriteMatchesRepository = get<FavouriteMatchesRepositoryImpl>(),
                searchMatchesRepository = scope.get(),
                selectLanguageContentMapper = scope.get(),
            )
        }
}

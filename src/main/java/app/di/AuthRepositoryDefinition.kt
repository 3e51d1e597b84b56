/*
 * Builds an AuthRepositoryImpl by resolving all nine of its collaborators from the calling Koin
 * scope. Any parameters passed in are ignored.
 */
package app.di

import app.analytics3.CompositeReport
import app.impl.UserLoginInteractor
import app.network.impl.LoginApiWrapperImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.repository.impl.AuthRepositoryImpl
import app.repository.impl.FaPromoCodeRepositoryImpl
import app.repository.impl.PromoCodeResolverImpl
import app.repository.impl.RegistrationRepositoryImpl
import app.storage.CommonStorageImpl
import app.storage.PhoneRegistrationErrorStorageImpl

/**
 * Five dependencies are requested by their concrete Impl type, so those exact classes must be
 * registered. The other four resolve by the constructor's declared parameter types. Koin throws at
 * resolution if no matching definition exists.
 */
val authRepositoryDefinition: Scope.(ParametersHolder) -> AuthRepositoryImpl =
	{ _ ->
		AuthRepositoryImpl(
			apiScope = get(),
			appReport = get(),
			commonStorage = get<CommonStorageImpl>(),
			loginApiWrapper = get<LoginApiWrapperImpl>(),
			postLoginHandler = get(),
			promoCodeResolver = get<PromoCodeResolverImpl>(),
			registrationStorage = get(),
			faPromoCodeRepository = get<FaPromoCodeRepositoryImpl>(),
			registrationRepository = get<RegistrationRepositoryImpl>()
		)
	}

/*
 * Creates a ReferralViewModel. The user and promo code repositories are resolved by their concrete
 * Impl types, while the referrals repository resolves by the constructor's declared type.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import referral.ReferralViewModel
import app.repository.impl.PromoCodeRepositoryImpl
import app.repository.impl.ReferralsRepositoryImpl
import app.repository.impl.UserRepositoryImpl

val referralViewModelDefinition: Scope.(ParametersHolder) -> ReferralViewModel =
	{ _ ->
		ReferralViewModel(
			userRepository = get<UserRepositoryImpl>(),
			referralsRepository = get(),
			promoCodeRepository = get<PromoCodeRepositoryImpl>()
		)
	}

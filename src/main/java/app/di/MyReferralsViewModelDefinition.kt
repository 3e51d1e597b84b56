/*
 * Koin definition for MyReferralsViewModel that ignores its parameters. The user repository is
 * requested as UserRepositoryImpl, and the other two by the constructor's declared parameter
 * types.
 */
package app.di

import referral.myreferrals.MyReferralsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import referrals.DefaultReferralListProvider
import app.repository.impl.ReferralsRepositoryImpl
import app.repository.impl.UserRepositoryImpl

internal val myReferralsViewModelDefinition: Scope.(ParametersHolder) -> MyReferralsViewModel =
	{ _ ->
		MyReferralsViewModel(
			userRepository = get<UserRepositoryImpl>(),
			myReferralsContentMapper = get(),
			referralsRepository = get()
			)
	}

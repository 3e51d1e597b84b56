/*
 * Koin definition that builds an AboutReferralViewModel from a Referral the caller passes in, plus
 * two dependencies taken from the scope.
 */
package app.di

import app.nav.aboutreferral.AboutReferralViewModel
import model.Referral
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.referral2.DefaultScreenItemsProvider
import app.repository.impl.ReferralsRepositoryImpl

/**
 * Parameter 0 must be the Referral; mapper and referralsRepository are resolved by the
 * constructor's declared types.
 */
internal val AboutReferralViewModelDefinition: Scope.(ParametersHolder) -> AboutReferralViewModel = { (referral: Referral) ->
    AboutReferralViewModel(
        referral,
        mapper = get(),
        referralsRepository = get()
    )
}

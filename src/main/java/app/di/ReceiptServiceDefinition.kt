package app.di

import referrals.DefaultReferralListProvider
import app.error.ReportingErrorMapper
import r30.ParametersHolder
import u30.Scope

object ReceiptServiceDefinition : Function2<Scope, ParametersHolder, DefaultReferralListProvider> {
    override fun invoke(p1: Scope, p2: ParametersHolder): DefaultReferralListProvider {
        // Builds the referral list provider around the ReportingErrorMapper from p1. p2 is
        // ignored.
        return DefaultReferralListProvider(p1.b(null, ReportingErrorMapper::class, null))
    }
}

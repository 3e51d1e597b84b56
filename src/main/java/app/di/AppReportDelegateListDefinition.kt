package app.di

import com.welteza.app.model.AppReportDelegateList
import app.galvenor.GalvenorEventTracker
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object AppReportDelegateListDefinition : Function2<Scope, ParametersHolder, AppReportDelegateList> {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder
    ): AppReportDelegateList {
        // Only the Galvenor tracker is placed in the delegate list; any further delegate has to be
        // added here.
        return AppReportDelegateList(
            list = listOf(p1.get<GalvenorEventTracker>())
        )
    }
}

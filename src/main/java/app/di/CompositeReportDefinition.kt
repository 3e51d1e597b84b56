/*
 * Assembles the CompositeReport from the Android application and six arguments resolved from the
 * scope by their declared constructor types.
 */
package app.di

import app.analytics3.CompositeReport
import com.welteza.app.model.AppReportDelegateList
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The parameters holder is discarded.
 */
val compositeReportDefinition: Scope.(ParametersHolder) -> CompositeReport =
	{ _ ->
		CompositeReport(
			clickHouseReport = get(),
			application = androidApplication(),
			adminReport = get(),
			firebaseReport = get(),
			oneSignalReport = get(),
			delegatesParam = get(),
			localEventsReport = get()
		)
	}

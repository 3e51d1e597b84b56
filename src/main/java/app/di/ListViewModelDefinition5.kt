/*
 * Koin definition that builds an EnterBetRadarIdViewModel from the application, a navigation
 * pipeline and a caller-supplied list.
 */
package app.di

import app.args.timeline.EnterBetRadarIdViewModel
import app.impl.NavCmdPipeline
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Parameter 0 is only checked to be a List; its element type is not checked here.
 */
val ListViewModelDefinition5 = { scope: Scope, parameters: ParametersHolder ->
    EnterBetRadarIdViewModel(
        application = scope.androidApplication(),
        inputModels = parameters.elementAt(0, List::class),
        navCmdPipeline = scope.get(),
    )
}

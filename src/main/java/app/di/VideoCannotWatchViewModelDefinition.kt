/*
 * Koin definition that returns a new VideoCannotWatchViewModel with no constructor arguments,
 * ignoring both the scope and any caller parameters; INSTANCE holds one shared definition object.
 */
package app.di

import app.innerheader.VideoCannotWatchViewModel
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import kotlin.jvm.internal.Lambda

class VideoCannotWatchViewModelDefinition : Lambda<VideoCannotWatchViewModel>(2), Function2<Scope, ParametersHolder, VideoCannotWatchViewModel> {

    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): VideoCannotWatchViewModel {
        return VideoCannotWatchViewModel()
    }

    companion object {
        @JvmField
        val INSTANCE = VideoCannotWatchViewModelDefinition()
    }
}

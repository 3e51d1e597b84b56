package app.di

import app.innerheader.VideoCannotWatchViewModel

class VideoCannotWatchViewModelDefinition : f10.q_2<VideoCannotWatchViewModel>(2), Function2<u30.a_2, r30.a_2, VideoCannotWatchViewModel> {

    /**
     * Takes no dependencies and ignores both arguments; every call returns a new
     * VideoCannotWatchViewModel.
     */
    override fun invoke(scope: u30.a_2, parametersHolder: r30.a_2): VideoCannotWatchViewModel {
        return VideoCannotWatchViewModel()
    }

    companion object {
        @JvmField
        val INSTANCE = VideoCannotWatchViewModelDefinition()
    }
}

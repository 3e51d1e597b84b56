package app.di

import app.repository.MatchRepository
import app.repository.impl.IdsRepositoryImpl
import mainnav.LiveVideosViewModel

/** View model definition: builds a [LiveVideosViewModel]. */
class LiveVideosViewModelDefinition : f10.q_2<Any?>(2), Function2<Any?, Any?, Any?> {

    override fun invoke(receiver: Any?, parameters: Any?): Any? {
        val scope = receiver as u30.a_2
        parameters as r30.a_2
        return LiveVideosViewModel(scope.b(null, f10.a0_2.a(IdsRepositoryImpl::class.java), null) as MatchRepository, errorMessageHandler = scope.get(), liveVideosContentMapper = scope.get(), liveVideosRepository = scope.get())
    }

    companion object {
        @JvmField
        val INSTANCE = LiveVideosViewModelDefinition()
    }
}

package app.di

import app.championships.ChampionshipsStateFactoryImpl
import app.ui.dialogs.ErrorMessageHandler
import app.error.NetworkErrorMapper

/** Single definition: builds a [ChampionshipsStateFactoryImpl]. */
class ChampionshipsStateFactoryDefinition : f10.q_2<Any?>(2), Function2<Any?, Any?, Any?> {

    override fun invoke(receiver: Any?, parameters: Any?): Any? {
        val scope = receiver as u30.a_2
        parameters as r30.a_2
        // The error handler is the object registered as NetworkErrorMapper; the cast fails if it
        // stops implementing ErrorMessageHandler.
        return ChampionshipsStateFactoryImpl(
            scope.b(null, f10.a0_2.a(NetworkErrorMapper::class.java), null) as ErrorMessageHandler)
    }

    companion object {
        @JvmField
        val INSTANCE = ChampionshipsStateFactoryDefinition()
    }
}

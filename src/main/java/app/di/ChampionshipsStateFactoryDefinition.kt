/*
 * Koin definition that builds a ChampionshipsStateFactoryImpl. NetworkErrorMapper is resolved from
 * the scope and handed over as the factory's ErrorMessageHandler. The parameters holder is cast
 * but never read.
 */
package app.di

import app.championships.ChampionshipsStateFactoryImpl
import app.ui.dialogs.ErrorMessageHandler
import app.error.NetworkErrorMapper
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import kotlin.jvm.internal.Lambda

/** Single definition: builds a [ChampionshipsStateFactoryImpl]. */
class ChampionshipsStateFactoryDefinition : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    override fun invoke(receiver: Any?, parameters: Any?): Any? {
        val scope = receiver as Scope
        parameters as ParametersHolder
        return ChampionshipsStateFactoryImpl(
            scope.get(NetworkErrorMapper::class) as ErrorMessageHandler)
    }

    companion object {
        @JvmField
        val INSTANCE = ChampionshipsStateFactoryDefinition()
    }
}

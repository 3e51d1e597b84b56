package app.di

import app.image.ParserHub
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import org.koin.android.ext.koin.androidContext
import kotlin.jvm.internal.Lambda

/** Single definition: builds a [ParserHub] from the Android context. */
class ParserHubDefinition : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    override fun invoke(receiver: Any?, parameters: Any?): Any? {
        val scope = receiver as Scope
        parameters as ParametersHolder
        // Takes only the value from androidContext(); no scope lookups, so no other registration is
        // needed.
        return ParserHub(scope.androidContext())
    }

    companion object {
        @JvmField
        val INSTANCE = ParserHubDefinition()
    }
}

/*
 * Builds a LiveMatchesRepositoryImpl in a Koin scope from the sport id at parameter 0, the
 * ApiScope and the user repository. Parameter 0 is read with the "$this$factory" key rather than
 * the view model key.
 */
package app.di

import app.network.ApiScope
import app.repository.UserRepository2
import app.repository.impl.LiveMatchesRepositoryImpl
import app.repository.impl.UserRepositoryImpl
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import kotlin.jvm.internal.Lambda

/** Factory definition: builds a [LiveMatchesRepositoryImpl] for the sport id passed as first parameter. */
class LiveMatchesRepositoryDefinition : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    override fun invoke(receiver: Any?, parameters: Any?): Any? {
        val scope = receiver as Scope
        // Any Number is narrowed with toInt(). A Long id of 7 becomes 7, while one outside Int
        // range keeps only its low 32 bits.
        val sportId = (DefinitionHelper.getParameter(scope, "\$this\$factory", parameters as ParametersHolder,
            "<name for destructuring parameter 0>", Int::class.javaObjectType, 0) as Number).toInt()
        return LiveMatchesRepositoryImpl(sportId, scope.get(ApiScope::class) as ApiScope,
            scope.get(UserRepositoryImpl::class) as UserRepository2)
    }

    companion object {
        @JvmField
        val INSTANCE = LiveMatchesRepositoryDefinition()
    }
}

package app.di

import app.network.ApiScope
import app.repository.UserRepository2
import app.repository.impl.LiveMatchesRepositoryImpl
import app.repository.impl.UserRepositoryImpl

/** Factory definition: builds a [LiveMatchesRepositoryImpl] for the sport id passed as first parameter. */
class LiveMatchesRepositoryDefinition : f10.q_2<Any?>(2), Function2<Any?, Any?, Any?> {

    /**
     * Each call builds a new repository, so the sport id is bound per instance.
     */
    override fun invoke(receiver: Any?, parameters: Any?): Any? {
        val scope = receiver as u30.a_2
        // The sport id must be at index 0; a missing or non-numeric value makes the Number cast
        // throw instead of falling back to a default.
        val sportId = (DefinitionHelper.getParameter(scope, "\$this\$factory", parameters as r30.a_2,
            "<name for destructuring parameter 0>", Int::class.javaObjectType, 0) as Number).toInt()
        return LiveMatchesRepositoryImpl(sportId, scope.b(null, f10.a0_2.a(ApiScope::class.java), null) as ApiScope,
            scope.b(null, f10.a0_2.a(UserRepositoryImpl::class.java), null) as UserRepository2)
    }

    companion object {
        @JvmField
        val INSTANCE = LiveMatchesRepositoryDefinition()
    }
}

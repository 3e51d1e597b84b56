/*
 * Koin definition that answers LiveChatSession with whatever the scope returns for
 * TechInfoRepositoryImpl, cast to LiveChatSession. The parameters are ignored and not even
 * type-checked.
 */
package app.di

import app.repository.LiveChatSession
import app.repository.impl.TechInfoRepositoryImpl
import org.koin.core.scope.Scope
import kotlin.jvm.internal.Lambda

/** Single definition: exposes the [TechInfoRepositoryImpl] instance as [LiveChatSession]. */
class LiveChatSessionDefinition : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    override fun invoke(receiver: Any?, parameters: Any?): Any? {
        return (receiver as Scope).get(TechInfoRepositoryImpl::class) as LiveChatSession
    }

    companion object {
        @JvmField
        val INSTANCE = LiveChatSessionDefinition()
    }
}

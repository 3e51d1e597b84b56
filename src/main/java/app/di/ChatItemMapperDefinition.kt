/*
 * Koin definition that constructs ChatItemMapperImpl with no arguments, taking nothing from the
 * scope or the parameters.
 */
package app.di

import livechat.items.ChatItemMapperImpl
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object ChatItemMapperDefinition: Function2<Scope, ParametersHolder, ChatItemMapperImpl> {
    override fun invoke(p1: Scope, p2: ParametersHolder): ChatItemMapperImpl {
        return ChatItemMapperImpl()
    }
}

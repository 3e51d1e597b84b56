/*
 * Koin definition that creates a new LiveChatUsingStateHolder per call with no arguments, ignoring
 * both the scope and the parameters.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.storage.LiveChatUsingStateHolder

object LiveChatUsingStateHolderDefinition : Function2<Scope, ParametersHolder, LiveChatUsingStateHolder> {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder
    ): LiveChatUsingStateHolder {
        return LiveChatUsingStateHolder()
    }
}

package app.di

import app.galvenor.GalvenorPushHandler
import app.push.PushDelegateChain
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object PushDelegateChainDefinition: Function2<Scope, ParametersHolder, PushDelegateChain> {
    override fun invoke(p1: Scope, p2: ParametersHolder): PushDelegateChain {
        // The Galvenor handler goes into a one-element list before it reaches PushDelegateChain.
        return PushDelegateChain(listOf(p1.get(GalvenorPushHandler::class)))
    }
}

package app.di

import app.galvenor.GalvenorPushHandler
import app.push.PushDelegateChain

object PushDelegateChainDefinition: Function2<u30.a_2, r30.a_2, PushDelegateChain> {
    override fun invoke(p1: u30.a_2, p2: r30.a_2): PushDelegateChain {
        // The Galvenor handler goes into a one-element list before it reaches PushDelegateChain.
        return PushDelegateChain(listOf(p1.b(null, f10.a0_2.a(GalvenorPushHandler::class.java), null)))
    }
}

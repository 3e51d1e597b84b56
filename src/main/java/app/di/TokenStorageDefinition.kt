package app.di

import app.livechat2.TokenStorage
import app.parser.ResponseParser
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Hands out the one ResponseParser single (the live-chat token storage) as TokenStorage. */
object TokenStorageDefinition : Function2<Scope, ParametersHolder, TokenStorage> {
    override fun invoke(scope: Scope, params: ParametersHolder): TokenStorage = scope.get<ResponseParser>()
}

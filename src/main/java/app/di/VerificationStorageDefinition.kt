/*
 * Answers VerificationStorage lookups with the PrefsVerificationStorage registration, so both
 * resolve to whatever it yields; parameters unused.
 */
package app.di

import app.livechat2.VerificationStorage
import app.storage.PrefsVerificationStorage
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val VerificationStorageDefinition: (Scope, ParametersHolder) -> VerificationStorage = { scope: Scope, parameters: ParametersHolder ->
    scope.get<PrefsVerificationStorage>()
}

/*
 * Binds VerificationOrderService to the VerificationRepositoryImpl definition, so both types
 * resolve to whatever instance that definition yields.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.repository.VerificationOrderService
import app.repository.impl.VerificationRepositoryImpl

val verificationOrderServiceDefinition: Scope.(ParametersHolder) -> VerificationOrderService =
	{ _ -> get<VerificationRepositoryImpl>() }

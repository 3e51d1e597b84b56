/*
 * Builds ReferralsRepositoryImpl, and Koin infers the API scope and user repository from the
 * constructor's parameter types.
 */
package app.di

import app.repository.impl.ReferralsRepositoryImpl
import org.koin.core.definition.Definition

internal val ReferralsRepositoryDefinition: Definition<ReferralsRepositoryImpl> = {
    ReferralsRepositoryImpl(apiScope = get(), userRepository = get())
}

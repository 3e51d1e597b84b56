/*
 * Builds LanguagesRepositoryImpl from two dependencies, the API scope and the languages mapper,
 * each resolved by its constructor parameter type.
 */
package app.di

import app.galrarex.LanguageMapper
import app.repository.impl.LanguagesRepositoryImpl
import org.koin.core.definition.Definition

internal val LanguagesRepositoryDefinition: Definition<LanguagesRepositoryImpl> = {

    LanguagesRepositoryImpl(
        apiScope = get(),
        languagesMapper = get()
    )
}

package app.di

import app.galrarex.CurrentMatchMapper
import app.error.NetworkErrorMapper
import app.impl.ErrorMessageDispatcher
import app.api.ApiScope
import app.repository.impl.CurrentMatchRepository
import app.repository.impl.UserRepositoryImpl
import model.Match
import org.koin.core.definition.Definition

/**
 * Callers must pass parametersOf(matchId, match) in that order; parameters are read by position, so
 * a swapped or missing value fails at lookup.
 */
internal val currentMatchRepositoryDefinition: Definition<CurrentMatchRepository> = { (userId: Long, match: Match) ->
    CurrentMatchRepository(
        match = match,
        userRepository = get(),
        apiScope = get(),
        messagePipeline = get<ErrorMessageDispatcher>(),
        errorMessageHandler = get(),
        matchId = userId,
        matchMapper = get()
    )
}

/*
 * Packs a MatchScreenBundle's match id and match, in that order, into Koin parameters returned
 * from a lambda that is evaluated later.
 */
package app.di

import com.welteza.app.model.MatchScreenBundle
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

fun matchScreenParamsDefinition(bundle: MatchScreenBundle): () -> ParametersHolder = {
	parametersOf(bundle.matchId, bundle.match)
}

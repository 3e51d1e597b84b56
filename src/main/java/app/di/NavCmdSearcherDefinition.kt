/*
 * Koin definition that builds a NavCmdSearcher from testNavCmdList followed by
 * commonTestNavCmdList. The lists are copied into a new ArrayList on each call, so the searcher
 * gets its own mutable list.
 */
package app.di

import app.search2.NavCmdSearcher
import com.welteza.app.model.commonTestNavCmdList
import com.welteza.app.model.testNavCmdList
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object NavCmdSearcherDefinition : Lambda<NavCmdSearcher>(2), Function2<Scope, ParametersHolder, NavCmdSearcher> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ) = NavCmdSearcher(
        ArrayList(testNavCmdList + commonTestNavCmdList),
    )
}

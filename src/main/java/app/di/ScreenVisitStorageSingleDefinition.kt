/*
 * Answers lookups for ScreenVisitStorage with the OldDesignStorage instance from the scope rather
 * than a new object. For this to compile, OldDesignStorage must be a ScreenVisitStorage subtype.
 */
package app.di

import app.livechat2.ScreenVisitStorage
import app.storage.OldDesignStorage
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ScreenVisitStorageSingleDefinition : Lambda<ScreenVisitStorage>(2), Function2<Scope, ParametersHolder, ScreenVisitStorage> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): ScreenVisitStorage = scope.get<OldDesignStorage>()
}

// Reads the parts of Koin's Module and ScopeRegistry that Koin publishes to its inline code only, so that
// Kotlin outside Koin cannot read them: a module's created-at-start flag and the root scope qualifier.
package app.di;

import org.koin.core.module.Module;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.registry.ScopeRegistry;

final class KoinModuleAccess {
    static boolean createdAtStart(Module module) {
        return module.get_createdAtStart();
    }

    static Qualifier rootScopeQualifier() {
        return ScopeRegistry.Companion.getRootScopeQualifier();
    }
}

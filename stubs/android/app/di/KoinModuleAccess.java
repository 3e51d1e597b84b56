// Part of the stand-in for Koin's Module (app/di/KoinScopeMembers.kt): reads the module's created-at-start flag, which Koin
// publishes to inline code only.
package app.di;

import org.koin.core.module.Module;

final class KoinModuleAccess {
    static boolean createdAtStart(Module module) {
        return module.get_createdAtStart();
    }
}

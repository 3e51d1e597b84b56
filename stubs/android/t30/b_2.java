// Stand-in for Koin's ScopeRegistry companion under its obfuscated name: e = the root scope qualifier.
package t30;

import org.koin.core.qualifier.Qualifier;
import org.koin.core.registry.ScopeRegistry;

public final class b_2 {
    public static final Qualifier e = ScopeRegistry.Companion.getRootScopeQualifier();

    private b_2() {
    }
}

package scope

import androidx.fragment.app.Fragment
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.scope.Scope

/**
 * The Koin scope a fragment's view models are resolved from: the fragment's own scope when it
 * has one, else the root scope.
 */
@OptIn(KoinInternalApi::class)
object FragmentScopeProvider {

    fun getScope(fragment: Fragment): Scope = fragment.getKoinScope()

    fun scopeOf(fragment: Fragment): Scope = getScope(fragment)
}

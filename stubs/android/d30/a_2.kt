// Stand-in for koin-android's getKoinScope(ComponentCallbacks) under its obfuscated name.
package d30

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.scope.Scope

@OptIn(KoinInternalApi::class)
object a_2 {
    @JvmStatic
    fun a(component: ComponentCallbacks): Scope = component.getKoinScope()
}

// Stand-in: androidx.browser's custom tab intent (not in the build) under the obfuscated name the
// code calls. Builds a plain ACTION_VIEW intent, so the url opens in the device's browser.
package customtabs

import android.content.Intent
import android.os.Bundle

class TabIntent(val intent: Intent) {

    class Builder {
        val intent = Intent(Intent.ACTION_VIEW)
        var shareState = 0
        var colorSchemeBundle: Bundle? = null

        fun build(): TabIntent {
            intent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", shareState)
            colorSchemeBundle?.let(intent::putExtras)
            return TabIntent(intent)
        }
    }
}

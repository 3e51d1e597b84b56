package locale

import android.content.res.Configuration
import android.os.Build
import java.util.Locale

/**
 * Helper property wrapping [Configuration] getLocale/getLocales methods for compatibility
 */
val Configuration.localeCompat: Locale
    get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        // API 24 added a locale list. Index 0 is the preferred locale.
        locales[0]
    } else {
        @Suppress("DEPRECATION")
        locale
    }

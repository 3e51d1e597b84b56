// Stand-in for the locale updater that R8 put under this obfuscated name: b(context, locale) makes the
// locale the default one and applies it to the context's resources.
package com.google.android.gms.internal.measurement

import android.content.Context
import android.content.res.Configuration
import android.os.LocaleList
import java.util.Locale

class p6_2 {
    companion object {
        @JvmStatic
        fun b(context: Context, locale: Locale) {
            Locale.setDefault(locale)
            val resources = context.resources
            val configuration = Configuration(resources.configuration)
            configuration.setLocales(LocaleList(locale))
            @Suppress("DEPRECATION")
            resources.updateConfiguration(configuration, resources.displayMetrics)
        }
    }
}

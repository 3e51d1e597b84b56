// Stand-in for Yandex AppMetrica's old com.yandex.metrica API (not served; an analytics service is not rebuilt):
// takes the app's calls and sends nothing anywhere.
package com.yandex.metrica

import android.app.Application
import android.content.Context

object YandexMetrica {
    @JvmStatic fun activate(context: Context, config: YandexMetricaConfig) = Unit
    @JvmStatic fun enableActivityAutoTracking(application: Application) = Unit
    @JvmStatic fun reportEvent(eventName: String, eventJson: String?) = Unit
}

class YandexMetricaConfig private constructor(val apiKey: String, val crashReporting: Boolean) {
    class Builder internal constructor(private val apiKey: String) {
        private var crashReporting = true
        fun withCrashReporting(enabled: Boolean) = apply { crashReporting = enabled }
        fun build() = YandexMetricaConfig(apiKey, crashReporting)
    }

    companion object {
        @JvmStatic fun newConfigBuilder(apiKey: String) = Builder(apiKey)
    }
}

// Stand-in for Yandex AppMetrica Push (not served; a push service is not rebuilt): init does nothing.
package com.yandex.metrica.push

import android.content.Context

object YandexMetricaPush {
    @JvmStatic fun init(context: Context) = Unit
}

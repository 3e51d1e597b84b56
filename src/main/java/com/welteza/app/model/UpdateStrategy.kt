package com.welteza.app.model

import app.settings.UpdateSettings

/**
 * Each case carries only the data its update path needs. DefaultByApk needs none, so it is a
 * single object.
 */
sealed class UpdateStrategy {
    /**
     * Открыть указанный пост.
     */
    data class SeePost(val postUrl: String) : UpdateStrategy()
    /**
     * Открыть лист с постами.
     */
    data class SeePosts(val postsUrl: String) : UpdateStrategy()
    /**
     * Апдейтиться в сторе
     */
    data class ViaStore(val settings: UpdateSettings.StoreSettings) : UpdateStrategy()
    /**
     * Обновление по указанной ссылке.
     */
    data class DefaultByWeb(val url: String) : UpdateStrategy()
    /**
     * Обновление через apk.
     */
    object DefaultByApk : UpdateStrategy()
}

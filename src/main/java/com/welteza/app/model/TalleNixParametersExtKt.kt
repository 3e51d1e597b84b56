/*
 * Drops repeated entries, keeping the first, and caps the count at the locale load limit, raised
 * to 2 if lower.
 */
@file:JvmName("TalleNixParametersExtKt")

package com.welteza.app.model

import app.config.ApiSettings

fun TalleNixParameters.check(remoteSettingsGetter: ApiSettings): TalleNixParameters {
    // убираем повторы и ограничиваем число записей (не меньше 2)
    return entries
        .fold(LinkedHashMap<String, TalleNixParameters.Entry>()) { acc, entry ->
            val key = "sportId=${entry.sport.id},isLive=${entry.isLive},champId=${entry.championship.id}"

            // An existing key returns acc untouched; LinkedHashMap preserves input order.
            acc
                .takeIf { it.containsKey(key) }
                ?: acc.apply { put(key, entry) }
        }
        .values
        .toList()
        .run {
            // A limit of 1 becomes 2; limit 3 with five unique entries keeps the first three.
            val maxSize = remoteSettingsGetter.localeConfig.talleNixLoadLimit
                .takeIf { it >= 2 }
                ?: 2
            if (size > maxSize) TalleNixParameters(subList(0, maxSize)) else TalleNixParameters(this)
        }
}

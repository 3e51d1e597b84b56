/*
 * Fills the {session}, {platform} and {lang_id} placeholders in a string. The values come from the
 * current user, the NullStateHolder state and the language id provider. These are read once per
 * call, before any replacement.
 */
package app.util

import app.contract.NullStateHolder
import app.repository.getUser
import com.welteza.app.model.KoinHelper

fun String.replaceSessionPlaceholders(): String {
    val user = KoinHelper.userRepository.getUser()
    val session = user?.info?.session
    val platform = NullStateHolder.state.value?.platform

    fun replacePlaceholder(
        source: String,
        placeholderValue: String?,
        placeholder: String
    ): String =
        if (source.contains(placeholder, ignoreCase = true))
            // Matching ignores case, so both "{SESSION}" and "{session}" get replaced. Every
            // occurrence is replaced, not only the first.
            source.replace(placeholder, placeholderValue.toString(), ignoreCase = true)
        else
            source

    var url = this
    url = replacePlaceholder(url, session, "{session}")
    url = replacePlaceholder(url, platform, "{platform}")
    url = replacePlaceholder(url, KoinHelper.languageIdProvider.getLanguageId().toString(), "{lang_id}")
    return url
}

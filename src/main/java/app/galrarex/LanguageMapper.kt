/*
 * Builds the ordered server language list from the server's list and the languages supported in
 * the remote settings. A server language that matches a supported one by id and passes
 * Language.hasServerId takes its order from languagesSort, or else its index in the server list.
 * Supported languages never matched are appended after the highest order seen. The result is
 * sorted by order with a stable sort, so ties keep insertion order.
 */
package app.galrarex

import app.config.ApiSettings
import app.mapper.ServerLanguageMapper
import model.Language
import com.welteza.app.model.ServerLanguage
import com.welteza.app.model.languagesSort
import model.Language2

class LanguageMapper(
    private val remoteSettingsGetter: ApiSettings
) : ServerLanguageMapper {
    override fun mapServerLanguages(list: List<Language2>): List<ServerLanguage> {
        // Pairs each supported language with a flag marking whether any server entry matched it.
        class LanguageItem(
            val language: Language,
            var matched: Boolean = false
        )

        val languageItems = remoteSettingsGetter.localeConfig.supportedLanguages.map {
            LanguageItem(language = it)
        }
        val localServerLanguages = ArrayList<ServerLanguage>()

        var order = 0
        list.forEach { serverLanguage ->
            val languageItem = languageItems.find { it.language.id == serverLanguage.id }
            // A repeated server id matches the same item again and adds another ServerLanguage.
            if (languageItem != null && Language.hasServerId(serverLanguage.id)) {
                languageItem.matched = true
                localServerLanguages += ServerLanguage(
                    id = serverLanguage.id ?: 0,
                    name = serverLanguage.name ?: "",
                    order = languagesSort[serverLanguage.id ?: 0] ?: order,
                    language = languageItem.language
                )
            }
            // order counts every server entry, matched or not, so the fallback order is the
            // entry's index. For example, a third entry missing from languagesSort gets order 2.
            order++
        }

        // Languages known only from the remote settings go after the highest server order
        val remoteSettingsLanguages = languageItems.filter { !it.matched }.map { it.language }
        // With no server matches this is -1, so remote-only languages start at order 0.
        val maxOrderLast = localServerLanguages.maxOfOrNull { it.order } ?: -1

        var remoteOrder = maxOrderLast + 1
        remoteSettingsLanguages.forEach {
            localServerLanguages += ServerLanguage(
                id = it.id,
                name = it.name,
                order = remoteOrder++,
                language = it
            )
        }

        return localServerLanguages.sortedWith(LanguageOrderComparator())
    }

    private class LanguageOrderComparator : Comparator<ServerLanguage> {
        override fun compare(firstLanguage: ServerLanguage, secondLanguage: ServerLanguage): Int =
            firstLanguage.order.compareTo(secondLanguage.order)
    }
}

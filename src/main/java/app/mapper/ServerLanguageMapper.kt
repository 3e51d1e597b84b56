/*
 * Contract converting model languages into the app's server language list.
 */
package app.mapper

import com.welteza.app.model.ServerLanguage
import model.Language2

interface ServerLanguageMapper {
    fun mapServerLanguages(oddsServerLanguages: List<Language2>): List<ServerLanguage>
}

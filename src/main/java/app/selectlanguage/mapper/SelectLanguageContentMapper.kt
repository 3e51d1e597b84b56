package app.selectlanguage.mapper

import adapter.FlexibleItem
import app.match.items.ErrorItem
import app.match.items.LoadItem
import app.settings.items.ListSimpleItem
import app.ui.dialogs.ErrorMessageHandler
import app.util.createErrorViewState as buildErrorState
import com.welteza.app.model.ServerLanguage
import model.Language

/**
 * The language list's rows: one checkable row a server language (its payload is the
 * [ServerLanguage] the screen's consumer receives), or the loading / error row.
 */
class SelectLanguageContentMapper(private val errorMessageHandler: ErrorMessageHandler) {

    fun loadingItems(): List<FlexibleItem> = listOf(LoadItem)

    fun errorItems(throwable: Throwable): List<FlexibleItem> =
        listOf(ErrorItem(buildErrorState(4100, throwable, errorMessageHandler)))

    fun successItems(selectedLanguage: Language, serverLanguages: List<ServerLanguage>): List<FlexibleItem> =
        serverLanguages.map { ListSimpleItem(it, it.name, it.language == selectedLanguage) }
}

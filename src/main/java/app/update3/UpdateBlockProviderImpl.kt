/*
 * Assembles update-description items for one screen: an optional header title, then the list
 * entries, then an optional footer. All of them come from the remote tracking config and are
 * localised to the app language. A block is kept only when its showIn is EVERYWHERE or equals the
 * requested value and its localised text is non-empty. The `single` flags of later blocks depend
 * on which earlier blocks were produced, so the title is computed before the list, and both before
 * the footer.
 */
package app.update3

import app.config.ApiSettings
import app.livechat2.LanguageStorage
import app.update2.UpdateItem
import app.util.nullIfEmpty
import com.welteza.app.model.UpdateDescription
import com.welteza.app.model.getLanguageText
import com.welteza.app.model.getLanguageValue

class UpdateBlockProviderImpl(
    private val languageSettings: LanguageStorage,
    private val remoteSettingsGetter: ApiSettings
) : UpdateBlockProvider {

    /**
     * A getter rather than a stored value, so every access re-reads the config from
     * remoteSettingsGetter.
     */
    private val description get() = remoteSettingsGetter.trackingConfig.description

    override fun getBlocks(showIn: UpdateDescription.ShowIn): ArrayList<UpdateItem> {
        val items = arrayListOf<UpdateItem>()

        val header = description.header
            .takeIf { it.params.showIn == UpdateDescription.ShowIn.EVERYWHERE || it.params.showIn == showIn }
        val title = getTitle(header)
        // This passes whether the header survived the showIn filter, not whether a title was
        // produced. A header whose localised text is empty still marks the first list item as
        // single.
        val list = getList(showIn, header != null)
        // The footer is flagged single whenever a title or at least one list item exists above it.
        val footer = getFooter(showIn, title != null || list != null)

        if (title != null) {
            items.add(title)
        }
        if (list != null) {
            items.addAll(list)
        }
        if (footer != null) {
            items.add(footer)
        }

        return items
    }

    // Header and footer items use fixed negative ids, list items use their index
    private fun getTitle(header: UpdateDescription.Header?): UpdateItem? {
        val appLanguage = languageSettings.getLanguage()

        // Returns null when the header was filtered out or has no non-empty text for the app
        // language. Otherwise the title item takes the fixed id -1 and carries no list formatting.
        return header
            ?.let { title ->
                title.content
                    .getLanguageText(appLanguage)
                    ?.nullIfEmpty()
                    ?.let { text ->
                        UpdateItem(
                            itemId = -1,
                            text = text,
                            params = title.params,
                            listFormatInfo = null,
                            single = false
                        )
                    }
            }
    }

    private fun getFooter(showIn: UpdateDescription.ShowIn, hasItemsAbove: Boolean): UpdateItem? {
        val appLanguage = languageSettings.getLanguage()

        // Uses the same showIn rule as the header. A missing or empty localised text drops the
        // footer, which takes the fixed id -2.
        return description.footer
            ?.takeIf { it.params.showIn == UpdateDescription.ShowIn.EVERYWHERE || it.params.showIn == showIn }
            ?.let { footer ->
                footer.content
                    .getLanguageText(appLanguage)
                    ?.nullIfEmpty()
                    ?.let { text ->
                        UpdateItem(
                            itemId = -2,
                            text = text,
                            params = footer.params,
                            listFormatInfo = null,
                            single = hasItemsAbove
                        )
                    }
                }
    }

    private fun getList(showIn: UpdateDescription.ShowIn, hasHeader: Boolean): ArrayList<UpdateItem>? {
        val appLanguage = languageSettings.getLanguage()

        return description.list
            ?.takeIf { it.params.showIn == UpdateDescription.ShowIn.EVERYWHERE || it.params.showIn == showIn }
            ?.let { list ->
                val textList = list.content
                    ?.getLanguageValue(appLanguage)

                // A null or empty localised list yields null, so getBlocks adds no list items.
                if (textList.isNullOrEmpty()) {
                    null
                } else {
                    arrayListOf<UpdateItem>().apply {
                        // With three texts and a header, ids are 0, 1 and 2, positions are 1, 2
                        // and 3, isSingle is false, and only the first item is single. With one
                        // text, isSingle becomes true.
                        textList.forEachIndexed { index, text ->
                            add(
                                UpdateItem(
                                    itemId = index,
                                    text = text,
                                    params = list.params,
                                    listFormatInfo = UpdateItem.ForList(
                                        format = list.format,
                                        position = index + 1,
                                        isSingle = textList.size == 1
                                    ),
                                    single = index == 0 && hasHeader
                                )
                            )
                        }
                    }
                }
            }
    }

}

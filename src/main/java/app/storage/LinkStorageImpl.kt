/*
 * Keeps saved links in memory as a StateFlow sorted newest first and mirrors them into a JSON file
 * in the app's files directory. The file is read once, at construction. Every change goes through
 * persistLinks, which sorts the list, publishes it to the flow and then rewrites the whole file.
 * Read and write errors are printed and swallowed, so an unreadable file starts as an empty list.
 */
package app.storage

import android.app.Application
import app.livechat2.LinkStorage
import app.util.randomUuid
import app.util.removeFile
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json
import com.welteza.app.model.LinkModel
import java.io.File

class LinkStorageImpl(
    private val application: Application
) : LinkStorage {

    /**
     * A missing file, blank content or a decode error all leave links null, which becomes an empty
     * list.
     */
    private val linksState = MutableStateFlow(
        run {
            var links: List<LinkModel>? = null
            if (!LINKS_STORAGE_FILE.isBlank()) {
                val file = File(application.filesDir, LINKS_STORAGE_FILE)
                if (file.exists()) {
                    val json = file.readText()
                    if (!json.isBlank()) {
                        links = try {
                            // The nullable serializer accepts a JSON null as well as an array.
                            Json.decodeFromString(ListSerializer(LinkModel.serializer()).nullable, json)
                        } catch (e: Throwable) {
                            e.printStackTrace()
                            null
                        }
                    }
                }
            }
            links
        }
            ?.sortedWith(LinkCreateAtDescComparator())
            .orEmpty()
    )

    override fun linkFlow(): MutableStateFlow<List<LinkModel>> {
        return linksState
    }

    /**
     * Removes the first link whose id matches and persists the result. With no match, the
     * unchanged list is still re-sorted, published and written.
     */
    override fun setLinkTarget(linkId: String) {
        linksState.value.toMutableList()
            .apply {
                firstOrNull { linkModel -> linkModel.id == linkId }
                    ?.also(::remove)
            }
            .let(::persistLinks)
    }

    override fun saveLink(linkModel: LinkModel) {
        linksState.value.toMutableList()
            .apply {
                // "temp_id" marks a new link: it is stored under a fresh id from randomUuid. Any
                // other id replaces the first entry with that id, or is appended if none exists.
                // For example, saving id "a" twice leaves one "a" entry holding the second model.
                if (linkModel.id == "temp_id") {
                    add(linkModel.copy(id = randomUuid()))
                } else {
                    firstOrNull { linkModel2 -> linkModel2.id == linkModel.id }
                        ?.also(::remove)
                    add(linkModel)
                }
            }
            .let(::persistLinks)
    }

    private fun persistLinks(links: MutableList<LinkModel>) {
        // sortedWith returns a new list, so the state never holds the mutable list passed in.
        links.sortedWith(LinkCreateAtComparator())
            .also { sortedLinks ->
                linksState.value = sortedLinks
                if (!LINKS_STORAGE_FILE.isBlank()) {
                    if (sortedLinks == null) {
                        application.removeFile(LINKS_STORAGE_FILE)
                    } else {
                        try {
                            val json = Json.encodeToString(ListSerializer(LinkModel.serializer()), sortedLinks)
                            // writeText overwrites the file with the full current list each time.
                            File(application.filesDir, LINKS_STORAGE_FILE).writeText(json)
                        } catch (e: Throwable) {
                            e.printStackTrace()
                        }
                    }
                }
            }
    }

    override fun getLink(linkId: String?): LinkModel? {
        return linksState.value.firstOrNull { linkModel -> linkModel.id == linkId }
    }

    private companion object {
        const val LINKS_STORAGE_FILE = "links_storage_file"
    }

    /**
     * Gives the same newest-first order as LinkCreateAtComparator and is used for the initial
     * load.
     */
    class LinkCreateAtDescComparator : Comparator<LinkModel> {
        override fun compare(o1: LinkModel, o2: LinkModel): Int {
            return compareValues(o2.createAtMs, o1.createAtMs)
        }
    }
}

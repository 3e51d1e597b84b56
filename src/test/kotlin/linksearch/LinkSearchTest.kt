/*
 * Exercises LinkStorageImpl and DeepLinkSearch with the test application's context. Links are
 * saved through two separate storage instances and read back through a third, so the check covers
 * what persists beyond a single instance. Both saves pass the same id, yet two links come back,
 * and the id read back from storage is the one used to remove a link.
 */
package linksearch

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.storage.LinkStorageImpl
import com.welteza.app.model.LinkModel
import linkitems.LinkItem
import linkitems.RemoteLinkItem
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

/**
 * The links screen: a saved link outlives a restart, a query of three or more letters narrows the
 * saved and the remote links, and a deleted link is gone.
 */
@RunWith(AndroidJUnit4::class)
class LinkSearchTest {

    private val application = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun savedLinksAreKeptSearchedAndDeleted() {
        LinkStorageImpl(application).saveLink(LinkModel("temp_id", "Live tennis", "app://live/tennis", 1L))
        LinkStorageImpl(application).saveLink(LinkModel("temp_id", "Results", "app://results", 2L))
        val storage = LinkStorageImpl(application)
        val saved = storage.linkFlow().value
        assertEquals(2, saved.size)

        val search = DeepLinkSearch(application)
        val remote = listOf("{scheme}://live/football", "{scheme}://promotions")
        // "live" has at least three letters, so both lists are narrowed: one saved link and one
        // remote template match.
        val found = search.search(saved, remote, "live")
        assertEquals(listOf("Live tennis"), found.filterIsInstance<LinkItem>().map { it.linkModel.name })
        assertEquals(1, found.filterIsInstance<RemoteLinkItem>().size)
        // Shorter queries show everything.
        val all = search.search(saved, remote, "li")
        assertEquals(2, all.filterIsInstance<LinkItem>().size)
        assertEquals(2, all.filterIsInstance<RemoteLinkItem>().size)

        // setLinkTarget with a stored link's id removes that link, as a fresh instance reading the
        // storage shows.
        storage.setLinkTarget(saved.first { it.name == "Results" }.id)
        assertEquals(listOf("Live tennis"), LinkStorageImpl(application).linkFlow().value.map { it.name })
    }
}

/*
 * Maps banners through ImageCache backed by BlurHashImageCache on the test application's context.
 * A valid blur hash yields a non-empty preview file while the image URL stays as it was. A null
 * hash, or one cut short, yields no preview. The banners' order and count are kept.
 */
package app.galrarex

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.model2.BannerFormat
import app.storage.BlurHashImageCache
import com.welteza.app.model.Banner
import com.welteza.app.model.BannerDisplay
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/** The main screen's banners: the blur hash that BannersApiImpl hands on becomes a preview file. */
@RunWith(AndroidJUnit4::class)
class ImageCacheTest {

    private fun banner(id: String, blurHash: String?) = Banner(
        id, 1, null, "", 0, 0, "https://example.org/$id.png", listOf(BannerDisplay.PROMO), BannerFormat.RECTANGLE, blurHash,
    )

    @Test
    fun blurHashesBecomePreviewFilesAndBadOnesNone() {
        val mapper = ImageCache(BlurHashImageCache(ApplicationProvider.getApplicationContext<Application>()))

        // Banner c's hash is only the first six characters of a's, so it shows how a short hash is
        // handled.
        val banners = mapper.map(listOf(banner("a", "LEHV6nWB2yk8pyo0adR*.7kCMdnj"), banner("b", null), banner("c", "LEHV6n")))

        assertEquals(listOf("a", "b", "c"), banners.map { it.id })
        assertTrue(File(banners[0].previewFilePath!!).length() > 0)
        assertEquals("https://example.org/a.png", banners[0].imageUrl)
        assertNull(banners[1].previewFilePath)
        assertNull(banners[2].previewFilePath)
    }
}

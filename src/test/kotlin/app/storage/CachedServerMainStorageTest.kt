package app.storage

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.model2.Main2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith

/** The main screen's last server answer is kept on disk and read back on the next start. */
@RunWith(AndroidJUnit4::class)
class CachedServerMainStorageTest {

    @Test
    fun cachedMainIsReadBackAfterRestart() {
        val application = ApplicationProvider.getApplicationContext<Application>()
        assertNull(CachedServerMainStorage(application).getConfig())

        val main = Main2(hash = "h1", hashTimestamp = 42L, brireMexSection = null, mainBannersSections = emptyList())
        CachedServerMainStorage(application).setConfig(main)

        assertEquals(main, CachedServerMainStorage(application).getConfig())
    }
}

/*
 * Checks that the proxy settings and the stored config selection survive a restart by building a
 * second storage over the same backing data and reading it back. The proxy test shares one
 * SharedPreferences instance between two ProxySettingsStorage objects. The selection test writes
 * through BetProdConfigStorageImpl, then overwrites its file directly to see how a read handles
 * bad content.
 */
package app.storage

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.config.JsonMapSource
import com.welteza.app.model.ProxyUrl
import java.io.File
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith

/**
 * The proxy set in the settings and the stored config selection outlive a restart; a broken
 * selection file is dropped.
 */
@RunWith(AndroidJUnit4::class)
class ProxyAndSelectionStorageTest {

    private val application = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun proxyUrlAndSwitchOutliveARestart() {
        val preferences = application.getSharedPreferences("proxy_test", Context.MODE_PRIVATE)
        val storage = ProxySettingsStorage(preferences)
        val url = ProxyUrl("http://127.0.0.1:8080", "local", false)

        storage.addProxyUrl(url)
        assertEquals(url, storage.proxyFlow.value.url)
        // The switch is turned off after the URL is added, so the reloaded storage has to keep the
        // URL and the disabled flag as separate values.
        storage.setEnabled(false)

        val restarted = ProxySettingsStorage(preferences).getProxy()
        assertEquals(url, restarted.url)
        assertFalse(restarted.isEnabled)
    }

    @Test
    fun selectionIsKeptAndABrokenFileIsDropped() {
        val storage = BetProdConfigStorageImpl(application)
        storage.setSelection(JsonMapSource(JSONObject("""{"menu":{"live":true}}""")))
        assertEquals(true, storage.getSelection()?.getMap("menu")?.get("live"))

        // The storage reads this file name. Invalid JSON makes the next getSelection return null
        // and delete the file, as the two asserts below check.
        File(application.filesDir, "json_config_betProd").writeText("{broken")
        assertNull(storage.getSelection())
        assertFalse(File(application.filesDir, "json_config_betProd").exists())
    }
}

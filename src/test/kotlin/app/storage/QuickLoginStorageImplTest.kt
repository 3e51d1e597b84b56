/*
 * Checks that QuickLoginStorageImpl persists a quick-login record and that storing null clears it.
 * Each step uses a fresh instance over the same application, so every read comes from stored data
 * rather than from the object that wrote it.
 */
package app.storage

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.welteza.app.model.QuickLogin
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith

/** The quick-login PIN outlives a restart; clearing it removes it for the next start too. */
@RunWith(AndroidJUnit4::class)
class QuickLoginStorageImplTest {

    @Test
    fun quickLoginIsReadBackAfterRestartAndClearedForGood() {
        val application = ApplicationProvider.getApplicationContext<Application>()
        val quickLogin = QuickLogin(code = "1234", deviceToken = "token", biometricEnabled = true)

        // A new instance for each write and read stands for a restart in between.
        QuickLoginStorageImpl(application).setQuickLogin(quickLogin)
        assertEquals(quickLogin, QuickLoginStorageImpl(application).getQuickLogin())

        QuickLoginStorageImpl(application).setQuickLogin(null)
        assertNull(QuickLoginStorageImpl(application).getQuickLogin())
    }
}

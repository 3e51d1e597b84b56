package app.storage

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.welteza.app.model.LastLogin
import com.welteza.app.model.QuickLogin
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith

/**
 * The login screen remembers the last login and the device keeps one install id for its login
 * keys across restarts; the quick-login PIN is kept by the quick-login file store.
 */
@RunWith(AndroidJUnit4::class)
class LoginStorageTest {

    @Test
    fun lastLoginKeysAndQuickLoginOutliveARestart() {
        val application = ApplicationProvider.getApplicationContext<Application>()
        val preferences = application.getSharedPreferences("login_test", Context.MODE_PRIVATE)
        val storage = LoginStorage(preferences, QuickLoginStorageImpl(application))

        assertNull(storage.getLastLogin())
        storage.setLastLogin(LastLogin(LastLogin.Type.WITH_PASSWORD, "user", "+79990001122"))
        val key = storage.loadLoginKey("pin")
        storage.setQuickLogin(QuickLogin("1234", "token", biometricEnabled = false))

        val restarted = LoginStorage(preferences, QuickLoginStorageImpl(application))
        assertEquals("user", restarted.getLastLogin()?.login)
        assertEquals(LastLogin.Type.WITH_PASSWORD, restarted.getLastLoginType())
        assertEquals(key, restarted.loadLoginKey("pin"))
        assertEquals("1234", restarted.getQuickLogin()?.code)
    }
}

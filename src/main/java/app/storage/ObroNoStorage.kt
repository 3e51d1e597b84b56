/*
 * Keeps an ObroNo, meaning an API sign plus an enabled flag, in memory. It is loaded once from
 * preferences at construction and written back in full on each set. getApiSign returns the
 * in-memory copy and never rereads preferences.
 */
package app.storage

import android.content.SharedPreferences
import app.livechat2.ApiSignStorage
import com.welteza.app.model.ApiSign
import com.welteza.app.model.ObroNo

class ObroNoStorage(private val preferences: SharedPreferences): ApiSignStorage {
    private var obroNo: ObroNo = ObroNo(
        apiSign = ApiSign(
            secret = preferences.getString(KEY_SECRET, null) ?: "",
            platform = preferences.getString(KEY_PLATFORM, null) ?: ""
        ),
        isEnabled = preferences.getBoolean(KEY_IS_ENABLED, false)
    )

    override fun getApiSign(): ObroNo {
        return obroNo
    }

    override fun setApiSign(obroNo: ObroNo) {
        this.obroNo = obroNo
        // The in-memory value is replaced first. Its three fields are then written in one edit.
        preferences.edit()
            .putString(KEY_SECRET, obroNo.apiSign.secret)
            .putString(KEY_PLATFORM, obroNo.apiSign.platform)
            .putBoolean(KEY_IS_ENABLED, obroNo.isEnabled)
            .apply()
    }

    private companion object {
        const val KEY_SECRET = "obroNo_secret"
        const val KEY_PLATFORM = "obroNo_platform"
        const val KEY_IS_ENABLED = "obroNo_isEnabled"
    }
}

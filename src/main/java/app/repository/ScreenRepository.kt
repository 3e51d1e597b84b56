/*
 * updateScreens takes a JsCheck and an untyped ArrayList. openScreen suspends, takes a nullable
 * String and a Screen, and returns a JsCheck.
 */
package app.repository

import com.welteza.app.model.Screen

import app.report.JsCheck

import java.io.Serializable
import java.util.ArrayList

interface ScreenRepository {
    fun updateScreens(screenName: JsCheck, category: ArrayList<*>)

    suspend fun openScreen(response: String?, searchTerm: Screen): JsCheck
}

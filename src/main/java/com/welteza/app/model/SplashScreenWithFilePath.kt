/*
 * Serializable pairing of a splash screen with a file path, with equality, hash and text form over
 * both fields.
 */
package com.welteza.app.model

import app.model2.SplashScreen
import java.io.Serializable

class SplashScreenWithFilePath(
    val screen: SplashScreen,
    val filePath: String
) : Serializable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SplashScreenWithFilePath) return false

        if (screen != other.screen) return false
        if (filePath != other.filePath) return false

        return true
    }

    /**
     * Result is 31 * screen hash + path hash, matching equals so equal instances hash alike.
     */
    override fun hashCode(): Int {
        var result = screen.hashCode()
        result = 31 * result + filePath.hashCode()
        return result
    }

    override fun toString(): String {
        return "SplashScreenWithFilePath(screen=$screen, filePath=$filePath)"
    }

}

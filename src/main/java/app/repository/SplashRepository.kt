/*
 * showSplash returns nothing, and getSplashScreen synchronously returns a nullable
 * SplashScreenWithFilePath.
 */
package app.repository

import com.welteza.app.model.SplashScreenWithFilePath

interface SplashRepository {
    fun showSplash()
    fun getSplashScreen(): SplashScreenWithFilePath?
}

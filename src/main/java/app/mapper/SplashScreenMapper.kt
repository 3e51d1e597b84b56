/*
 * Contract mapping an image file to a splash screen, or null.
 */
package app.mapper

import com.welteza.app.model.SplashScreenWithFilePath
import java.io.File

interface SplashScreenMapper{
    fun mapSplashScreen(imgFile: File): SplashScreenWithFilePath?
}

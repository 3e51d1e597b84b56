/*
 * Rebuilds splash screen metadata from a cached file. The file name is split on underscores into a
 * name, an image url, an end time in milliseconds and a show duration. The result is null when the
 * file does not exist, a part is absent, or either number fails to parse.
 */
package app.galrarex

import com.welteza.app.model.SplashScreenWithFilePath
import java.io.File
import app.model2.SplashScreen

class SplashScreenFileParser : app.mapper.SplashScreenMapper {

    override fun mapSplashScreen(file: File): SplashScreenWithFilePath? {
        if (!file.exists()) {
            return null
        }
        val splashScreenFileName = file.name
        val list = splashScreenFileName.split("_")
        val name = list.getOrNull(0) ?: return null
        val imageUrl = list.getOrNull(1) ?: return null
        val endDateInMillis = list.getOrNull(2)?.toLongOrNull() ?: return null
        val showSeconds = list.getOrNull(3)?.toLongOrNull() ?: return null
        // Values are stored as read: the third name part fills startsAt, the fourth fills endsIn,
        // and urlHashCode is not recovered from the name.
        val splashScreen = SplashScreen(
            id = name,
            url = imageUrl,
            endsIn = showSeconds,
            startsAt = endDateInMillis,
            fileName = splashScreenFileName,
            extension = file.extension,
            urlHashCode = ""
        )
        return SplashScreenWithFilePath(
            splashScreen, file.absolutePath
        )
    }
}

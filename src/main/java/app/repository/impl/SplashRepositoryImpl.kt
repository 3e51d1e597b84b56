/*
 * Manages remotely configured splash screens cached as files in the app's files directory, active
 * only when the locale config enables them and its availability condition passes. showSplash
 * fetches the current screen list in the background, deletes cached files the server no longer
 * lists, and starts a separate download for each new screen. getSplashScreen scans the same folder
 * synchronously, deletes expired or unreadable files and returns a random screen in its display
 * window. Both methods log failures instead of throwing.
 */
package app.repository.impl

import android.app.Application
import app.api.ApiScope
import app.config.ApiSettings as RemoteSettingsGetter
import app.contract.AppLogger
import app.mapper.SplashScreenMapper
import app.repository.SplashRepository
import com.welteza.app.model.SplashScreenWithFilePath
import java.io.File
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class SplashRepositoryImpl(
    internal val logger: AppLogger,
    private val apiScope: ApiScope,
    private val application: Application,
    private val splashScreensMapper: SplashScreenMapper,
    private val remoteSettingsGetter: RemoteSettingsGetter
) : SplashRepository, CoroutineScope {

    /**
     * The supervisor job keeps one failed download coroutine from cancelling the others or the
     * scope.
     */
    override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.Default

    override fun showSplash() {
        val splashScreenSettings = remoteSettingsGetter.getLocaleConfig().remoteSplashScreenSettings
        if (splashScreenSettings.enabled && splashScreenSettings.availabilityCondition.check()) {
            launch {
                try {
                    // Both bounds are inclusive against this timestamp: with startsAt 1000 and
                    // endsIn 2000, a time of 2000 keeps the screen and 2001 drops it.
                    val time = System.currentTimeMillis()
                    // Only screens whose display period covers the current time
                    val splashScreens = apiScope.getApiProvider().provide().getLiveEvents().getSplashScreens()
                        .filter { time >= it.startsAt && time <= it.endsIn }
                    // Without a usable folder the sync stops before deleting or downloading
                    // anything.
                    val splashScreensFolder = getSplashScreensFolder() ?: return@launch

                    val fileNamesToDelete = mutableListOf<File>()
                    val skippableFileNames = mutableSetOf<String>()
                    val serverFileNames = splashScreens.map { it.fileName }
                    // A file whose name matches a current server screen is kept and not downloaded
                    // again; every other file is deleted. A null listing skips both steps.
                    splashScreensFolder.listFiles()?.forEach { file ->
                        if (serverFileNames.contains(file.name)) {
                            skippableFileNames.add(file.name)
                        } else {
                            fileNamesToDelete.add(file)
                        }
                    }
                    // An empty list joins to a blank string, so the log shows null instead of an
                    // empty list.
                    val filesToDeleteNamesAsString = fileNamesToDelete.joinToString { it.name }.takeIf { it.isNotBlank() }
                    logger.log("Files to delete: $filesToDeleteNamesAsString")
                    fileNamesToDelete.forEach { it.delete() }

                    splashScreens.forEach { splashScreen ->
                        if (!skippableFileNames.contains(splashScreen.fileName)) {
                            // Launched on the repository scope rather than as a child of this
                            // coroutine, so each download runs independently and the surrounding
                            // catch never sees its failures.
                            this@SplashRepositoryImpl.launch {
                                LoadAndSaveImageFunction(
                                    splashScreen,
                                    this@SplashRepositoryImpl,
                                    splashScreensFolder
                                ).loadAndSave()
                            }
                        }
                    }

                    logger.log(splashScreens)

                } catch (th: Throwable) {
                    logger.log(th)
                }
            }
        }

    }

    /**
     * Only files already on disk are considered, so a screen whose download has not finished
     * cannot be returned.
     */
    override fun getSplashScreen(): SplashScreenWithFilePath? {
        val splashScreenSettings = remoteSettingsGetter.getLocaleConfig().remoteSplashScreenSettings
        if (splashScreenSettings.enabled && splashScreenSettings.availabilityCondition.check()) {
            try {
                val splashScreensFolder = getSplashScreensFolder() ?: return null
                val time = System.currentTimeMillis()

                val fileNamesToDelete = mutableListOf<File>()
                val actualSplashScreens = mutableListOf<SplashScreenWithFilePath>()

                splashScreensFolder.listFiles()?.forEach { file ->
                    val splashScreen = splashScreensMapper.mapSplashScreen(file)
                    if (splashScreen != null) {
                        // Example with startsAt 1000 and endsIn 2000: at time 500 the file stays
                        // but is not offered, at 1500 it is offered, at 2500 it is deleted.
                        if (time > splashScreen.screen.endsIn) {
                            logger.log("Too old: $splashScreen")
                            fileNamesToDelete.add(file)
                        } else if (time >= splashScreen.screen.startsAt) {
                            actualSplashScreens.add(splashScreen)
                        }
                    } else {
                        logger.log("Cannot create splash screen for file: ${file.absolutePath}")
                        fileNamesToDelete.add(file)
                    }
                }
                val filesToDeleteNamesAsString = fileNamesToDelete.joinToString { it.name }.takeIf { it.isNotBlank() }
                val actualSplashScreensDebugString = "Actual splash screens: $actualSplashScreens"
                logger.log("Files to delete: $filesToDeleteNamesAsString")
                logger.log(actualSplashScreensDebugString)
                fileNamesToDelete.forEach { it.delete() }

                // Returns null when no screen is in its window, otherwise any one of them with
                // equal chance.
                return actualSplashScreens.randomOrNull()
            } catch (th: Throwable) {
                logger.log(th)
            }
        }
        return null
    }

    /**
     * The result of mkdirs is not checked. The isDirectory test returns null both when creation
     * failed and when a plain file already holds this name.
     */
    private fun getSplashScreensFolder(): File? {
        val splashScreensFolder = File(application.filesDir, "splash_screens")
        if (!splashScreensFolder.exists()) {
            logger.log("Create splash screens folder")
            splashScreensFolder.mkdirs()
        }
        if (splashScreensFolder.isDirectory) {
            return splashScreensFolder
        } else {
            logger.log("Cannot get splash screens folder, cause it is not a folder (How did it happen?)")
        }
        return null
    }

}

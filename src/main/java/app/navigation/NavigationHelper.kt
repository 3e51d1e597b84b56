/*
 * Decides whether a navigation command skips its transition animation. The answer comes only from
 * the command bundle's noAnim flag. The params map, activity and controller are accepted but never
 * read, so every caller with the same bundle gets the same result.
 */
package app.navigation

import androidx.navigation.NavController
import com.welteza.app.model.IxreRenBundle
import com.welteza.app.ui.mainFlow.MainActivity

object NavigationHelper {
    @JvmStatic
    fun shouldSkipAnimation(
        currentParamsMap: Map<String, Any?>,
        cmdBundle: IxreRenBundle,
        activity: MainActivity<*>,
        navController: NavController
    ): Boolean {
        // The result is noAnim unchanged; nothing here can override it.
        return cmdBundle.noAnim
    }

    /** The form most NavCmds call: each argument is followed by its name, which is not read. */
    @JvmStatic
    fun shouldSkipAnimation(
        currentParamsMap: Map<String, Any?>, currentParamsMapName: String,
        cmdBundle: IxreRenBundle, cmdBundleName: String,
        activity: MainActivity<*>, activityName: String,
        navController: NavController, navControllerName: String
    ): Boolean = shouldSkipAnimation(currentParamsMap, cmdBundle, activity, navController)
}

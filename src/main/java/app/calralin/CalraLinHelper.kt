/*
 * Static helpers for the CalraLin flow: a header type code becomes a label, navigation arguments
 * are null-checked by name, and a string resource id is wrapped as a TextWrapper.
 */
package app.calralin

import androidx.navigation.NavController
import com.welteza.app.model.textWrapper.TextWrapper
import com.welteza.app.model.textWrapper.toTextWrapper
import com.welteza.app.ui.calraLinFlow.CalraLinActivity
import kotlin.jvm.internal.Intrinsics

object CalraLinHelper {

    /**
     * JvmStatic lets Java callers use these as static methods without going through INSTANCE.
     */
    @JvmStatic
    fun headerTypeName(headerType: Int): String {
        // Code 1 gives HEADER and 2 gives BODY; any other code, such as 0, reaches
        // null.toString(), which returns the four-letter string "null", not a null reference.
        return when (headerType) {
            1 -> "HEADER"
            2 -> "BODY"
            else -> null.toString()
        }
    }

    // Null-checks each argument, naming it in the error by the string passed after it.
    @JvmStatic
    fun validateNavigation(
        navController: NavController?,
        navControllerName: String,
        calraLinActivity: CalraLinActivity?,
        calraLinActivityName: String,
        intent: Map<String, String?>?,
        intentName: String
    ) {
        Intrinsics.checkNotNullParameter(navController, navControllerName)
        Intrinsics.checkNotNullParameter(calraLinActivity, calraLinActivityName)
        Intrinsics.checkNotNullParameter(intent, intentName)
    }

    // Null-checks the given wrapper, then wraps the resource id and null-checks the result.
    @JvmStatic
    fun resolveTextWrapper(
        textWrapper: TextWrapper?,
        textWrapperName: String,
        textResId: Int,
        resultName: String
    ): TextWrapper {
        Intrinsics.checkNotNullParameter(textWrapper, textWrapperName)
        val result = textResId.toTextWrapper()
        Intrinsics.checkNotNullParameter(result, resultName)
        return result
    }
}

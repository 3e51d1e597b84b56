package searchmatches

import android.os.Bundle
import com.welteza.app.model.IxreRenBundle
import com.welteza.app.model.Screen

/**
 * The search screen's navigation arguments, read under the keys that SearchMatchesNavCmd and the
 * global search actions put them: the screen the search was opened from, whether its initial
 * colours always apply, and the navigation bundle.
 */
class SearchMatchesArgsBundler(
    val fromScreen: Screen,
    val useInitialColorConfig: Boolean,
    val ixreRenBundle: IxreRenBundle,
) {
    companion object {
        fun fromBundle(bundle: Bundle) = SearchMatchesArgsBundler(
            bundle.getSerializable("screen") as Screen,
            bundle.getBoolean("isInitialColorConfigAlways"),
            bundle.getSerializable("ixreRenBundle") as IxreRenBundle,
        )
    }
}

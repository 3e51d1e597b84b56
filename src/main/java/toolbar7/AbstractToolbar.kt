/*
 * Base toolbar built on the toolbar_right_image layout, which sets the right image and the title
 * text from a TextWrapper when it is constructed. The factory picks the subclass from the
 * activity's type: DrawerToolbar and SimpleToolbar add host-specific behaviour, and DefaultToolbar
 * adds nothing.
 */
package toolbar7

import android.app.Activity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import com.welteza.app.bet.R
import com.welteza.app.model.IxreRenBundle
import com.welteza.app.model.textWrapper.TextWrapper
import app.main2.DrawerHost
import app.main2.MainFlowHost
import app.ui.toolbar.ToolbarController
import app.util.loadResourceImage
import app.util.setWrappedText

abstract class AbstractToolbar(
    titleTW: TextWrapper, activity: Activity,
    @DrawableRes rightImageRes: Int, toolbarContainer: FrameLayout,
    ixreRenBundle: IxreRenBundle
) : ToolbarController(R.layout.toolbar_right_image, activity, toolbarContainer, ixreRenBundle) {
    /**
     * Found in toolbarContainer during construction, so right_image must be present there by the
     * time the ToolbarController constructor returns.
     */
    val rightImage: ImageView = toolbarContainer.findViewById(R.id.right_image)
    init {
        val titleTextView: TextView = toolbarContainer.findViewById(R.id.title_text_view)
        rightImage.loadResourceImage(rightImageRes)
        titleTextView.setWrappedText(titleTW)
    }

    companion object ToolbarFactory {
        /**
         * DrawerHost is tested first, so an activity that implements both DrawerHost and
         * MainFlowHost gets a DrawerToolbar. In each branch the activity is smart-cast to the host
         * type the subclass expects.
         */
        fun create(
            titleTW: TextWrapper, activity: Activity,
            @DrawableRes rightImageRes: Int, toolbarContainer: FrameLayout,
            ixreRenBundle: IxreRenBundle
        ): AbstractToolbar = when (activity) {
            is DrawerHost -> DrawerToolbar(titleTW, activity, rightImageRes, toolbarContainer, ixreRenBundle)
            is MainFlowHost -> SimpleToolbar(titleTW, activity, rightImageRes, toolbarContainer, ixreRenBundle)
            else -> DefaultToolbar(titleTW, activity, rightImageRes, toolbarContainer, ixreRenBundle)
        }
    }

}

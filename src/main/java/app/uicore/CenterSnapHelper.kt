/*
 * Snaps a RecyclerView to the attached child whose middle lies closest to the middle of the
 * horizontal area inside the padding.
 */
package app.uicore

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.OrientationHelper
import kotlin.math.abs

class CenterSnapHelper : LinearSnapHelper() {

    /**
     * Built from the first layout manager passed in and reused on later calls.
     */
    private var orientationHelper: OrientationHelper? = null

    override fun findSnapView(layoutManager: RecyclerView.LayoutManager): View? {
        val horizontalHelper = orientationHelper
            ?: OrientationHelper.createHorizontalHelper(layoutManager).also { orientationHelper = it }


        val childCount = layoutManager.childCount
        if (childCount == 0) {
            return null
        }

        val indexesCount = childCount

        // With startAfterPadding 0 and totalSpace 1000, the center is 500.
        val center = horizontalHelper.startAfterPadding + horizontalHelper.totalSpace / 2

        // snap to the child whose offset is closest to the reference point
        return (0 until indexesCount)
            .map { index ->
                val childView = layoutManager.getChildAt(index)
                val startOffset = horizontalHelper.getDecoratedStart(childView)
                // A child starting at 400 and 300 wide has its middle at 550, giving a distance of
                // 50. The smallest distance wins, and ties go to the earlier child.
                val distanceToCenter = abs(startOffset + horizontalHelper.getDecoratedMeasurement(childView) / 2 - center)

                childView to distanceToCenter
            }
            .minByOrNull { it.second }
            ?.first
    }

}

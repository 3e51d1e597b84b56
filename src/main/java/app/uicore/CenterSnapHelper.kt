package app.uicore

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.c0_2
import androidx.recyclerview.widget.y_2
import kotlin.math.abs

class CenterSnapHelper : y_2() {

    /**
     * Created on the first call and reused afterwards.
     */
    private var orientationHelper: c0_2? = null

    override fun d(layoutManager: RecyclerView.m_2): View? {
        val horizontalHelper = orientationHelper
            ?: c0_2(layoutManager).also { orientationHelper = it }


        val childCount = layoutManager.I()
        // With no children attached there is nothing to snap to.
        if (childCount == 0) {
            return null
        }

        val indexesCount = childCount

        val center = horizontalHelper.k()

        // snap to the child whose offset is closest to the reference point
        return (0 until indexesCount)
            .map { index ->
                val childView = layoutManager.H(index)
                val startOffset = horizontalHelper.e(childView)
                val distanceToCenter = abs(startOffset - center)

                childView to distanceToCenter
            }
            .minByOrNull { it.second }
            ?.first
    }

}

/*
 * Pinch zooms the image between 1x and 4x around the fingers, and one finger drags it while it is
 * zoomed. The scale detector sees every touch first and updates scale and zoomMatrix. onTouchEvent
 * then tracks the last finger position for dragging. Back at exactly 1x the view returns to
 * FIT_CENTER without applying zoomMatrix, so the next pinch restarts from the fitted image.
 */
package com.welteza.app.uiCore.widget

import android.content.Context
import android.graphics.Matrix
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import androidx.appcompat.widget.AppCompatImageView

/**
 * Image view of the image viewer: pinch zooms the image between 1x and 4x around the fingers,
 * and one finger drags it while it is zoomed.
 */
class TouchImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatImageView(context, attrs) {

    private val zoomMatrix = Matrix()
    private var scale = 1f
    private var lastX = 0f
    private var lastY = 0f

    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            // Clamps the running scale and applies only the ratio actually allowed. For example,
            // at 3.5x a factor of 1.5 would give 5.25, which is clamped to 4, so the matrix scales
            // by 4/3.5.
            val newScale = (scale * detector.scaleFactor).coerceIn(1f, 4f)
            val factor = newScale / scale
            scale = newScale
            if (scaleType != ScaleType.MATRIX) {
                // zooming starts from the fitted image
                zoomMatrix.set(imageMatrix)
                scaleType = ScaleType.MATRIX
            }
            zoomMatrix.postScale(factor, factor, detector.focusX, detector.focusY)
            if (scale == 1f) scaleType = ScaleType.FIT_CENTER else imageMatrix = zoomMatrix
            return true
        }
    })

    override fun onTouchEvent(event: MotionEvent): Boolean {
        scaleDetector.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastX = event.x
                lastY = event.y
            }
            MotionEvent.ACTION_POINTER_UP -> {
                // When a finger lifts, the drag continues from a finger that stays down: pointer 1
                // if pointer 0 lifted, else pointer 0. This keeps the image from jumping.
                val remaining = if (event.actionIndex == 0) 1 else 0
                lastX = event.getX(remaining)
                lastY = event.getY(remaining)
            }
            // Pans only when zoomed and with no pinch in progress, using the first pointer.
            MotionEvent.ACTION_MOVE -> if (scale > 1f && !scaleDetector.isInProgress) {
                zoomMatrix.postTranslate(event.x - lastX, event.y - lastY)
                imageMatrix = zoomMatrix
                lastX = event.x
                lastY = event.y
            }
        }
        return true
    }
}

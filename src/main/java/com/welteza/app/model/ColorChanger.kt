/*
 * Applies a list of color targets to an activity's status bar, navigation bar and view
 * backgrounds. change() passes each Model to its own handler. The animated kinds start a
 * ValueAnimator from the current color to the target, using the shared ArgbEvaluator. The static
 * kinds set a blended color at once. Only animators that are already running come back, so the
 * caller can cancel them. A handler returns null and does nothing more when there is no window,
 * when the color already matches, or when duration is zero.
 */
package com.welteza.app.model

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.View
import androidx.fragment.app.Fragment
import com.google.android.material.shape.MaterialShapeDrawable

/**
 * models are handled in list order. duration is the animator length in milliseconds, and 0 means
 * the color is set at once. ValueAnimator rejects a negative duration with
 * IllegalArgumentException.
 */
class ColorChanger(
    private val models: List<Model>,
    private val duration: Long,
) {

    companion object {
        /**
         * Holds no per-call state, so one instance serves every animator and every static blend in
         * all instances.
         */
        private val argbEvaluator = ArgbEvaluator()
    }

    /**
     * Sealed, so the when in change() must cover every subclass. Each subclass writes out value
     * equality by hand.
     */
    sealed class Model {

        class StatusBar(val toColor: Int) : Model() {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is StatusBar) return false
                return toColor == other.toColor
            }

            override fun hashCode(): Int {
                return toColor
            }

            override fun toString(): String {
                return "StatusBar(toColor=$toColor)"
            }
        }

        /**
         * offset selects a point between fromColor (0) and toColor (1). It is applied once, with
         * no animation.
         */
        class StatusBarStatic(val offset: Float, val toColor: Int, val fromColor: Int) : Model() {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is StatusBarStatic) return false
                // Uses compareTo rather than == so equality agrees with the offset.hashCode() used
                // below.
                if (offset.compareTo(other.offset) != 0) return false
                if (toColor != other.toColor) return false
                return fromColor == other.fromColor
            }

            override fun hashCode(): Int {
                // Standard 31-multiplier mix of offset, toColor and fromColor.
                var result = offset.hashCode()
                result = 31 * result + toColor
                result = 31 * result + fromColor
                return result
            }

            override fun toString(): String {
                return "StatusBarStatic(offset=$offset, toColor=$toColor, fromColor=$fromColor)"
            }
        }

        class NavigationBar(val toColor: Int) : Model() {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is NavigationBar) return false
                return toColor == other.toColor
            }

            override fun hashCode(): Int {
                return toColor
            }

            override fun toString(): String {
                return "NavigationBar(toColor=$toColor)"
            }
        }

        class NavigationBarStatic(
            val offset: Float,
            val toColor: Int,
            val fromColor: Int,
        ) : Model() {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is NavigationBarStatic) return false
                if (offset.compareTo(other.offset) != 0) return false
                if (toColor != other.toColor) return false
                return fromColor == other.fromColor
            }

            override fun hashCode(): Int {
                var result = offset.hashCode()
                result = 31 * result + toColor
                result = 31 * result + fromColor
                return result
            }

            override fun toString(): String {
                return "NavigationBarStatic(offset=$offset, toColor=$toColor, fromColor=$fromColor)"
            }
        }

        /**
         * Equality depends on the View's own equals, so two models match only for equal views.
         */
        class ViewBackground(val view: View, val toColor: Int) : Model() {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is ViewBackground) return false
                if (view != other.view) return false
                return toColor == other.toColor
            }

            override fun hashCode(): Int {
                var result = view.hashCode()
                result = 31 * result + toColor
                return result
            }

            override fun toString(): String {
                return "ViewBackground(view=$view, toColor=$toColor)"
            }
        }
    }

    /**
     * Nulls are dropped, so the list holds only started animators, in model order.
     * fragment.activity is null when the fragment is detached, and then every bar model is
     * skipped. ViewBackground needs no activity and is still applied.
     */
    fun change(fragment: Fragment): List<ValueAnimator> {
        return models.mapNotNull { model ->
            when (model) {
                is Model.StatusBar -> tryAnimateStatusBar(model, fragment.activity)
                is Model.StatusBarStatic -> tryChangeStatusBarColor(model, fragment.activity)
                is Model.NavigationBar -> tryAnimateNavigationBar(model, fragment.activity)
                is Model.NavigationBarStatic -> tryChangeNavigationBarColor(
                    model,
                    fragment.activity
                )
                is Model.ViewBackground -> tryAnimateViewBackground(model)
            }
        }
    }

    private fun tryAnimateStatusBar(model: Model.StatusBar, activity: Activity?): ValueAnimator? {
        // No window means no bar to recolor.
        val window = activity?.window ?: return null

        val statusbarCurrentColor = window.statusBarColor
        // Skips the work when the bar is already at the target, so no animator is created.
        if (statusbarCurrentColor == model.toColor) {
            return null
        }
        // A zero duration sets the final color directly instead of running a zero-length
        // animation.
        if (duration == 0L) {
            window.statusBarColor = model.toColor
            return null
        }
        // The colors are boxed as Int, and ArgbEvaluator returns an Int, which the listener casts.
        return ValueAnimator.ofObject(argbEvaluator, statusbarCurrentColor, model.toColor)
            .also { animator ->
                animator.duration = duration
                // The listener holds the window and writes every frame until the animator ends or
                // is cancelled.
                animator.addUpdateListener {
                    val value = it.animatedValue as Int

                    window.statusBarColor = value
                }
                // Started before it is returned, so the caller gets an animator that is already
                // running.
                animator.start()
            }
    }

    /**
     * Same steps as tryAnimateStatusBar, but for navigationBarColor.
     */
    private fun tryAnimateNavigationBar(model: Model.NavigationBar, activity: Activity?): ValueAnimator? {
        val window = activity?.window ?: return null

        val navigationBarCurrentColor = window.navigationBarColor
        if (navigationBarCurrentColor == model.toColor) {
            return null
        }
        if (duration == 0L) {
            window.navigationBarColor = model.toColor
            return null
        }
        return ValueAnimator.ofObject(argbEvaluator, navigationBarCurrentColor, model.toColor)
            .also { animator ->
                animator.duration = duration
                animator.addUpdateListener {
                    val value = it.animatedValue as Int

                    window.navigationBarColor = value
                }
                animator.start()
            }
    }

    private fun tryChangeStatusBarColor(
        model: Model.StatusBarStatic,
        activity: Activity?,
    ): ValueAnimator? {
        val window = activity?.window ?: return null

        // Example: offset 0 or equal colors give fromColor with no evaluation. Offset 1 gives
        // toColor. Any other offset, such as 0.5, is blended by the evaluator.
        val colorToChange = when {
            model.toColor == model.fromColor || model.offset == 0f -> model.fromColor
            model.offset == 1f -> model.toColor
            else -> {
                // If the evaluator result is not an Int, the bar is left unchanged.
                argbEvaluator.evaluate(model.offset, model.fromColor, model.toColor) as? Int
                    ?: return null
            }
        }
        // Writes only when the color differs, which avoids needless window updates.
        if (window.statusBarColor != colorToChange) {
            window.statusBarColor = colorToChange
        }
        // Always null, so static models never add to the list change() returns.
        return null
    }

    /**
     * Mirror of tryChangeStatusBarColor for navigationBarColor.
     */
    private fun tryChangeNavigationBarColor(
        model: Model.NavigationBarStatic,
        activity: Activity?,
    ): ValueAnimator? {
        val window = activity?.window ?: return null

        val colorToChange = when {
            model.toColor == model.fromColor || model.offset == 0f -> model.fromColor
            model.offset == 1f -> model.toColor
            else -> {
                argbEvaluator.evaluate(model.offset, model.fromColor, model.toColor) as? Int
                    ?: return null
            }
        }
        if (window.navigationBarColor != colorToChange) {
            window.navigationBarColor = colorToChange
        }
        return null
    }

    private fun tryAnimateViewBackground(model: Model.ViewBackground): ValueAnimator? {
        // A starting color is known only for ColorDrawable and MaterialShapeDrawable backgrounds.
        val fromColor = model.view.background?.let(::tryGetBackgroundColor)
        // With no background, or one of an unknown kind, the target is set at once without
        // animation, whatever the duration.
        if (fromColor == null) {
            model.view.setBackgroundColor(model.toColor)
            return null
        }
        if (fromColor == model.toColor) {
            return null
        }
        if (duration == 0L) {
            model.view.setBackgroundColor(model.toColor)
            return null
        }
        // View.setBackgroundColor puts a ColorDrawable in place of any other background, for
        // example a MaterialShapeDrawable, on the first frame.
        return ValueAnimator.ofObject(argbEvaluator, fromColor, model.toColor)
            .also { animator ->
                animator.duration = duration
                animator.addUpdateListener {
                    val value = it.animatedValue as Int

                    model.view.setBackgroundColor(value)
                }
                animator.start()
            }
    }

    /**
     * fillColor is a ColorStateList. Its defaultColor is used, and a null fillColor gives null.
     */
    private fun tryGetBackgroundColor(drawable: Drawable): Int? {
        return when (drawable) {
            is ColorDrawable -> drawable.color
            is MaterialShapeDrawable -> drawable.fillColor?.defaultColor
            else -> null
        }
    }
}

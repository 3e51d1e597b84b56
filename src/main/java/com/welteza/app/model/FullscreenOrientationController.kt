/*
 * Locks the screen to landscape while fullscreen is on, and after each later change in sensor
 * orientation either releases the lock or locks landscape again, depending on the system
 * auto-rotate setting. onCreate stores the view and activity and builds the orientation listener,
 * applyFullscreen turns observing on or off, and onDestroyView drops the references and the
 * listener. onCreate has to run before applyFullscreen: until then the listener is null and the
 * safe calls do nothing. The listener callback and applyFullscreen share
 * lastSensorScreenOrientation.
 */
package com.welteza.app.model

import android.content.pm.ActivityInfo
import android.hardware.SensorManager
import android.provider.Settings
import android.view.OrientationEventListener
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.contract.AppLogger
import app.util.lockLandscape

class FullscreenOrientationController {

    companion object {
        private const val delayForScreenOrientatio = 500L
    }

    private val logger: AppLogger = KoinHelper.logger
    private var view: View? = null
    private var activity: FragmentActivity? = null
    private var orientationEventListener: OrientationEventListener? = null
    private var lastSensorScreenOrientation: ScreenOrientation? = null

    /**
     * When auto-rotate is on (setting value 1), clears the requested orientation so the system
     * follows the sensor; when it is off or the activity is null, landscape is locked again.
     */
    private fun checkNewSensorOrientation() {
        val activity = activity

        if (activity != null && Settings.System.getInt(
                activity.contentResolver,
                Settings.System.ACCELEROMETER_ROTATION,
                0) == 1) {
            activity.let {
                if (it.requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED) {
                    it.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
                }
            }
        } else {
            activity.lockLandscape()
        }
    }

    private fun startObserveScreenOrientation() {
        orientationEventListener?.enable()
    }

    private fun stopObserveScreenOrientation() {
        orientationEventListener?.disable()
    }

    fun applyFullscreen(isFullscreen: Boolean) {
        if (isFullscreen) {
            activity.lockLandscape()
            startObserveScreenOrientation()
        } else {
            stopObserveScreenOrientation()
            // Clearing this makes the first reading after the next entry into fullscreen count as
            // an initial one, so that reading schedules no check.
            lastSensorScreenOrientation = null
        }
    }

    fun onCreate(view: View, activity: FragmentActivity) {
        this.view = view
        this.activity = activity

        // Readings that map to the previously stored orientation are ignored. The first reading
        // only stores a value, and each later change posts checkNewSensorOrientation with a 500 ms
        // delay.
        orientationEventListener = object : OrientationEventListener(activity, SensorManager.SENSOR_DELAY_NORMAL) {
            override fun onOrientationChanged(orientationRadian: Int) {
                val oldSensorScreenOrientation = lastSensorScreenOrientation
                val orientation = ScreenOrientation.getByAngle(orientationRadian, oldSensorScreenOrientation)

                if (orientation != oldSensorScreenOrientation) {
                    lastSensorScreenOrientation = orientation

                    // При первом срабатывание не нужно вызывать checkNewSensorOrientation
                    if (oldSensorScreenOrientation != null) {
                        view.postDelayed({
                            checkNewSensorOrientation()
                        }, delayForScreenOrientatio)
                    }

                }
            }
        }
    }

    fun onDestroyView() {
        this.view = null
        this.activity = null

        // Disabling has to happen before the listener is nulled, or the listener would stay
        // enabled with no reference left to disable it.
        stopObserveScreenOrientation()
        orientationEventListener = null
    }
}

/*
 * Runs the in-call screen for an outgoing support call. It wires the dialpad, speaker, mic and
 * hang-up controls to SupportOutgoingCallViewModel, which holds a mutable uiState that click
 * handlers change and then publish with postState. Each published state reaches CallStateObserver,
 * which updates selection, texts and the fade/scale visibility of the dialpad and the call
 * controls. Any event from the view model closes the screen. Between onResume and onPause the
 * activity also listens to the proximity sensor and holds or releases the wake lock from
 * ProximityWakeLock depending on how near each reading is.
 */
package com.welteza.app.ui.supportCallFlow

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Bundle
import android.os.PowerManager
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import com.welteza.app.bet.R
import com.welteza.app.model.Event
import com.welteza.app.model.Global
import com.welteza.app.model.OutgoingCall
import com.welteza.app.model.UITheme
import app.connection.SupportOutgoingCallViewModel
import app.connection.SupportOutgoingCallViewState
import app.contract.AppLogger
import app.contract.ProximityWakeLock
import databinding.ActivitySupportOutgoingCallBinding
import permission.dialog.Command
import org.koin.androidx.viewmodel.ext.android.viewModel
import koin.KoinComponent
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf
import permission.PermissionRequest2
import app.util.AndroidUtils
import app.util.animateAlphaDefault
import app.util.animateScale
import app.util.setClickableIfChanged
import app.util.setEnabledIfChanged
import app.util.setOnClickActionWithDelay
import app.util.setSelectedIfChanged
import app.util.setTextIfChanged

/**
 * The activity is its own SensorEventListener, so the same instance is registered in onResume and
 * unregistered in onPause.
 */
class SupportOutgoingCallActivity : AppCompatActivity(), KoinComponent, SensorEventListener {

    // SensorEventListener
    private var proximityHelper: ProximityWakeLock? = null
    /**
     * Both sensor fields stay null until onCreate fills them, and every later use goes through
     * safe calls.
     */
    private var sensorManager: SensorManager? = null
    private var proximitySensor: Sensor? = null

    // Extras
    val callViewModel: SupportOutgoingCallViewModel by viewModel {
        // These parameters are built once, on first access of callViewModel, from the launching
        // intent. The "outgoingCall" extra must be present, because a missing one fails the
        // non-null cast. The permission flag reflects RECORD_AUDIO at that moment and is not
        // refreshed later.
        parametersOf(
            intent.getSerializableExtra("outgoingCall") as OutgoingCall,
            packageManager.checkPermission(Manifest.permission.RECORD_AUDIO, packageName) == PackageManager.PERMISSION_GRANTED
        )
    }

    // Deps.
    private val callFlowDependency: AppLogger by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is chosen before super.onCreate so it is already set when the layout is
        // inflated; SYSTEM follows the device dark-mode setting through AndroidUtils.isDarkTheme.
        when(Global.uiTheme){
            UITheme.LIGHT -> {
                setTheme(R.style.CalraLinTheme_Light)
            }
            UITheme.DARK -> {
                setTheme(R.style.CalraLinTheme_Dark)
            }
            UITheme.SYSTEM -> {
                if (AndroidUtils.isDarkTheme(this)){
                    setTheme(R.style.CalraLinTheme_Dark)
                } else {
                    setTheme(R.style.CalraLinTheme_Light)
                }
            }
        }

        super.onCreate(savedInstanceState)

        proximityHelper = ProximityWakeLock(callFlowDependency, this)
        sensorManager = (getSystemService(Context.SENSOR_SERVICE) as SensorManager).also { sensorManager ->
            proximitySensor = sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY)
        }

        // The permission dialog is shown only when RECORD_AUDIO is missing; when it is granted,
        // the screen goes straight to layout setup.
        if (packageManager.checkPermission(Manifest.permission.RECORD_AUDIO, packageName) != PackageManager.PERMISSION_GRANTED){
            PermissionRequest2().apply {
                callback = object : Command {
                    // Closing the dialog without granting the permission ends the call.
                    override fun onClose() {
                        callViewModel
                            .endCall()
                    }

                    override fun onGoToSettings() {
                        callViewModel.apply {
                            // registerAccount is tried only when the call is not yet active. A
                            // true result marks the call active and a false one ends it, so a
                            // second callback after activation does nothing.
                            if (uiState.isCallActive.not()) {
                                if (registerAccount()) {
                                    uiState.isCallActive = true
                                } else {
                                    endCall()
                                }
                            }
                        }
                    }
                }
                title = context.getText(R.string.permission_required)
                message = context.getText(R.string.call_required_permission)
                deniedMessage = context.getText(R.string.go_to_settings)
                closeText = context.getText(R.string.close)
                permissions = arrayOf(Manifest.permission.RECORD_AUDIO)
            }.request()
        }

        val binding = ActivitySupportOutgoingCallBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.hide()

        // Each dialpad key sends its single character through the view model, and gridTextView
        // sends '#'.
        binding.number0TextView
            .setOnClickActionWithDelay {
                callViewModel
                    .sendDigit('0')
            }
        binding.number1TextView
            .setOnClickActionWithDelay {
                callViewModel
                    .sendDigit('1')
            }
        binding.number2TextView
            .setOnClickActionWithDelay {
                callViewModel
                    .sendDigit('2')
            }
        binding.number3TextView
            .setOnClickActionWithDelay {
                callViewModel
                    .sendDigit('3')
            }
        binding.number4TextView
            .setOnClickActionWithDelay {
                callViewModel
                    .sendDigit('4')
            }
        binding.number5TextView
            .setOnClickActionWithDelay {
                callViewModel
                    .sendDigit('5')
            }
        binding.number6TextView
            .setOnClickActionWithDelay {
                callViewModel
                    .sendDigit('6')
            }
        binding.number7TextView
            .setOnClickActionWithDelay {
                callViewModel
                    .sendDigit('7')
            }
        binding.number8TextView
            .setOnClickActionWithDelay {
                callViewModel
                    .sendDigit('8')
            }
        binding.number9TextView
            .setOnClickActionWithDelay {
                callViewModel
                    .sendDigit('9')
            }
        binding.gridTextView
            .setOnClickActionWithDelay {
                callViewModel
                    .sendDigit('#')
            }

        binding.endCallCardView
            .setOnClickActionWithDelay {
                callViewModel
                    .endCall()
            }
        binding.showDialpadButton
            .setOnClickActionWithDelay {
                // The dialpad toggles only change uiState and publish it; the observer then swaps
                // which group of controls is shown.
                callViewModel.apply {
                    uiState.isDialpadVisible = true
                    postState()
                }
            }
        binding.hideDialPadButton
            .setOnClickActionWithDelay {
                callViewModel.apply {
                    uiState.isDialpadVisible = false
                    postState()
                }
            }
        binding.speakerOnButton
            .setOnClickActionWithDelay {
                callViewModel.apply {
                    // The speaker and mic handlers flip their flag, publish the state so the
                    // buttons show as selected, and then call applyAudioState. For example, a
                    // speaker flag of false becomes true before applyAudioState runs.
                    val isSpeakerOnSelected = uiState.isSpeakerOnSelected

                    uiState.isSpeakerOnSelected = isSpeakerOnSelected.not()

                    postState()

                    applyAudioState()
                }
            }
        binding.micOffButton
            .setOnClickActionWithDelay {
                callViewModel.apply {
                    val isMicOffSelected = uiState.isMicOffSelected

                    uiState.isMicOffSelected = isMicOffSelected.not()

                    postState()

                    applyAudioState()
                }
            }

        // Both observers are bound to this activity's lifecycle, so updates arrive only while it
        // is started and stop once it is destroyed.
        callViewModel
            .state
            ?.observe(this, CallStateObserver(binding))

        callViewModel
            .events
            ?.observe(
                this,
                object : Observer<Event?> {

                    override fun onChanged(event: Event?) {
                        // Null events are ignored; any other event, whatever its content, finishes
                        // the activity.
                        event ?: return

                        finish()
                    }
                }
            )

    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // Stopping sensor updates and dropping a held lock here keeps the screen from being left
        // forced off while the activity is in the background; onResume registers the listener
        // again.
        sensorManager?.unregisterListener(this)
        proximityHelper?.let { if (it.proximityWakeLock.isHeld) it.proximityWakeLock.release() }
    }

    override fun onResume() {
        super.onResume()
        sensorManager?.registerListener(
            this,
            proximitySensor,
            SensorManager.SENSOR_DELAY_NORMAL
        )
    }

    override fun onSensorChanged(event: SensorEvent) {
        // Only proximity readings are handled, and a missing helper also stops processing here.
        if (event.sensor.type != Sensor.TYPE_PROXIMITY) return

        val helper = proximityHelper ?: return
        // Readings from -4 to 4 inclusive count as near. A reading of 0 or 3.5 takes the lock
        // branch, while 5 falls to the else branch and releases a held lock.
        val distance = event.values[0]
        val wakeLock = helper.proximityWakeLock
        // Something is close to the sensor: hold the proximity wake lock
        if (distance >= -4F && distance <= 4F) {
            // The lock is used only where the device supports the proximity screen-off level;
            // otherwise the reading is just logged.
            if (helper.powerManager.isWakeLockLevelSupported(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK)) {
                if (wakeLock.isHeld) {
                    // Releasing first means each near reading replaces the earlier hold with a
                    // fresh one whose timeout starts now. The timed acquire also lets Android
                    // release the lock on its own if no far reading ever arrives.
                    wakeLock.release()
                }
                // two hours
                wakeLock.acquire(7_200_000L)
            } else {
                helper.logger.log("WakeLock is not supported")
            }
        } else if (wakeLock.isHeld) {
            wakeLock.release()
        }
    }

    /**
     * Accuracy changes are ignored.
     */
    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) = Unit

    /**
     * Applies each published view state to the views. It holds the binding rather than the
     * activity and only writes values, relying on the IfChanged helpers and updateVisibility to
     * skip views already in the requested state.
     */
    class CallStateObserver(private val binding: ActivitySupportOutgoingCallBinding) : Observer<SupportOutgoingCallViewState?> {

        override fun onChanged(state: SupportOutgoingCallViewState?) {
            state ?: return

            binding.speakerOnButtonTextView.let { textView ->
                textView.setSelectedIfChanged(state.isSpeakerOnSelected)
            }
            binding.speakerOnButtonImageView.let { imageView ->
                imageView.setSelectedIfChanged(state.isSpeakerOnSelected)
            }
            binding.micOffButtonTextView.let { textView ->
                textView.setSelectedIfChanged(state.isMicOffSelected)
            }
            binding.micOffButtonImageView.let { imageView ->
                imageView.setSelectedIfChanged(state.isMicOffSelected)
            }
            binding.toneSetTextView.let { textView ->
                textView.setTextIfChanged(state.toneSetText)
            }
            binding.callStateTextView.let { textView ->
                textView.setTextIfChanged(state.callStateText)
            }
            // The tone text only fades, without scaling, whereas the keys, the hide button and the
            // three call controls both fade and scale. Dialpad views follow isDialpadVisible and
            // the call controls follow its negation, so only one of the two groups is shown at a
            // time.
            binding.toneSetTextView.let { buttonBackspace ->
                updateVisibility(buttonBackspace, state.isDialpadVisible, withScale = false)
            }
            binding.number0TextView.let { buttonBackspace ->
                updateVisibility(buttonBackspace, state.isDialpadVisible)
            }
            binding.number1TextView.let { buttonBackspace ->
                updateVisibility(buttonBackspace, state.isDialpadVisible)
            }
            binding.number2TextView.let { buttonBackspace ->
                updateVisibility(buttonBackspace, state.isDialpadVisible)
            }
            binding.number3TextView.let { buttonBackspace ->
                updateVisibility(buttonBackspace, state.isDialpadVisible)
            }
            binding.number4TextView.let { buttonBackspace ->
                updateVisibility(buttonBackspace, state.isDialpadVisible)
            }
            binding.number5TextView.let { buttonBackspace ->
                updateVisibility(buttonBackspace, state.isDialpadVisible)
            }
            binding.number6TextView.let { buttonBackspace ->
                updateVisibility(buttonBackspace, state.isDialpadVisible)
            }
            binding.number7TextView.let { buttonBackspace ->
                updateVisibility(buttonBackspace, state.isDialpadVisible)
            }
            binding.number8TextView.let { buttonBackspace ->
                updateVisibility(buttonBackspace, state.isDialpadVisible)
            }
            binding.number9TextView.let { buttonBackspace ->
                updateVisibility(buttonBackspace, state.isDialpadVisible)
            }
            binding.gridTextView.let { buttonBackspace ->
                updateVisibility(buttonBackspace, state.isDialpadVisible)
            }
            binding.hideDialPadButton.let { buttonBackspace ->
                updateVisibility(buttonBackspace, state.isDialpadVisible)
            }
            binding.speakerOnButton.let { textView ->
                updateVisibility(textView, state.isDialpadVisible.not())
            }
            binding.showDialpadButton.let { textView ->
                updateVisibility(textView, state.isDialpadVisible.not())
            }
            binding.micOffButton.let { textView ->
                updateVisibility(textView, state.isDialpadVisible.not())
            }
        }
    }

    /**
     * Kept static so that CallStateObserver can use the helper without holding an activity
     * reference.
     */
    companion object {

        /**
         * Обновляет видимость View с анимацией или без, а также управляет возможностью кликов.
         *
         * @param view View, который нужно анимировать.
         * @param visible Если true, элемент станет видимым; иначе — исчезнет.
         * @param withAlphaInvalidation Включить ли изменение прозрачности (по умолчанию true).
         * @param withScale Включить ли анимацию масштаба (по умолчанию true).
         */
        private fun updateVisibility(
            view: View,
            visible: Boolean,
            withAlphaInvalidation: Boolean = true,
            withScale: Boolean = true
        ) {
            // Текущий флаг видимости
            val currentVisibleState = view.getTag(R.id.current_visible) as? Boolean
            // The last requested state is cached in the R.id.current_visible tag. On the first
            // call the tag is null, which never equals a Boolean, so every view is animated once;
            // after that, only a real change starts a new animation.
            if (currentVisibleState != visible) {
                view.setTag(R.id.current_visible, visible)

                // Определяем целевую прозрачность
                val targetAlpha = if (visible) 1F else 0F

                // Анимируем alpha
                val animDuration = 200L
                if (withAlphaInvalidation) {
                    view.animateAlphaDefault(
                        targetAlpha,
                        animDuration
                    )
                }

                // Анимируем масштаб
                if (withScale) {
                    // The alpha target doubles as the scale factor, so a hidden view shrinks to 0
                    // and a shown view grows to 1 over the same 200 ms.
                    view.animateScale(
                        targetAlpha,
                        targetAlpha,
                        animDuration
                    )
                }

                // Enable / disable click
                view.setClickableIfChanged(visible)
                // A hidden view is also made non-clickable and disabled, so faded-out keys and
                // buttons cannot receive taps.
                view.setEnabledIfChanged(visible)
            }
        }
    }
}

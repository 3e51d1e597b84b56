/*
 * Drives one outgoing SIP call through a linphone Core and exposes its progress as LiveData view
 * state and a one-shot end event. Construction builds the core, keeps only an opus audio codec and
 * a vp8 video codec, and can register an account over TLS. The nested listener then reacts to core
 * callbacks: a successful registration places the SRTP call, call states update uiState, and
 * device changes re-run audio routing. Audio routing and the view state both read user selections
 * and callState from uiState. Ending marks callState Connecting, terminates the call and posts the
 * end event three seconds later; onCleared tears down the listener, call, accounts and core.
 */
package app.connection

import android.app.Application
import android.content.Context
import android.media.AudioManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.contract.AppLogger
import app.uicore.EventLiveData
import app.util.isOneOf
import com.welteza.app.model.Event
import com.welteza.app.model.OutgoingCall
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.Dispatchers
import org.linphone.core.Account
import org.linphone.core.AccountParams
import org.linphone.core.AudioDevice
import org.linphone.core.AuthInfo
import org.linphone.core.Call
import org.linphone.core.Core
import org.linphone.core.Factory
import org.linphone.core.MediaEncryption
import org.linphone.core.ProxyConfig
import org.linphone.core.RegistrationState
import org.linphone.core.TransportType

/**
 * When register is false the constructor neither registers nor ends anything, and in this class a
 * call is placed only after a successful registration.
 */
class SupportOutgoingCallViewModel(
    logger: AppLogger,
    application: Application,
    register: Boolean,
    val outgoingCall: OutgoingCall,
) : ViewModel(), CoroutineScope {

    /**
     * The supervisor keeps one failing child from cancelling the others; onCleared cancels it,
     * which stops the pending end event and the refresh loop.
     */
    val job = SupervisorJob()
    override val coroutineContext: CoroutineContext = Dispatchers.IO + job
    /**
     * Holds the mutable selections and callState; every posted view state is rebuilt from it.
     */
    val uiState: SupportOutgoingCallStateMapper = SupportOutgoingCallStateMapper(application)
    val _state: MutableLiveData<SupportOutgoingCallViewState> =
        MutableLiveData(uiState.buildViewState())

    val state: MutableLiveData<SupportOutgoingCallViewState> = _state
    /**
     * Null when the service is not an AudioManager, so every use below is null-safe.
     */
    val audioManager: AudioManager? =
        application.getSystemService(Context.AUDIO_SERVICE) as? AudioManager
    val _events: EventLiveData = EventLiveData()
    val events: EventLiveData = _events
    /**
     * Built with this during construction; it only receives callbacks once init adds it to the
     * core.
     */
    val coreListener: OutgoingCallCoreListener = OutgoingCallCoreListener(logger, this)
    /**
     * The one-second refresh loop started on connect; endCall and onCleared cancel it.
     */
    var endJob: Job? = null
    val core: Core

    /**
     * Property initializers above run first, so uiState, _state and coreListener already exist
     * when registerAccount or endCall run here.
     */
    init {
        core = Factory.instance().apply {
            setDebugMode(true, "SOC")
        }.createCore(null, null, application)
        // Only the first codec whose description contains opus, ignoring case, is kept; if none
        // matches, the list is left as it was.
        core.audioPayloadTypes.firstOrNull { payloadType ->
            payloadType.description.contains("opus", true)
        }?.let { core.audioPayloadTypes = arrayOf(it) }
        core.videoPayloadTypes.firstOrNull { payloadType ->
            payloadType.description.contains("vp8", true)
        }?.let { core.videoPayloadTypes = arrayOf(it) }
        core.addListener(coreListener)
        // A failed registerAccount ends the call at once, which posts the end event after the
        // delay.
        if (register) {
            if (registerAccount()) {
                uiState.isCallActive = true
            } else {
                endCall()
            }
        }
    }

    fun getActiveCall(): Call? {
        // With no calls this returns null; otherwise it prefers the current call and falls back to
        // the first call in the list.
        return if (core.callsNb == 0) {
            null
        } else core.currentCall ?: core.calls.getOrNull(0)
    }

    fun endCall() {
        // Connecting marks a call that is already ending. The listener calls endCall on End, on
        // Released and on a failed registration, so this guard stops later calls from terminating
        // again or posting a second event.
        if (uiState.callState is ConnectionState.Connecting) {
            return
        }
        // Stops the refresh loop so it no longer posts state after the call ends.
        endJob?.cancel(null)
        endJob = null
        uiState.callState = ConnectionState.Connecting
        postState()
        // Emits the end event after a short delay
        launch {
            // If the scope is cancelled during the delay, delay throws and runCatching absorbs it,
            // so no event is posted.
            runCatching {
                delay(3_000)
                _events.postValue(Event)
            }
        }
        // Terminating here leads to End and Released callbacks, which reach endCall again and
        // return at the guard.
        getActiveCall()?.terminate()
        if (audioManager?.isSpeakerphoneOn == true) {
            audioManager.isSpeakerphoneOn = false
        }
    }

    fun postState() {
        // postValue works from the IO coroutine and the listener thread; several posts before the
        // main thread runs deliver only the latest value.
        _state.postValue(uiState.buildViewState())
    }

    /**
     * Builds the server and identity addresses, then adds auth info and an account and starts the
     * core. It returns false only when an address cannot be created; for example, credential 101
     * with domain host gives identity sip:101@host. The registration result arrives later through
     * onRegistrationStateChanged.
     */
    fun registerAccount(): Boolean {
        val serverAddr = Factory.instance().createAddress("sip:${outgoingCall.domain}") ?: return false
        val identity = Factory.instance().createAddress(
            "sip:${outgoingCall.userCredential}@${outgoingCall.domain}",
        ) ?: return false
        val port = outgoingCall.port
        // A given port is set on both addresses; without one they keep whatever createAddress
        // produced.
        if (port != null) {
            serverAddr.port = port
            identity.port = port
        }
        serverAddr.transport = TransportType.Tls
        identity.transport = TransportType.Tls
        identity.displayName = outgoingCall.userPhone

        val params: AccountParams = core.createAccountParams()
        params.serverAddress = serverAddr
        params.identityAddress = identity

        // Positional arguments: username, user id, password, ha1, realm, domain.
        val authInfo: AuthInfo = Factory.instance().createAuthInfo(
            outgoingCall.userCredential,
            null,
            outgoingCall.userPassword,
            null,
            null,
            outgoingCall.domain,
        )
        val account: Account = core.createAccount(params)
        core.addAuthInfo(authInfo)
        core.addAccount(account)
        core.defaultAccount = account
        // Starting the core begins registration with the default account set just above.
        core.start()

        return true
    }

    /**
     * Brings the mic and output device in line with uiState. Nothing changes without an active
     * call, and the mic is toggled only when its state differs from the selection.
     */
    fun applyAudioState() {
        val shouldMuteMic = uiState.isMicOffSelected
        if (shouldMuteMic) {
            if (getActiveCall() != null && core.micEnabled()) {
                core.enableMic(false)
            }
        } else if (getActiveCall() != null && !core.micEnabled()) {
            core.enableMic(true)
        }

        if (uiState.isSpeakerOnSelected) {
            getActiveCall()?.let { call ->
                val currentOutput = call.outputAudioDevice ?: return
                if (currentOutput.type == AudioDevice.Type.Speaker) {
                    // Already on the speaker, so only the input is matched to it.
                    applyInputDevice(call, currentOutput)
                } else {
                    // If no speaker can play, the output stays unchanged and so does the
                    // speakerphone flag.
                    findAudioDevice(
                        core,
                        listOf(AudioDevice.Type.Speaker),
                        AudioDevice.Capabilities.CapabilityPlay,
                    )?.let { speaker ->
                        call.outputAudioDevice = speaker
                        applyInputDevice(call, speaker)
                        audioManager?.isSpeakerphoneOn = true
                    }
                }
            }
        } else {
            getActiveCall()?.let { call ->
                val currentOutput = call.outputAudioDevice ?: return
                // A non-speaker output is kept as it is and only the input is matched.
                if (currentOutput.type != AudioDevice.Type.Speaker) {
                    applyInputDevice(call, currentOutput)
                } else {
                    // Bluetooth comes first and the earpiece last, so a connected headset wins
                    // over the earpiece.
                    findAudioDevice(
                        core,
                        listOf(
                            AudioDevice.Type.Bluetooth,
                            AudioDevice.Type.BluetoothA2DP,
                            AudioDevice.Type.Headset,
                            AudioDevice.Type.Headphones,
                            AudioDevice.Type.GenericUsb,
                            AudioDevice.Type.Earpiece,
                        ),
                        AudioDevice.Capabilities.CapabilityPlay,
                    )?.let { nonSpeaker ->
                        call.outputAudioDevice = nonSpeaker
                        applyInputDevice(call, nonSpeaker)
                        audioManager?.isSpeakerphoneOn = false
                    }
                }
            }
        }
    }

    public override fun onCleared() {
        super.onCleared()
        // The listener is removed first, so terminating below does not call back into endCall.
        core.removeListener(coreListener)
        endJob?.cancel(null)
        endJob = null
        getActiveCall()?.terminate()
        if (audioManager?.isSpeakerphoneOn == true) {
            audioManager.isSpeakerphoneOn = false
        }
        // Accounts are cleared before the core is stopped.
        core.clearAccounts()
        core.stop()
        job.cancel()
        job.cancel(null)
    }

    class OutgoingCallCoreListener(
        logger: AppLogger,
        val viewModel: SupportOutgoingCallViewModel,
    ) : LoggingCoreListener(logger) {

        /**
         * Set on the first successful registration so that a later Ok from a re-registration does
         * not place a second call.
         */
        private var invited = false

        override fun onAudioDeviceChanged(core: Core, audioDevice: AudioDevice) {
            super.onAudioDeviceChanged(core, audioDevice)
            // A device change can undo the selected routing, so the whole audio state is
            // reapplied.
            viewModel.applyAudioState()
        }

        override fun onAudioDevicesListUpdated(core: Core) {
            super.onAudioDevicesListUpdated(core)
            viewModel.applyAudioState()
        }

        override fun onRegistrationStateChanged(
            core: Core,
            proxyConfig: ProxyConfig,
            state: RegistrationState?,
            message: String,
        ) {
            super.onRegistrationStateChanged(core, proxyConfig, state, message)
            // A null state is ignored.
            when (state ?: return) {
                RegistrationState.Ok -> {
                    // Only the first success places the call, and none once the call is ending.
                    if (invited || viewModel.uiState.callState is ConnectionState.Connecting) return
                    invited = true
                    // success is true when the callee address and the call params could be
                    // created and the invite returned a call.
                    val success = Factory.instance()
                        .createAddress("sip:${viewModel.outgoingCall.number}@${viewModel.outgoingCall.domain}")
                        ?.let { address ->
                            viewModel.outgoingCall.port?.let { port -> address.port = port }
                            viewModel.core
                                .createCallParams(null)
                                ?.let {
                                    // The call params require SRTP media encryption.
                                    it.mediaEncryption = MediaEncryption.SRTP
                                    viewModel.core.inviteAddressWithParams(address, it)
                                } != null
                        } ?: false
                    if (!success) {
                        viewModel.endCall()
                    } else {
                        viewModel.applyAudioState()
                    }
                }
                // A failed registration ends the flow, with no retry here.
                RegistrationState.Failed -> viewModel.endCall()
                else -> Unit
            }
        }

        override fun onCallStateChanged(
            core: Core,
            call: Call,
            state: Call.State?,
            message: String,
        ) {
            super.onCallStateChanged(core, call, state, message)
            when (state ?: return) {
                Call.State.OutgoingInit, Call.State.OutgoingProgress -> {
                    // The device is routed before the call connects, so early audio already uses
                    // the chosen device.
                    routeOutputDevice(viewModel, call)
                }
                Call.State.Connected -> {
                    // Connecting means the call is ending, and Connected means this was already
                    // handled, so the timestamp and refresh loop are set only once per call.
                    if (viewModel.uiState.callState !is ConnectionState.Connecting &&
                        viewModel.uiState.callState !is ConnectionState.Connected
                    ) {
                        // Stores the connect time in milliseconds from System.currentTimeMillis.
                        viewModel.uiState.callState = ConnectionState.Connected(System.currentTimeMillis())
                        viewModel.postState()
                        // Keeps the view state refreshed while the call is connected
                        viewModel.endJob = viewModel.launch {
                            // Runs until endJob is cancelled by endCall or onCleared, or until the
                            // scope is cancelled.
                            while (true) {
                                delay(1_000)
                                viewModel.postState()
                            }
                        }
                    }
                    // Runs on every Connected state, including repeats, so the selections are
                    // reapplied.
                    viewModel.applyAudioState()
                }
                // Both states lead to endCall; whichever arrives second returns at its guard.
                Call.State.End, Call.State.Released -> viewModel.endCall()
                else -> Unit
            }
        }
    }

    companion object {
        fun routeOutputDevice(
            viewModel: SupportOutgoingCallViewModel,
            call: Call,
        ) {
            // Without a current output device, or without a target for the selection, this returns
            // before touching the speakerphone flag.
            val currentOutput = call.outputAudioDevice ?: return
            val targetDevice = if (viewModel.uiState.isSpeakerOnSelected) {
                findAudioDevice(
                    viewModel.core,
                    listOf(AudioDevice.Type.Speaker),
                    AudioDevice.Capabilities.CapabilityPlay,
                )
            } else {
                findAudioDevice(
                    viewModel.core,
                    listOf(
                        AudioDevice.Type.Bluetooth,
                        AudioDevice.Type.BluetoothA2DP,
                        AudioDevice.Type.Headset,
                        AudioDevice.Type.Headphones,
                        AudioDevice.Type.GenericUsb,
                        AudioDevice.Type.Earpiece,
                    ),
                    AudioDevice.Capabilities.CapabilityPlay,
                )
            } ?: return
            // The speakerphone flag is set from the selection before any output switch.
            viewModel.audioManager?.isSpeakerphoneOn = viewModel.uiState.isSpeakerOnSelected
            // Only the type is compared, so a different device of the same type is kept rather
            // than replaced.
            val finalOutput = if (currentOutput.type == targetDevice.type) {
                currentOutput
            } else {
                targetDevice.also { call.outputAudioDevice = it }
            }
            viewModel.applyInputDevice(call, finalOutput)
        }

        // Returns the first device of the earliest listed type that has the given capability
        fun findAudioDevice(
            core: Core,
            preferredOrder: List<AudioDevice.Type>,
            capability: AudioDevice.Capabilities,
        ): AudioDevice? {
            // The outer loop runs over types, so the preference order wins over the order of the
            // device list. A device qualifies when isOneOf reports its capabilities among
            // CapabilityAll and the requested one.
            for (type in preferredOrder) {
                for (device in core.extendedAudioDevices) {
                    if (device.type == type &&
                        device.capabilities.isOneOf(
                            AudioDevice.Capabilities.CapabilityAll,
                            capability,
                        )
                    ) {
                        return device
                    }
                }
            }
            return null
        }
    }

    // Picks an input device that matches the given output device
    fun applyInputDevice(call: Call, outputDevice: AudioDevice) {
        // Without a current input device nothing changes. Each output type has its own preference
        // list, and output types not listed give null and return.
        val inputDevice = call.inputAudioDevice ?: return
        val preferredInputDevice = when (outputDevice.type) {
            // A speaker or earpiece output prefers the built-in microphone; wired, USB and
            // Bluetooth outputs prefer an input of the same kind.
            AudioDevice.Type.Speaker -> findAudioDevice(
                core,
                listOf(
                    AudioDevice.Type.Microphone,
                    AudioDevice.Type.Bluetooth,
                    AudioDevice.Type.BluetoothA2DP,
                    AudioDevice.Type.Headset,
                    AudioDevice.Type.Headphones,
                    AudioDevice.Type.GenericUsb,
                ),
                AudioDevice.Capabilities.CapabilityRecord,
            )
            AudioDevice.Type.Bluetooth -> findAudioDevice(
                core,
                listOf(
                    AudioDevice.Type.Bluetooth,
                    AudioDevice.Type.BluetoothA2DP,
                    AudioDevice.Type.Headset,
                    AudioDevice.Type.Headphones,
                    AudioDevice.Type.GenericUsb,
                    AudioDevice.Type.Microphone,
                ),
                AudioDevice.Capabilities.CapabilityRecord,
            )
            AudioDevice.Type.BluetoothA2DP -> findAudioDevice(
                core,
                listOf(
                    AudioDevice.Type.BluetoothA2DP,
                    AudioDevice.Type.Bluetooth,
                    AudioDevice.Type.Headset,
                    AudioDevice.Type.Headphones,
                    AudioDevice.Type.GenericUsb,
                    AudioDevice.Type.Microphone,
                ),
                AudioDevice.Capabilities.CapabilityRecord,
            )
            AudioDevice.Type.Headset -> findAudioDevice(
                core,
                listOf(
                    AudioDevice.Type.Headset,
                    AudioDevice.Type.Headphones,
                    AudioDevice.Type.Bluetooth,
                    AudioDevice.Type.BluetoothA2DP,
                    AudioDevice.Type.GenericUsb,
                    AudioDevice.Type.Microphone,
                ),
                AudioDevice.Capabilities.CapabilityRecord,
            )
            AudioDevice.Type.Headphones -> findAudioDevice(
                core,
                listOf(
                    AudioDevice.Type.Headphones,
                    AudioDevice.Type.Headset,
                    AudioDevice.Type.Bluetooth,
                    AudioDevice.Type.BluetoothA2DP,
                    AudioDevice.Type.GenericUsb,
                    AudioDevice.Type.Microphone,
                ),
                AudioDevice.Capabilities.CapabilityRecord,
            )
            AudioDevice.Type.Earpiece -> findAudioDevice(
                core,
                listOf(
                    AudioDevice.Type.Microphone,
                    AudioDevice.Type.Bluetooth,
                    AudioDevice.Type.BluetoothA2DP,
                    AudioDevice.Type.Headset,
                    AudioDevice.Type.Headphones,
                    AudioDevice.Type.GenericUsb,
                ),
                AudioDevice.Capabilities.CapabilityRecord,
            )
            AudioDevice.Type.GenericUsb -> findAudioDevice(
                core,
                listOf(
                    AudioDevice.Type.GenericUsb,
                    AudioDevice.Type.Bluetooth,
                    AudioDevice.Type.BluetoothA2DP,
                    AudioDevice.Type.Headset,
                    AudioDevice.Type.Headphones,
                    AudioDevice.Type.Microphone,
                ),
                AudioDevice.Capabilities.CapabilityRecord,
            )
            else -> null
        } ?: return
        // The input is reassigned only when the type differs, so a same-type input already in use
        // is left alone.
        if (preferredInputDevice.type != inputDevice.type) {
            call.inputAudioDevice = preferredInputDevice
        }
    }

    fun sendDigit(digit: Char) {
        // The tone is sent only with an active call, but the digit is appended to toneSetText and
        // the state posted either way.
        getActiveCall()?.sendDtmf(digit)
        uiState.toneSetText = uiState.toneSetText + digit
        postState()
    }
}

// Stand-in for the Linphone VoIP SDK (linphone-sdk-android is not served, and no SIP server can be
// had). A plain core that lets the support call screen run through its states: start() with a
// default account registers it, inviteAddressWithParams() places a call that goes OutgoingInit,
// OutgoingProgress, Connected, and terminate() ends it (End, Released). Callbacks come on the main
// thread, one after another, as the real core's iterate() delivers them. No audio is carried.
package org.linphone.core

import android.content.Context
import android.os.Handler
import android.os.Looper

class Factory private constructor() {
    /**
     * Does nothing in this stub; the SDK's setDebugMode turns on its logging under the given tag.
     */
    fun setDebugMode(enable: Boolean, tag: String?) {}

    /**
     * The config paths and the context are ignored here, while the SDK's createCore reads its
     * settings from those files.
     */
    fun createCore(configPath: String?, factoryConfigPath: String?, context: Context): Core = Core()

    /** Parses "sip:user@host[:port]"; anything else gives null. */
    fun createAddress(address: String): Address? {
        // Takes only a bare sip or sips URI, so parameters after ';' or a display name give null
        // here, where the SDK parses them.
        val match = Regex("^sips?:(?:([^@\\s]+)@)?([^:;@\\s]+)(?::(\\d+))?$").find(address) ?: return null
        return Address(match.groupValues[1].ifEmpty { null }, match.groupValues[2]).also { a ->
            match.groupValues[3].toIntOrNull()?.let { a.port = it }
        }
    }

    /**
     * The userid, ha1 and realm values are dropped here, while the SDK's AuthInfo keeps them for
     * digest authentication.
     */
    fun createAuthInfo(username: String, userid: String?, passwd: String?, ha1: String?, realm: String?, domain: String?) =
        AuthInfo(username, passwd, domain)

    companion object {
        private val factory = Factory()

        @JvmStatic
        fun instance(): Factory = factory
    }
}

class Address(val username: String?, val domain: String) {
    var port: Int = 0
    var transport: TransportType = TransportType.Udp
    var displayName: String? = null

    fun asStringUriOnly(): String = "sip:" + (username?.let { "$it@" } ?: "") + domain + (if (port > 0) ":$port" else "")
}

class AuthInfo(val username: String, val password: String?, val domain: String?)

class AccountParams {
    var serverAddress: Address? = null
    var identityAddress: Address? = null
}

class Account(val params: AccountParams)

class ProxyConfig(val account: Account)

class PayloadType(val mimeType: String) {
    val description: String get() = mimeType
}

class CallParams {
    var mediaEncryption: MediaEncryption = MediaEncryption.None
}

class AudioDevice(val type: Type, val capabilities: Capabilities) {
    enum class Type { Unknown, Microphone, Earpiece, Speaker, Bluetooth, BluetoothA2DP, Telephony, AuxLine, GenericUsb, Headset, Headphones, HearingAid }
    enum class Capabilities { CapabilityRecord, CapabilityPlay, CapabilityAll }
}

class Call internal constructor(private val core: Core, val remoteAddress: Address, val params: CallParams) {
    enum class State {
        Idle, IncomingReceived, PushIncomingReceived, OutgoingInit, OutgoingProgress, OutgoingRinging, OutgoingEarlyMedia,
        Connected, StreamsRunning, Pausing, Paused, Resuming, Referred, Error, End, PausedByRemote, UpdatedByRemote,
        IncomingEarlyMedia, Updating, Released, EarlyUpdatedByRemote, EarlyUpdating
    }

    var state: State = State.Idle
        private set
    var outputAudioDevice: AudioDevice? = core.extendedAudioDevices.first { it.type == AudioDevice.Type.Earpiece }
    var inputAudioDevice: AudioDevice? = core.extendedAudioDevices.first { it.type == AudioDevice.Type.Microphone }

    /** Tones go nowhere here (no media stream). */
    fun sendDtmf(dtmf: Char): Int = if (state == State.Connected) 0 else -1

    fun terminate(): Int {
        if (state == State.End || state == State.Released) return -1
        state = State.End
        core.callEnded(this)
        return 0
    }

    internal fun moveTo(newState: State) {
        // A call ended meanwhile goes no further.
        if (state == State.End || state == State.Released) return
        state = newState
        core.notifyCallState(this, newState)
    }

    internal fun release() {
        state = State.Released
    }
}

enum class MediaEncryption { None, SRTP, ZRTP, DTLS }
enum class RegistrationState { None, Progress, Ok, Cleared, Failed, Refreshing }
enum class TransportType { Udp, Tcp, Tls, Dtls }
enum class AuthMethod { HttpDigest, Tls, Bearer, Basic }
enum class EcCalibratorStatus { InProgress, Done, Failed, DoneNoEcho }
enum class PublishState { None, IncomingReceived, Ok, Error, Expiring, Cleared, Terminating, Outgoing, Refreshing }
enum class SubscriptionState { None, OutgoingProgress, IncomingReceived, Pending, Active, Terminated, Error, Expiring }
enum class ConfiguringState { Successful, Failed, Skipped }
enum class GlobalState { Off, Startup, On, Shutdown, Configuring, Ready }
class Friend
class FriendList
class CallLog
class CallStats
class Event
class Content
class ChatMessage
class InfoMessage
class PresenceModel
class VersionUpdateCheckResult
class ChatRoom { enum class State { None, Instantiated, CreationPending, Created, CreationFailed, TerminationPending, Terminated, TerminationFailed, Deleted } }
class Conference { enum class State { None, Instantiated, CreationPending, Created, CreationFailed, TerminationPending, Terminated, TerminationFailed, Deleted } }

class Core internal constructor() {
    enum class LogCollectionUploadState { InProgress, Delivered, NotDelivered }

    private val handler = Handler(Looper.getMainLooper())
    private val listeners = mutableListOf<CoreListener>()
    private val accounts = mutableListOf<Account>()
    private val authInfos = mutableListOf<AuthInfo>()
    private var micOn = true
    private var started = false

    var audioPayloadTypes: Array<PayloadType> = arrayOf(PayloadType("opus"), PayloadType("PCMU"), PayloadType("PCMA"))
    var videoPayloadTypes: Array<PayloadType> = arrayOf(PayloadType("VP8"), PayloadType("H264"))
    var defaultAccount: Account? = null
    val extendedAudioDevices: Array<AudioDevice> = arrayOf(
        AudioDevice(AudioDevice.Type.Microphone, AudioDevice.Capabilities.CapabilityRecord),
        AudioDevice(AudioDevice.Type.Earpiece, AudioDevice.Capabilities.CapabilityPlay),
        AudioDevice(AudioDevice.Type.Speaker, AudioDevice.Capabilities.CapabilityPlay),
    )
    var calls: Array<Call> = emptyArray()
        private set
    val callsNb: Int get() = calls.size
    val currentCall: Call? get() = calls.lastOrNull()

    fun addListener(listener: CoreListener) { listeners += listener }
    fun removeListener(listener: CoreListener) { listeners -= listener }
    fun createAccountParams() = AccountParams()
    fun createAccount(params: AccountParams) = Account(params)
    fun addAuthInfo(info: AuthInfo) { authInfos += info }
    fun addAccount(account: Account): Int { accounts += account; return 0 }
    fun clearAccounts() { accounts.clear(); defaultAccount = null }
    fun micEnabled() = micOn
    fun enableMic(enable: Boolean) { micOn = enable }
    fun createCallParams(call: Call?): CallParams? = CallParams()

    /** Registers the default account: it goes Ok when it has a server and an identity, else Failed. */
    fun start(): Int {
        started = true
        val account = defaultAccount ?: return 0
        val ok = account.params.serverAddress != null && account.params.identityAddress != null
        val state = if (ok) RegistrationState.Ok else RegistrationState.Failed
        // Goes straight to Ok or Failed without asking any server, while the SDK reports Progress
        // first and then follows the registrar's answer.
        post {
            onAccountRegistrationStateChanged(this@Core, account, state, state.name)
            onRegistrationStateChanged(this@Core, ProxyConfig(account), state, state.name)
        }
        return 0
    }

    /**
     * Only ends the calls; the SDK's stop also shuts the core down and reports it through
     * onGlobalStateChanged, which this stub never calls.
     */
    fun stop() {
        started = false
        calls.forEach { it.terminate() }
    }

    fun inviteAddressWithParams(address: Address, params: CallParams): Call? {
        if (!started) return null
        val call = Call(this, address, params)
        calls += call
        post { onCallCreated(this@Core, call) }
        // There is no OutgoingRinging or StreamsRunning here, though the SDK passes through both
        // on the way to a running call.
        handler.post { call.moveTo(Call.State.OutgoingInit) }
        handler.post { call.moveTo(Call.State.OutgoingProgress) }
        handler.post { call.moveTo(Call.State.Connected) }
        return call
    }

    internal fun notifyCallState(call: Call, state: Call.State) = post { onCallStateChanged(this@Core, call, state, state.name) }

    internal fun callEnded(call: Call) {
        post { onCallStateChanged(this@Core, call, Call.State.End, "Call terminated") }
        handler.post {
            call.release()
            calls = calls.filter { it !== call }.toTypedArray()
            listeners.toList().forEach { it.onCallStateChanged(this, call, Call.State.Released, "Call released") }
        }
    }

    private fun post(event: CoreListener.() -> Unit) {
        handler.post { listeners.toList().forEach { it.event() } }
    }
}

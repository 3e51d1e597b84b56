/*
 * Tests SupportOutgoingCallViewModel directly over the Linphone API, constructing it with a
 * logger, the application context, a flag and an OutgoingCall. The first test follows a call from
 * connection through a DTMF digit to its end. The second gives a domain containing a space and
 * expects no call at all. The third toggles speaker and mute in uiState and applies them. Each
 * test idles the main looper after actions whose results arrive through it, and calls onCleared
 * itself because no ViewModelStore owns the model.
 */
package app.connection

import android.app.Application
import app.contract.SilentLogger
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.contract.AppLogger
import com.welteza.app.model.OutgoingCall
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.linphone.core.AudioDevice
import org.linphone.core.Call
import org.robolectric.shadows.ShadowLooper

/** The in-app call to support: the view model as the call screen runs it, over the Linphone stand-in. */
@RunWith(AndroidJUnit4::class)
class SupportOutgoingCallViewModelTest {

    private val application = ApplicationProvider.getApplicationContext<Application>()
    private val logger = SilentLogger
    /**
     * The second test varies only the domain, through copy(domain = ...).
     */
    private val call = OutgoingCall(5061, "sip.example.org", "100", "+70000000000", "secret", "user1")

    @Test
    fun callRegistersConnectsAndEnds() {
        val viewModel = SupportOutgoingCallViewModel(logger, application, true, call)
        // isCallActive is already true right after construction, before any looper work runs.
        assertTrue(viewModel.uiState.isCallActive)
        ShadowLooper.idleMainLooper()

        val active = viewModel.getActiveCall()!!
        assertEquals(Call.State.Connected, active.state)
        assertTrue(viewModel.uiState.callState is ConnectionState.Connected)
        // The timer text starts at 00:00 once the call connects.
        assertEquals("00:00", viewModel.uiState.buildViewState().callStateText)
        // Only opus is kept of the audio codecs.
        assertEquals(listOf("opus"), viewModel.core.audioPayloadTypes.map { it.description })

        viewModel.sendDigit('5')
        ShadowLooper.idleMainLooper()
        // The digit sent is shown in toneSetText.
        assertEquals("5", viewModel.state.value!!.toneSetText)

        viewModel.endCall()
        ShadowLooper.idleMainLooper()
        // After the call ends, callState is back to Connecting while the text shows the ended
        // string.
        assertEquals(ConnectionState.Connecting, viewModel.uiState.callState)
        assertEquals(application.getString(com.welteza.app.bet.R.string.call_state_ended), viewModel.uiState.buildViewState().callStateText)
        assertNull(viewModel.getActiveCall())
        viewModel.onCleared()
    }

    @Test
    fun unparsableDomainEndsTheCallAtOnce() {
        // The space makes the domain unparsable, so the call is already inactive right after
        // construction, before the looper runs.
        val viewModel = SupportOutgoingCallViewModel(logger, application, true, call.copy(domain = "bad domain"))
        assertFalse(viewModel.uiState.isCallActive)
        assertEquals(ConnectionState.Connecting, viewModel.uiState.callState)
        ShadowLooper.idleMainLooper()
        assertNull(viewModel.getActiveCall())
        viewModel.onCleared()
    }

    @Test
    fun speakerSelectionMovesOutputAndPicksMatchingInput() {
        val viewModel = SupportOutgoingCallViewModel(logger, application, true, call)
        ShadowLooper.idleMainLooper()
        val active = viewModel.getActiveCall()!!
        // The call starts on the earpiece.
        assertEquals(AudioDevice.Type.Earpiece, active.outputAudioDevice!!.type)

        viewModel.uiState.isSpeakerOnSelected = true
        viewModel.uiState.isMicOffSelected = true
        // applyAudioState reads both uiState flags and applies them together.
        viewModel.applyAudioState()
        assertEquals(AudioDevice.Type.Speaker, active.outputAudioDevice!!.type)
        // With mic-off selected the input device stays Microphone; muting shows up in micEnabled
        // instead.
        assertEquals(AudioDevice.Type.Microphone, active.inputAudioDevice!!.type)
        assertFalse(viewModel.core.micEnabled())

        viewModel.uiState.isSpeakerOnSelected = false
        viewModel.uiState.isMicOffSelected = false
        viewModel.applyAudioState()
        assertEquals(AudioDevice.Type.Earpiece, active.outputAudioDevice!!.type)
        assertTrue(viewModel.core.micEnabled())
        viewModel.onCleared()
    }
}

package app.connection

import android.app.Application
import com.welteza.app.bet.R

/**
 * Хранит состояние исходящего звонка в техподдержку. Транслирует его во внешнюю View-часть -
 * [SupportOutgoingCallViewState]
 *
 * В конструкторе принимает необходимые параметры
 */
class SupportOutgoingCallStateMapper(
    application: Application
) {
    //region Model
    var isLoudSpeakerOn = false

    var isDialpadVisible = false

    var isMicOffSelected = false

    var isSpeakerOnSelected = false

    /** Set once the account is registered for the call, so it is not registered twice. */
    var isCallActive = false

    var callState: ConnectionState = ConnectionState.Disconnected

    /**
     * Тональный набор.
     */
    var toneSetText: String = ""

    /**
     * Both strings are resolved once, at construction.
     */
    val endedText = application.getString(R.string.call_state_ended)

    val connectionText = application.getString(R.string.call_state_connection)
    //endregion

    //region Mapper
    fun buildViewState(): SupportOutgoingCallViewState {
        // The local val shadows the var property so the smart cast to Connected holds; a mutable
        // property cannot be smart cast.
        val callStateText = when (val callState = callState) {
            is ConnectionState.Disconnected -> connectionText
            is ConnectionState.Connecting -> endedText
            is ConnectionState.Connected -> {
                // Whole seconds since start. A clock behind startTimestamp gives a negative value,
                // which is clamped to 0.
                val deltaInSec = ((System.currentTimeMillis() - callState.startTimestamp) / 1000)
                    .toInt()
                    .takeIf { it >= 0 } ?: 0
                // Example: 3725 s gives 1 h, 2 min, 5 s.
                val deltaSec = deltaInSec % 60
                val deltaMin = (deltaInSec % 3600) / 60
                val deltaHours = deltaInSec / 3600

                // Under an hour shows MM:SS, e.g. 125 s is "02:05"; from an hour on HH:MM:SS, e.g.
                // "01:02:05".
                if (deltaHours == 0) {
                    String.format("%02d:%02d", deltaMin, deltaSec)
                } else {
                    String.format("%02d:%02d:%02d", deltaHours, deltaMin, deltaSec)
                }
            }
        }

        // Snapshot of the current fields; later changes need another call.
        return SupportOutgoingCallViewState(
            toneSetText = toneSetText,
            callStateText = callStateText,
            isDialpadVisible = isDialpadVisible,
            isMicOffSelected = isMicOffSelected,
            isSpeakerOnSelected = isSpeakerOnSelected,
        )
    }
    //endregion
}

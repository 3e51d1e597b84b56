package app.connection

/**
 * ViewState для экрана активности исходящего звонка
 *
 * @property callStateText состояние звонка
 * @property isDialpadVisible отображается ли клавиатура
 * @property isMicOffSelected выбрано ли выключение микрофона
 * @property isSpeakerOnSelected "включен" ли громкоговоритель
 * @property toneSetText тональный набор
 */
data class SupportOutgoingCallViewState(
    val toneSetText: String,
    val callStateText: String,
    val isDialpadVisible: Boolean,
    val isMicOffSelected: Boolean,
    val isSpeakerOnSelected: Boolean,
)

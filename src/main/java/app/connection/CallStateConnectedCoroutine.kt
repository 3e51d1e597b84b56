package app.connection

import kotlinx.coroutines.delay

// Обновляет состояние звонка каждые 100 мс, пока корутина не будет отменена
suspend fun callStateConnectedCoroutine(
    viewModel: SupportOutgoingCallViewModel
) = runCatching {
    while (true) {
        // delay comes first, so the first state is posted 100 ms after start.
        delay(100)
        viewModel.postState()
    }
}

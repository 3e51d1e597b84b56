/*
 * Wraps a TimelineRepositoryImpl and forwards loadTimeline to its reload suspend call.
 */
package app.repository.impl

private class LoadTimelineState(private val outerRepository: TimelineRepositoryImpl) {
    suspend fun loadTimeline() = this.outerRepository.reload()
}

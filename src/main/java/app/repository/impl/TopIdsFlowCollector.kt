package app.repository.impl

import kotlinx.coroutines.flow.FlowCollector

// Used when there is no id to load top matches for.
suspend fun TopMatchesIdsRepositoryImpl.emitEmptyTopIds(value: FlowCollector<Set<Long>>) {
  value.emit(emptySet())
  // The pause flag is cleared only after the empty set is emitted.
  refreshPaused = false
}

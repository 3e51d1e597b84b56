/*
 * Returns a cold flow: a non-null value emits through emitLineKzTopIds, and null emits through
 * emitEmptyTopIds.
 */
package app.repository.impl

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun TopMatchesIdsRepositoryImpl.topIdsFlatMapLatest(value: Long?): Flow<Set<Long>> {
  return if (value != null) {
    flow { emitLineKzTopIds(this) }
  } else {
    flow { emitEmptyTopIds(this) }
  }
}

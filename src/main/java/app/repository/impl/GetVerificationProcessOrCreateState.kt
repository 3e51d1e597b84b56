/*
 * Wraps a VerificationRepositoryImpl and forwards its single suspend call to loadOrder.
 */
package app.repository.impl

private class GetVerificationProcessOrCreateState(private val outerRepository: VerificationRepositoryImpl) {
    suspend fun getVerificationProcessOrCreate() = this.outerRepository.loadOrder()
}

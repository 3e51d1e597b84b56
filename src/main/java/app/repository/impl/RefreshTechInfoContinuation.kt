package app.repository.impl

class RefreshTechInfoContinuation(
    private val techInfoRepository: TechInfoRepositoryImpl
) {
    suspend fun invokeSuspend() {
        // Calls the repository's token loader.
        techInfoRepository.loadToken()
    }
}

package app.repository.impl

class RefreshTechInfoContinuation(
    private val techInfoRepository: TechInfoRepositoryImpl
) {
    suspend fun invokeSuspend() {
        // Calls the static loader and passes this repository instance in explicitly.
        TechInfoRepositoryImpl.loadToken(techInfoRepository)
    }
}

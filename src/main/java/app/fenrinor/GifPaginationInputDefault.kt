package app.fenrinor

import app.model2.GifPaginationWithModels
import app.model2.LoadStatus
import app.repository.JalveDorRepository
import com.welteza.app.model.Resource
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** Where an emotion's GIF loader starts: the first page. */
object GifPaginationInputDefault {
    const val page = 1
}

/** The [input] page of [emotion]'s GIFs as a resource: loading, then the page or the error. */
fun JalveDorRepository.observeGifPagination(
    emotion: LoadStatus,
    input: GifPaginationInputDefault,
): Flow<Resource<GifPaginationWithModels>> = flow {
    emit(Resource.loading())
    emit(runCatching { Resource.success(placeBet(input.page, emotion)) }.getOrElse {
        if (it is CancellationException) throw it
        Resource.error(it)
    })
}

package app.mappers

import app.profile.dto.AgreementResponse.AgreementDocument
import app.verification3.Document
import com.work.networkext.exceptions.NoResponseDataException

object DocumentMapper {
    /** A document without its link or version can't be shown or accepted, so it fails the request. */
    fun map(document: AgreementDocument?): Document = Document(
        url = document?.link ?: throw NoResponseDataException(),
        title = document.title,
        version = document.version ?: throw NoResponseDataException(),
    )
}

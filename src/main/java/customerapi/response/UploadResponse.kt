package customerapi.response

import oc.b_2

/** Where an uploaded file can be fetched. */
class UploadResponse(
    @b_2("url")
    val url: String?,
)

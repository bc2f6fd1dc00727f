package com.melvonor.core.data.dataremote.exceptions

/**
 * An HTTP status answered by the server, kept as [code]; the subclasses name the statuses a caller handles apart.
 */
open class HttpCodeException(private val code: Int) : Exception("HTTP $code") {
    fun code(): Int = code
}

/** The server refused the request as not valid (400). */
class NotValidCodeException(code: Int) : HttpCodeException(code)

/** The server asks to wait before sending again (429). */
class OnWaitCodeException(code: Int) : HttpCodeException(code)

/** Any other failing status. */
class UnKnowCodeException(code: Int) : HttpCodeException(code)

/*
 * Process-wide session id; an empty string means none is captured yet.
 */
package fr.cyralin.sdk.domain.remote

internal object Headers {

    var accessSessionIdHeader = ""
}

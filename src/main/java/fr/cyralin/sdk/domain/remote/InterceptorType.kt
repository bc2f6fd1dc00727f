/*
 * Chooses which session-header interceptor, if any, an OkHttp client receives.
 */
package fr.cyralin.sdk.domain.remote

internal enum class InterceptorType {

    GET_ACCESS_HEADER, SET_ACCESS_HEADER, NONE
}

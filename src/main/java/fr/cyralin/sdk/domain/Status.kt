/*
 * Marks an operation as success, loading, or error with an optional cause.
 */
package fr.cyralin.sdk.domain

sealed class Status(){
    object SUCCESS: Status()
    object LOADING: Status()
    class ERROR(val exception: Throwable? = null) : Status()
}

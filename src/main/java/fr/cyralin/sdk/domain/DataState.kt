/*
 * Models a load as Loading, as Success carrying data, or as Error carrying an exception.
 */
package fr.cyralin.sdk.domain

sealed class DataState<out T> {
    class Success<out T>(val data: T) : DataState<T>()
    object Loading : DataState<Nothing>()
    class Error(val e: Exception) : DataState<Nothing>()
}

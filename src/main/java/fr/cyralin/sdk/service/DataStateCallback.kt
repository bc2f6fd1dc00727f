/*
 * Function type for callbacks that receive a DataState of T and return nothing.
 */
package fr.cyralin.sdk.service

import fr.cyralin.sdk.domain.DataState

typealias DataStateCallback<T> = (DataState<T>) -> Unit

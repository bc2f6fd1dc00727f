/*
 * Holds the empty-query message as a private file-level constant.
 */
package fr.cyralin.sdk.exception

private val EMPTY_QUERY_MESSAGE = "Query string is empty!"

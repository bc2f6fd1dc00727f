package fr.cyralin.sdk.exception

/**
 * Thrown when a query string is empty.
 */
public class EmptyQueryException : IllegalArgumentException("Query string is empty!")

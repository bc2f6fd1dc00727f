/*
 * Serializable sealed base; every subclass supplies a fixed base URL string.
 */
package fr.cyralin.sdk.domain.local

import java.io.Serializable

sealed class ApiType (val url: String): Serializable

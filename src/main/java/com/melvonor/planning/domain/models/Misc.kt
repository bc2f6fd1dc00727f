/*
 * Domain link with a required URL, made Java-Serializable.
 */
package com.melvonor.planning.domain.models

import java.io.Serializable

data class Misc(
    val url: String
) : Serializable

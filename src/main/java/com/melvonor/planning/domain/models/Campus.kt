/*
 * Domain campus with a required id and name, made Java-Serializable so it can be stored or passed
 * whole.
 */
package com.melvonor.planning.domain.models

import java.io.Serializable

data class Campus(
    val id: String,
    val name: String
) : Serializable

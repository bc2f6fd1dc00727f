/*
 * Pairs a condition's item type with its parameters, and is visible only inside this module.
 */
package fr.cyralin.sdk.domain.remote.model.offer

import com.google.gson.annotations.SerializedName

internal data class ConditionModel(
    @SerializedName("item_type")
    val itemType: String,
    @SerializedName("parameters")
    val parametersModel: ParametersModel
)

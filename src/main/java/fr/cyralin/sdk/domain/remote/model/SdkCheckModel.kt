/*
 * Gson reads an SDK check response's "result" flag into isChecked.
 */
package fr.cyralin.sdk.domain.remote.model

import com.google.gson.annotations.SerializedName

data class SdkCheckModel(
    @SerializedName("result")
    val isChecked: Boolean
)

package fr.cyralin.sdk.domain.remote.model.card

import com.google.gson.annotations.SerializedName

/**
 * Only position, side and type carry JSON names; key and value default to empty.
 */
internal data class PositionModel(
    @SerializedName("position")
    val positions: List<Int>,
    @SerializedName("side")
    val side: Int,
    @SerializedName("type")
    var type: String,
    var key: String = "",
    var value: String = ""
)

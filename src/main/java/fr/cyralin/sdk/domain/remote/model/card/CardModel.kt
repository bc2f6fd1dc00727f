/*
 * Gson maps a card record onto it, matching each snake_case key such as "card_validto" to a
 * property, and builds a CardPositionsModel from the nested "model_fields_positions" object.
 */
package fr.cyralin.sdk.domain.remote.model.card

import com.google.gson.annotations.SerializedName

/**
 * Dates and images are kept as raw strings, and every property is nullable, so a key missing from
 * the response leaves that property null.
 */
data class CardModel(
    @SerializedName("id")
    val idCard: String?,

    @SerializedName("person_printedname")
    val printedName: String?,

    @SerializedName("person_schoolname")
    val schoolName: String?,

    @SerializedName("card_validfrom")
    val validFrom: String?,

    @SerializedName("card_validto")
    val validTo: String?,

    @SerializedName("person_dateofbirth")
    val birthDate: String?,

    @SerializedName("card_state_id")
    val stateId: String?,

    @SerializedName("sticker_validto")
    val stickerValidTo: String?,

    @SerializedName("model_rectoimage")
    val rectoImage: String?,

    @SerializedName("model_versoimage")
    val versoImage: String?,

    @SerializedName("model_fields_positions")
    val fieldsPositions: CardPositionsModel?,

    @SerializedName("card_lettertype")
    val card_lettertype: String?,

    @SerializedName("card_number")
    val cardNumber: String?,

    @SerializedName("card_key")
    val cardKey: String?
)

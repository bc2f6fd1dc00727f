package fr.cyralin.sdk.utils

import com.google.gson.Gson
import com.google.gson.JsonParser

import fr.cyralin.sdk.constants.FAILED_TO_LOAD_CARD_DATA_MESSAGE
import fr.cyralin.sdk.domain.remote.model.card.CardModel
import fr.cyralin.sdk.domain.remote.model.card.PositionType
import fr.cyralin.sdk.ui.card.IsicCardModel

import org.json.JSONObject

object CardDataConverterUtils {

    /**
     * Reads the card whose number is [id] (spaces ignored) from the raw answer, one card or a list of cards, and
     * throws when there is none. Each field position gets its key and the value the card carries for it: name,
     * birth date and card number from the card fields, any other key from the card's own entry of that name.
     */
    fun getCardByNumber(json: String, id: String): IsicCardModel {
        val root = JsonParser.parseString(json)
        val cards = if (root.isJsonArray) root.asJsonArray.map { it.asJsonObject } else listOf(root.asJsonObject)
        val card = cards.firstOrNull { card ->
            card.get("card_number")?.takeIf { it.isJsonPrimitive }?.asString?.replace(" ", "") == id.replace(" ", "")
        } ?: throw IllegalArgumentException(FAILED_TO_LOAD_CARD_DATA_MESSAGE)
        val model = Gson().fromJson(card, CardModel::class.java)
        val customValues = JSONObject(card.toString())
        val positions = model.fieldsPositions
        return IsicCardModel().apply {
            printedName = model.printedName.orEmpty()
            schoolName = model.schoolName.orEmpty()
            validFrom = model.validFrom.orEmpty()
            validTo = model.validTo.orEmpty()
            birthDate = model.birthDate.orEmpty()
            stateId = model.stateId.orEmpty()
            stickerValidTo = model.stickerValidTo.orEmpty()
            rectoImage = model.rectoImage.orEmpty()
            versoImage = model.versoImage.orEmpty()
            idCard = model.idCard.orEmpty()
            this.customValues = customValues
            fieldsPositions = listOf(
                positions?.studentModel, positions?.printedNameModel, positions?.birthdayModel, positions?.idModel,
                positions?.escNumberModel, positions?.validityModel, positions?.pictureModel,
                positions?.isicNumberModel, positions?.qrCodeModel
            ).zip(PositionType.values()) { position, type ->
                position?.apply {
                    key = type.modelType
                    value = when (type) {
                        PositionType.NAME_MODEL -> model.printedName
                        PositionType.BIRTHDAY_MODEL -> model.birthDate
                        PositionType.ISIC_NUMBER_MODEL -> model.cardNumber
                        else -> customValues.optString(type.modelType)
                    }.orEmpty()
                }
            }.filterNotNull()
        }
    }
}

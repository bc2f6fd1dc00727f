package fr.cyralin.sdk.constants

//**********************SDK configuration keys**************************************

// User's ISIC card ID
const val ISIC_CARD_ID_KEY = "ISIC_CARD_ID_KEY"

// Optional base url
const val BASE_URL_KEY = "BASE_URL_KEY"

// Optional language preference for the SDK
const val LANGUAGE_KEY = "LANGUAGE_KEY"

/**
 * As with the keys above, each value equals its constant name.
 */
const val SHOW_ERROR_SNACK_BAR = "SHOW_ERROR_SNACK_BAR"

const val API_TYPE = "API_TYPE"

const val ALLOW_BACK_PRESS = "ALLOW_BACK_PRESS"

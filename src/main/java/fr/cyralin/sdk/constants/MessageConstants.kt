/*
 * User-facing error texts for empty container or card IDs, failed card-data or authentication
 * loads, and empty or missing discount lists.
 */
package fr.cyralin.sdk.constants

const val EMPTY_CONTAINER_ID_MESSAGE = "Container Id can't be null or empty!"
const val EMPTY_ISIC_CARD_MESSAGE = "User Isic Card ID can't be null or empty!"
const val FAILED_TO_LOAD_CARD_DATA_MESSAGE = "Failed to load user ISIC card data!"
const val FAILED_TO_AUTH_USER_MESSAGE = "Failed to authenticate user!"
const val EMPTY_LIST_ERROR_MESSAGE = "List is empty!"
const val FILED_LOAD_DISCOUNT_MESSAGE = "Can't load discount!"
const val NO_DATA_LOADED = "No Discount list loaded!"

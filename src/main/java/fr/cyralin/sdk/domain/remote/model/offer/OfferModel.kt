package fr.cyralin.sdk.domain.remote.model.offer

/**
 * The offer part of a discount; nothing reads its fields.
 */
class OfferModel

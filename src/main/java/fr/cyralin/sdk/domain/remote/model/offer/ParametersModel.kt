package fr.cyralin.sdk.domain.remote.model.offer

/**
 * The parameters of a condition; nothing reads its fields.
 */
internal class ParametersModel

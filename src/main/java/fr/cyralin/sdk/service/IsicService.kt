/*
 * Joins the discount, location and suggestion contracts into one interface and adds cancelWork.
 */
package fr.cyralin.sdk.service

interface IsicService : DiscountService, LocationService, SuggestionService {

    fun cancelWork()

}

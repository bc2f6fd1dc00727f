package com.melvonor.planning.data.dataremote.models

import com.squareup.moshi.Json

data class PlanningRemote(
    val uid : String?,
    /**
     * Titre de l'évènement
     */
    val summary: String?,
    /**
     * Description de l'évènement
     */
    val description: String?,
    /**
     * Date de début de l'évènement
     * SSAAMMJJTHHMMSS ; Y compris Timezone
     */
    val dtstart: String?,
    /**
     * Date de fin de l'évènement
     * SSAAMMJJTHHMMSS ; Y compris Timezone
     */
    val dtend: String?,
    /**
     * Fuseau horaire
     * 00:00
     */
    val timezone: String,
    /**
     * Prénom et nom de l'enseignant
     * String complexe
     */
    val teacher: String?,
    val teachers: List<String>?,
    /**
     * Mail de l'enseignant
     */
    @Json(name = "teacher_uid")
    val teacherUid: String?,
    /**
     * Nom de la salle
     * "L4 M3-201/202"
     */
    val location: String?,
    /**
     * Nom de la salle
     * "L4 M3-201/202"
     */
    val locations: List<String>?,
    /**
     * Nom de la salle
     * uid : "Bâtiment.Salle"
     * name : "Nom de la salle"
     * building : "Nom du bâtiment"
     */
    @Json(name = "locations_with_id")
    val locationsWithId: List<LocationRemote>?,
    /**
     * Couleur de l'évènement
     * "#6abad5"
     */
    val color : String?,
    val campus: CampusRemote?,
    val url: UrlRemote?,
    val links: LinksRemote?,
)

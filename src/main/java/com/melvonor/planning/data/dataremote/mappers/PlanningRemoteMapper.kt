/*
 * Converts the planning API response into domain models. mapToDomain keeps the timestamp and maps
 * each entry through mapPlanningToDomain. That method replaces null text fields with empty strings
 * and chooses between the alternative room fields and the alternative teacher fields.
 * mapLinksToDomain turns the link groups into videoconference and misc entries and drops any entry
 * that has no url.
 */
package com.melvonor.planning.data.dataremote.mappers

import com.melvonor.core.data.dataremote.mapper.RemoteMapper
import com.melvonor.planning.data.dataremote.models.LinksRemote
import com.melvonor.planning.data.dataremote.models.MiscRemote
import com.melvonor.planning.data.dataremote.models.PlanningListRemote
import com.melvonor.planning.data.dataremote.models.PlanningRemote
import com.melvonor.planning.domain.models.Campus
import com.melvonor.planning.domain.models.Links
import com.melvonor.planning.domain.models.Location
import com.melvonor.planning.domain.models.Misc
import com.melvonor.planning.domain.models.Planning
import com.melvonor.planning.domain.models.PlanningList
import com.melvonor.planning.domain.models.Url
import com.melvonor.planning.domain.models.Videconference

object PlanningRemoteMapper : RemoteMapper<PlanningListRemote, PlanningList> {

    /**
     * Entries missing a uid, summary, description or times still map, using empty strings. For
     * rooms, a locationsWithId entry with uid "A1" and no name becomes Location("A1", "A1"). With
     * neither list present, a single location "R2" becomes one Location(null, "R2"). A present but
     * empty locationsWithId wins over the other room fields and yields no rooms.
     */
    override fun mapToDomain(dataRemote: PlanningListRemote) = PlanningList(
        timestamp = dataRemote.timestamp,
        planningList = dataRemote.response.map { mapPlanningToDomain(it) }
    )

    /**
     * Rooms with an id are preferred, then the plain room names, then the single room; likewise
     * the teacher list before the single teacher.
     */
    fun mapPlanningToDomain(remote: PlanningRemote) = Planning(
        uid = remote.uid.orEmpty(),
        summary = remote.summary.orEmpty(),
        description = remote.description.orEmpty(),
        dtstart = remote.dtstart.orEmpty(),
        dtend = remote.dtend.orEmpty(),
        timezone = remote.timezone,
        locations = remote.locationsWithId?.map { Location(it.uid, it.name ?: it.uid.orEmpty()) }
            ?: (remote.locations ?: listOfNotNull(remote.location)).map { Location(null, it) },
        teachers = remote.teachers ?: listOfNotNull(remote.teacher),
        teacherUid = remote.teacherUid,
        color = remote.color,
        campus = remote.campus?.let { Campus(it.id.orEmpty(), it.name.orEmpty()) },
        url = remote.url?.let { Url(it.syllabus, it.website, it.materials) },
        links = remote.links?.let { mapLinksToDomain(it) }
    )

    /**
     * Videoconferences without a url are dropped, and a missing label becomes empty. miscs and lms
     * go through the same conversion.
     */
    private fun mapLinksToDomain(links: LinksRemote) = Links(
        videconferences = links.videconferences.orEmpty()
            .mapNotNull { visio -> visio.url?.let { Videconference(visio.label.orEmpty(), it) } },
        miscs = mapMiscsToDomain(links.miscs),
        lms = mapMiscsToDomain(links.lms)
    )

    /**
     * A null list gives an empty list. Entries without a url are dropped, and only the url of each
     * remaining entry is kept.
     */
    private fun mapMiscsToDomain(miscs: List<MiscRemote>?) = miscs.orEmpty().mapNotNull { misc -> misc.url?.let { Misc(it) } }
}

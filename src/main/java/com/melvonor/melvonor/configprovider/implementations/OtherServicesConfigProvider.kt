/*
 * Builds the two lists of service tiles for the other-services screen and attaches each one to a
 * navigation destination, together with a logo and a display-event flag. publicConfig is a fixed
 * list of five entries. privateConfig is assembled from the current school, the user's profiles
 * and a stored login value, and some entries are kept only for certain schools. Both lists are
 * lazy, so each is built on its first read and then reused for the life of the provider.
 * preparePublicDestination and preparePrivateDestination differ only in which list and which logo
 * they pass to OtherServicesFragmentArgs.
 */
package com.melvonor.melvonor.configprovider.implementations

import android.content.Context
import android.os.Bundle

import androidx.navigation.NavDestination

import com.melvonor.melvonor.R
import com.melvonor.melvonor.configprovider.ConfigProviderAbstractImpl
import com.melvonor.melvonor.presentation.MultiSchoolHelper
import com.melvonor.core.extensions.isNotNullOrBlank
import com.melvonor.core.utils.sharedpreference.SharedPreferencesUtilsProvider
import com.melvonor.otherservices.presentation.models.OtherServicesUi
import com.melvonor.otherservices.presentation.models.OtherServicesUi.OtherServicesUiWithDestId
import com.melvonor.otherservices.presentation.models.buildOtherServicesListUi
import com.melvonor.otherservices.presentation.models.otherServicesListUiOf
import com.melvonor.otherservices.utils.navargs.OtherServicesFragmentArgs

class OtherServicesConfigProvider(context: Context) : ConfigProviderAbstractImpl(context) {

    /**
     * Reads the current school and profiles; both privateConfig and the private logo depend on it.
     */
    private val multiSchoolHelper = MultiSchoolHelper(context)

    /**
     * Each entry pairs a label string, an icon and the destination id opened for it, and none of
     * these entries depends on the school.
     */
    val publicConfig: ArrayList<OtherServicesUi> by lazy {
        otherServicesListUiOf(
            OtherServicesUiWithDestId(com.melvonor.appschov2.ipp.R.string.messaging_label, com.melvonor.core.R.drawable.ic_campaign, R.id.messagingFragment),
            OtherServicesUiWithDestId(com.melvonor.core.R.string.visiomove_label, com.melvonor.core.R.drawable.ic_map, R.id.visioglobeFragment),
            OtherServicesUiWithDestId(com.melvonor.core.R.string.transport_label, com.melvonor.core.R.drawable.ic_departure_board, R.id.transportFragment),
            OtherServicesUiWithDestId(com.melvonor.core.R.string.webview_label, com.melvonor.appschov2.ipp.R.drawable.ic_link, R.id.webViewsFragment),
            OtherServicesUiWithDestId(com.melvonor.core.R.string.settings_label, com.melvonor.appschov2.ipp.R.drawable.ic_settings, R.id.settingsFragment),
        )
    }

    /**
     * Entries are appended in the order of the add calls below, and that order becomes the order
     * of the resulting list. The conditions are evaluated once, on first access, so a later school
     * or profile change is not picked up by this instance.
     */
    val privateConfig: ArrayList<OtherServicesUi> by lazy {
        buildOtherServicesListUi {
            // Grades are skipped when the current school matches any of these four ids.
            if (multiSchoolHelper.currentSchoolIdIsNot(R.string.school_id_x, R.string.school_id_ensta, R.string.school_id_ensae, R.string.school_id_tsp)) {
                add(OtherServicesUiWithDestId(com.melvonor.appschov2.ipp.R.string.grade_label, com.melvonor.appschov2.ipp.R.drawable.ic_school, R.id.gradesFragment))
            }

            val isNotXOrEnstaOrEnsae = multiSchoolHelper.currentSchoolIdIsNot(R.string.school_id_x, R.string.school_id_ensta, R.string.school_id_ensae)
            // Both values must be true for the documents entry to appear. The second one needs the
            // school to be tsp and no current profile to be any of the four listed.
            val isTspAndProfileIsSchoolBased = multiSchoolHelper.currentSchoolIdIs(R.string.school_id_tsp) &&
                multiSchoolHelper.allCurrentProfileIsNot("staff", "phd", "teacher", "faculty")
            if (isNotXOrEnstaOrEnsae && isTspAndProfileIsSchoolBased) {
                add(OtherServicesUiWithDestId(com.melvonor.appschov2.ipp.R.string.document_label, com.melvonor.core.R.drawable.ic_source, R.id.documentFragment))
            }

            add(OtherServicesUiWithDestId(com.melvonor.core.R.string.directory_label, com.melvonor.core.R.drawable.ic_contact_phone, com.melvonor.appschov2.ipp.R.id.quickAccessDirectoryFeature))

            // The isic entry appears only when the stored login value is neither null nor blank;
            // for example, null or "   " hides it.
            val sharedPreferencesUtilsProvider = SharedPreferencesUtilsProvider(context)
            val isicSharedPreference = sharedPreferencesUtilsProvider.loginSharedPreferenceUtils.isic
            if (isicSharedPreference.isNotNullOrBlank()) {
                add(OtherServicesUiWithDestId(com.melvonor.core.R.string.isic_label, com.melvonor.isic.R.drawable.ic_card_membership, R.id.isicFragment))
            }

            add(OtherServicesUiWithDestId(R.string.crous_label, com.melvonor.core.R.drawable.ic_restaurant, R.id.crousFragment))

            // Moodle points to its own feature graph id rather than a fragment id, and it is
            // hidden for the four listed schools.
            if (multiSchoolHelper.currentSchoolIdIsNot(R.string.school_id_ensta, R.string.school_id_ensae, R.string.school_id_telecomp, R.string.school_id_tsp)) {
                add(OtherServicesUiWithDestId(com.melvonor.appschov2.ipp.R.string.moodle_label, com.melvonor.appschov2.ipp.R.drawable.ic_moodle, com.melvonor.moodle.R.id.moodleFeature))
            }

            add(OtherServicesUiWithDestId(com.melvonor.core.R.string.visiomove_label, com.melvonor.core.R.drawable.ic_map, R.id.visioglobeFragment))
            add(OtherServicesUiWithDestId(com.melvonor.core.R.string.transport_label, com.melvonor.core.R.drawable.ic_departure_board, R.id.transportFragment))
            if (multiSchoolHelper.currentSchoolIdIsNot(R.string.school_id_x, R.string.school_id_ensta, R.string.school_id_ensae, R.string.school_id_tsp)) {
                add(OtherServicesUiWithDestId(com.melvonor.core.R.string.jobteaser_label, com.melvonor.core.R.drawable.ic_jobteaser, R.id.jobteaserFragment))
            }

            add(OtherServicesUiWithDestId(com.melvonor.appschov2.ipp.R.string.messaging_label, com.melvonor.core.R.drawable.ic_campaign, R.id.messagingFragment))
            add(OtherServicesUiWithDestId(com.melvonor.core.R.string.social_label, com.melvonor.core.R.drawable.ic_share, R.id.socialFragment))
            add(OtherServicesUiWithDestId(com.melvonor.core.R.string.webview_label, com.melvonor.appschov2.ipp.R.drawable.ic_link, R.id.webViewsFragment))
            // The problem report entry is hidden only for x and ensta, so ensae and tsp keep it.
            if (multiSchoolHelper.currentSchoolIdIsNot(R.string.school_id_x, R.string.school_id_ensta)) {
                add(OtherServicesUiWithDestId(com.melvonor.core.R.string.report_label, com.melvonor.core.R.drawable.ic_warning, R.id.problemReportFragment))
            }
            add(OtherServicesUiWithDestId(com.melvonor.core.R.string.settings_label, com.melvonor.appschov2.ipp.R.drawable.ic_settings, R.id.settingsFragment))
        }
    }

    /**
     * Public destinations get the fixed list and the app's own logo rather than the school logo.
     */
    override fun preparePublicDestination(destination: NavDestination, arguments: Bundle?): NavDestination {
        // Uses the default value declared for this argument on the destination. If the argument is
        // missing or its default is not a Boolean, the flag falls back to true.
        val isAbleToSendDisplayEventStatus =
            destination.arguments["IS_ABLE_TO_SEND_DISPLAY_EVENT_STATUS"]?.defaultValue as? Boolean ?: true

        // The args are attached through addToDestination, and the same destination object is then
        // returned. The incoming arguments Bundle is not read.
        OtherServicesFragmentArgs(
            otherServicesListUi = publicConfig,
            logo = R.drawable.logo,
            isAbleToSendDisplayEventStatus = isAbleToSendDisplayEventStatus,
        ).addToDestination(destination)
        return destination
    }

    override fun preparePrivateDestination(destination: NavDestination, arguments: Bundle?): NavDestination {
        val isAbleToSendDisplayEventStatus =
            destination.arguments["IS_ABLE_TO_SEND_DISPLAY_EVENT_STATUS"]?.defaultValue as? Boolean ?: true

        // Reading privateConfig here triggers its build on the first private navigation, so the
        // school and preference checks run at that moment.
        OtherServicesFragmentArgs(
            otherServicesListUi = privateConfig,
            logo = multiSchoolHelper.getLogoSchool(),
            isAbleToSendDisplayEventStatus = isAbleToSendDisplayEventStatus,
        ).addToDestination(destination)
        return destination
    }
}

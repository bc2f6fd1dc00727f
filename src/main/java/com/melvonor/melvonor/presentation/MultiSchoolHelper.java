/*
 * Resolves the values that change with the school: feed path, analytics id, display name, campus
 * and logo drawables, and terms text and version. Every getter calls currentSchool, which reads
 * the stored school context id again from LoginUtils and scans SCHOOLS, comparing it with each
 * entry's id string. A match supplies that entry's resources; no match falls back to app-wide
 * defaults. Nothing is cached, so a change of stored id shows on the next call. The helper wraps a
 * Context so getString and the LoginUtils lookups run against it.
 */
package com.melvonor.melvonor.presentation;

import android.content.Context;
import android.content.ContextWrapper;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.melvonor.core.utils.LoginUtils;
import com.melvonor.melvonor.R;
import com.melvonor.melvonor.configprovider.implementations.VisioglobeConfigProvider;
import com.melvonor.visioglobe.presentation.models.VisioglobeModel;

import java.util.Arrays;
import java.util.Set;

/**
 * What differs from one school to another. The current school is the school context id stored at
 * login (the same id as the school_id_* strings); with none, the defaults apply.
 */
public class MultiSchoolHelper extends ContextWrapper {

    /**
     * Fallback path that getGetUrlBySchool, and through it getCountlyId, returns when no SCHOOLS
     * entry matches the stored id.
     */
    private static final String DEFAULT_SCHOOL = "ipp";

    /**
     * Lookup table scanned in this order. Entries hold resource ids only, so each id string is
     * resolved by getString at every lookup. The first entry whose id string matches wins, so a
     * repeated id string would make later entries unreachable.
     */
    private static final School[] SCHOOLS = {
            new School(R.string.school_id_x, R.string.school_x, R.drawable.logo_x, R.drawable.campus_x, R.string.cgu_x, R.string.cgu_version_x),
            new School(R.string.school_id_ensta, R.string.school_ensta, R.drawable.logo_ensta, R.drawable.campus_ensta, R.string.cgu_ensta, R.string.cgu_version_ensta),
            new School(R.string.school_id_ensae, R.string.school_ensae, R.drawable.logo_ensae, R.drawable.campus_ensae, R.string.cgu_ensae, R.string.cgu_version_ensae),
            new School(R.string.school_id_telecomp, R.string.school_telecomp, R.drawable.logo_telecomp, R.drawable.campus_telecomp, R.string.cgu_telecomp, R.string.cgu_version_telecomp),
            new School(R.string.school_id_tsp, R.string.school_tsp, R.drawable.logo_tsp, R.drawable.campus_tsp, R.string.cgu_tsp, R.string.cgu_version_tsp),
    };

    public MultiSchoolHelper(Context context) {
        super(context);
    }

    private String currentSchoolId() {
        return LoginUtils.INSTANCE.getSchoolContextId(this);
    }

    /**
     * Linear scan that returns null when nothing matches, including when the stored id is null,
     * because String.equals(null) is false; every caller checks for null.
     */
    private School currentSchool() {
        String id = currentSchoolId();
        for (School school : SCHOOLS) {
            if (getString(school.id).equals(id)) {
                return school;
            }
        }
        return null;
    }

    /** The path of the school's messaging feed. */
    public String getGetUrlBySchool() {
        School school = currentSchool();
        // Example: a stored id equal to getString(R.string.school_id_ensta) returns that same
        // string, while an unknown or absent id returns "ipp".
        return school == null ? DEFAULT_SCHOOL : getString(school.id);
    }

    /**
     * The analytics id is the same value as the feed path, default included.
     */
    public String getCountlyId() {
        return getGetUrlBySchool();
    }

    public String getSchoolName() {
        School school = currentSchool();
        return getString(school == null ? R.string.app_name : school.name);
    }

    @DrawableRes
    public int getCampus() {
        School school = currentSchool();
        return school == null ? R.drawable.campus_default : school.campus;
    }

    @DrawableRes
    public int getLogoSchool() {
        School school = currentSchool();
        return school == null ? R.drawable.logo : school.logo;
    }

    /**
     * Takes the first map of the config provider's list whatever the school is, so that list must
     * be non-empty or get(0) throws.
     */
    public VisioglobeModel getVisiomove() {
        return VisioglobeConfigProvider.Companion.getVisioGlobeMapList().get(0);
    }

    @StringRes
    public int getCguRes() {
        School school = currentSchool();
        return school == null ? R.string.cgu : school.cgu;
    }

    @StringRes
    public int getCguVersionRes() {
        School school = currentSchool();
        return school == null ? R.string.cgu_version : school.cguVersion;
    }

    /**
     * Text of whichever version resource getCguVersionRes picks, the school's or the default.
     */
    public String getCguVersion() {
        return getString(getCguVersionRes());
    }

    /**
     * Compares against the stored id directly, without SCHOOLS, so it works for any id string; a
     * null stored id gives false.
     */
    public boolean currentSchoolIdIs(@StringRes int schoolId) {
        return getString(schoolId).equals(currentSchoolId());
    }

    /**
     * True when none of the given ids matches, and also for an empty argument list; each check
     * reads the stored id again.
     */
    public boolean currentSchoolIdIsNot(@StringRes int... schoolIds) {
        for (int schoolId : schoolIds) {
            if (currentSchoolIdIs(schoolId)) {
                return false;
            }
        }
        return true;
    }

    /**
     * True when no given profile is in the user's profile set from LoginUtils; with no profiles
     * given, noneMatch returns true.
     */
    public boolean allCurrentProfileIsNot(String... profiles) {
        Set<String> current = LoginUtils.INSTANCE.getProfile(this);
        return Arrays.stream(profiles).noneMatch(current::contains);
    }

    /**
     * One table row of resource ids: the id and display-name strings, the logo and campus
     * drawables, and the terms text and terms version strings.
     */
    private static final class School {
        final int id;
        final int name;
        final int logo;
        final int campus;
        final int cgu;
        final int cguVersion;

        School(int id, int name, int logo, int campus, int cgu, int cguVersion) {
            this.id = id;
            this.name = name;
            this.logo = logo;
            this.campus = campus;
            this.cgu = cgu;
            this.cguVersion = cguVersion;
        }
    }
}

package com.hdw.models.rummySchool

/**
 * The rummy school's settings for this player: the language its lessons are shown in.
 */
object RummySchoolSettings {
    var preferredLanguage: String? = null
}

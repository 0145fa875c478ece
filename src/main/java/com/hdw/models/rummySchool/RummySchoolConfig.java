package com.hdw.models.rummySchool;

/**
 * The rummy school's menu as the server sends it: whether it is shown, and the page it opens.
 */
public class RummySchoolConfig {
    private boolean enabled;
    private String url;

}

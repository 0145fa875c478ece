package com.a23.games.hambergermenu.model;

/**
 * The menu header's data the responsible gaming screen opens with (Gson, passed as JSON).
 */
public class MenuHeaderData {
}

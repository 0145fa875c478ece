package com.a23.games.vernacular.addcash;

/**
 * x
 */
public class AddCashLanguageManager {
}

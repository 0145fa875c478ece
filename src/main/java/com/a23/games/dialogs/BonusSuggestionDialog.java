package com.a23.games.dialogs;

/**
 * Bonus suggestions dialog.
 */
public class BonusSuggestionDialog {
}

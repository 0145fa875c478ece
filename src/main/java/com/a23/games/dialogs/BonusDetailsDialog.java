package com.a23.games.dialogs;

/**
 * Bonus details dialog.
 */
public class BonusDetailsDialog {
}

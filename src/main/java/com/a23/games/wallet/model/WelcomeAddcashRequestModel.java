package com.a23.games.wallet.model;

/**
 * The welcome add-cash request the lobby's web page sends (Gson), handed on to the wallet as it came.
 */
public class WelcomeAddcashRequestModel {
}

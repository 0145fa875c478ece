package com.a23.games.kyc.model;

/**
 * An answer of the Juspay payment SDK (its event and payload), as the add-cash flow reports it.
 */
public class JuspayResponse {
}

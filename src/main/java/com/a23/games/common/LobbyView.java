package com.a23.games.common;

/**
 * The lobby's view: shows the login gift voucher.
 */
public interface LobbyView {
    void showLoginVoucher(String message);
}

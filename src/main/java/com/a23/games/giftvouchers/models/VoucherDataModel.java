package com.a23.games.giftvouchers.models;

/**
 * A gift voucher the server sent to the lobby (Gson); the gift voucher dialog shows it.
 */
public class VoucherDataModel {
}

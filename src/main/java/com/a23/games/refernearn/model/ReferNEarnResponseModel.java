package com.a23.games.refernearn.model;

/**
 * The refer-and-earn screen's request as ReferNEarnServices logs it: the screen that asked.
 */
public class ReferNEarnResponseModel {
    private String source;

    public ReferNEarnResponseModel(String source) {
        this.source = source;
    }
}

package com.a23.games.common;

/**
 * What the app knows of the network it is on: the private DNS data the lobby reports.
 */
public class NetworkInfo {
    private String dnsData;

    public String getDnsData() {
        return dnsData;
    }

    public void setDnsData(String dnsData) {
        this.dnsData = dnsData;
    }
}

/*
 * Event pairing a tag with whether Wi-Fi is connected. Its public fields and its getters and
 * setters read and write the same state.
 */
package com.evvalio.oa.event;

public class NetWorkChangeEvent {

    public String Tagname;
    public boolean isWifiConnected;

    public NetWorkChangeEvent(String tagname, boolean isWifiConnected) {
        Tagname = tagname;
        this.isWifiConnected = isWifiConnected;
    }

    public String getTagname() {
        return Tagname;
    }

    public void setTagname(String tagname) {
        Tagname = tagname;
    }

    public boolean isWifiConnected() {
        return isWifiConnected;
    }

    public void setWifiConnected(boolean wifiConnected) {
        isWifiConnected = wifiConnected;
    }
}

/*
 * Holds a map center as longitude and latitude strings, with no numeric check on either.
 */
package com.evvalio.oa.model;

import java.io.Serializable;

/**
 * 地图中心点, sent as JSON to the map page
 */
public class LngLatListModel implements Serializable {
    private String centerLng;
    private String centerLat;

    public LngLatListModel() {
    }

    /**
     * Arguments go longitude first, then latitude; swapping them moves the center without any
     * error.
     */
    public LngLatListModel(String centerLng, String centerLat) {
        this.centerLng = centerLng;
        this.centerLat = centerLat;
    }

    public String getCenterLng() {
        return centerLng;
    }

    public void setCenterLng(String centerLng) {
        this.centerLng = centerLng;
    }

    public String getCenterLat() {
        return centerLat;
    }

    public void setCenterLat(String centerLat) {
        this.centerLat = centerLat;
    }
}

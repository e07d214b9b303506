/*
 * Holds one location fix: numeric latitude and longitude plus address parts, from region down to a
 * feature name and a full address line. Three constructors cover empty, full and address-only use.
 */
package com.evvalio.oa.model;

import java.io.Serializable;

/**
 * 定位结果
 */
public class LocationModle implements Serializable {
    /**
     * As primitives these default to 0.0, so an object built from an address alone or from the
     * empty constructor reports the point 0.0, 0.0 rather than having no coordinates.
     */
    private double latitude;
    private double longitude;
    private String adminArea;
    private String locality;
    private String district;
    private String featureName;
    private String address;

    public LocationModle() {
    }

    /**
     * Takes latitude before longitude, the opposite order to LngLatListModel's constructor, so
     * values moved between the two must be reordered.
     */
    public LocationModle(double latitude, double longitude, String adminArea, String locality, String district, String featureName, String address) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.adminArea = adminArea;
        this.locality = locality;
        this.district = district;
        this.featureName = featureName;
        this.address = address;
    }

    /**
     * Sets only the address; all other strings stay null and both coordinates stay 0.0.
     */
    public LocationModle(String address) {
        this.address = address;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getAdminArea() {
        return adminArea;
    }

    public void setAdminArea(String adminArea) {
        this.adminArea = adminArea;
    }

    public String getLocality() {
        return locality;
    }

    public void setLocality(String locality) {
        this.locality = locality;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getFeatureName() {
        return featureName;
    }

    public void setFeatureName(String featureName) {
        this.featureName = featureName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}

/*
 * Models a reverse-geocoding reply made of a status string and a result. The result's
 * addressComponent carries address and info strings. Result or addressComponent can be null, so
 * the chain getResult().getAddressComponent().getAddress() needs a check at each step.
 */
package com.evvalio.oa.model;

import java.io.Serializable;

/**
 * 地图逆地理编码 reply: status "0" is success
 */
public class SelMapAddrResult implements Serializable {
    /**
     * Kept as a String, so a success test has to compare against the text "0", as in
     * "0".equals(status); comparing with the number 0 would not match.
     */
    private String status;
    private ResultBean result;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean implements Serializable {
        private AddressComponentBean addressComponent;

        public AddressComponentBean getAddressComponent() {
            return addressComponent;
        }

        public void setAddressComponent(AddressComponentBean addressComponent) {
            this.addressComponent = addressComponent;
        }
    }

    public static class AddressComponentBean implements Serializable {
        private String address;
        private String info;

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getInfo() {
            return info;
        }

        public void setInfo(String info) {
            this.info = info;
        }
    }
}

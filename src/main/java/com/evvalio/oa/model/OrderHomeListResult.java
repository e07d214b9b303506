/*
 * Holds one order detail entry with a picture string and a count; with no setters and no
 * constructor, it is read-only to callers.
 */
package com.evvalio.oa.model;

import com.evvalio.oa.base.BaseResult;

import java.io.Serializable;

/**
 * 订单 (another product): only what its users read
 */
public class OrderHomeListResult extends BaseResult implements Serializable {

    /**
     * Values can only come from something that writes the private fields directly, such as a JSON
     * reader or Java deserialization; absent keys leave the picture null and the count 0.
     */
    public static class DetailBean implements Serializable {
        private String good_picture;
        private int lack_num;

        public String getGood_picture() {
            return good_picture;
        }

        public int getLack_num() {
            return lack_num;
        }
    }
}

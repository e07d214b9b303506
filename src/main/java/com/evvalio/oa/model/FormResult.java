/*
 * Exposes a form item's label and required flag through FormProjectItemResListBean, nested in
 * DataBean. There are no setters, so nothing in this class assigns them. Unfilled, label is null
 * and required is false.
 */
package com.evvalio.oa.model;

import com.evvalio.oa.base.BaseResult;

import java.io.Serializable;

/**
 * (another product): only what its users read
 */
public class FormResult extends BaseResult implements Serializable {

    public static class DataBean implements Serializable {

        public static class FormProjectItemResListBean implements Serializable {
            private String label;
            private boolean required;

            public String getLabel() {
                return label;
            }

            public boolean isRequired() {
                return required;
            }
        }
    }
}

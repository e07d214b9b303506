/*
 * Holds a nested ListBean whose only member is a name string, exposed through a getter with no
 * matching setter.
 */
package com.evvalio.oa.model;

import com.evvalio.oa.base.BaseResult;

import java.io.Serializable;

/**
 * (another product): only what its users read
 */
public class HomeEmpResult extends BaseResult implements Serializable {

    public static class ListBean implements Serializable {
        private String name;

        public String getName() {
            return name;
        }
    }
}

/*
 * Response model that adds no fields to the base result.
 */
package com.evvalio.oa.model;

import com.evvalio.oa.base.BaseResult;

import java.io.Serializable;

public class UserInfoResult extends BaseResult implements Serializable {
}

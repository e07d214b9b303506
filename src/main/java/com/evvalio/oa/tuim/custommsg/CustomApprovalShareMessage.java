/*
 * Holds the approval-share payload that Gson fills from a message's JSON, matching keys to these
 * public field names; form_content carries the rows listed in the bubble.
 */
package com.evvalio.oa.tuim.custommsg;

import com.evvalio.oa.model.ShareBean;

import java.io.Serializable;
import java.util.List;

public class CustomApprovalShareMessage implements Serializable {

    public static final int CUSTOM_HELLO_ACTION_ID = 3;
    public String businessID = "text_link";
    public int version = 0;

    public String type;
    public String text;
    public String object_id;

    public String title;

    public String tips;

    public String employee_approval_id;

    public List<ShareBean> form_content;


}

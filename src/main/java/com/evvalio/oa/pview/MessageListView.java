/*
 * Callbacks delivering a message list and the base result of a read-state request.
 */
package com.evvalio.oa.pview;

import com.evvalio.oa.base.BaseResult;
import com.evvalio.oa.base.BaseView;
import com.evvalio.oa.model.MessageListResult;

public interface MessageListView extends BaseView {

    void getMessageList(MessageListResult result);

    void getIsReadResult(BaseResult result);

}

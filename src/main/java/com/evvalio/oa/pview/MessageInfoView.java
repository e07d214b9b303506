/*
 * View with no callbacks of its own beyond those inherited from BaseView.
 */
package com.evvalio.oa.pview;

import com.evvalio.oa.base.BaseView;

public interface MessageInfoView extends BaseView {

}

/*
 * Callback a presenter uses to hand a loaded AnnouncementResult to its screen.
 */
package com.evvalio.oa.pview;

import com.evvalio.oa.base.BaseView;
import com.evvalio.oa.model.AnnouncementResult;

public interface AnnouncementView extends BaseView {

    void getAnnouncementListResult(AnnouncementResult result);


}

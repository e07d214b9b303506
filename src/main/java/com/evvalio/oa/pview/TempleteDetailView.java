/*
 * Combines log callbacks for detail, list and saving an edited log with template callbacks for
 * template detail and approval creation in one view interface; approval creation also passes an
 * int state.
 */
package com.evvalio.oa.pview;

import com.evvalio.oa.base.BaseResult;
import com.evvalio.oa.base.BaseView;
import com.evvalio.oa.model.LogDetailResult;
import com.evvalio.oa.model.LogListResult;
import com.evvalio.oa.model.TemplateDetailResult;

public interface TempleteDetailView extends BaseView {

    //日志详情
    void getDetailResult(LogDetailResult result);
    //日志列表
    void getLogListResult(LogListResult result);
    //保存编辑后的日志
    void editLogResult(BaseResult result);

    //模板详情
    void getFormViewResult(TemplateDetailResult result);
    //生成审批单
    void creteApprovalResult(BaseResult result, int state);

}

/*
 * Pairs a court name with one Page of UserFeedDynamicsResp items. Both are set and read through
 * plain accessors with no checks.
 */
package com.norronex.walker.bean;

import cn.zz.facade.resp.Page;

public class DynamicsResp {
    private String courtName;
    private Page<UserFeedDynamicsResp> page;

    public String getCourtName() {
        return courtName;
    }

    public Page<UserFeedDynamicsResp> getPage() {
        return page;
    }

    public void setCourtName(String courtName) {
        this.courtName = courtName;
    }

    public void setPage(Page<UserFeedDynamicsResp> page) {
        this.page = page;
    }
}

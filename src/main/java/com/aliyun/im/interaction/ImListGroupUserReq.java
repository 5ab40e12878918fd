/*
 * Request for one page of a group's member list, holding the group id, sort order, page token and
 * page size, which the getters and toString read back. Left as built by the no-argument
 * constructor, it asks for token 0 and 30 members in ascending order. ImListGroupUserRsp has a
 * nextpagetoken of the same long type, so one page's token can be carried into the next request.
 */
package com.aliyun.im.interaction;

import androidx.annotation.Keep;

/**
 * 列举群成员请求
 * <p>
 * 分页拉取群成员列表，列表内含群成员userId和userExtension
 */
@Keep
public final class ImListGroupUserReq {
    /**
     * Defaults to the empty string, but the four-argument constructor stores whatever it is given,
     * so a null passed there becomes null here.
     */
    public String groupId = "";
    public ImSortType sortType = ImSortType.ASC;
    public long nextpagetoken = 0;
    public int pageSize = 30;

    public ImListGroupUserReq() {}

    public ImListGroupUserReq(String groupId, ImSortType sortType, long nextpagetoken, int pageSize) {
        this.groupId = groupId;
        // Only the enum gets a null check: passing null for sortType keeps ASC, while a null
        // groupId is stored as null.
        if (sortType != null) {
            this.sortType = sortType;
        }
        this.nextpagetoken = nextpagetoken;
        this.pageSize = pageSize;
    }

    public String getGroupId() {
        return this.groupId;
    }

    public ImSortType getSortType() {
        return this.sortType;
    }

    public long getNextpagetoken() {
        return this.nextpagetoken;
    }

    public int getPageSize() {
        return this.pageSize;
    }

    @Override
    public String toString() {
        return "ImListGroupUserReq{" +
                "groupId=" + groupId + "," +
                "sortType=" + sortType + "," +
                "nextpagetoken=" + nextpagetoken + "," +
                "pageSize=" + pageSize +
                "}";
    }
}

/*
 * Request for one page of a group's messages, holding the group id, an int type, a page token, a
 * sort order and a page size. By default it asks for token 0 and 10 messages in ascending order.
 * The field is spelled sorttype here, with getter getSorttype, unlike sortType in
 * ImListGroupUserReq. Getters and toString only read the fields back.
 */
package com.aliyun.im.interaction;

import androidx.annotation.Keep;

/**
 * 列举群消息请求
 * <p>
 * 分页拉取群消息列表
 */
@Keep
public final class ImListMessageReq {
    public String groupId = "";
/* int32 */ public int type = 0;
    public long nextpagetoken = 0;
    public ImSortType sorttype = ImSortType.ASC;
    /**
     * The default page is 10 messages, while ImListGroupUserReq defaults to 30 members.
     */
    public int pageSize = 10;

    public ImListMessageReq() {}

    /**
     * The argument order is groupId, type, nextpagetoken, sorttype, pageSize, which differs from
     * ImListGroupUserReq, where the sort order comes before the token.
     */
    public ImListMessageReq(String groupId, int type, long nextpagetoken, ImSortType sorttype, int pageSize) {
        this.groupId = groupId;
        this.type = type;
        this.nextpagetoken = nextpagetoken;
        // A null sorttype keeps ASC, while a null groupId is stored as passed.
        if (sorttype != null) {
            this.sorttype = sorttype;
        }
        this.pageSize = pageSize;
    }

    public String getGroupId() {
        return this.groupId;
    }

    public int getType() {
        return this.type;
    }

    public long getNextpagetoken() {
        return this.nextpagetoken;
    }

    public ImSortType getSorttype() {
        return this.sorttype;
    }

    public int getPageSize() {
        return this.pageSize;
    }

    @Override
    public String toString() {
        return "ImListMessageReq{" +
                "groupId=" + groupId + "," +
                "type=" + type + "," +
                "nextpagetoken=" + nextpagetoken + "," +
                "sorttype=" + sorttype + "," +
                "pageSize=" + pageSize +
                "}";
    }
}

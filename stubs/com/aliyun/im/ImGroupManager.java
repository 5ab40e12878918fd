// Part of the in-memory IM service behind the AliVCIMEngine stand-in: the engine's own
// ImGroupInterface. Groups last for the process.
package com.aliyun.im;

import com.aliyun.im.common.Error;
import com.aliyun.im.interaction.ImCancelMuteAllReq;
import com.aliyun.im.interaction.ImCloseGroupReq;
import com.aliyun.im.interaction.ImCreateGroupReq;
import com.aliyun.im.interaction.ImCreateGroupRsp;
import com.aliyun.im.interaction.ImGroupInfo;
import com.aliyun.im.interaction.ImGroupInterface;
import com.aliyun.im.interaction.ImGroupListener;
import com.aliyun.im.interaction.ImGroupMuteStatus;
import com.aliyun.im.interaction.ImGroupStatistics;
import com.aliyun.im.interaction.ImJoinGroupReq;
import com.aliyun.im.interaction.ImJoinGroupRsp;
import com.aliyun.im.interaction.ImLeaveGroupReq;
import com.aliyun.im.interaction.ImListGroupUserReq;
import com.aliyun.im.interaction.ImListGroupUserRsp;
import com.aliyun.im.interaction.ImListMuteUsersReq;
import com.aliyun.im.interaction.ImListMuteUsersRsp;
import com.aliyun.im.interaction.ImListRecentGroupUserReq;
import com.aliyun.im.interaction.ImListRecentGroupUserRsp;
import com.aliyun.im.interaction.ImMessage;
import com.aliyun.im.interaction.ImMuteAllReq;
import com.aliyun.im.interaction.ImMuteUserReq;
import com.aliyun.im.interaction.ImQueryGroupReq;
import com.aliyun.im.interaction.ImQueryGroupRsp;
import com.aliyun.im.interaction.ImSdkCallback;
import com.aliyun.im.interaction.ImSdkValueCallback;
import com.aliyun.im.interaction.ImSortType;
import com.aliyun.im.interaction.ImUser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

final class ImGroupManager extends ImGroupInterface {
    /** onExit's reason when the group was closed. */
    static final int EXIT_REASON_CLOSED = 1;
    /** How many of the latest joiners listRecentGroupUser gives. */
    static final int RECENT_USERS = 20;

    static final class Group {
        final String id;
        final String name;
        final String meta;
        boolean closed;
        boolean muteAll;
        /** In join order. */
        final LinkedHashMap<String, ImUser> members = new LinkedHashMap<>();
        final LinkedHashSet<String> mutedUsers = new LinkedHashSet<>();
        /** Sent through sendGroupMessage, in the order sent. */
        final List<ImMessage> messages = new ArrayList<>();

        Group(String id, String name, String meta) {
            this.id = id;
            this.name = name;
            this.meta = meta;
        }
    }

    private static final Map<String, Group> GROUPS = new ConcurrentHashMap<>();

    private final AliVCIMEngine engine;
    /**
     * Listeners belong to this manager while GROUPS is shared by the whole process, so a join,
     * leave, close or mute made through one engine reaches only that engine's listeners. The real
     * group service also pushes such changes to other members' clients.
     */
    private final List<ImGroupListener> listeners = new CopyOnWriteArrayList<>();

    ImGroupManager(AliVCIMEngine engine) {
        this.engine = engine;
    }

    /** The open group, or null once fail has been told why (no session, unknown or closed). */
    Group group(String groupId, Consumer<Error> fail) {
        Error error = engine.sessionError();
        Group group = groupId == null ? null : GROUPS.get(groupId);
        if (error == null && (group == null || group.closed)) {
            error = new Error(AliVCIMEngine.ERROR_GROUP_NOT_FOUND, "group " + groupId + " does not exist");
        }
        if (error != null) {
            fail.accept(error);
            return null;
        }
        return group;
    }

    /** As group, and the logged-in user must be a member. */
    Group memberGroup(String groupId, Consumer<Error> fail) {
        Group group = group(groupId, fail);
        if (group != null && !group.members.containsKey(engine.user().userId)) {
            fail.accept(new Error(AliVCIMEngine.ERROR_NOT_A_MEMBER, "not a member of group " + groupId));
            return null;
        }
        return group;
    }

    @Override
    public void createGroup(ImCreateGroupReq req, ImSdkValueCallback<ImCreateGroupRsp> callback) {
        Error error = engine.sessionError();
        if (error != null) {
            callback.onFailure(error);
            return;
        }
        Group group = new Group(UUID.randomUUID().toString(), req.groupName, req.groupMeta);
        GROUPS.put(group.id, group);
        callback.onSuccess(new ImCreateGroupRsp(group.id));
    }

    @Override
    public void joinGroup(ImJoinGroupReq req, ImSdkValueCallback<ImJoinGroupRsp> callback) {
        Group group = group(req.groupId, callback::onFailure);
        if (group == null) return;
        ImUser user = engine.user();
        group.members.put(user.userId, user);
        memberChange(group, user, true);
        callback.onSuccess(new ImJoinGroupRsp(info(group)));
    }

    @Override
    public void leaveGroup(ImLeaveGroupReq req, ImSdkCallback callback) {
        Group group = memberGroup(req.groupId, callback::onFailure);
        if (group == null) return;
        memberChange(group, group.members.remove(engine.user().userId), false);
        callback.onSuccess();
    }

    @Override
    public void closeGroup(ImCloseGroupReq req, ImSdkCallback callback) {
        Group group = group(req.groupId, callback::onFailure);
        if (group == null) return;
        group.closed = true;
        for (ImGroupListener listener : listeners) {
            listener.onExit(group.id, EXIT_REASON_CLOSED);
        }
        callback.onSuccess();
    }

    @Override
    public void queryGroup(ImQueryGroupReq req, ImSdkValueCallback<ImQueryGroupRsp> callback) {
        Group group = group(req.groupId, callback::onFailure);
        if (group != null) callback.onSuccess(new ImQueryGroupRsp(info(group)));
    }

    /** pageSize members from nextpagetoken on, in join order (ASC) or its reverse (DESC). */
    @Override
    public void listGroupUser(ImListGroupUserReq req, ImSdkValueCallback<ImListGroupUserRsp> callback) {
        Group group = group(req.groupId, callback::onFailure);
        if (group == null) return;
        List<ImUser> users = new ArrayList<>(group.members.values());
        if (req.sortType == ImSortType.DESC) Collections.reverse(users);
        int from = (int) Math.min(Math.max(req.nextpagetoken, 0), users.size());
        int to = Math.min(users.size(), from + Math.max(req.pageSize, 0));
        callback.onSuccess(new ImListGroupUserRsp(group.id, to, to < users.size(), new ArrayList<>(users.subList(from, to))));
    }

    /** The latest joiners, newest first, with the member count as total. */
    @Override
    public void listRecentGroupUser(ImListRecentGroupUserReq req, ImSdkValueCallback<ImListRecentGroupUserRsp> callback) {
        Group group = group(req.groupId, callback::onFailure);
        if (group == null) return;
        ArrayList<ImUser> users = new ArrayList<>(group.members.values());
        Collections.reverse(users);
        callback.onSuccess(new ImListRecentGroupUserRsp(group.id, users.size(),
                new ArrayList<>(users.subList(0, Math.min(RECENT_USERS, users.size())))));
    }

    @Override
    public void muteAll(ImMuteAllReq req, ImSdkCallback callback) {
        setMuteAll(req.groupId, true, callback);
    }

    @Override
    public void cancelMuteAll(ImCancelMuteAllReq req, ImSdkCallback callback) {
        setMuteAll(req.groupId, false, callback);
    }

    private void setMuteAll(String groupId, boolean muteAll, ImSdkCallback callback) {
        Group group = group(groupId, callback::onFailure);
        if (group == null) return;
        group.muteAll = muteAll;
        muteChange(group);
        callback.onSuccess();
    }

    @Override
    public void muteUser(ImMuteUserReq req, ImSdkCallback callback) {
        Group group = group(req.groupId, callback::onFailure);
        if (group == null) return;
        if (req.userList != null) group.mutedUsers.addAll(req.userList);
        muteChange(group);
        callback.onSuccess();
    }

    @Override
    public void listMuteUsers(ImListMuteUsersReq req, ImSdkValueCallback<ImListMuteUsersRsp> callback) {
        Group group = group(req.groupId, callback::onFailure);
        if (group != null) {
            callback.onSuccess(new ImListMuteUsersRsp(group.id, group.muteAll, new ArrayList<>(group.mutedUsers), new ArrayList<>()));
        }
    }

    @Override
    public void addGroupListener(ImGroupListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    @Override
    public void removeGroupListener(ImGroupListener listener) {
        listeners.remove(listener);
    }

    private static ImGroupMuteStatus muteStatus(Group group) {
        return new ImGroupMuteStatus(group.id, group.muteAll, new ArrayList<>(group.mutedUsers));
    }

    private static ImGroupInfo info(Group group) {
        return new ImGroupInfo(group.id, group.name, group.meta, new ImGroupStatistics(group.members.size()), muteStatus(group));
    }

    private void memberChange(Group group, ImUser user, boolean joined) {
        ArrayList<ImUser> changed = new ArrayList<>(Collections.singletonList(user));
        for (ImGroupListener listener : listeners) {
            listener.onMemberChange(group.id, group.members.size(), joined ? changed : new ArrayList<>(), joined ? new ArrayList<>() : changed);
        }
    }

    private void muteChange(Group group) {
        for (ImGroupListener listener : listeners) {
            listener.onMuteChange(group.id, muteStatus(group));
        }
    }
}

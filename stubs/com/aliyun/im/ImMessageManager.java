// Part of the in-memory IM service behind the AliVCIMEngine stand-in: the engine's own
// ImMessageInterface. A message reaches the message listeners of this process, that is those
// of the logged-in user.
package com.aliyun.im;

import android.text.TextUtils;

import com.aliyun.im.common.Error;
import com.aliyun.im.interaction.ImListMessageReq;
import com.aliyun.im.interaction.ImListMessageRsp;
import com.aliyun.im.interaction.ImListRecentMessageReq;
import com.aliyun.im.interaction.ImListRecentMessageRsp;
import com.aliyun.im.interaction.ImMessage;
import com.aliyun.im.interaction.ImMessageInterface;
import com.aliyun.im.interaction.ImMessageLevel;
import com.aliyun.im.interaction.ImMessageListener;
import com.aliyun.im.interaction.ImSdkValueCallback;
import com.aliyun.im.interaction.ImSendMessageToGroupReq;
import com.aliyun.im.interaction.ImSendMessageToGroupRsp;
import com.aliyun.im.interaction.ImSendMessageToUserReq;
import com.aliyun.im.interaction.ImSendMessageToUserRsp;
import com.aliyun.im.interaction.ImSortType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

final class ImMessageManager extends ImMessageInterface {
    private static final AtomicLong SEQNUM = new AtomicLong();

    private final AliVCIMEngine engine;
    private final ImGroupManager groups;
    private final List<ImMessageListener> listeners = new CopyOnWriteArrayList<>();

    ImMessageManager(AliVCIMEngine engine, ImGroupManager groups) {
        this.engine = engine;
        this.groups = groups;
    }

    /** The caller must be a member: pageSize messages of req.type (0: every type) from nextpagetoken on, in sent order (ASC) or its reverse (DESC). */
    @Override
    public void listMessage(ImListMessageReq req, ImSdkValueCallback<ImListMessageRsp> callback) {
        ImGroupManager.Group group = groups.memberGroup(req.groupId, callback::onFailure);
        if (group == null) return;
        List<ImMessage> messages = new ArrayList<>();
        for (ImMessage message : group.messages) {
            if (req.type == 0 || message.type == req.type) messages.add(message);
        }
        if (req.sorttype == ImSortType.DESC) Collections.reverse(messages);
        int from = (int) Math.min(Math.max(req.nextpagetoken, 0), messages.size());
        int to = Math.min(messages.size(), from + Math.max(req.pageSize, 0));
        callback.onSuccess(new ImListMessageRsp(group.id, to, to < messages.size(), new ArrayList<>(messages.subList(from, to))));
    }

    /** The caller must be a member: the latest messages, newest first, as many as listRecentGroupUser gives of users. */
    @Override
    public void listRecentMessage(ImListRecentMessageReq req, ImSdkValueCallback<ImListRecentMessageRsp> callback) {
        ImGroupManager.Group group = groups.memberGroup(req.groupId, callback::onFailure);
        if (group == null) return;
        ArrayList<ImMessage> messages = new ArrayList<>(group.messages);
        Collections.reverse(messages);
        callback.onSuccess(new ImListRecentMessageRsp(group.id,
                new ArrayList<>(messages.subList(0, Math.min(ImGroupManager.RECENT_USERS, messages.size())))));
    }

    /** The sender must be a member; a group muted for all, or a muted sender, fails unless skipMuteCheck. */
    @Override
    public void sendGroupMessage(ImSendMessageToGroupReq req, ImSdkValueCallback<ImSendMessageToGroupRsp> callback) {
        ImGroupManager.Group group = groups.memberGroup(req.groupId, callback::onFailure);
        if (group == null) return;
        if (!req.skipMuteCheck && (group.muteAll || group.mutedUsers.contains(engine.user().userId))) {
            callback.onFailure(new Error(AliVCIMEngine.ERROR_MUTED, "the sender is muted in group " + group.id));
            return;
        }
        ImMessage message = message(group.id, req.type, req.data, req.level);
        group.messages.add(message);
        for (ImMessageListener listener : listeners) {
            listener.onRecvGroupMessage(message, group.id);
        }
        callback.onSuccess(new ImSendMessageToGroupRsp(message.messageId));
    }

    /** A message to the logged-in user (to oneself) arrives through onRecvC2cMessage. */
    @Override
    public void sendC2cMessage(ImSendMessageToUserReq req, ImSdkValueCallback<ImSendMessageToUserRsp> callback) {
        Error error = engine.sessionError();
        if (error == null && TextUtils.isEmpty(req.receiverId)) {
            error = new Error(AliVCIMEngine.ERROR_INVALID_PARAMETER, "receiverId is empty");
        }
        if (error != null) {
            callback.onFailure(error);
            return;
        }
        ImMessage message = message("", req.type, req.data, req.level);
        // A message to any other receiver reaches no one, yet the call still reports success with
        // a message id; the real IM service delivers it to that receiver.
        if (req.receiverId.equals(engine.user().userId)) {
            for (ImMessageListener listener : listeners) {
                listener.onRecvC2cMessage(message);
            }
        }
        callback.onSuccess(new ImSendMessageToUserRsp(message.messageId));
    }

    private ImMessage message(String groupId, int type, String data, ImMessageLevel level) {
        return new ImMessage(groupId, UUID.randomUUID().toString(), type, engine.user(), data,
                SEQNUM.incrementAndGet(), System.currentTimeMillis(), level);
    }

    @Override
    public void addMessageListener(ImMessageListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    @Override
    public void removeMessageListener(ImMessageListener listener) {
        listeners.remove(listener);
    }

    @Override
    public void destroy() {
        listeners.clear();
    }
}

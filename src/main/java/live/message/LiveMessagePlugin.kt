/*
 * Bridges the Flutter method channel plugins.live_message_service to the AliVCIMEngine
 * instant-messaging SDK. Each Dart call becomes an SDK request, and each SDK callback becomes one
 * reply on the pending MethodChannel.Result. Calls are expected in order: initSDK configures the
 * engine and stores the credentials, then login reads those credentials and, once it succeeds,
 * registers this object as group and message listener, and group or message calls follow. Replies
 * are built by MessageMapper.buildResult from a success flag, an optional localized error text and
 * an optional data map. Events flow the other way: listener methods move to the UI thread and push
 * platform_* calls to Dart, and token expiry is answered by asking Dart for fresh credentials.
 */
package live.message

import app.helpers.MessageMapper
import com.aliyun.im.AliVCIMEngine
import com.aliyun.im.common.Error
import com.aliyun.im.interaction.ImAuth
import com.aliyun.im.interaction.ImCancelMuteAllReq
import com.aliyun.im.interaction.ImCloseGroupReq
import com.aliyun.im.interaction.ImCreateGroupReq
import com.aliyun.im.interaction.ImCreateGroupRsp
import com.aliyun.im.interaction.ImGroupInfo
import com.aliyun.im.interaction.ImGroupInfoStatus
import com.aliyun.im.interaction.ImGroupListener
import com.aliyun.im.interaction.ImGroupMuteStatus
import com.aliyun.im.interaction.ImJoinGroupReq
import com.aliyun.im.interaction.ImJoinGroupRsp
import com.aliyun.im.interaction.ImLeaveGroupReq
import com.aliyun.im.interaction.ImListGroupUserReq
import com.aliyun.im.interaction.ImListGroupUserRsp
import com.aliyun.im.interaction.ImListMuteUsersReq
import com.aliyun.im.interaction.ImListMuteUsersRsp
import com.aliyun.im.interaction.ImListRecentGroupUserReq
import com.aliyun.im.interaction.ImListRecentGroupUserRsp
import com.aliyun.im.interaction.ImLogLevel
import com.aliyun.im.interaction.ImLoginReq
import com.aliyun.im.interaction.ImMessage
import com.aliyun.im.interaction.ImMessageLevel
import com.aliyun.im.interaction.ImMessageListener
import com.aliyun.im.interaction.ImMuteAllReq
import com.aliyun.im.interaction.ImMuteUserReq
import com.aliyun.im.interaction.ImQueryGroupReq
import com.aliyun.im.interaction.ImQueryGroupRsp
import com.aliyun.im.interaction.ImSdkCallback
import com.aliyun.im.interaction.ImSdkConfig
import com.aliyun.im.interaction.ImSdkListener
import com.aliyun.im.interaction.ImSdkValueCallback
import com.aliyun.im.interaction.ImSendMessageToGroupReq
import com.aliyun.im.interaction.ImSendMessageToGroupRsp
import com.aliyun.im.interaction.ImSendMessageToUserReq
import com.aliyun.im.interaction.ImSendMessageToUserRsp
import com.aliyun.im.interaction.ImSortType
import com.aliyun.im.interaction.ImTokenCallback
import com.aliyun.im.interaction.ImUser
import com.obtatro.mall.R
import com.obtatro.mall.obtatro.MainActivity
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

/**
 * Holds one channel and one credentials record that all handlers share. It is constructed with the
 * hosting MainActivity, which supplies the localized error strings and the UI thread used for
 * every outgoing channel call. The same instance is also the SDK, group and message listener, so
 * it receives engine events and forwards them to Dart over the channel it created.
 */
class LiveMessagePlugin(private val activity: MainActivity) : FlutterPlugin, ImSdkListener, ImGroupListener,ImMessageListener {

    private val tag: String = "LiveMessageNewServicePlugin"
    /**
     * Created in onAttachedToEngine and null before that; every outgoing event uses a safe call,
     * so an event that arrives while this is null is dropped.
     */
    private var channel: MethodChannel? = null

    /**
     * Set only by initSDK and read only by login; if login runs first, the auth is built with a
     * null token and nonce and a timestamp of 0.
     */
    private var credentials: AuthInfo? = null

    /**
     * Replies with a failed result carrying msg. Any exception thrown by result.success is caught
     * and dropped, so a reply failure never escapes into the SDK callback that reported the error.
     */
    private fun sendError(result: MethodChannel.Result, msg: String?) {
        try {
            result.success(MessageMapper.buildResult(false, msg))
        } catch (e: Exception) {
        }
    }

    /**
     * Replies with a plain success result; unlike sendError, it does not catch exceptions from
     * result.success.
     */
    private fun sendSuccess(result: MethodChannel.Result) {
        result.success(MessageMapper.buildResult(true))
    }

    /**
     * Dispatches on the method name. Each branch either replies at once or hands result to an SDK
     * callback that replies later from onSuccess or onFailure. Arguments are checked before any
     * SDK call, and a failed check replies with a localized message and returns. Group and message
     * calls go through safe calls on groupManager and messageManager, so when a manager is null no
     * request is made and no reply is sent. An unknown method name reaches the empty else branch
     * and also gets no reply.
     */
    private fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        when (call.method) {
            "initSDK" -> {
                // A non-map argument becomes null here and then fails the checks below just like a
                // missing value.
                val data = call.arguments as? Map<*, *>
                // The value under the appId key becomes the config's appId; a present value that
                // is not a String throws ClassCastException at this cast.
                val userId = data?.get("appId") as String?
                if (userId.isNullOrEmpty()) {
                    sendError(result, activity.getString(R.string.empty_user_id))
                    return
                }
                val appSign = data?.get("appSign") as String?
                if (appSign.isNullOrEmpty()) {
                    sendError(result, activity.getString(R.string.empty_user_id))
                    return
                }

                // The timestamp arrives as a string and is parsed to Long. A missing value gives
                // 0, while a non-numeric string throws NumberFormatException before the SDK is
                // touched and before any reply is sent.
                credentials = AuthInfo(
                        data?.get("deviceId") as String?,
                        userId,
                        appSign,
                        data?.get("token") as String?,
                        (data?.get("timestamp") as String?)?.toLong() ?: 0L,
                        data?.get("nonce") as String?
                )

                // 设置配置参数
              var config =  ImSdkConfig()
                config.deviceId = credentials?.deviceId
                config.appId = userId
                config.appSign = appSign
                // 设置日志等级
                config.logLevel = ImLogLevel.DEBUG

                // 初始化 SDK
                AliVCIMEngine.instance().init(activity, config)
                // Registers this object for connection and token-expiry events such as
                // onTokenExpired; every initSDK call adds it again.
                AliVCIMEngine.instance().addSdkListener(this)
                // Success is sent as soon as init returns; no SDK callback confirms the
                // initialization.
                sendSuccess(result)
            }
            "login" -> {
                val data = call.arguments as? Map<*, *>
                val userId = data?.get("userId") as String?
                if (userId.isNullOrEmpty()) {
                    sendError(result, activity.getString(R.string.empty_user_id))
                    return
                }

                // The user id comes from the login arguments, not from the stored credentials.
                // Token, timestamp and nonce come from credentials, while the role comes from this
                // call.
                val user = ImUser()
                user.userId = userId
                user.userExtension = data?.get("userExtension") as String?
                // 设置登录参数
                var auth = ImAuth(
                        credentials?.token,
                        credentials?.timestamp ?: 0,
                        data?.get("role") as String?,
                        credentials?.nonce
                )
                var request = ImLoginReq()
                request.user = user
                request.userAuth =auth

                // 登录 IM 服务器
                AliVCIMEngine.instance().login(request, object : ImSdkCallback {
                    // Group and message listeners are added only after a successful login, so
                    // member, mute and message events reach Dart only after login or isLogin has
                    // run.
                    override fun onSuccess() {
                        AliVCIMEngine.instance().groupManager?.addGroupListener(this@LiveMessagePlugin)
                        AliVCIMEngine.instance().messageManager?.addMessageListener(this@LiveMessagePlugin)
                        sendSuccess(result)
                    }

                    override fun onFailure(error: Error?) {
                        // Only the localized connection-failure text is sent; the SDK error detail
                        // is not included.
                        sendError(result, activity.getString(R.string.establish_connection_failed))
                    }
                })
            }
            "logout" -> {
                AliVCIMEngine.instance().logout(object : ImSdkCallback {
                    override fun onSuccess() {
                        sendSuccess(result)
                    }

                    override fun onFailure(error: Error?) {
                        // The localized prefix and the SDK message are joined with a full-width
                        // colon; a null error leaves only the prefix and the colon.
                        sendError(result, "${activity.getString(R.string.logout_failed)}：${error?.msg
                                ?: ""}")
                    }
                })

            }
            "createGroup" -> {
                val data = call.arguments as? Map<*, *>
                // 设置创建群参数并创建群
                val req = ImCreateGroupReq()
                // A missing groupName falls back to a fixed default name and a missing groupMeta
                // to an empty string, so this branch has no argument check to fail.
                req.groupName = (data?.get("groupName") as String?) ?: "测试"
                req.groupMeta = data?.get("groupMeta") as String? ?: ""
                // 群管理类创建群
                AliVCIMEngine.instance().groupManager?.createGroup(req, object : ImSdkValueCallback<ImCreateGroupRsp> {
                    override fun onSuccess(t: ImCreateGroupRsp?) {
                        // Only the new group id is returned, and it is null when the SDK response
                        // is null.
                        result.success(MessageMapper.buildResult(true, data = mapOf(
                                "groupId" to t?.groupId,
                        )))
                    }

                    override fun onFailure(error: Error?) {
                        sendError(result, "${activity.getString(R.string.create_message_group_failed)}${error?.msg
                                ?: ""}")
                    }
                })

            }
            "destroy" -> {
                // Shuts the engine down and replies at once; the stored credentials and the field
                // values of this object are left as they are.
                AliVCIMEngine.instance().unInit()
                sendSuccess(result)
            }
            "joinGroup" -> {
                val data = call.arguments as? Map<*, *>
                // Every group-scoped branch rejects a null or empty groupId with group_id_empty
                // before building its request.
                val groupId = data?.get("groupId") as String?
                if (groupId.isNullOrEmpty()) {
                    sendError(result, activity.getString(R.string.group_id_empty))
                    return
                }
                val req = ImJoinGroupReq()
                req.groupId = groupId
                // 加入群聊
                AliVCIMEngine.instance().groupManager?.joinGroup(req, object : ImSdkValueCallback<ImJoinGroupRsp> {
                    // The join response content is ignored; Dart receives only the success flag.
                    override fun onSuccess(t: ImJoinGroupRsp?) {
                        sendSuccess(result)
                    }

                    override fun onFailure(error: Error?) {
                        sendError(result, "${activity.getString(R.string.join_message_group_failed)}${error?.msg
                                ?: ""}")
                    }
                })
            }
            "getGroup" -> {
                val data = call.arguments as? Map<*, *>
                val groupId = data?.get("groupId") as String?
                if (groupId.isNullOrEmpty()) {
                    sendError(result, activity.getString(R.string.group_id_empty))
                    return
                }
                // 查询群详情
                val req = ImQueryGroupReq()
                req.groupId = groupId

                AliVCIMEngine.instance().groupManager?.queryGroup(req, object : ImSdkValueCallback<ImQueryGroupRsp> {
                    override fun onSuccess(t: ImQueryGroupRsp?) {
                        // Fields are read through safe calls, so a response without groupInfo,
                        // statistics or muteStatus yields null values instead of an error;
                        // muteUserList is passed on exactly as the SDK returns it.
                        result.success(MessageMapper.buildResult(true,
                                 data = hashMapOf(
                                        "groupId" to  t?.groupInfo?.groupId,
                                        "groupName" to t?.groupInfo?.groupName,
                                        "onlineCount" to t?.groupInfo?.statistics?.onlineCount,
                                        "muteUserList" to t?.groupInfo?.muteStatus?.muteUserList,
                                )))

                    }

                    override fun onFailure(error: Error?) {
                        sendError(result, "${activity.getString(R.string.get_message_group_details_failed)}${error?.msg
                                ?: ""}")
                    }
                })
            }
            "sendTextMessage" -> {
                val data = call.arguments as? Map<*, *>

                val groupId = data?.get("groupId") as String?
                if (groupId.isNullOrEmpty()) {
                    sendError(result, activity.getString(R.string.group_id_empty))
                    return
                }
                // Both a null and an empty message are refused, so the SDK is never asked to send
                // empty text.
                val data_message = data?.get("message") as String?
                if (data_message.isNullOrEmpty()) {
                    sendError(result, activity.getString(R.string.empty_message))
                    return
                }
                val req = ImSendMessageToGroupReq()
                // 设置发送群消息参数
                req.groupId = groupId
                req.data = data_message
                // Group text is sent with type 20000 at normal level, with the mute check and the
                // audit left on.
                req.type = 20000
                req.skipMuteCheck = false
                req.skipAudit = false
                req.level = ImMessageLevel.NORMAL
                // 发送群消息
                AliVCIMEngine.instance().messageManager?.sendGroupMessage(req, object : ImSdkValueCallback<ImSendMessageToGroupRsp> {
                    override fun onSuccess(t: ImSendMessageToGroupRsp?) {
                        sendSuccess(result)
                    }

                    override fun onFailure(error: Error?) {
                        sendError(result, "${activity.getString(R.string.send_message_failed)}${error?.msg
                                ?: ""}")
                    }
                })
            }
            "sendC2CMessage" -> {
                val data = call.arguments as? Map<*, *>

                // The receiver id is read from the reveiverId key, so Dart callers must send that
                // exact key name.
                val userId = data?.get("reveiverId") as String?
                if (userId.isNullOrEmpty()) {
                    sendError(result, activity.getString(R.string.receiver_id_empty))
                    return
                }
                val data_message = data?.get("message") as String?
                if (data_message.isNullOrEmpty()) {
                    sendError(result, activity.getString(R.string.empty_message))
                    return
                }

                // 设置发送单聊消息参数
                var send_request = ImSendMessageToUserReq()
                send_request.receiverId = userId
                send_request.data = data_message
                // Direct messages use type 20001 and keep the audit on; this request type has no
                // mute-check flag to set.
                send_request.type = 20001
                send_request.skipAudit = false
                send_request.level = ImMessageLevel.NORMAL

                // 发送单聊消息
                AliVCIMEngine.instance().messageManager?.sendC2cMessage(send_request, object : ImSdkValueCallback<ImSendMessageToUserRsp> {
                    override fun onSuccess(t: ImSendMessageToUserRsp?) {
                        sendSuccess(result)
                    }

                    override fun onFailure(error: Error?) {
                        sendError(result, "${activity.getString(R.string.send_message_failed)}${error?.msg
                                ?: ""}")
                    }
                })
            }
            "leaveGroup" -> {
                val data = call.arguments as? Map<*, *>
                val groupId = data?.get("groupId") as String?
                if (groupId.isNullOrEmpty()) {
                    sendError(result, activity.getString(R.string.group_id_empty))
                    return
                }

                // 构造离群参数
                val request = ImLeaveGroupReq()
                request.groupId = groupId

                // 调用离群接口
                AliVCIMEngine.instance().groupManager?.leaveGroup(request, object : ImSdkCallback {
                    override fun onSuccess() {
                        // The reply is sent first, then both listeners are removed, so after
                        // leaving, no member, mute or message events reach Dart until login or
                        // isLogin registers them again.
                        sendSuccess(result)
                        AliVCIMEngine.instance().groupManager?.removeGroupListener(this@LiveMessagePlugin)
                        AliVCIMEngine.instance().messageManager?.removeMessageListener(this@LiveMessagePlugin)
                    }

                    override fun onFailure(error: Error?) {
                        sendError(result, "${activity.getString(R.string.leave_message_group_failed)}${error?.msg
                                ?: ""}")
                    }
                })
            }
            "closeGroup" -> {

                val data = call.arguments as? Map<*, *>
                val groupId = data?.get("groupId") as String?
                if (groupId.isNullOrEmpty()) {
                    sendError(result, activity.getString(R.string.group_id_empty))
                    return
                }
                //删除群聊
                val req = ImCloseGroupReq()
                req.groupId = groupId
                AliVCIMEngine.instance().groupManager?.closeGroup(req, object : ImSdkCallback {
                    override fun onSuccess() {
                        sendSuccess(result)
                        // Only the group listener is removed here; the message listener stays
                        // registered.
                        AliVCIMEngine.instance().groupManager?.removeGroupListener(this@LiveMessagePlugin)
                    }

                    override fun onFailure(error: Error?) {
                        sendError(result, "${activity.getString(R.string.close_message_group_failed)}：${error?.msg
                                ?: ""}")
                    }
                })

            }
            "isLogin" -> {

                // When logged in, both listeners are removed and then added back, so the outcome
                // does not depend on whether login or an earlier isLogin already registered them.
                // When not logged in, the reply is a failure with an empty message.
                val isLogin = AliVCIMEngine.instance().isLogin()
                if (isLogin) {
                    AliVCIMEngine.instance().groupManager?.removeGroupListener(this)
                    AliVCIMEngine.instance().messageManager?.removeMessageListener(this)

                    AliVCIMEngine.instance().groupManager?.addGroupListener(this)
                    AliVCIMEngine.instance().messageManager?.addMessageListener(this)
                    sendSuccess(result)
                } else {
                    sendError(result, "")
                }

            }
            "getGroupUserByIdList" -> {
                var data = call.arguments as? Map<*, *>
                var groupId = data?.get("groupId") as String?

                if (groupId.isNullOrEmpty()) {
                    sendError(result, activity.getString(R.string.group_id_empty))
                    return
                }
                // The page token arrives as a decimal string and is parsed to Long. A missing
                // token requests the first page, while a non-numeric string throws
                // NumberFormatException before any reply.
                var nextPageToken = data?.get("nextPageToken") as String?
                var pageToken: Long? = null
                if (nextPageToken != null) {
                    pageToken = nextPageToken.toLong()
                }

                //获取群所有成员
                val request = ImListGroupUserReq()
                request.groupId = groupId
                //配置群用户排序方式和分页设置
                request.sortType = ImSortType.ASC
                // Requests pages of 10 users in ascending order; the token is set only when Dart
                // sent one.
                request.pageSize = 10
                if (pageToken != null) {
                    request.nextpagetoken = pageToken
                }
                //获取群所有成员
                AliVCIMEngine.instance().groupManager?.listGroupUser(request, object : ImSdkValueCallback<ImListGroupUserRsp> {
                    override fun onSuccess(t: ImListGroupUserRsp?) {
                        // Each SDK user becomes a map with userId and userExtension. A null
                        // response or user list gives an empty users list rather than an error.
                        var userdata = arrayListOf<Map<*,*>>()
                        t?.userList?.let {
                            for (item in it) {
                                val userMap = hashMapOf(
                                        "userId" to item.userId,
                                        "userExtension" to item.userExtension,
                                )
                                userdata.add(userMap)
                            }
                        }
                        // The reply data holds only the users list under the users key.
                        result.success(MessageMapper.buildResult(true, data = mapOf(
                                "users" to userdata,
                        )))
                    }

                    override fun onFailure(error: Error?) {
                        sendError(result, "${activity.getString(R.string.query_all_members_failed)}${error?.msg
                                ?: ""}")
                    }
                })
            }
            "listGroupUser" -> {
                val data = call.arguments as? Map<*, *>
                val groupId = data?.get("groupId") as String?
                if (groupId.isNullOrEmpty()) {
                    sendError(result, activity.getString(R.string.group_id_empty))
                    return
                }
                //获取群最近成员列表
                val request = ImListRecentGroupUserReq()
                // Recent members are requested with the group id alone; no page size, token or
                // sort order is set.
                request.groupId = groupId
                //获取群最近成员
                AliVCIMEngine.instance().groupManager?.listRecentGroupUser(request, object : ImSdkValueCallback<ImListRecentGroupUserRsp> {
                    override fun onSuccess(t: ImListRecentGroupUserRsp?) {
                        // Builds the same userId and userExtension maps as getGroupUserByIdList,
                        // so Dart can parse both replies alike.
                        var userdata = arrayListOf<Map<*,*>>()
                        t?.userList?.let {
                            for (item in it) {
                                val userMap = hashMapOf(
                                        "userId" to item.userId,
                                        "userExtension" to item.userExtension,
                                )
                                userdata.add(userMap)
                            }
                        }
                        result.success(MessageMapper.buildResult(true, data = mapOf(
                                "users" to userdata,
                        )))
                    }

                    override fun onFailure(error: Error?) {
                        sendError(result, "${activity.getString(R.string.query_recent_members_failed)}${error?.msg
                                ?: ""}")
                    }
                })

            }
            "muteAll" -> {
                val data = call.arguments as? Map<*,*>
                val groupId = data?.get("groupId") as String?
                if (groupId.isNullOrEmpty()) {
                    sendError(result, activity.getString(R.string.group_id_empty))
                    return
                }
                // 设置禁言/取消禁言群参数（ImMuteAllReq/ImCancelMuteAllReq）生成请求
                val request = ImMuteAllReq()
                // Mute-all and cancel-mute-all take the same groupId-only request shape and both
                // reply with a bare success flag.
                request.groupId = groupId
                //  禁言群（全员禁言）
                AliVCIMEngine.instance().groupManager?.muteAll(request, object : ImSdkCallback {
                    override fun onSuccess() {
                        sendSuccess(result)
                    }

                    override fun onFailure(error: Error?) {
                        sendError(result, "${activity.getString(R.string.mute_message_group_failed)}${error?.msg
                                ?: ""}")
                    }
                })

            }
            "cancelMuteAll" -> {
                val data = call.arguments as? Map<*,*>
                val groupId = data?.get("groupId") as String?
                if (groupId.isNullOrEmpty()) {
                    sendError(result, activity.getString(R.string.group_id_empty))
                    return
                }
                val request = ImCancelMuteAllReq()
                request.groupId = groupId
                // 取消禁言群（全员禁言）
                AliVCIMEngine.instance().groupManager?.cancelMuteAll(request, object : ImSdkCallback {
                    override fun onSuccess() {
                        sendSuccess(result)
                    }

                    override fun onFailure(error: Error?) {
                        sendError(result, "${activity.getString(R.string.unmute_message_group_failed)}${error?.msg
                                ?: ""}")
                    }
                })
            }
            "muteUsers" -> {
                //禁言用户
                val data = call.arguments as? Map<String, Any?>
                // This branch replies through result.success directly rather than sendError, so
                // exceptions from these validation replies are not caught.
                val groupId = data?.get("groupId") as String?
                if (groupId.isNullOrEmpty()) {
                    result.success(MessageMapper.buildResult(false, activity.getString(R.string.group_id_empty)))
                    return
                }
                //获取禁言用户列表
                val userlist = data?.get("userList") as? ArrayList<String>
                if (userlist != null) {
                    if (userlist.isEmpty()) {
                        result.success(MessageMapper.buildResult(false, activity.getString(R.string.userlist_message)))
                        return
                    }
                }
                //进行禁言
                val req = ImMuteUserReq()
                req.groupId = groupId
                // The list object from the channel arguments is handed to the request as is.
                req.userList = userlist
                //禁言群成员
                AliVCIMEngine.instance().groupManager?.muteUser(req, object : ImSdkCallback {
                    override fun onSuccess() {

                        sendSuccess(result)
                    }

                    override fun onFailure(error: Error?) {
                        sendError(result, "${activity.getString(R.string.muted_members_list_failed)}${error?.msg
                                ?: ""}")
                    }
                })
            }
            "listMuteUsers" -> {

                val data = call.arguments as? Map<String, Any?>
                val groupId = data?.get("groupId") as String?
                if (groupId.isNullOrEmpty()) {
                    sendError(result, activity.getString(R.string.group_id_empty))
                    return
                }
                val request = ImListMuteUsersReq()
                request.groupId = groupId
                //  查询群所有禁言成员
                AliVCIMEngine.instance().groupManager?.listMuteUsers(request, object : ImSdkValueCallback<ImListMuteUsersRsp> {
                    override fun onSuccess(t: ImListMuteUsersRsp?) {
                        // The mute list is forwarded as returned; a null response gives a null
                        // muteUserList.
                        result.success(MessageMapper.buildResult(true, data = mapOf(
                                "muteUserList" to t?.muteUserList,
                        )))
                    }

                    override fun onFailure(error: Error?) {
                        sendError(result, "${activity.getString(R.string.query_muted_members_failed)}${error?.msg
                                ?: ""}")
                    }
                })

            }
            else -> {

            }
        }

    }

    override fun onAttachedToEngine(binding: FlutterPlugin.FlutterPluginBinding) {

        // The channel name must match the one used on the Dart side, and every incoming call is
        // routed to onMethodCall.
        channel = MethodChannel(binding.binaryMessenger, "plugins.live_message_service")
        channel?.setMethodCallHandler { call, result ->
            onMethodCall(call, result)
        }
    }

    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        // Only the handler is cleared; the channel field keeps its reference.
        channel?.setMethodCallHandler(null)

    }

    /**
     * Asks Dart for fresh credentials through platform_tokenExpired. The SDK callback is completed
     * only when Dart replies successfully with a map holding non-empty token, nonce and timestamp
     * strings. Any missing value, an error reply or notImplemented returns without answering
     * callback.
     */
    override fun onTokenExpired(callback: ImTokenCallback?) {
        // MethodChannel.invokeMethod has to run on the Android main thread, which is why every
        // outgoing event in this class is posted through runOnUiThread.
        activity.runOnUiThread {
            // 调用 channel 的 invokeMethod 发送回调
            channel?.invokeMethod("platform_tokenExpired", null, object : MethodChannel.Result {
                override fun notImplemented() {

                }

                override fun error(errorCode: String, errorMsg: String?, errorDetails: Any?) {
                }

                override fun success(result: Any?) {
                    val data = result as? Map<String, Any?>
                    val token = data?.get("token") as? String
                    if (token.isNullOrEmpty()) {
                        return;
                    }
                    val nonce = data?.get("nonce") as String?
                    if (nonce.isNullOrEmpty()) {
                        return;
                    }
                    val timestamp = data?.get("timestamp") as String?
                    if (timestamp.isNullOrEmpty()) {
                        return;
                    }

                    val auth = ImAuth().apply {
                        this.token = token
                        // The timestamp string is parsed to Long, so a non-numeric value throws
                        // NumberFormatException inside this reply handler.
                        this.timestamp = timestamp?.toLong() ?: 0
                        // A missing or non-string role falls back to admin.
                        this.role = (data?.get("role") as? String) ?: "admin"
                    }

                    // Passes a lambda that returns the new auth to the SDK callback's onSuccess.
                    callback?.onSuccess {
                        auth
                    }
                }

            })
        }
    }


    override fun onConnecting() {

    }

    override fun onConnectSuccess() {

    }

    override fun onConnectFailed(error: Error?) {

    }

    override fun onDisconnect(code: Int) {

    }

    override fun onReconnectSuccess(list: ArrayList<ImGroupInfo>?) {

    }

    /**
     * Reports either joins or leaves, never both. A non-empty join list sends platform_onJoinGroup
     * with those users; otherwise platform_onLeaveGroup is sent with the quit list. For example, a
     * join of 2 users together with a quit of 1 sends only the join event with 2 users. An empty
     * join with a quit of 3 sends a leave event with 3 users.
     */
    override fun onMemberChange(groupId: String?, type: Int, join: ArrayList<ImUser>?, quit: ArrayList<ImUser>?) {
        //登录成功才能走到这里
        activity.runOnUiThread {
            // 调用 channel 的 invokeMethod 发送回调
            var method = "platform_onJoinGroup"
            var members_data = join
            if ((join?.size ?: 0) > 0) {
                members_data = join

            } else {
                method = "platform_onLeaveGroup"
                members_data = quit
            }
            var users = arrayListOf<HashMap<String, Any?>>()
            members_data?.let {
                for (user in it) {
                    val user_dic = hashMapOf<String, Any?>(
                            "userId" to user.userId,
                            "userExtension" to user.userExtension
                    )
                    users.add(user_dic)
                }
            }
            // The SDK's type integer is sent under the memberCount key, a null groupId becomes an
            // empty string, and a null member list gives an empty users list.
            channel?.invokeMethod(method, hashMapOf<String, Any?>(
                    "groupId" to (groupId ?: ""),
                    "memberCount" to type,
                    "users" to users
            ))
        }
    }

    override fun onInfoChange(groupId: String?, imGroupInfoStatus: ImGroupInfoStatus?) {

    }

    override fun onExit(groupId: String?, reason: Int) {

    }

    /**
     * A status whose muteAll is true sends platform_onMuteGroup. A false value or a null status
     * sends platform_onCancelMuteGroup. Neither call carries the group id or the muted users.
     */
    override fun onMuteChange(groupId: String?, status: ImGroupMuteStatus?) {
        activity.runOnUiThread {
            // 调用 channel 的 invokeMethod 发送回调
            if (status?.muteAll == true) {
                channel?.invokeMethod("platform_onMuteGroup", null)
            } else {
                channel?.invokeMethod("platform_onCancelMuteGroup", null)
            }
        }
    }

    /**
     * A null message is replaced by a new ImMessage, so MessageMapper.toMap always receives an
     * object.
     */
    override fun onRecvC2cMessage(message: ImMessage?) {
        // 收到单聊消息时回调
        activity.runOnUiThread {
            // 调用 channel 的 invokeMethod 发送回调
            channel?.invokeMethod("platform_C2CMessage",  MessageMapper.toMap(message ?: ImMessage()))
        }
    }

    /**
     * Group messages are forwarded under platform_customMessage with the same null-message
     * fallback; the separate groupId parameter is not added to the payload.
     */
    override fun onRecvGroupMessage(message: ImMessage?, groupId: String?) {
        activity.runOnUiThread {
            // 调用 channel 的 invokeMethod 发送回调
            channel?.invokeMethod("platform_customMessage",  MessageMapper.toMap(message ?: ImMessage()))
        }
    }
}

/*
 * Drives the IM plugin only through its Dart channel, and the IM engine answers with plain English
 * error texts. Replies are maps with res plus data or msg; the helpers assert res and unwrap the
 * rest. Events the plugin sends to Dart are read back with received. Every test ends with destroy,
 * so no login carries into the next test.
 */
package live.message

import app.start.DartPlayer
import com.aliyun.im.AliVCIMEngine
import com.aliyun.im.common.Error
import com.aliyun.im.interaction.ImListMessageReq
import com.aliyun.im.interaction.ImListMessageRsp
import com.aliyun.im.interaction.ImListRecentMessageReq
import com.aliyun.im.interaction.ImListRecentMessageRsp
import com.aliyun.im.interaction.ImSdkValueCallback
import com.aliyun.im.interaction.ImSortType
import com.obtatro.mall.R
import com.obtatro.mall.obtatro.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LiveMessagePluginTest {
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    private val dart = DartPlayer(activity)
    /**
     * Works as a token expiry that is still valid, whereas "0" and "1" in the renewal test count
     * as expired.
     */
    private val future = "4102444800"

    @After
    fun destroy() {
        call("destroy")
    }

    private fun call(method: String, args: Map<String, Any?>? = null) =
        dart.invoke("plugins.live_message_service", method, args)!!.value as Map<*, *>

    /**
     * Asserts res is true, showing the whole reply on failure, and returns data, which may be
     * absent.
     */
    private fun ok(method: String, args: Map<String, Any?>? = null): Map<*, *>? =
        call(method, args).also { assertEquals(it.toString(), true, it["res"]) }["data"] as Map<*, *>?

    private fun failure(method: String, args: Map<String, Any?>? = null): Any? =
        call(method, args).also { assertEquals(false, it["res"]) }["msg"]

    private fun text(id: Int) = activity.getString(id)

    /**
     * Every credential is filled in, so only the timestamp varies between tests.
     */
    private fun init(timestamp: String = future) =
        ok("initSDK", mapOf("appId" to "app", "appSign" to "sign", "token" to "token", "timestamp" to timestamp, "nonce" to "n"))

    private fun login(user: String = "alice") {
        init()
        // Each user's extension is "ext-" plus the id, which group events and message senders echo
        // back.
        ok("login", mapOf("userId" to user, "userExtension" to "ext-$user"))
    }

    private fun newGroup(): String {
        // The group id comes from createGroup's data. The join that follows raises the one
        // platform_onJoinGroup event the lifecycle test expects.
        val groupId = ok("createGroup", mapOf("groupName" to "room", "groupMeta" to "meta"))!!["groupId"] as String
        ok("joinGroup", mapOf("groupId" to groupId))
        return groupId
    }

    private fun events(method: String) = dart.received(method).map { it.arguments }

    @Test
    fun sessionLoginIsLoginLogoutAndDestroy() {
        login()
        ok("isLogin")
        ok("logout")
        // A logged-out isLogin replies with res false and no msg.
        assertEquals(mapOf("res" to false), call("isLogin"))
        // Logout failures join the text and the engine's message with a full-width colon. Most
        // other failures append the message directly.
        assertEquals("${text(R.string.logout_failed)}：nobody is logged in", failure("logout"))
        login()
        ok("destroy")
        assertEquals(mapOf("res" to false), call("isLogin"))
    }

    @Test
    fun anExpiredTokenIsRenewedByDartsAnswer() {
        // The canned answer is what the plugin gets when it asks Dart for a fresh token. A login
        // with the expired "0" must ask exactly once and then succeed.
        dart.answers["platform_tokenExpired"] = mapOf("token" to "new", "nonce" to "n2", "timestamp" to future)
        init(timestamp = "0")
        ok("login", mapOf("userId" to "alice"))
        assertEquals(1, events("platform_tokenExpired").size)
        ok("isLogin")

        ok("logout")
        // A renewed token that is itself expired makes login fail with the connection error.
        dart.answers["platform_tokenExpired"] = mapOf("token" to "new", "nonce" to "n2", "timestamp" to "1")
        assertEquals(text(R.string.establish_connection_failed), failure("login", mapOf("userId" to "alice")))
    }

    @Test
    fun argumentsAreCheckedBeforeTheService() {
        // Before initSDK, login fails as a connection error. initSDK needs both appId and appSign,
        // and reports either one missing with the empty-user-id text.
        assertEquals(text(R.string.establish_connection_failed), failure("login", mapOf("userId" to "alice")))
        assertEquals(text(R.string.empty_user_id), failure("initSDK", mapOf("appSign" to "sign")))
        assertEquals(text(R.string.empty_user_id), failure("initSDK", mapOf("appId" to "app")))
        init()
        assertEquals(text(R.string.empty_user_id), failure("login", mapOf("userId" to "")))
        // Every group method checks groupId first, so a call carrying only a message fails on the
        // id.
        for (method in listOf("joinGroup", "getGroup", "sendTextMessage", "leaveGroup", "closeGroup", "getGroupUserByIdList",
                "listGroupUser", "muteAll", "cancelMuteAll", "muteUsers", "listMuteUsers")) {
            assertEquals(method, text(R.string.group_id_empty), failure(method, mapOf("message" to "hi")))
        }
        assertEquals(text(R.string.empty_message), failure("sendTextMessage", mapOf("groupId" to "g")))
        assertEquals(text(R.string.receiver_id_empty), failure("sendC2CMessage", mapOf("message" to "hi")))
        // reveiverId is the key the plugin reads for the receiver.
        assertEquals(text(R.string.empty_message), failure("sendC2CMessage", mapOf("reveiverId" to "bob")))
        assertEquals(text(R.string.userlist_message), failure("muteUsers", mapOf("groupId" to "g", "userList" to arrayListOf<String>())))
    }

    @Test
    fun failuresCarryTheServicesMessage() {
        init()
        // The engine's error is appended after the localized prefix, so its exact English text
        // must match.
        assertEquals("${text(R.string.create_message_group_failed)}nobody is logged in", failure("createGroup"))
        ok("login", mapOf("userId" to "alice"))
        assertEquals("${text(R.string.get_message_group_details_failed)}group nope does not exist",
            failure("getGroup", mapOf("groupId" to "nope")))
        assertEquals("${text(R.string.leave_message_group_failed)}group nope does not exist",
            failure("leaveGroup", mapOf("groupId" to "nope")))
    }

    @Test
    fun groupLifecycleReachesDart() {
        login()
        val groupId = newGroup()
        val alice = mapOf("userId" to "alice", "userExtension" to "ext-alice")
        // Join and leave events both list the acting user. memberCount is counted after the
        // change: 1 on join, 0 on leave.
        assertEquals(listOf(mapOf("groupId" to groupId, "memberCount" to 1, "users" to listOf(alice))), events("platform_onJoinGroup"))
        assertEquals(mapOf("groupId" to groupId, "groupName" to "room", "onlineCount" to 1, "muteUserList" to listOf<String>()),
            ok("getGroup", mapOf("groupId" to groupId)))

        ok("leaveGroup", mapOf("groupId" to groupId))
        assertEquals(listOf(mapOf("groupId" to groupId, "memberCount" to 0, "users" to listOf(alice))), events("platform_onLeaveGroup"))
        // Leaving twice fails; only the prefix is checked, since the rest comes from the engine.
        assertTrue(failure("leaveGroup", mapOf("groupId" to groupId)).toString().startsWith(text(R.string.leave_message_group_failed)))

        // After closeGroup the group no longer exists for either close or join.
        ok("closeGroup", mapOf("groupId" to groupId))
        assertEquals("${text(R.string.close_message_group_failed)}：group $groupId does not exist",
            failure("closeGroup", mapOf("groupId" to groupId)))
        assertEquals("${text(R.string.join_message_group_failed)}group $groupId does not exist",
            failure("joinGroup", mapOf("groupId" to groupId)))
    }

    @Test
    fun groupAndC2cMessagesReachDart() {
        login()
        val groupId = newGroup()
        ok("sendTextMessage", mapOf("groupId" to groupId, "message" to "hello"))
        val message = events("platform_customMessage").single() as Map<*, *>
        assertEquals(groupId, message["groupId"])
        assertEquals("hello", message["data"])
        assertEquals(mapOf("userID" to "alice", "userExtension" to "ext-alice"), message["senderInfo"])

        ok("sendC2CMessage", mapOf("reveiverId" to "bob", "message" to "to bob"))
        // A C2C message to another user raises no event here. Only one sent to the logged-in user
        // comes back, with an empty groupId.
        assertTrue(events("platform_C2CMessage").isEmpty())
        ok("sendC2CMessage", mapOf("reveiverId" to "alice", "message" to "to me"))
        assertEquals(listOf("" to "to me"), events("platform_C2CMessage").map { (it as Map<*, *>)["groupId"] to it["data"] })

        // carol's login replaces alice's, and carol never joined, so her send is refused as a
        // non-member.
        login("carol")
        assertEquals("${text(R.string.send_message_failed)}not a member of group $groupId",
            failure("sendTextMessage", mapOf("groupId" to groupId, "message" to "hi")))
    }

    @Test
    fun mutingBlocksMessagesAndReachesDart() {
        login()
        val groupId = newGroup()
        val group = mapOf("groupId" to groupId)
        val send = group + ("message" to "hi")
        val muted = "${text(R.string.send_message_failed)}the sender is muted in group $groupId"
        // muteAll and muteUsers block sending with the same muted text, and each mute change
        // raises its own event.
        ok("muteAll", group)
        assertEquals(1, events("platform_onMuteGroup").size)
        assertEquals(muted, failure("sendTextMessage", send))
        ok("cancelMuteAll", group)
        assertEquals(1, events("platform_onCancelMuteGroup").size)
        ok("sendTextMessage", send)

        ok("muteUsers", group + ("userList" to arrayListOf("alice")))
        assertEquals(muted, failure("sendTextMessage", send))
        assertEquals(mapOf("muteUserList" to listOf("alice")), ok("listMuteUsers", group))
    }

    @Test
    fun memberListsArePagedAndRecentFirst() {
        login("u1")
        val groupId = newGroup()
        // Twelve members join in order. getGroupUserByIdList gives ten in join order and
        // nextPageToken "10" gives the last two; listGroupUser gives all twelve newest first.
        for (i in 2..12) {
            login("u$i")
            ok("joinGroup", mapOf("groupId" to groupId))
        }
        fun ids(data: Map<*, *>?) = (data!!["users"] as List<*>).map { (it as Map<*, *>)["userId"] }
        assertEquals((1..10).map { "u$it" }, ids(ok("getGroupUserByIdList", mapOf("groupId" to groupId))))
        assertEquals(listOf("u11", "u12"), ids(ok("getGroupUserByIdList", mapOf("groupId" to groupId, "nextPageToken" to "10"))))
        assertEquals((12 downTo 1).map { "u$it" }, ids(ok("listGroupUser", mapOf("groupId" to groupId))))
    }

    /**
     * Captures a callback's outcome. value is read right after each call, so the engine has to
     * answer before listMessage returns.
     */
    private class Answer<T> : ImSdkValueCallback<T> {
        var value: T? = null
        var error: Error? = null
        override fun onSuccess(value: T) { this.value = value }
        override fun onFailure(error: Error) { this.error = error }
    }

    @Test
    fun groupMessagesArePagedAndRecentFirst() {
        login()
        val groupId = newGroup()
        for (text in listOf("m1", "m2", "m3")) ok("sendTextMessage", mapOf("groupId" to groupId, "message" to text))
        val messages = AliVCIMEngine.instance().messageManager
        fun page(token: Long, sort: ImSortType) =
            Answer<ImListMessageRsp>().also { messages.listMessage(ImListMessageReq(groupId, 0, token, sort, 2), it) }.value!!
        // With pages of two ascending, the first gives m1 and m2 with hasmore set, and its
        // nextpagetoken leads to m3 and no more. Descending starts from m3.
        val first = page(0, ImSortType.ASC)
        assertEquals(listOf("m1", "m2"), first.messageList.map { it.data })
        assertTrue(first.hasmore)
        val second = page(first.nextpagetoken, ImSortType.ASC)
        assertEquals(listOf("m3") to false, second.messageList.map { it.data } to second.hasmore)
        assertEquals(listOf("m3", "m2"), page(0, ImSortType.DESC).messageList.map { it.data })

        // listRecentMessage returns all three newest first, and an unknown group fails with the
        // engine's plain message.
        val recent = Answer<ImListRecentMessageRsp>().also { messages.listRecentMessage(ImListRecentMessageReq(groupId), it) }
        assertEquals(listOf("m3", "m2", "m1"), recent.value!!.messageList.map { it.data })
        val unknown = Answer<ImListMessageRsp>().also { messages.listMessage(ImListMessageReq("nope", 0, 0, null, 2), it) }
        assertEquals("group nope does not exist", unknown.error!!.msg)
    }
}

/*
 * Drives the upload channel end to end against a local OssServer that writes objects under a
 * temporary folder. Each test checks both the reply Dart receives and the bytes stored for bucket
 * and key.
 */
package app.helpers

import app.start.DartPlayer
import com.obtatro.mall.R
import com.obtatro.mall.obtatro.MainActivity
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import oss.server.OssServer
import java.io.File

@RunWith(RobolectricTestRunner::class)
class OssUploaderTest {
    @get:Rule
    val folder = TemporaryFolder()

    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    private val dart = DartPlayer(activity)
    private val storage by lazy { folder.newFolder("oss") }
    /**
     * Port 0 lets the server pick a free port, which the endpoint below reads back through
     * server.port. The one key pair given is what a good upload signs with.
     */
    private val server by lazy { OssServer(0, storage.toPath(), mapOf("key-id" to "key-secret")).apply { start() } }

    @After
    fun stop() = server.stop()

    /**
     * Always sends the same bucket and object key, so both tests look at bucket/videos/clip.mp4.
     * ?.value is the map the channel replied with.
     */
    private fun upload(secret: String, data: String) = dart.invoke("plugins.oss_upload", "upload", mapOf(
        "access_key_id" to "key-id", "access_key_secret" to secret, "security_token" to "sts-token",
        "endpoint" to "http://127.0.0.1:${server.port}", "ossBucketName" to "bucket", "documentPath" to "videos/clip.mp4", "data" to data
    ))?.value

    @Test
    fun anUploadStoresTheFileAtBucketAndKey() {
        val bytes = byteArrayOf(0, 1, 2, 3, 127)
        val file = folder.newFile("clip.mp4").apply { writeBytes(bytes) }
        assertEquals(mapOf("res" to true, "data" to mapOf("documentPath" to "videos/clip.mp4")), upload("key-secret", file.path))
        assertArrayEquals(bytes, File(storage, "bucket/videos/clip.mp4").readBytes())
    }

    @Test
    fun aWrongSecretOrAMissingFileFails() {
        val failed = mapOf("res" to false, "msg" to activity.getString(R.string.upload_failed))
        val file = folder.newFile("clip.mp4").apply { writeText("clip") }
        assertEquals(failed, upload("wrong-secret", file.path))
        assertEquals(failed, upload("key-secret", File(folder.root, "missing.mp4").path))
        // Neither failure may leave an object behind, not even from the wrong-secret attempt,
        // where the file exists.
        assertFalse(File(storage, "bucket/videos/clip.mp4").exists())
    }
}

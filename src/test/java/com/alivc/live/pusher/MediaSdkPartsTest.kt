/*
 * Tests parts of the live-push SDK under Robolectric: the licence check, device info collection,
 * the native crash manager and the RTC watermark queue. The crash test forks a real JVM that
 * aborts itself, leaving a crash log for the next register to report. Private fields and a private
 * callback are reached by reflection.
 */
package com.alivc.live.pusher

import android.graphics.Bitmap
import com.alivc.live.pusher.AlivcLivePushConstants.AlivcLiveLicenseCheckResultCode
import com.alivc.live.pusher.manager.DeviceInfoManager
import com.alivc.live.pusher.manager.LicenseManager
import com.alivc.live.pusher.rtc.AlivcRTCWatermarkManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class MediaSdkPartsTest {
    @get:Rule
    val folder = TemporaryFolder()

    private fun <T> field(target: Any, name: String): T =
        target.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(target) as T

    @Test
    fun theLicenceIsRefusedAndReportedToTheBaseListener() {
        // Before registerLicense the last result carries code -1. After it, the base listener gets
        // exactly that result, mapped through fromNativeIndex, and verification still fails.
        assertFalse(LicenseManager.verifyLicense())
        assertEquals(-1, LicenseManager.getLastResult().resultCode)

        val reports = mutableListOf<Pair<AlivcLiveLicenseCheckResultCode, String>>()
        LicenseManager.setBaseListener { code, reason -> reports.add(code to reason) }
        LicenseManager.registerLicense()
        val result = LicenseManager.getLastResult()
        assertEquals(listOf(AlivcLiveLicenseCheckResultCode.fromNativeIndex(result.resultCode) to result.message), reports)
        assertNotEquals(0, result.resultCode)
        assertEquals("", result.extra)
        assertFalse(LicenseManager.verifyLicense())

        // An index that fromNativeIndex does not know, such as 99, maps to UNKNOWN instead of
        // throwing.
        assertEquals(AlivcLiveLicenseCheckResultCode.SUCCESS, AlivcLiveLicenseCheckResultCode.fromNativeIndex(0))
        assertEquals(AlivcLiveLicenseCheckResultCode.UNKNOWN, AlivcLiveLicenseCheckResultCode.fromNativeIndex(99))
    }

    @Test
    fun deviceInfoIsCollectedOnceFromTheApp() {
        // A null context collects nothing. The later call leaves a changed entry alone, so
        // collection does not overwrite what the first one stored.
        DeviceInfoManager.INSTANCE.collectDeviceInfo(null)
        assertTrue(DeviceInfoManager.INSTANCE.infoMap.isEmpty())
        val app = RuntimeEnvironment.getApplication()
        DeviceInfoManager.INSTANCE.collectDeviceInfo(app)
        // Copied, so the assertions read a snapshot of infoMap, which is a live mutable map and is
        // changed below.
        val info = HashMap(DeviceInfoManager.INSTANCE.infoMap)
        assertEquals(listOf("com.obtatro.mall", "Obtatro", "1.0.0,1", "Android"),
            listOf(info["app_id"], info["app_n"], info["app_v"], info["osn"]))
        DeviceInfoManager.INSTANCE.infoMap["app_id"] = "changed"
        DeviceInfoManager.INSTANCE.collectDeviceInfo(app)
        assertEquals("changed", DeviceInfoManager.INSTANCE.infoMap["app_id"])
    }

    @Test
    fun aNativeAbortIsReportedAtTheNextRegisterUntilRelease() {
        val dir = File(folder.root, "crash/logs")
        val java = File(System.getProperty("java.home"), "bin/java").path
        // The child runs through sh so core dumps are switched off with ulimit before exec
        // replaces the shell with the JVM. The second "sh" fills $0, and "$@" expands to the java
        // command line.
        val child = ProcessBuilder("sh", "-c", "ulimit -c 0; exec \"$@\"", "sh", java,
            "-cp", System.getProperty("java.class.path"), "-Djava.library.path=" + System.getProperty("java.library.path"),
            AbortingProcess::class.java.name, dir.path).directory(folder.root).inheritIO().start()
        // 128 + 6 is how an exit by signal 6 (SIGABRT) is reported, and no core file may be left
        // in the working folder.
        assertEquals(128 + 6, child.waitFor())
        assertFalse(folder.root.list()!!.any { it.startsWith("core") })

        val crashes = mutableListOf<Triple<AlivcLivePushConstants.CrashType, String, Map<String, String>?>>()
        val manager = AlivcLiveCrashManager()
        // Registering on the logged directory reports the abort once, as NATIVE_CRASH with signal
        // "6" in its extras; a second register adds nothing.
        manager.register(dir.path) { type, msg, extra -> crashes.add(Triple(type, msg, extra)) }
        val crash = crashes.single()
        assertEquals(AlivcLivePushConstants.CrashType.NATIVE_CRASH to "6", crash.first to crash.third!!["signal"])
        manager.register(dir.path) { type, msg, extra -> crashes.add(Triple(type, msg, extra)) }
        assertEquals(1, crashes.size)

        // The private notifyCrashCallback takes a type index, a message and JSON text. Extras that
        // do not parse reach the callback as null.
        val notify = AlivcLiveCrashManager::class.java.getDeclaredMethod(
            "notifyCrashCallback", Int::class.java, String::class.java, String::class.java).apply { isAccessible = true }
        notify.invoke(manager, 0, "bad", "not json")
        assertNull(crashes.last().third)
        // After release the callback is not invoked any more and the native handle is zeroed.
        manager.release()
        notify.invoke(manager, 1, "after", "{}")
        assertEquals(2, crashes.size)
        assertEquals(0L, field<Long>(manager, "mHandle"))
    }

    @Test
    fun watermarksAreQueuedAndHandedToNativeOnce() {
        val manager = AlivcRTCWatermarkManager()
        // processWatermark hands back the texture id it was given, 7 here, whether or not anything
        // is pending.
        assertEquals(7, manager.processWatermark(7, 640, 360))
        val bitmap = Bitmap.createBitmap(4, 2, Bitmap.Config.ARGB_8888)
        // A negative position and a recycled bitmap are both refused without queueing. Only the
        // later valid call is queued, and the next processWatermark drains it into native code.
        manager.addWatermark(bitmap, -0.1f, 0.1f, 0.2f)
        manager.addWatermark(Bitmap.createBitmap(4, 2, Bitmap.Config.ARGB_8888).apply { recycle() }, 0.1f, 0.1f, 0.2f)
        val pending = field<List<*>>(manager, "pendingWatermarks")
        assertTrue(pending.isEmpty())

        manager.addWatermark(bitmap, 0.1f, 0.1f, 0.2f)
        assertEquals(1, pending.size)
        assertEquals(7, manager.processWatermark(7, 640, 360))
        assertTrue(pending.isEmpty())
        assertNotEquals(0L, field<Long>(manager, "mHandle"))
        manager.destroy()
        assertEquals(0L, field<Long>(manager, "mHandle"))

        // Adding on one thread while draining on this one must end with an empty queue after a
        // final drain.
        val adder = Thread { repeat(20_000) { manager.addWatermark(bitmap, 0.1f, 0.1f, 0.2f) } }.apply { start() }
        while (adder.isAlive) manager.processWatermark(7, 640, 360)
        manager.processWatermark(7, 640, 360)
        assertTrue(pending.isEmpty())
        manager.destroy()
    }
}

/** Run as a child JVM by the crash test: registers a crash manager on args[0], then aborts itself. */
object AbortingProcess {
    @JvmStatic
    fun main(args: Array<String>) {
        AlivcLiveCrashManager().register(args[0]) { _, _, _ -> }
        // Sends SIGABRT to its own pid through kill and then sleeps, so the process ends by the
        // signal rather than by returning.
        ProcessBuilder("sh", "-c", "kill -ABRT ${ProcessHandle.current().pid()}").start().waitFor()
        Thread.sleep(30_000)
    }
}

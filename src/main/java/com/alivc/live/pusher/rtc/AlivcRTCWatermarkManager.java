/*
 * Queues bitmap watermarks and applies them to video textures through native code. addWatermark
 * validates its input, copies the pixels and queues an item. processWatermark first flushes the
 * queue, starting the native side lazily on the first non-empty flush, then renders onto the
 * texture. Until a watermark has been flushed, the input texture id is returned unchanged. destroy
 * empties the queue and resets the initialized flag, so the next flush starts the native side
 * again.
 */
package com.alivc.live.pusher.rtc;

import android.graphics.Bitmap;

import com.alivc.live.pusher.AlivcLivePushInstance;
import com.alivc.live.pusher.CalledByNative;

import java.nio.ByteBuffer;
import java.util.ArrayList;

import org.webrtc.utils.AlivcLog;

public class AlivcRTCWatermarkManager {
    private static class WatermarkItem{
        public byte[] pixels;
        public int dataSize;
        public int width;
        public int height;
        public float posX;
        public float posY;
        public float scale;
        public float aspect;

        private WatermarkItem() {
        }

        public WatermarkItem(byte[] pixels, int dataSize, int width, int height, float posX, float posY, float scale, float aspect) {
            this.pixels = pixels;
            this.dataSize = dataSize;
            this.width = width;
            this.height = height;
            this.posX = posX;
            this.posY = posY;
            this.scale = scale;
            this.aspect = aspect;
        }
    }

    /**
     * Items hold their own pixel copies, so the source bitmap may be recycled after addWatermark
     * returns. Guarded by this manager's lock, as addWatermark may run on another thread than
     * processWatermark.
     */
    private final ArrayList<WatermarkItem> pendingWatermarks = new ArrayList<>();

    private volatile boolean initialized = false;

    static {
        AlivcLivePushInstance.loadLibrariesOnce();
    }

    public AlivcRTCWatermarkManager() {
    }

    @CalledByNative
    private long mHandle = 0;

    /**
     * Does nothing while the queue is empty, which is why the native side is never started for a
     * session without watermarks.
     */
    private synchronized void flushWatermarks(){
        if (pendingWatermarks.isEmpty()) {
            return;
        }

        if(!initialized){
            nativeInit(0);
            initialized = true;
        }


        for (WatermarkItem pendingWatermark : pendingWatermarks) {
            if(null == pendingWatermark){
                continue;
            }
            nativeAddWaterMark(pendingWatermark.pixels, pendingWatermark.dataSize,
                    pendingWatermark.width, pendingWatermark.height,
                    pendingWatermark.posX, pendingWatermark.posY,
                    pendingWatermark.scale, pendingWatermark.aspect);
        }

        // Clearing after submission keeps each queued item from being sent to native code more
        // than once.
        pendingWatermarks.clear();
    }

    private native void nativeInit(long videoCapture);
    private native void nativeDestroy();
    private native int nativeProcessWatermark(int inputTexId, int width, int height);
    private native void nativeAddWaterMark(byte[] pixels, int dataSize,
                                    int width, int height,
                                    float posX, float posY,
                                    float width_scale, float aspect);

    public int processWatermark(int inputTexId, int width, int height) {
        // 先将待添加的水印提交到native层
        flushWatermarks();

        // Before the first flush, or after destroy, no native rendering happens and the caller's
        // texture id passes straight back.
        return initialized ? nativeProcessWatermark(inputTexId, width, height) : inputTexId;
    }

    public synchronized void addWatermark(Bitmap bitmap, float posX, float posY, float width_scale) {
        // Zero values are accepted; a negative value or an unusable bitmap is only logged, and
        // nothing is queued.
        if (posX < 0 || posY < 0 || width_scale < 0) {
            AlivcLog.e("AlivcRTCWatermarkManager", "invalid positions");
        } else if (bitmap == null || bitmap.isRecycled()) {
            AlivcLog.e("AlivcRTCWatermarkManager", "invalid bitmap, bitmap is null or bitmap is recycled!");
        } else {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            // Sized at four bytes per pixel, so a 200x100 bitmap needs 80000 bytes.
            int dataSize = width * height * 4;
            byte[] pixels = new byte[dataSize];
            bitmap.copyPixelsToBuffer(ByteBuffer.wrap(pixels));
            // Scales the width fraction by the bitmap's height-to-width ratio: with width_scale
            // 0.2 and a 200x100 bitmap, 0.2 / 200 * 100 gives 0.1.
            float aspect = width_scale / width * height;

            WatermarkItem pendingWatermark = new WatermarkItem(pixels, dataSize, width, height, posX, posY, width_scale, aspect);

            pendingWatermarks.add(pendingWatermark);
        }
    }

    public synchronized void destroy() {
        AlivcLog.i("AlivcRTCWatermarkManager", "destroy");
        pendingWatermarks.clear();
        nativeDestroy();
        initialized = false;
    }
}

/*
 * Gives the picker an ImageEngine built only on platform decoders. All four load calls funnel into
 * one synchronous decode, and the bitmap, if there is one, goes straight onto the view. Nothing is
 * queued or cached, so pause and resume have nothing to act on.
 */
package app.engine

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.widget.ImageView
import com.luck.picture.lib.engine.ImageEngine

/**
 * The picker's image engine: decodes each path (a file or a content URI) with the platform's own
 * decoders, a video by its first frame, and puts the picture into the ImageView.
 */
object ImageEngineFactory {
    fun create(): ImageEngine = PlatformImageEngine

    private object PlatformImageEngine : ImageEngine {
        override fun loadImage(context: Context, url: String, imageView: ImageView) {
            decode(context, url)?.let { imageView.setImageBitmap(it) }
        }

        override fun loadImage(context: Context, imageView: ImageView, url: String, maxWidth: Int, maxHeight: Int) =
            loadImage(context, url, imageView)

        override fun loadAlbumCover(context: Context, url: String, imageView: ImageView) = loadImage(context, url, imageView)

        override fun loadGridImage(context: Context, url: String, imageView: ImageView) = loadImage(context, url, imageView)

        override fun pauseRequests(context: Context) {}

        override fun resumeRequests(context: Context) {}

        private fun decode(context: Context, url: String): Bitmap? {
            val uri = Uri.parse(url)
            // Only the content scheme goes through the ContentResolver; a bare path parses with a
            // null scheme and is read as a file.
            val isContent = uri.scheme == "content"
            val image = if (isContent) {
                context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
            } else {
                BitmapFactory.decodeFile(url)
            }
            if (image != null) return image
            // Reached only when the still decode yields null. A frame grab that throws or finds no
            // frame also yields null, so the view keeps whatever picture it had.
            val retriever = MediaMetadataRetriever()
            return try {
                if (isContent) retriever.setDataSource(context, uri) else retriever.setDataSource(url)
                retriever.frameAtTime
            } catch (e: RuntimeException) {
                null
            } finally {
                retriever.release()
            }
        }
    }
}

/*
 * Uploads a string to an OSS bucket with temporary STS credentials read from a parameter map.
 * upload builds a client through createClient, sends the data as an asynchronous put request, and
 * reports through one callback taking a path and an error message. Success passes the requested
 * path with an empty error. A failure, whether thrown while setting up or reported by the SDK,
 * passes an empty path and the localized upload_failed text.
 */
package app.helpers

import android.content.Context
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.obtatro.mall.R

object OssUploader {
    
    /**
     * Each value is read with a safe cast, so a missing or non-string entry becomes null and is
     * passed on as null.
     */
    private fun createClient(
        context: Context,
        params: Map<*, *>
    ): OSSClient {
        val accessKeyId = params["access_key_id"] as? String
        val accessKeySecret = params["access_key_secret"] as? String
        val securityToken = params["security_token"] as? String
        
        val credentialProvider = OSSStsTokenCredentialProvider(accessKeyId, accessKeySecret, securityToken)
        val endpoint = params["endpoint"] as? String
        return OSSClient(context, endpoint, credentialProvider)
    }
    
    fun upload(
        context: Context,
        params: Map<*, *>,
        callback: ((documentPath: String?, error: String) -> Unit)?
    ) {
        // Exceptions from client creation or request setup are caught here; failures during the
        // transfer arrive later through UploadCallback.onFailure instead.
        try {
            val ossClient = createClient(context, params)
            val bucketName = params["ossBucketName"] as? String
            val documentPath = params["documentPath"] as? String
            val data = params["data"] as? String
            val putObjectRequest = PutObjectRequest(bucketName, documentPath, data)
            // documentPath is kept so the success callback can echo it back.
            val uploadCallback = UploadCallback(callback, documentPath, context)
            ossClient.asyncPutObject(putObjectRequest, uploadCallback)
        } catch (e: Exception) {
            callback?.invoke(
                "",
                context.getString(R.string.upload_failed)
            )
        }
    }

    
    private class UploadCallback(
        private val callback: ((documentPath: String?, error: String) -> Unit)?,
        private val documentPath: String?,
        private val context: Context
    ) : OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
        
        override fun onSuccess(
            request: PutObjectRequest,
            result: PutObjectResult
        ) {
            // The path reported is the one requested, not one read from result.
            callback?.invoke(documentPath, "")
        }
        
        override fun onFailure(
            request: PutObjectRequest,
            clientException: ClientException?,
            serviceException: ServiceException?
        ) {
            callback?.invoke(
                "",
                context.getString(R.string.upload_failed)
            )
        }
    }
}

/*
 * Uploads one local file to an OSS bucket using temporary STS credentials carried by an OssBean,
 * and hands the generated object key back through OnCallBackListener. Every call to uploadFile
 * builds its own credential provider, client configuration and OSSClient, so nothing is shared
 * between uploads. The method returns before the asynchronous upload finishes.
 */
package com.sylelio.doukou.util;

import android.content.Context;
import android.util.Log;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.sylelio.doukou.mvp.model.OssBean;

import java.util.UUID;

public class UploadOssUtil {

    /**
     * The bean supplies the key prefix, the three STS credential parts, the region and the bucket.
     * The listener is called unconditionally on both success and failure, so it must not be null.
     */
    public static void uploadFile(final Context context,OssBean bean,String filePath, OnCallBackListener listener) {
        // The object name is the bean's key prefix, a slash, the current time in milliseconds and
        // a random UUID, and it always ends in .png whatever filePath holds. Repeated uploads of
        // the same file therefore get distinct keys.
        final String osskey = bean.getOssKey() + "/" + System.currentTimeMillis() + UUID.randomUUID() + ".png";

        // This static logging switch is turned on again on every call.
        OSSLog.enableLog();

        //STS授权方式3-获取STS鉴权t信息Token
        OSSStsTokenCredentialProvider ossStsTokenCredentialProvider =
                new OSSStsTokenCredentialProvider(bean.getAccessKeyId(), bean.getAccessKeySecret(), bean.getSecurityToken());


        /*
         *构造OSSClient
         */
        ClientConfiguration configuration = new ClientConfiguration();
        configuration.setConnectionTimeout(60 * 1000); // 连接超时
        configuration.setSocketTimeout(15 * 1000); // socket超时
        configuration.setMaxConcurrentRequest(5); // 最大并发请求数
        configuration.setMaxErrorRetry(3); // 失败后最大重试次数

        // The endpoint can be overridden with the doukou.oss.url system property. Otherwise it is
        // built as an https host from the bean's region.
        OSS oss = new OSSClient(context, System.getProperty("doukou.oss.url", "https://"+bean.getRegion()+".aliyuncs.com"), ossStsTokenCredentialProvider, configuration);


        PutObjectRequest put = new PutObjectRequest(bean.getBucket(), osskey, filePath);

        put.setProgressCallback((request, currentSize, totalSize) -> {
            // Logs an integer percentage, so 512 of 2048 bytes logs 25%.
            LogUtil.e("oss", "oss上传:" + (currentSize * 100 / totalSize) + "%");
        });

        // 异步上传
        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                // Reports the object key generated above, not a URL.
                listener.onSuccessListener(osskey);
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                Log.e("oss---", "fail--" + osskey);
                // The listener hears about the failure before the toast and the diagnostic logging
                // run.
                listener.onFailListener();
                ToastUtil.showShort(context,"文件上传失败！");
                // 请求异常
                if (clientExcepion != null) {
                    // 本地异常如网络异常等
                    clientExcepion.printStackTrace();
                }
                // Either exception may be null. Client exceptions cover local and network
                // problems, while service exceptions carry the server's error code, request id and
                // host id.
                if (serviceException != null) {
                    // 服务异常
                    Log.e("ErrorCode", serviceException.getErrorCode());
                    Log.e("RequestId", serviceException.getRequestId());
                    Log.e("HostId", serviceException.getHostId());
                    Log.e("RawMessage", serviceException.getRawMessage());
                }
            }
        });
    }

    public interface  OnCallBackListener{
        void onSuccessListener(String objectKey);
        void onFailListener();
    }
    public interface  OnOssTokenCallback{
        void onResult(OssBean bean);
    }
}

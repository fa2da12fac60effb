/*
 * Builds one shared Retrofit client for HttpApi. getApi lazily creates the API proxy under a lock;
 * getRetrofit lazily builds Retrofit with Gson conversion and the RxJava2 adapter; getClient
 * supplies the OkHttp client, whose interceptor adds auth headers and logs each exchange.
 * isTokenExpired separately inspects a response body for an expiry code.
 */
package com.sylelio.doukou.network;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sylelio.doukou.util.LogUtil;
import com.sylelio.doukou.util.SharedPreUtil;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitHelper {

    private static final String TAG = "retrofit";

    private static Retrofit retrofit;
    private static final Object object = new Object();
    /**
     * Created on the first getApi call and reused after that, with creation guarded by the object
     * lock.
     */
    private static HttpApi httpApi = null;

    public static HttpApi getApi() {
        synchronized (object) {
            if (httpApi == null) {
                httpApi = getRetrofit().create(HttpApi.class);
            }
            return httpApi;
        }
    }

    public static Retrofit getRetrofit() {
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .client(getClient())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .baseUrl(System.getProperty("doukou.api.url", "https://api.shop.example/"))
                    .build();
        }
        return retrofit;
    }


    /**
     * 创建網絡請求OKHTTP
     **/
    private static OkHttpClient getClient() {
        return new OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60,TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .addInterceptor(chain -> {
                    Request.Builder builder = chain.request().newBuilder();
                    // The values are read from SharedPreUtil on every request, so a newly stored
                    // token applies without rebuilding the client. With nothing stored, the header
                    // value is a single space.
                    builder.addHeader("Authorization",SharedPreUtil.getString("tokenHead","")+" "+ SharedPreUtil.getString("token",""));
                    builder.addHeader("Content-Type","application/json;charset=UTF-8");
                    long t1=System.nanoTime();//请求发起的时间
                    Response response=chain.proceed(builder.build());
                    long t2=System.nanoTime();//收到响应的时间
                    // 预读响应体，使其进入缓冲区以便下面读取
                    response.peekBody(Long.MAX_VALUE);

                    Request request = builder.build();
                    LogUtil.e(TAG,request.method());
                    LogUtil.e(TAG,request.url().toString());
                    // Authorization is removed from a copy of the headers before logging, so the
                    // token itself is not printed.
                    LogUtil.e(TAG,request.headers().newBuilder().removeAll("Authorization").build().toString());
                    LogUtil.e(TAG,String.valueOf(response.code()));
                    // The nanosecond difference divided by 1e6 gives milliseconds: for example,
                    // 250000000 ns prints as 250.0ms.
                    LogUtil.e(TAG,(t2-t1)/1e6d + "ms");

                    //输出响应包体，可以是JSON格式
                    Charset UTF8 = Charset.defaultCharset();
                    // The earlier peekBody call has already loaded the whole body into the
                    // source's buffer, so cloning that buffer reads the text without consuming
                    // what Gson reads later. The charset comes from the content type and falls
                    // back to the platform default.
                    MediaType contentType = response.body().contentType();
                    Charset charset = contentType != null ? contentType.charset(UTF8) : UTF8;
                    // 注意缓冲流的获取，如果一旦进行了读取那么后续将取不到值
                    String result = response.body().source().buffer().clone().readString(charset);
                    LogUtil.e(TAG,result);
                    LogUtil.printJson(TAG,result,"response");
                    return response;
                })
                .build();
    }


    /**
     * 响应中code为2时表示token已过期
     */
    public static boolean isTokenExpired(ResponseBody response) {
        try {
            Charset charset = Charset.forName("UTF-8");
            // Joining the lines drops the line breaks. Reading consumes the body's stream, so the
            // body cannot be read again after this call.
            BufferedReader reader = new BufferedReader(new InputStreamReader(response.byteStream(), charset));
            StringBuilder sb = new StringBuilder();
            for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                sb = sb.append(line);
            }
            // Only a numeric code of 2 matches, because JsonElement.toString gives 2 for the
            // number but "2" with quotes for a string. A missing code or a non-JSON body throws,
            // lands in the catch, and the method returns false.
            if (new Gson().fromJson(sb.toString(), JsonObject.class).get("code").toString().equals("2")){
                return true;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }


}

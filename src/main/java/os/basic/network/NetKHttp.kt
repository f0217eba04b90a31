/*
 * Builds one Retrofit instance lazily for each NetKHttp and creates API service proxies from it.
 * Every request goes through an OkHttp client with 10-second read and write timeouts and an
 * interceptor that reads TOKEN, TENANT and REFRESH from the data store on each call. On the
 * refresh endpoint the interceptor sends the refresh credential instead of the access token. On
 * other calls it broadcasts a refresh request when the stored JWT has expired, while still sending
 * that expired token.
 */
package os.basic.network

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import os.basic.tools.ACTION_REFRESH_TOKEN
import os.basic.tools.ACTION_TOKEN
import os.basic.tools.ACTION_TOKEN_STATUS
import os.basic.tools.MailBasic
import os.basic.tools.e
import os.basic.tools.componentsext.isJwtExpired
import os.basic.tools.componentsext.safely
import os.basic.tools.datastore.DataStoreInstance
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

class NetKHttp {
    companion object {
        private const val HTTP_LOG_TAG = "HTTP"

        const val HEADER_TENANT_UPPERCASE = "X-Access-Tenant"
        const val HEADER_TOKEN_UPPERCASE = "X-Access-Token"
        const val HTTP_URL_SDK = "HTTP_URL_SDK"
    }

    /**
     * Backing cache for sdkRetrofit; stays null until the first create call builds it.
     */
    private var _sdkRetrofit: Retrofit? = null //业务域api
    private val sdkRetrofit: Retrofit
        get() {
            return _sdkRetrofit ?: provideSdkRetrofit().also { _sdkRetrofit = it }
        }

    /**
     * The base URL comes from the system property when it is set. Gson is registered before
     * scalars, and Retrofit asks converter factories in that order.
     */
    private fun provideSdkRetrofit(): Retrofit {
        return Retrofit.Builder()
            // the setting os.mall.helper.api points the app at another server (the stand-in on this machine)
            .baseUrl(System.getProperty("os.mall.helper.api") ?: "https://api.service.example")
            .client(
                OkHttpClient.Builder().apply {
                    baseOkHttpClientConfig(this)
                    modifyRequestInterceptor(this, HTTP_URL_SDK)
                }.build()
            )
            .addConverterFactory(GsonConverterFactory.create())
            .addConverterFactory(ScalarsConverterFactory.create())
            .build()
    }

    /**
     * Serialises callers on this instance, so concurrent first calls build the Retrofit only once.
     */
    @Synchronized
    fun <SERVICE> create(service: Class<SERVICE>): SERVICE {
        if (_sdkRetrofit == null) _sdkRetrofit = provideSdkRetrofit()
        return sdkRetrofit.create(service)
    }

    private fun baseOkHttpClientConfig(builder: OkHttpClient.Builder) {
        builder.writeTimeout(10, TimeUnit.SECONDS)
        builder.readTimeout(10, TimeUnit.SECONDS)
    }

    private fun prettyLogInterceptor(builder: OkHttpClient.Builder) {
        val prettyHttpLogger = PrettyHttpLoggingInterceptor { e(it, HTTP_LOG_TAG) }
        prettyHttpLogger.level(PrettyHttpLoggingInterceptor.Level.BODY)
        prettyHttpLogger.setLine(PrettyHttpLoggingInterceptor.BoldLine())
        builder.addInterceptor(prettyHttpLogger)
    }

    /**
     * Values are read on every request, so a token saved after the client was built is picked up
     * without rebuilding the client.
     */
    private fun modifyRequestInterceptor(builder: OkHttpClient.Builder, type: String) {
        //在http网络拦截器时 加入请求头
        builder.addInterceptor(Interceptor { chain ->
            val request = chain.request()
            val url = request.url
            val oldUrl = url.toString()
            val token = DataStoreInstance.readStringData("TOKEN")
            val tenant = DataStoreInstance.readStringData("TENANT").safely()
            val refresh = DataStoreInstance.readStringData("REFRESH")
            //当前的token是否过期
            val tokenIsExpired = if (token.isNotBlank()) token.isJwtExpired() else false
            //获取token
            val finalToken = if (oldUrl.contains("/member-server/basic/login/refresh")) {
                //更新token
                refresh
            } else {
                // an expired token asks MainActivity to refresh it (MainViewModel's ACTION_TOKEN receiver)
                if (tokenIsExpired) LocalBroadcastManager.getInstance(MailBasic.getApplicationContext())
                    .sendBroadcast(Intent(ACTION_TOKEN).putExtra(ACTION_TOKEN_STATUS, ACTION_REFRESH_TOKEN))
                // The expired token is still attached here; the broadcast only asks for a refresh,
                // which can help later requests but not this one.
                token
            }

            //发起请求
            val requestBuilder = request.newBuilder()
                .addHeader(HEADER_TOKEN_UPPERCASE, finalToken)
                .addHeader(HEADER_TENANT_UPPERCASE, tenant)
            // addHeader appends rather than replaces, so a service method that already sets these
            // headers sends both values.
            val newRequest = requestBuilder.build()
            // Both log lines show the original request's URL; the added headers are not logged.
            e(url.pathSegments.joinToString(), "modifyRequestInterceptor")
            e(url.toString(), "modifyRequestInterceptor")
            // proceed hands the rewritten request down the chain, and its response is returned
            // unchanged.
            chain.proceed(newRequest)
        })
    }
}

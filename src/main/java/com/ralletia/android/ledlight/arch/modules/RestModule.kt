package com.ralletia.android.ledlight.arch.modules

import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import com.ralletia.android.ledlight.data.network.Api
import com.ralletia.android.ledlight.data.repositories.LocalRepository
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import kotlinx.serialization.json.Json
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import retrofit2.Retrofit
import java.util.Collections
import javax.inject.Singleton

/**
 * Network bindings: OkHttp client, Json, Retrofit and the Api.
 *
 * The system property `ledlight.server` (e.g. `http://127.0.0.1:8080/`), when set, is the backend
 * base URL, and every request to another host (vendor clouds, LAN bridges and panels) is sent
 * there too by AuthInterceptor, its original host kept in the [ORIGINAL_HOST_HEADER] header.
 */
@Module
@InstallIn(SingletonComponent::class)
class RestModule {

    @Provides
    @Singleton
    fun provideHttpClient(localRepository: LocalRepository): OkHttpClient {
        val builder = OkHttpClient.Builder()
        builder.interceptors().add(AuthInterceptor(localRepository))
        builder.protocols(Collections.singletonList(Protocol.HTTP_1_1))
        return builder.build()
    }

    @Provides
    @Singleton
    fun provideJsonParser(): Json = Json {
        ignoreUnknownKeys = true
        coerceInputValues = true
        isLenient = true
    }

    @Provides
    @Singleton
    fun provideRetrofit(client: OkHttpClient, json: Json): Retrofit = Retrofit.Builder()
        .client(client)
        .baseUrl(serverUrl() ?: BASE_URL)
        .addConverterFactory(json.asConverterFactory("application/json".toMediaType()))
        .build()

    @Provides
    @Singleton
    fun provideApi(retrofit: Retrofit): Api = retrofit.create(Api::class.java).also { apiInstance = it }

    /**
     * Sends a request for any host other than the stand-in's to the stand-in, with the same path
     * and query, and the original host (and port, if any) in a header.
     */
    class ServerInterceptor(private val server: String) : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            val request = chain.request()
            val target = server.toHttpUrl()
            val url = request.url
            if (url.host == target.host && url.port == target.port) return chain.proceed(request)
            val original = if (url.port == okhttp3.HttpUrl.defaultPort(url.scheme)) url.host else "${url.host}:${url.port}"
            return chain.proceed(
                request.newBuilder()
                    .url(url.newBuilder().scheme(target.scheme).host(target.host).port(target.port).build())
                    .header(ORIGINAL_HOST_HEADER, original)
                    .build()
            )
        }
    }

    companion object {
        const val BASE_URL = "http://203.0.113.10/api/v1/"
        const val ORIGINAL_HOST_HEADER = "X-Original-Host"

        /** Read by TrustAllHostnameVerifier; set when the Api is built. */
        @JvmField
        var api: Api? = null

        var apiInstance: Api?
            get() = api
            set(value) {
                api = value
            }

        /** The `ledlight.server` setting, with a trailing slash, or null when unset. */
        @JvmStatic
        fun serverUrl(): String? = System.getProperty("ledlight.server")?.takeIf { it.isNotBlank() }
            ?.let { if (it.endsWith("/")) it else "$it/" }
    }
}

package com.ralletia.android.ledlight.arch.modules

import com.ralletia.android.ledlight.data.repositories.LocalRepository
import okhttp3.Interceptor
import okhttp3.Response

/**
 * The app's interceptor on every request. The backend takes no credential (no header or token
 * key is stored for it), and every vendor call carries its own token in its headers or URL, so
 * requests go on unchanged, except that with the `ledlight.server` setting every request to
 * another host is sent to that server (RestModule.ServerInterceptor).
 */
class AuthInterceptor(private val localRepository: LocalRepository) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response =
        RestModule.serverUrl()?.let { RestModule.ServerInterceptor(it).intercept(chain) } ?: chain.proceed(chain.request())
}

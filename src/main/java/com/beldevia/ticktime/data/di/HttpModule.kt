/*
 * Registers the networking stack as Koin singletons, with ApplicationApi created from a Retrofit
 * that uses the Moshi converter and the OkHttpClient built here. Each request passes through
 * TokenInterceptor, then the optional logging and Chucker interceptors, then a rewrite by
 * acceptApplicationJson. RefreshAuthenticatorImpl handles authentication challenges. The base URL
 * and the debug and Chucker flags are fetched by qualifier, so they must be defined in some loaded
 * module, or get fails when Retrofit or the client is first created.
 */
package com.beldevia.ticktime.data.di

import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.beldevia.ticktime.data.api.ApplicationApi
import com.beldevia.ticktime.data.api.RefreshAuthenticatorImpl
import com.beldevia.ticktime.data.api.SerializeNullsFactory
import com.beldevia.ticktime.data.repository.auth.AuthStateRepository
import com.beldevia.ticktime.data.utils.acceptApplicationJson
import com.squareup.moshi.Moshi
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import timber.log.Timber
import java.util.concurrent.TimeUnit

const val TIMEOUT_SECOND = 30L

const val BASE_URL_NAME = "base_url"

const val DEBUG_BUILD_NAME = "debug_build"

const val CHUCKER_ENABLED_NAME = "chucker_enabled"

val httpModule: Module = module {
    single<Moshi> {
        Moshi.Builder().add(SerializeNullsFactory()).build()
    }
    single<Converter.Factory> {
        MoshiConverterFactory.create(get())
    }
    single<ApplicationApi> {
        get<Retrofit>().create(ApplicationApi::class.java)
    }
    single<AuthStateRepository> {
        AuthStateRepository(get())
    }
    // Declaring this after ApplicationApi is fine: Koin resolves each get() lazily, when the
    // single is first requested.
    single<Retrofit> {
        Retrofit.Builder()
            .baseUrl(get<String>(named(BASE_URL_NAME)))
            .client(get())
            .addConverterFactory(get())
            .build()
    }
    single<OkHttpClient> {
        OkHttpClient.Builder()
            .connectTimeout(TIMEOUT_SECOND, TimeUnit.SECONDS)
            .readTimeout(TIMEOUT_SECOND, TimeUnit.SECONDS)
            .addInterceptor(get<TokenInterceptor>())
            .apply {
                // The flags are read once, when the client singleton is built, so a later change
                // has no effect on it.
                if (get<Boolean>(named(DEBUG_BUILD_NAME))) addInterceptor(get<HttpLoggingInterceptor>())
                if (get<Boolean>(named(CHUCKER_ENABLED_NAME))) addInterceptor(ChuckerInterceptor(get()))
                // Interceptors run in the order added, so this rewrite runs last and the logging
                // interceptor never sees what it changes.
                addInterceptor { chain ->
                    val newRequest = chain.request().acceptApplicationJson()
                    chain.proceed(newRequest)
                }
            }
            .authenticator(get<RefreshAuthenticatorImpl>())
            .build()
    }
    single<HttpLoggingInterceptor> {
        // Level BODY logs full headers and bodies, including the token header added earlier in the
        // chain; the lambda drops every message unless the debug flag is true.
        HttpLoggingInterceptor {
            if (get<Boolean>(named(DEBUG_BUILD_NAME))) {
                Timber.d(it)
            }
        }.setLevel(HttpLoggingInterceptor.Level.BODY)
    }
    single<TokenInterceptor> {
        TokenInterceptor(get())
    }
    single<RefreshAuthenticatorImpl> {
        RefreshAuthenticatorImpl(get())
    }
}

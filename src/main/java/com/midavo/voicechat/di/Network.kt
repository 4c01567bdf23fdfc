/*
 * Assembles the HTTP stack in steps meant to be chained: the logging interceptor goes into an
 * OkHttp builder, the built client goes into Retrofit, and Retrofit produces the ApiServices
 * implementation. Each function builds a new object on every call.
 */
package com.midavo.voicechat.di

import android.content.Context
import com.midavo.voicechat.network.api.ApiServices
import com.midavo.voicechat.network.api.RetrofitClient
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * BODY logs request and response lines, headers and full bodies.
 */
fun getLoggerInterceptor(): Interceptor =
    HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.BODY }

/** A client builder that logs through [interceptor]; [context] is not needed by it. */
@Suppress("UNUSED_PARAMETER")
fun getOkHttp(interceptor: Interceptor, context: Context? = null): OkHttpClient.Builder =
    OkHttpClient.Builder().addInterceptor(interceptor)

/**
 * Retrofit requires a base URL that ends in "/" and throws IllegalArgumentException otherwise;
 * Gson converts request and response bodies to and from JSON.
 */
fun getRetrofit(okHttp: OkHttpClient, baseUrl: String = RetrofitClient.apiUrl): Retrofit =
    Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(okHttp)
        .addConverterFactory(GsonConverterFactory.create())
        .build()

/**
 * Returns a proxy whose methods make the HTTP calls described by the interface.
 */
fun getRetrofitServices(retrofit: Retrofit): ApiServices = retrofit.create(ApiServices::class.java)

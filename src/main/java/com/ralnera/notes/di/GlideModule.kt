/*
 * Dagger object module that builds two singleton Glide RequestManagers tied to the Application,
 * plus a shared cross-fade transition. Each manager is told apart by a @Named qualifier and gets
 * its own default RequestOptions. The "with store" and "without store" options differ only in
 * memory caching. Both turn off disk caching and center-crop images.
 */
package com.ralnera.notes.di

import android.app.Application

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory

import dagger.Module
import dagger.Provides

import javax.inject.Named
import javax.inject.Singleton

@Module
object GlideModule {

    @Provides
    @Singleton
    fun provideTransition(): DrawableTransitionOptions {
        // With cross-fade enabled, the previous drawable fades out while the new one fades in.
        return withCrossFade(
            DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true)
        )
    }

    @Provides
    @Named("request manager with store")
    @Singleton
    fun provideGlideWithCache(
        application: Application,
        @Named("request options with store")  requestOptions: RequestOptions
    ): RequestManager {
        // These defaults apply to every load from this manager unless a request overrides them.
        return Glide.with(application).applyDefaultRequestOptions(requestOptions)
    }

    @Provides
    @Named("request manager without store")
    @Singleton
    fun provideGlideWithoutCache(
        application: Application,
        @Named("request options without store")  requestOptions: RequestOptions
    ): RequestManager {
        return Glide.with(application).applyDefaultRequestOptions(requestOptions)
    }

    @Provides
    @Named("request options without store")
    @Singleton
    fun provideRequestOptionsWithoutStore(): RequestOptions {
        // Images are neither kept in memory nor written to disk, so each load reads the source
        // again.
        return RequestOptions()
            .skipMemoryCache(true)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .centerCrop()
    }

    @Provides
    @Named("request options with store")
    @Singleton
    fun provideRequestOptionsWithStore(): RequestOptions {
        return RequestOptions()
            .skipMemoryCache(false)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .centerCrop()

    }
}

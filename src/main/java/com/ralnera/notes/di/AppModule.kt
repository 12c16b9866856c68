/*
 * Dagger module that provides the application Context and a named singleton list of twelve pairs,
 * where each pair holds a color resource ID and its dark_color counterpart.
 */
package com.ralnera.notes.di

import android.app.Application
import android.content.Context

import com.ralnera.notes.R

import dagger.Module
import dagger.Provides

import javax.inject.Named
import javax.inject.Singleton

@Module
class AppModule {

    @Provides
    @Singleton
    fun provideContext(application : Application): Context = application.applicationContext

    /**
     * The list is a mutable singleton, so a change made by one consumer is seen wherever "notes
     * color" is injected.
     */
    @Provides
    @Named("notes color")
    @Singleton
    fun provideColorList() : MutableList<MutableList<Int>>{
        // Index 0 of each pair is the color_N resource and index 1 is the matching dark_color_N.
        return mutableListOf(
            mutableListOf(R.color.color_1,R.color.dark_color_1),
            mutableListOf(R.color.color_2,R.color.dark_color_2),
            mutableListOf(R.color.color_3,R.color.dark_color_3),
            mutableListOf(R.color.color_4,R.color.dark_color_4),
            mutableListOf(R.color.color_5,R.color.dark_color_5),
            mutableListOf(R.color.color_6,R.color.dark_color_6),
            mutableListOf(R.color.color_7,R.color.dark_color_7),
            mutableListOf(R.color.color_8,R.color.dark_color_8),
            mutableListOf(R.color.color_9,R.color.dark_color_9),
            mutableListOf(R.color.color_10,R.color.dark_color_10),
            mutableListOf(R.color.color_11,R.color.dark_color_11),
            mutableListOf(R.color.color_12,R.color.dark_color_12)

        )
    }
}

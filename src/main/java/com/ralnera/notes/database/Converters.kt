/*
 * Room type converters that turn the Int and String list columns of Notes into JSON text and back.
 */
package com.ralnera.notes.database

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Stores the list columns of Notes as Gson JSON text.
 */
class Converters {

    @TypeConverter
    fun fromIntList(list: List<Int>): String = Gson().toJson(list)

    /**
     * The anonymous TypeToken keeps the generic element type, which Gson needs in order to rebuild
     * a List<Int> from the text.
     */
    @TypeConverter
    fun toIntList(json: String): List<Int> =
        Gson().fromJson(json, object : TypeToken<List<Int>>() {}.type)

    @TypeConverter
    fun fromStringList(list: List<String>): String = Gson().toJson(list)

    @TypeConverter
    fun toStringList(json: String): List<String> =
        Gson().fromJson(json, object : TypeToken<List<String>>() {}.type)
}

package com.ralnera.notes.util

import android.content.Context
import android.content.SharedPreferences

import androidx.preference.PreferenceManager

import com.google.gson.Gson

/**
 * This class is used to store data in and get the stored data from
 * SharedPreferences
 */
object Prefs {
    /**
     * Holds the preferences only for the duration of a call. Most methods reset it to null
     * afterwards, but getObject, removeValue, clearAllData and contain leave it set.
     */
    private var sharedPreferences: SharedPreferences? = null
    /**
     * Open Shared Preferences
     */
    private fun openPrefs(context: Context) {
        if (sharedPreferences == null) {
            sharedPreferences =
                PreferenceManager.getDefaultSharedPreferences(context)
        }
    }

    /**
     * Returns null unless the last call was one that leaves the cache set.
     */
    fun getPref(): SharedPreferences? {
        return sharedPreferences
    }

    /**
     * used to store data in sharedPreferences
     *
     * @param key
     * @param value
     */
    fun setValue(context: Context, key: String, value: Any) {
        openPrefs(context)
        val editor = sharedPreferences!!.edit()
        // Int, Boolean, Long and Float are stored natively. Any other non-String value is stored
        // as Gson JSON, readable with getObject.
        if (value is String) {
            editor?.putString(key, value)
        }
        else if (value is Int) {
            editor?.putInt(key, value)
        }else if (value is Boolean) {
            editor?.putBoolean(key, value)
        }else if (value is Long) {
            editor?.putLong(key, value)
        }else if (value is Float) {
            editor?.putFloat(key, value)
        }else {
            val gson = Gson()
            val json = gson.toJson(value)
            editor?.putString(key, json)
        }

        // apply writes to disk asynchronously, but reads see the new value immediately.
        editor?.apply()
        sharedPreferences = null
    }

    /**
     * used to retrieve data from sharedPreferences
     *
     * @param key
     * @param defValue
     * @return
     */
    fun getValue(context: Context, key: String, defValue: Any): Any {
        // Calls with a String, Int or Boolean default resolve to the typed overloads below, so
        // this one serves Long, Float and defaults typed as Any. A stored value of another type
        // under the key makes the getter throw ClassCastException. Other default types return an
        // empty string.
        openPrefs(context)
        val value: Any?
        if (defValue is String) {
            value = sharedPreferences?.getString(key, defValue).toString()
        } else if (defValue is Int) {
            value = sharedPreferences?.getInt(key, defValue)
        } else if (defValue is Boolean) {
            value = sharedPreferences?.getBoolean(key, defValue)
        }
        else if (defValue is Long) {
            value = sharedPreferences?.getLong(key, defValue)
        } else if (defValue is Float) {
            value = sharedPreferences?.getFloat(key, defValue)
        }
        else {
            value = ""
        }
        sharedPreferences = null
        return value ?: ""
    }

    fun getValue(context: Context, key: String, defValue: String): String? {
        openPrefs(context)
        val value = sharedPreferences!!.getString(key, defValue)
        sharedPreferences = null
        return value
    }

    fun getValue(context: Context, key: String, defValue: Int): Int {
        openPrefs(context)
        val value = sharedPreferences!!.getInt(key, defValue)
        sharedPreferences = null
        return value
    }

    fun getValue(context: Context, key: String, defValue: Boolean): Boolean {
        openPrefs(context)
        val value = sharedPreferences!!.getBoolean(key, defValue)
        sharedPreferences = null
        return value
    }

    /**
     * used to retrieve Object from sharedPreferences
     *
     * @param key
     * @param defValue
     * @return
     */
    fun getObject(context: Context, key: String, defValue: String, va: Class<*>): Any {
        val value: String?
        var profile: Any = defValue
        val gson = Gson()
        openPrefs(context)
        value = sharedPreferences!!.getString(key, defValue)
        // JSON is parsed only when the stored string differs from defValue. A missing key returns
        // defValue itself, a String, not an instance of va.
        if (value != defValue) {
            profile = gson.fromJson(value, va)
        }
        return profile
    }

    /**
     * For removing any value from SharedPreference instance
     *
     * @param key Value Key
     */
    fun removeValue(context: Context, key: String) {
        openPrefs(context)
        val editor = sharedPreferences!!.edit()
        editor.remove(key)
        editor.apply()
    }

    /**
     * To clear all data from Shared Preference
     */
    fun clearAllData(context: Context) {
        openPrefs(context)
        val editor = sharedPreferences!!.edit()
        editor.clear()
        editor.apply()
    }


    /**
     * For checking a value is present in the preference
     *
     * @param key Key of the Value
     * @return true if it contains a value of the key
     */
    fun contain(context: Context, key: String): Boolean {
        openPrefs(context)
        return sharedPreferences!!.contains(key)
    }


}

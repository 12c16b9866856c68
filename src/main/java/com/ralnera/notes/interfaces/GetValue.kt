/*
 * Callback contract that receives an optional key-value map, null by default.
 */
package com.ralnera.notes.interfaces

interface GetValue {
    fun getValue(value: HashMap<Any, Any>? = null)

}

/*
 * One-value result marker; SUCCESS is its only constant.
 */
package com.ralnera.notes.database.entities

enum class OPERATION {
    SUCCESS
}

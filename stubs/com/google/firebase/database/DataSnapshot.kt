// Stand-in for com.google.firebase.database.DataSnapshot (Firebase is served by no registry
// here): the value read at one reference of the local tree, a string or nothing.
package com.google.firebase.database

class DataSnapshot internal constructor(private val value: String?) {

    /** The value as [valueType]; only strings are stored, so another type fails as the SDK's does. */
    fun <T> getValue(valueType: Class<T>): T? =
        value?.let {
            if (!valueType.isInstance(it)) throw DatabaseException("Failed to convert value of type java.lang.String to ${valueType.name}")
            valueType.cast(it)
        }
}

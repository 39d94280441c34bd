// Stand-in for com.google.firebase.database.DatabaseException (Firebase is served by no registry
// here): a failed read or write of the local tree.
package com.google.firebase.database

class DatabaseException(message: String) : RuntimeException(message)

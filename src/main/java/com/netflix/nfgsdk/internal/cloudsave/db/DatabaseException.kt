package com.netflix.nfgsdk.internal.cloudsave.db

/** A failed slot database operation; [cause] is what the database threw. */
class DatabaseException(message: String, cause: Throwable) : Exception(message, cause)

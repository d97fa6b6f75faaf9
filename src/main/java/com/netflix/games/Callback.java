/*
 * A one-method callback that Java and Kotlin code implement to receive an SDK call's result.
 */
package com.netflix.games;

import androidx.annotation.NonNull;

/**
 * Receives the result of an asynchronous SDK call.
 * <p>
 * Declared in Java so that the parameter is exactly {@code NetflixResult<T>}: a Kotlin interface
 * would expose the covariant {@code NetflixResult<out T>} to Java as
 * {@code NetflixResult<? extends T>}, and Java implementations written against
 * {@code NetflixResult<T>} would not override it.
 */
public interface Callback<T> {
    /**
     * The result is annotated non-null for implementers in both languages.
     */
    void onResult(@NonNull NetflixResult<T> result);
}

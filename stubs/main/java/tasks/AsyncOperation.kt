// Stands in for the obfuscated name of Play services' Task (com.google.android.gms.tasks.Task,
// from the served play-services-tasks), under which the reCAPTCHA calls were decompiled.
package tasks

typealias AsyncOperation<T> = com.google.android.gms.tasks.Task<T>

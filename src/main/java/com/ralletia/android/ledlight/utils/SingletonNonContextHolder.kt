package com.ralletia.android.ledlight.utils

/**
 * A companion base that builds one instance on first access, without arguments.
 */
open class SingletonNonContextHolder<out T>(creator: () -> T) {
    private var creator: (() -> T)? = creator

    @Volatile
    private var holder: T? = null

    @get:JvmName("getInstanceOrNull")
    val instance: T? get() = getInstance()

    fun getInstance(): T? = holder ?: synchronized(this) {
        holder ?: creator?.invoke().also {
            holder = it
            creator = null
        }
    }
}

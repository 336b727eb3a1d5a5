package com.ralletia.android.ledlight.utils

/**
 * A companion base that builds one instance from the first argument it is given.
 */
open class SingletonHolder<out T, in A>(creator: (A) -> T) {
    private var creator: ((A) -> T)? = creator

    @Volatile
    private var instance: T? = null

    fun getInstance(arg: A): T? = instance ?: synchronized(this) {
        instance ?: creator?.invoke(arg).also {
            instance = it
            creator = null
        }
    }
}

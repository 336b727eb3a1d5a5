/*
 * Runs YeelightSocket's blocking read loop and its writes as Dispatchers.Default coroutines, all
 * children of one SupervisorJob. Because of the SupervisorJob, one failing coroutine does not
 * cancel the others. The job field tracks the read loop: active means it is running, present but
 * inactive means it is interrupted, and null means it finished.
 */
package com.ralletia.android.ledlight.utils.yeelight.api.connection

import com.github.ppaszkiewicz.yeelight.core.connection.YeelightCommand
import com.github.ppaszkiewicz.yeelight.core.connection.YeelightConnection
import com.github.ppaszkiewicz.yeelight.core.connection.YeelightSocket
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Coroutine implementation for [YeelightSocket].
 */
open class YeelightSocketCoroutineImpl<T : YeelightConnection>(connection: T) :
    YeelightSocket<T>(connection), CoroutineScope {
    private var job: Job? = null

    private val supervisorJob = SupervisorJob()

    override val coroutineContext: CoroutineContext
        get() {
            return supervisorJob
        }

    final override fun isAsyncRunning(): Boolean {
        return job?.isActive == true
    }

    /**
     * A null job gives false here, so a socket that has never listened, or whose loop has
     * finished, does not count as interrupted.
     */
    final override fun isInterrupted(): Boolean {
        return job?.isActive == false
    }

    final override fun onLoopReadFinished() {
        job = null
    }

    final override fun startListeningOnAsync() {
        // Exceptions from the blocking loop are caught inside the coroutine, so they never reach
        // the SupervisorJob or cancel other work.
        job = launch(Dispatchers.Default) {
            try {
                startBlockingConnection()
            } catch (e: Exception) {
                // listening stopped; errors are ignored
            }
        }
    }

    final override fun writeAsync(vararg msg: YeelightCommand) {
        // Each write runs as its own coroutine, so this code does not order separate writeAsync
        // calls against each other.
        launch(Dispatchers.Default) {
            writeImpl(*msg)
        }
    }

    companion object {
        const val defaultValue: Int = 0
    }
}

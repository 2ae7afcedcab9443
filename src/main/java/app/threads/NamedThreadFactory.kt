/*
 * Creates threads that all share one fixed name and the given daemon flag. Daemon threads don't
 * keep the JVM alive.
 */
package app.threads

import java.util.concurrent.ThreadFactory

/**
 * 命名线程工厂
 */
class NamedThreadFactory(private val threadName: String, private val daemon: Boolean) :
    ThreadFactory {
    override fun newThread(runnable: Runnable): Thread {
        val thread = Thread(runnable, threadName)
        thread.isDaemon = daemon
        return thread
    }
}

/*
 * z() unparks the thread returned by x() only when called from another thread; y forwards the time
 * and delayed task to m0_2.f.J.
 */
package kotlinx.coroutines

import java.util.concurrent.locks.LockSupport

internal abstract class z0_2 : x0_2() {
    protected abstract fun x(): Thread

    protected open fun y(now: Long, delayedTask: y0_2.a_2) {
        m0_2.f.J(now, delayedTask)
    }

    protected fun z() {
        val thread = x()
        if (Thread.currentThread() != thread) {
            c_2.a()
            LockSupport.unpark(thread)
        }
    }
}

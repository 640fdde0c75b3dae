/*
 * A singleton handle whose dispose does nothing, whose b always returns false, and whose parent is
 * null.
 */
package kotlinx.coroutines

internal object NonDisposableHandle : v0_2, s_2 {
    override fun b(cause: Throwable): Boolean = false

    override fun dispose() { }
    override val parent: n1_2? get() = null
    override fun toString(): String = "NonDisposableHandle"
}

/*
 * An abstract base that is also a (Throwable?) -> Unit function; subclasses implement x(cause).
 */
package kotlinx.coroutines

import kotlinx.coroutines.internal.n_2

internal abstract class z_2 : n_2(), (Throwable?) -> Unit {
    abstract fun x(cause: Throwable?)
}

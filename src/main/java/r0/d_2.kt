/*
 * Closeable and Flushable whose close and flush have empty bodies, so calling either does nothing.
 */
package r0

import java.io.Closeable
import java.io.Flushable

class d_2 : Closeable, Flushable {
    override fun close() {}

    override fun flush() {}
}

/*
 * Read-only holder of a value of covariant type T, so a c<Sub> can be used as a c<Super>.
 */
package n0

interface c<out T> {
    val value: T
}

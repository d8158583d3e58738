/*
 * Memberless singleton object, usable only through its single named instance k.
 */
package n0

object k

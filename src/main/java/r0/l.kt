/*
 * Empty interface declaring no members, so implementers need to provide nothing.
 */
package r0

interface l {

}

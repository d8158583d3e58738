/*
 * Enum with exactly three constants, in the order SYNCHRONIZED, PUBLICATION and NONE.
 */
package n0

enum class d_2 { SYNCHRONIZED, PUBLICATION, NONE }

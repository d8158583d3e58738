/*
 * Stand-in for ObjectBox's transaction (see BoxStore): the box's lock is the transaction here.
 */
package io.objectbox;

public class Transaction {
}

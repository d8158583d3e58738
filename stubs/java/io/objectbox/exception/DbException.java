/*
 * Stand-in for ObjectBox's database exception (see io.objectbox.BoxStore).
 */
package io.objectbox.exception;

public class DbException extends RuntimeException {
    private final int errorCode;

    public DbException(String message, int errorCode) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}

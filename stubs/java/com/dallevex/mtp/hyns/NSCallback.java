package com.dallevex.mtp.hyns;

/**
 * Stand-in for the network SDK (outside code): the outcome of an NSCall.
 */
public abstract class NSCallback<T> {
    public abstract void onResponse(NSResponse<T> response);

    public abstract void onError(NSException exception);

    public abstract void onCancelled();
}

package com.dallevex.mtp.data.transporter;

/**
 * Stand-in for the network SDK's data layer (outside code): something that carries a request
 * (P) and answers through a listener with its result (R).
 */
public abstract class Transporter<P, R> {
    public abstract void read(P params, TransportRequestListener<R> listener);

    public abstract boolean cancel(P params);
}

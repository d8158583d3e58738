package com.dallevex.mtp.data.transporter;

import com.dallevex.mtp.data.exception.DataException;

/**
 * Stand-in for the network SDK's data layer (outside code): the answer of one request.
 */
public interface TransportRequestListener<R> {
    void onResponse(R response, Transporter<?, ?> transporter) throws DataException;

    void onError(DataException error, Transporter<?, ?> transporter);

    void onCancelled();

    void onProducerEvent(int action);
}

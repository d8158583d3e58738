package com.dallevex.mtp.data.transporter.param;

/**
 * Stand-in for the network SDK's data layer (outside code): what a transporter read; for HTTP,
 * mRsp is a com.dallevex.mtp.http.NetworkResponse.
 */
public class NetworkResult {
    public final Object mRsp;

    public NetworkResult(Object rsp) {
        mRsp = rsp;
    }
}

package com.dallevex.mtp.data.transporter.http;

import com.dallevex.mtp.data.transporter.Transporter;
import com.dallevex.mtp.data.transporter.param.HttpParams;
import com.dallevex.mtp.data.transporter.param.HttpResult;

/**
 * Stand-in for the network SDK's data layer (outside code): a transporter of HTTP requests.
 */
public abstract class HttpTransporter extends Transporter<HttpParams, HttpResult> {
}

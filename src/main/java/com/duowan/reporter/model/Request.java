package com.duowan.reporter.model;

/**
 * A call to an API of an app and the value measured for it.
 */
public class Request {
    public String appName;
    public String api;
    public double value;
    public Listener listener;

    public Request(String appName, String api, double value, Listener listener) {
        this.appName = appName;
        this.api = api;
        this.value = value;
        this.listener = listener;
    }
}

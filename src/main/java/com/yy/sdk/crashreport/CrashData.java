package com.yy.sdk.crashreport;

/**
 * A report's text, as sent in the "data" part.
 */
public class CrashData {
    public String nyyData;
}

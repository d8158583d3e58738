package com.yy.sdk.crashreport;

import java.io.Serializable;

/**
 * A report's text, as sent in the "data" part. Reports waiting to be sent are kept serialized
 * (ReportDatabase).
 */
public class CrashData implements Serializable {
    public String nyyData;
}

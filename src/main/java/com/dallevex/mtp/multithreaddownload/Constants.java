/*
 * Groups fixed settings: HTTP connect and read timeouts of 10000 each, the GET method name, and a
 * debug flag set to true.
 */
package com.dallevex.mtp.multithreaddownload;

public class Constants {

    public static final class HTTP {
        public static final int CONNECT_TIME_OUT = 10000;
        public static final int READ_TIME_OUT = 10000;
        public static final String GET = "GET";
    }

    public static final class CONFIG {
        public static final boolean DEBUG = true;
    }

}

package com.dallevex.monitor;

import java.util.ArrayList;

/**
 * Stand-in for the monitoring SDK's request (outside code): one named metric event with string
 * parameters and numeric counters, handed to MTPApi.MONITOR.
 */
public class MonitorRequest {
    public String method;
    public ArrayList<StrParam> params = new ArrayList<>();
    public ArrayList<NumParam> counters = new ArrayList<>();

    public static class StrParam {
        public String name;
        public String value;

        public StrParam(String name, String value) {
            this.name = name;
            this.value = value;
        }
    }

    public static class NumParam {
        public String name;
        public double value;

        public NumParam(String name, double value) {
            this.name = name;
            this.value = value;
        }
    }
}

/*
 * Holds one metric sample for DefaultReporterHub: a metric name, a timestamp and three lists
 * (fields, dimensions and extra dimensions), all public and mutable.
 */
package com.duowan.reporter.model;

import java.util.ArrayList;

/**
 * One metric event: its name, time (ms), measured fields, dimensions and extra dimensions.
 */
public class Event {
    public String sMetricName = "";
    public long iTS;
    public ArrayList<Field> vFiled = new ArrayList<>();
    public ArrayList<Dimension> vDimension = new ArrayList<>();
    public ArrayList<Dimension> vExtraDimension = new ArrayList<>();

    public Event() {
    }

    /**
     * The lists are stored as passed, not copied, so later changes by the caller show in the
     * event. Null arguments replace the empty-list defaults.
     */
    public Event(String metricName, long ts, ArrayList<Dimension> dimensions, ArrayList<Field> fields,
                 ArrayList<Dimension> extraDimensions) {
        sMetricName = metricName;
        iTS = ts;
        vDimension = dimensions;
        vFiled = fields;
        vExtraDimension = extraDimensions;
    }
}

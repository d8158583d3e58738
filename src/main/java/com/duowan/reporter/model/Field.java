package com.duowan.reporter.model;

/**
 * A named number of an event (what was measured).
 */
public class Field {
    public String sName;
    public double fValue;

    public Field(String name, Number value) {
        sName = name;
        fValue = value.doubleValue();
    }
}

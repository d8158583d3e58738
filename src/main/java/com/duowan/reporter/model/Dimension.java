package com.duowan.reporter.model;

/**
 * A named text attribute of an event (what it is about).
 */
public class Dimension {
    public String sName;
    public String sValue;

    public Dimension(String name, String value) {
        sName = name;
        sValue = value == null ? "" : value;
    }
}

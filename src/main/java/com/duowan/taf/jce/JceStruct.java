package com.duowan.taf.jce;

/**
 * Base of every wire struct. A struct writes each field under its own tag in writeTo and reads the
 * same tags back in readFrom; readers build nested structs through the public no-arg constructor.
 */
public abstract class JceStruct {

    public JceStruct() {
    }

    public abstract void writeTo(JceOutputStream os);

    public abstract void readFrom(JceInputStream is);

    /**
     * Appends the fields as text, one per line, indented by level. Structs override it.
     */
    public void display(StringBuilder sb, int level) {
    }
}

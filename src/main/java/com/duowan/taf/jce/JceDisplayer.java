/*
 * Builds an indented text dump of a struct. Each call appends one line at this displayer's level
 * and returns this, so calls chain. A struct field writes "name: {", lets the struct append its
 * own lines at level + 1, then closes with a bare "}". A list writes its size and "[" the same
 * way, then "]". Every displayer made for nested values appends to the same StringBuilder.
 */
package com.duowan.taf.jce;

import java.util.Collection;

/**
 * Appends struct fields as text: one "name: value" line per field, indented one tab per level;
 * nested structs and list elements go one level deeper.
 */
public class JceDisplayer {

    private final StringBuilder sb;
    private final int level;

    public JceDisplayer(StringBuilder sb, int level) {
        this.sb = sb;
        this.level = level;
    }

    public JceDisplayer display(boolean b, String fieldName) {
        return line(fieldName, String.valueOf(b));
    }

    public JceDisplayer display(int n, String fieldName) {
        return line(fieldName, String.valueOf(n));
    }

    public JceDisplayer display(long n, String fieldName) {
        return line(fieldName, String.valueOf(n));
    }

    public JceDisplayer display(double d, String fieldName) {
        return line(fieldName, String.valueOf(d));
    }

    public JceDisplayer display(String s, String fieldName) {
        return line(fieldName, s);
    }

    public JceDisplayer display(JceStruct o, String fieldName) {
        if (o == null) {
            return line(fieldName, "null");
        }
        // The closing brace is written at this displayer's level, so it lines up with the field
        // name.
        line(fieldName, "{");
        o.display(sb, level + 1);
        return line(null, "}");
    }

    public JceDisplayer display(Collection<?> list, String fieldName) {
        if (list == null) {
            return line(fieldName, "null");
        }
        // A list named tags holding "a" and "b" at level 0 yields "tags: 2, [", then "\ta", then
        // "\tb", then "]".
        line(fieldName, list.size() + ", [");
        JceDisplayer inner = new JceDisplayer(sb, level + 1);
        for (Object e : list) {
            if (e instanceof JceStruct) {
                // List elements have no names, so a nested struct or list opens with just "{" or
                // its size and "[".
                inner.display((JceStruct) e, null);
            } else if (e instanceof Collection) {
                inner.display((Collection<?>) e, null);
            } else {
                inner.line(null, String.valueOf(e));
            }
        }
        return line(null, "]");
    }

    /**
     * A null fieldName writes only the value, as used for closing brackets and list elements. A
     * null value is appended as the text "null".
     */
    private JceDisplayer line(String fieldName, String value) {
        for (int i = 0; i < level; i++) {
            sb.append('\t');
        }
        if (fieldName != null) {
            sb.append(fieldName).append(": ");
        }
        sb.append(value).append('\n');
        return this;
    }
}

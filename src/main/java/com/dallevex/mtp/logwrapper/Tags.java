/*
 * Holds an arbitrary array of tag objects and renders them for logging; a null or empty array
 * prints "EmptyTags", otherwise tags "a", 3 print as "[a][3]".
 */
package com.dallevex.mtp.logwrapper;

public class Tags {
    public final Object[] mTags;

    public Tags(Object... tags) {
        this.mTags = tags;
    }

    @Override
    public String toString() {
        if (mTags != null && mTags.length != 0) {
            StringBuilder stringBuilder = new StringBuilder();
            for (Object obj : mTags) {
                stringBuilder.append('[');
                stringBuilder.append(obj);
                stringBuilder.append(']');
            }
            return stringBuilder.toString();
        }
        return "EmptyTags";
    }
}

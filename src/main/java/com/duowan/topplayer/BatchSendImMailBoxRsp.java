/*
 * Holds the reply to a batch message send, made of a sequence string and a message string, and
 * converts it between JCE bytes and an Android Parcel. seq uses tag 0 and msg uses tag 1; both are
 * skipped on write when null and read as optional. Parcelling stores the JCE encoding as one byte
 * array, and CREATOR decodes it back through readFrom.
 */
package com.duowan.topplayer;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class BatchSendImMailBoxRsp extends JceStruct implements Parcelable, Cloneable {
    public static final Parcelable.Creator<BatchSendImMailBoxRsp> CREATOR;
    public String seq = "";
    public String msg = "";

    /**
     * Passing the initial values through the setters leaves a new object with seq "" and msg "".
     */
    public BatchSendImMailBoxRsp() {
        this.setSeq(this.seq);
        this.setMsg(this.msg);
    }

    public BatchSendImMailBoxRsp(String seq, String msg) {
        this.setSeq(seq);
        this.setMsg(msg);
    }

    public String getSeq() {
        return this.seq;
    }

    public void setSeq(String seq) {
        this.seq = seq;
    }

    public String getMsg() {
        return this.msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            BatchSendImMailBoxRsp other = (BatchSendImMailBoxRsp)o;
            // Compares seq first and only checks msg when seq matches.
            return !JceUtil.equals(this.seq, other.seq) ? false : JceUtil.equals(this.msg, other.msg);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Combines the two per-field hashes through Arrays.hashCode so the result agrees with
        // equals.
        int[] hashes = new int[]{JceUtil.hashCode(this.seq), JceUtil.hashCode(this.msg)};
        return Arrays.hashCode(hashes);
    }

    @Override
    public Object clone() {
        Object copy = null;

        try {
            // If super.clone() throws, the catch leaves copy as null, which is then returned.
            copy = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return copy;
    }

    @Override
    public void writeTo(JceOutputStream store) {
        // Either string is omitted when null, so an encoded object may contain neither tag, only
        // one, or both.
        if (this.seq != null) {
            store.write(this.seq, 0);
        }

        if (this.msg != null) {
            store.write(this.msg, 1);
        }

    }

    @Override
    public void readFrom(JceInputStream reader) {
        // Both tags are optional, so a stream holding only tag 1 still decodes.
        this.setSeq(reader.readString(0, false));
        this.setMsg(reader.readString(1, false));
    }

    @Override
    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.seq, "seq");
        displayer.display(this.msg, "msg");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream store = new JceOutputStream();
        this.writeTo(store);
        // The parcel carries the JCE bytes as one array rather than writing each field separately.
        parcel.writeByteArray(store.toByteArray());
    }

    public String className() {
        // Returns the name with a "topplayer." prefix; fullClassName below returns the Java
        // package name.
        return "topplayer.BatchSendImMailBoxRsp";
    }

    public String fullClassName() {
        return "com.duowan.topplayer.BatchSendImMailBoxRsp";
    }

    static {
        CREATOR = new Creator<BatchSendImMailBoxRsp>() {
            @Override
            public BatchSendImMailBoxRsp createFromParcel(Parcel parcel) {
                // Wraps the parcel's byte array in a reader and fills a new object through
                // readFrom.
                byte[] bytes = parcel.createByteArray();
                JceInputStream reader = new JceInputStream();
                reader.wrap(bytes);
                BatchSendImMailBoxRsp rsp = new BatchSendImMailBoxRsp();
                rsp.readFrom(reader);
                return rsp;
            }

            @Override
            public BatchSendImMailBoxRsp[] newArray(int size) {
                return new BatchSendImMailBoxRsp[size];
            }
        };
    }
}

/*
 * Holds a topic-follow reply (a sequence string, a message and an int code) and converts it
 * between JCE bytes and an Android Parcel. seq, msg and code use tags 0, 1 and 2. The two strings
 * are skipped on write when null, and all three tags are optional on read. The parcel carries the
 * JCE encoding as one byte array, which CREATOR decodes back through readFrom.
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

public class FollowTopicRsp extends JceStruct implements Parcelable, Cloneable {
    public static final Parcelable.Creator<FollowTopicRsp> CREATOR;
    public String seq = "";
    public String msg = "";
    public int code = 0;

    /**
     * Running the initial values through the setters leaves seq "", msg "" and code 0.
     */
    public FollowTopicRsp() {
        this.setSeq(this.seq);
        this.setMsg(this.msg);
        this.setCode(this.code);
    }

    public FollowTopicRsp(String seq, String msg, int code) {
        this.setSeq(seq);
        this.setMsg(msg);
        this.setCode(code);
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

    public int getCode() {
        return this.code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            FollowTopicRsp other = (FollowTopicRsp)o;
            // Checks seq, then msg, then code, and returns false at the first mismatch.
            return !JceUtil.equals(this.seq, other.seq) ? false : (!JceUtil.equals(this.msg, other.msg) ? false : JceUtil.equals(this.code, other.code));
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Combines the three field hashes with Arrays.hashCode so the result agrees with equals.
        int[] hashes = new int[]{JceUtil.hashCode(this.seq), JceUtil.hashCode(this.msg), JceUtil.hashCode(this.code)};
        return Arrays.hashCode(hashes);
    }

    @Override
    public Object clone() {
        Object copy = null;

        try {
            // If super.clone() throws, the catch leaves copy as null, which is returned.
            copy = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return copy;
    }

    @Override
    public void writeTo(JceOutputStream store) {
        // Null strings are left out of the stream, but code is a primitive and is written every
        // time, so even an object with both strings null encodes tag 2.
        if (this.seq != null) {
            store.write(this.seq, 0);
        }

        if (this.msg != null) {
            store.write(this.msg, 1);
        }

        store.write(this.code, 2);
    }

    @Override
    public void readFrom(JceInputStream reader) {
        // Every tag is optional. code falls back to its current value, so decoding a stream that
        // holds only tag 1 into a new object leaves code at 0.
        this.setSeq(reader.readString(0, false));
        this.setMsg(reader.readString(1, false));
        this.setCode(reader.read(this.code, 2, false));
    }

    @Override
    public void display(StringBuilder builder, int level) {
        // Lists seq, msg and code with their names at the given indent level.
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.seq, "seq");
        displayer.display(this.msg, "msg");
        displayer.display(this.code, "code");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream store = new JceOutputStream();
        this.writeTo(store);
        // Stores the JCE bytes as one array in the parcel, the form that createFromParcel expects.
        parcel.writeByteArray(store.toByteArray());
    }

    public String className() {
        // Returns the name with a "topplayer." prefix; fullClassName below returns the Java
        // package path.
        return "topplayer.FollowTopicRsp";
    }

    public String fullClassName() {
        return "com.duowan.topplayer.FollowTopicRsp";
    }

    static {
        CREATOR = new Creator<FollowTopicRsp>() {
            @Override
            public FollowTopicRsp createFromParcel(Parcel parcel) {
                // Wraps the parcel's byte array in a reader and fills a new object through
                // readFrom.
                byte[] bytes = parcel.createByteArray();
                JceInputStream reader = new JceInputStream();
                reader.wrap(bytes);
                FollowTopicRsp rsp = new FollowTopicRsp();
                rsp.readFrom(reader);
                return rsp;
            }

            @Override
            public FollowTopicRsp[] newArray(int size) {
                return new FollowTopicRsp[size];
            }
        };
    }
}

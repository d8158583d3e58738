/*
 * A response record of two strings on Jce tags 0 and 1, carried across a Parcel as the encoded
 * bytes. Each string is written only when non-null and both are optional on read. equals and
 * hashCode cover the two strings in the same order.
 */
package com.duowan.topplayer;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceUtil;
import com.duowan.taf.jce.JceStruct;

import java.util.Arrays;

public class JoinGroupRsp extends JceStruct implements Parcelable, Cloneable {

    public JoinGroupRsp() {
        this.setSeq(this.seq);
        this.setMsg(this.msg);
    }

    public JoinGroupRsp(String seq, String msg) {
        this.setSeq(seq);
        this.setMsg(msg);
    }

    public String getSeq() {
        return seq;
    }

    public void setSeq(String seq) {
        this.seq = seq;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o || getClass() != o.getClass()) {
            return false;
        }
        JoinGroupRsp t = (JoinGroupRsp) o;
        return (JceUtil.equals(this.seq, t.seq)
                && JceUtil.equals(this.msg, t.msg));
    }

    public int hashCode() {
        int[] r = new int[2];

        r[0] = JceUtil.hashCode(this.seq);
        r[1] = JceUtil.hashCode(this.msg);

        return Arrays.hashCode(r);
    }

    /**
     * Returns null if super.clone() throws CloneNotSupportedException.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    public String className() {
        return "topplayer.JoinGroupRsp";
    }

    public String fullClassName() {
        return "com.duowan.topplayer.JoinGroupRsp";
    }

    /**
     * Null strings are left out rather than written, so a response with both fields set to null
     * encodes no tags. A default response, holding two empty strings, still writes both tags.
     */
    public void writeTo(JceOutputStream _os) {
        if (null != this.seq) {
            _os.write(this.seq, 0);
        }
        if (null != this.msg) {
            _os.write(this.msg, 1);
        }
    }

    /**
     * Both tags are optional, so a stream missing either one still decodes. readString is given no
     * fallback value, unlike the numeric reads in the other records.
     */
    public void readFrom(JceInputStream reader) {
        this.setSeq(reader.readString(0, false));
        this.setMsg(reader.readString(1, false));
    }

    @Override
    public void display(StringBuilder sb, int indentLevel) {
        JceDisplayer _os = new JceDisplayer(sb, indentLevel);
        _os.display(this.seq, "seq");
        _os.display(this.msg, "msg");
    }

    public static final Parcelable.Creator<JoinGroupRsp> CREATOR = new Parcelable.Creator<JoinGroupRsp>() {
        public JoinGroupRsp createFromParcel(Parcel source) {
            byte[] data = source.createByteArray();
            JceInputStream reader = new JceInputStream();
            reader.wrap(data);
            JoinGroupRsp data1 = new JoinGroupRsp();
            data1.readFrom(reader);
            return data1;
        }

        public JoinGroupRsp[] newArray(int target) {
            return new JoinGroupRsp[target];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Must stay paired with createFromParcel: one encoded byte array goes out, and exactly one
        // is read back.
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public String seq = "";

    public String msg = "";

}

/*
 * Carries a TopMomentInfo together with seq, msg and code, and converts them between a JCE tag
 * stream using tags 0 to 3, a text dump and an Android Parcel. The Parcel form is the JCE encoding
 * stored as a single byte array. writeTo and readFrom therefore define both the stream layout and
 * the parcel layout, and their tags must keep matching. readFrom decodes tMoment through a static
 * template instance that is created on first use and shared by all instances.
 */
package com.duowan.topplayer;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceUtil;
import com.duowan.taf.jce.JceOutputStream;

import java.util.Arrays;

public class TopGetMomentDetailRsp extends JceStruct implements Parcelable, Cloneable {
    /**
     * Null by default, and writeTo then omits tag 0, so the encoding holds no moment at all.
     */
    public TopMomentInfo tMoment = null;
    public String seq = "";
    public String msg = "";
    public int code = 0;

    /**
     * Setters receive each field's own initial value, so a new instance holds null, two empty
     * strings and code 0.
     */
    public TopGetMomentDetailRsp() {
        setTMoment(this.tMoment);
        setSeq(this.seq);
        setMsg(this.msg);
        setCode(this.code);
    }

    public TopGetMomentDetailRsp(TopMomentInfo tMoment2, String seq2, String msg2, int code2) {
        setTMoment(tMoment2);
        setSeq(seq2);
        setMsg(msg2);
        setCode(code2);
    }

    public TopMomentInfo getTMoment() {
        return this.tMoment;
    }

    public void setTMoment(TopMomentInfo tMoment2) {
        this.tMoment = tMoment2;
    }

    public String getSeq() {
        return this.seq;
    }

    public void setSeq(String seq2) {
        this.seq = seq2;
    }

    public String getMsg() {
        return this.msg;
    }

    public void setMsg(String msg2) {
        this.msg = msg2;
    }

    public int getCode() {
        return this.code;
    }

    public void setCode(int code2) {
        this.code = code2;
    }

    /**
     * Equal only for the same runtime class with all four fields equal under JceUtil.equals, the
     * nested moment included.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        TopGetMomentDetailRsp _o = (TopGetMomentDetailRsp) o;
        if (JceUtil.equals(this.tMoment, _o.tMoment) && JceUtil.equals(this.seq, _o.seq) && JceUtil.equals(this.msg, _o.msg) && JceUtil.equals(this.code, _o.code)) {
            return true;
        }
        return false;
    }

    /**
     * Hashes the same four fields that equals compares.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tMoment), JceUtil.hashCode(this.seq), JceUtil.hashCode(this.msg), JceUtil.hashCode(this.code)});
    }

    /**
     * Returns null instead of propagating CloneNotSupportedException from super.clone.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * code is an int and is always written, while the three object fields are written only when
     * non-null. A fresh instance writes tags 1, 2 and 3 but no tag 0.
     */
    public void writeTo(JceOutputStream _os) {
        if (this.tMoment != null) {
            _os.write(this.tMoment, 0);
        }
        if (this.seq != null) {
            _os.write(this.seq, 1);
        }
        if (this.msg != null) {
            _os.write(this.msg, 2);
        }
        _os.write(this.code, 3);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tMoment, "tMoment");
        _ds.display(this.seq, "seq");
        _ds.display(this.msg, "msg");
        _ds.display(this.code, "code");
    }

    static TopMomentInfo cache_tMoment;

    /**
     * Reads all four tags as optional. code passes its current value, 0 in a fresh instance, while
     * the strings come from readString.
     */
    public void readFrom(JceInputStream _is) {
        // Template instance that tells the reader which struct type to decode
        if (cache_tMoment == null) {
            cache_tMoment = new TopMomentInfo();
        }
        setTMoment((TopMomentInfo) _is.read(cache_tMoment, 0, false));
        setSeq(_is.readString(1, false));
        setMsg(_is.readString(2, false));
        setCode(_is.read(this.code, 3, false));
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Ignores flags and hands the parcel one byte array with the complete JCE encoding.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        parcel.writeByteArray(os.toByteArray());
    }

    public String fullClassName() {
        return "com.duowan.topplayer.TopGetMomentDetailRsp";
    }

    public String className() {
        return "topplayer.TopGetMomentDetailRsp";
    }

    public static final Parcelable.Creator<TopGetMomentDetailRsp> CREATOR = new Parcelable.Creator<TopGetMomentDetailRsp>() {
        public TopGetMomentDetailRsp[] newArray(int size) {
            return new TopGetMomentDetailRsp[size];
        }

        // Rebuilds a new instance from the byte array written by writeToParcel by wrapping it in a
        // JceInputStream and calling readFrom.
        public TopGetMomentDetailRsp createFromParcel(Parcel source) {
            byte[] byt = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.wrap(byt);
            TopGetMomentDetailRsp o = new TopGetMomentDetailRsp();
            o.readFrom(_is);
            return o;
        }
    };
}

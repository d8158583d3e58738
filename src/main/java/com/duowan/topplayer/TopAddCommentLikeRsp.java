/*
 * Response to a comment like, carrying a status message, a status code and the unique request
 * sequence string, encoded as a JCE struct with tags 0 to 2. writeToParcel and CREATOR carry that
 * encoding in a parcel as one byte array, so the tags in writeTo and readFrom must stay matched.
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

/**
 * 点赞
 */
public class TopAddCommentLikeRsp extends JceStruct implements Parcelable, Cloneable {

    /**
     * Builds an instance from the byte array stored by writeToParcel, decoding it through
     * readFrom.
     */
    public static final Parcelable.Creator<TopAddCommentLikeRsp> CREATOR = new Parcelable.Creator<TopAddCommentLikeRsp>() {
        public TopAddCommentLikeRsp createFromParcel(Parcel parcel) {
            byte[] _buf = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.wrap(_buf);
            TopAddCommentLikeRsp _r = new TopAddCommentLikeRsp();
            _r.readFrom(_is);
            return _r;
        }

        public TopAddCommentLikeRsp[] newArray(int size) {
            return new TopAddCommentLikeRsp[size];
        }
    };
    /**
     * 状态信息
     */
    public String sMessage = "";

    /**
     * 状态码
     */
    public int code = 0;

    /**
     * 唯一请求id
     */
    public String seq = "";

    /**
     * Defaults come from the field initializers: empty sMessage and seq, and code 0.
     */
    public TopAddCommentLikeRsp() {
        this.setSMessage(sMessage);
        this.setCode(code);
        this.setSeq(seq);
    }

    public TopAddCommentLikeRsp(String sMessage, int code, String seq) {
        this.setSMessage(sMessage);
        this.setCode(code);
        this.setSeq(seq);
    }

    public String getSMessage() {
        return sMessage;
    }

    public void setSMessage(String sMessage) {
        this.sMessage = sMessage;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getSeq() {
        return seq;
    }

    public void setSeq(String seq) {
        this.seq = seq;
    }

    /**
     * Checks for the exact class, then compares sMessage, code and seq through JceUtil.equals;
     * hashCode combines the same three fields.
     */
    public boolean equals(Object _o) {
        if (this == _o)
            return true;
        if (_o == null)
            return false;
        if (getClass() != _o.getClass())
            return false;
        TopAddCommentLikeRsp _t = (TopAddCommentLikeRsp) _o;
        if (!JceUtil.equals(sMessage, _t.sMessage))
            return false;
        if (!JceUtil.equals(code, _t.code))
            return false;
        if (!JceUtil.equals(seq, _t.seq))
            return false;
        return true;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[] {
                JceUtil.hashCode(sMessage),
                JceUtil.hashCode(code),
                JceUtil.hashCode(seq),
        });
    }

    /**
     * A CloneNotSupportedException from super.clone is caught, and null is returned.
     */
    public Object clone() {
        Object _o = null;
        try {
            _o = super.clone();
        } catch (CloneNotSupportedException _e) {
        }
        return _o;
    }

    /**
     * code is an int and is always written at tag 1; the strings are skipped when null, which
     * leaves tag 0 or tag 2 absent.
     */
    public void writeTo(JceOutputStream _os) {
        if (sMessage != null)
            _os.write(sMessage, 0);
        _os.write(code, 1);
        if (seq != null)
            _os.write(seq, 2);
    }

    /**
     * All three reads are optional, and the current code value is passed in as the default for tag
     * 1.
     */
    public void readFrom(JceInputStream _is) {
        this.setSMessage(_is.readString(0, false));
        this.setCode(_is.read(code, 1, false));
        this.setSeq(_is.readString(2, false));
    }

    /**
     * Appends each field with its name at the given nesting level, in tag order.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(sMessage, "sMessage");
        _ds.display(code, "code");
        _ds.display(seq, "seq");
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Encodes through writeTo into a byte array that is written to the parcel; flag is not used.
     */
    public void writeToParcel(Parcel parcel, int flag) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public String className() {
        return "topplayer.TopAddCommentLikeRsp";
    }

    public String fullClassName() {
        return "com.duowan.topplayer.TopAddCommentLikeRsp";
    }
}

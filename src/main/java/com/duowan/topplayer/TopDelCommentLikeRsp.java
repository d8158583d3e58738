/*
 * Holds the reply to a like-removal request: a message, an int code and a seq string, encoded
 * under Jce tags 0, 1 and 2. Parcel transfer reuses the same Jce bytes, so writeTo, readFrom and
 * CREATOR must stay in step.
 */
package com.duowan.topplayer;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class TopDelCommentLikeRsp extends JceStruct implements Parcelable, Cloneable {
    /**
     * The strings default to the empty string rather than null, so a fresh response writes all
     * three tags.
     */
    public String sMessage = "";
    public int code = 0;
    public String seq = "";

    public TopDelCommentLikeRsp() {
        setSMessage(this.sMessage);
        setCode(this.code);
        setSeq(this.seq);
    }

    public TopDelCommentLikeRsp(String sMessage, int code, String seq) {
        setSMessage(sMessage);
        setCode(code);
        setSeq(seq);
    }

    public String className() {
        return "topplayer.TopDelCommentLikeRsp";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.topplayer.TopDelCommentLikeRsp";
    }

    public String getSMessage() {
        return this.sMessage;
    }

    public void setSMessage(String sMessage) {
        this.sMessage = sMessage;
    }

    public int getCode() {
        return this.code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getSeq() {
        return this.seq;
    }

    public void setSeq(String seq) {
        this.seq = seq;
    }

    /**
     * Requires the exact same class and compares all three fields; hashCode covers the same
     * fields.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        TopDelCommentLikeRsp topDelCommentLikeRsp = (TopDelCommentLikeRsp) obj;
        return JceUtil.equals(this.sMessage, topDelCommentLikeRsp.sMessage) && JceUtil.equals(this.code, topDelCommentLikeRsp.code) && JceUtil.equals(this.seq, topDelCommentLikeRsp.seq);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sMessage), JceUtil.hashCode(this.code), JceUtil.hashCode(this.seq)});
    }

    @Override
    public Object clone() {
        // Returns null instead of throwing if super.clone() raises CloneNotSupportedException.
        Object obj = null;
        try {
            obj = super.clone();
        } catch (CloneNotSupportedException unused) {
        }
        return obj;
    }

    /**
     * Null strings are left out of the encoding; code is always written, even when it is 0.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        String sMessage = this.sMessage;
        if (sMessage != null) {
            _os.write(sMessage, 0);
        }
        _os.write(this.code, 1);
        String seq = this.seq;
        if (seq != null) {
            _os.write(seq, 2);
        }
    }

    /**
     * Strings come from readString; code falls back to its current value when tag 1 is absent, so
     * a new response decoded from bytes without tag 1 keeps 0.
     */
    @Override
    public void readFrom(JceInputStream is) {
        setSMessage(is.readString(0, false));
        setCode(is.read(this.code, 1, false));
        setSeq(is.readString(2, false));
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.display(this.sMessage, "sMessage");
        displayer.display(this.code, "code");
        displayer.display(this.seq, "seq");
    }

    /**
     * Encodes with writeTo into one byte array, which is the only thing written to the parcel;
     * flags is ignored.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Creator<TopDelCommentLikeRsp> CREATOR = new Creator<TopDelCommentLikeRsp>() {
        @Override
        public TopDelCommentLikeRsp createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.wrap(bytes);
            TopDelCommentLikeRsp topDelCommentLikeRsp = new TopDelCommentLikeRsp();
            topDelCommentLikeRsp.readFrom(is);
            return topDelCommentLikeRsp;
        }

        @Override
        public TopDelCommentLikeRsp[] newArray(int size) {
            return new TopDelCommentLikeRsp[size];
        }
    };
}

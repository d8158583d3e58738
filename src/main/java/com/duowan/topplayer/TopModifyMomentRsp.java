/*
 * Carries a message string and a sequence string and converts them to and from the JCE tagged
 * format under tags 0 and 1. writeToParcel and CREATOR store that encoding as one byte array in a
 * Parcel, so the two paths share a single format.
 */
package com.duowan.topplayer;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceUtil;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceOutputStream;

import java.util.Arrays;

public class TopModifyMomentRsp extends JceStruct implements Parcelable, Cloneable {

    public static final Parcelable.Creator<TopModifyMomentRsp> CREATOR = new Parcelable.Creator<TopModifyMomentRsp>() {
        public TopModifyMomentRsp createFromParcel(Parcel parcel) {
            // Decodes the byte array written by writeToParcel back into a new response through
            // readFrom.
            byte[] bytes = parcel.createByteArray();
            JceInputStream input = new JceInputStream();
            input.wrap(bytes);
            TopModifyMomentRsp rsp = new TopModifyMomentRsp();
            rsp.readFrom(input);
            return rsp;
        }

        public TopModifyMomentRsp[] newArray(int size) {
            return new TopModifyMomentRsp[size];
        }
    };
    public String sMsg = "";
    public String seq = "";

    /**
     * Both fields start as empty strings, which are non-null, so a default response still writes
     * both tags.
     */
    public TopModifyMomentRsp() {
        this.setSMsg(this.sMsg);
        this.setSeq(this.seq);
    }

    public TopModifyMomentRsp(String msg, String sequence) {
        this.setSMsg(msg);
        this.setSeq(sequence);
    }

    public String className() {
        return "topplayer.TopModifyMomentRsp";
    }

    public String fullClassName() {
        return "com.duowan.topplayer.TopModifyMomentRsp";
    }

    public String getSMsg() {
        return this.sMsg;
    }

    public void setSMsg(String sMsg) {
        this.sMsg = sMsg;
    }

    public String getSeq() {
        return this.seq;
    }

    public void setSeq(String seq) {
        this.seq = seq;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && o.getClass() == this.getClass()) {
            TopModifyMomentRsp other = (TopModifyMomentRsp) o;
            // Compares sMsg first and only then seq; the getClass check before it excludes
            // subclasses.
            return !JceUtil.equals(this.sMsg, other.sMsg) ? false : JceUtil.equals(this.seq, other.seq);
        } else {
            return false;
        }
    }

    public int hashCode() {
        // Uses the two fields that equals compares, so equal responses hash alike.
        int[] hashes = new int[]{JceUtil.hashCode(this.sMsg), JceUtil.hashCode(this.seq)};
        return Arrays.hashCode(hashes);
    }

    /**
     * Returns null when the superclass throws CloneNotSupportedException.
     */
    public Object clone() {
        Object copy = null;

        try {
            copy = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return copy;
    }

    public int describeContents() {
        return 0;
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.sMsg, "sMsg");
        displayer.display(this.seq, "seq");
    }

    /**
     * Both tags are read as optional, and the results are passed straight to the setters.
     */
    public void readFrom(JceInputStream input) {
        this.setSMsg(input.readString(0, false));
        this.setSeq(input.readString(1, false));
    }

    /**
     * A null field is skipped, so its tag is missing from the output.
     */
    public void writeTo(JceOutputStream output) {
        if (null != this.sMsg) {
            output.write(this.sMsg, 0);
        }

        if (null != this.seq) {
            output.write(this.seq, 1);
        }

    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream output = new JceOutputStream();
        this.writeTo(output);
        parcel.writeByteArray(output.toByteArray());
    }
}

/*
 * Holds a three-field response: a sequence string, an integer total and an error text. writeTo
 * stores seq under JCE tag 0, total under tag 1 and errorMsg under tag 2, and readFrom reads the
 * same tags back as optional. Android parceling reuses this encoding. writeToParcel puts the JCE
 * bytes into the parcel as one byte array, and CREATOR wraps that array in a JceInputStream and
 * fills a fresh instance with readFrom, so both sides must keep the same tag numbers.
 */
package com.duowan.topplayer;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class RelationshipTotalRsp
        extends JceStruct
        implements Parcelable, Cloneable {

    public String seq = "";
    public int total = 0;
    public String errorMsg = "";

    public static final Parcelable.Creator<RelationshipTotalRsp> CREATOR = new Parcelable.Creator<RelationshipTotalRsp>() {

        @Override
        public RelationshipTotalRsp createFromParcel(Parcel parcel) {
            // The parcel carries the whole struct as the single byte array that writeToParcel
            // wrote.
            byte _b[] = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.wrap(_b);
            RelationshipTotalRsp _t = new RelationshipTotalRsp();
            // readFrom replaces the fresh instance's fields with whatever the encoded tags hold.
            _t.readFrom(_is);

            return _t;
        }

        @Override
        public RelationshipTotalRsp[] newArray(int size) {
            return new RelationshipTotalRsp[size];
        }
    };

    /**
     * Passes each declared default through its setter, so a new instance starts with empty strings
     * and a total of 0.
     */
    public RelationshipTotalRsp() {
        setSeq(seq);
        setTotal(total);
        setErrorMsg(errorMsg);
    }

    public RelationshipTotalRsp(String seq, int total, String errorMsg) {
        setSeq(seq);
        setTotal(total);
        setErrorMsg(errorMsg);
    }

    public String getSeq() {
        return seq;
    }

    public void setSeq(String seq) {
        this.seq = seq;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * 错误提示文案
     */
    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact same runtime class, so an instance of a subclass never equals a
        // RelationshipTotalRsp.
        if (obj == null || this.getClass() != obj.getClass()) {
            return false;
        }

        RelationshipTotalRsp other = (RelationshipTotalRsp) obj;
        return JceUtil.equals(this.seq, other.seq) &&
                JceUtil.equals(this.total, other.total) &&
                JceUtil.equals(this.errorMsg, other.errorMsg);
    }

    @Override
    public int hashCode() {
        // Combines hashes of the same three fields that equals compares, so equal objects get
        // equal hash codes.
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(this.seq),
                JceUtil.hashCode(this.total),
                JceUtil.hashCode(this.errorMsg)
        });
    }


    @Override
    public Object clone() {
        Object oj = null;
        try {
            // Shallow copy from Object.clone; if cloning throws, the exception is swallowed and
            // null is returned.
            oj = super.clone();
        } catch (CloneNotSupportedException ce) {
        }

        return oj;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        // A null string is not written, so its tag is simply absent from the stream; total is a
        // primitive and is always written.
        if (this.seq != null) {
            os.write(this.seq, 0);
        }
        os.write(this.total, 1);
        if (this.errorMsg != null) {
            os.write(this.errorMsg, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream is) {
        // Every tag is read with the required flag false, so a missing tag does not throw; for
        // total the current value is passed as the value to keep when tag 1 is absent.
        setSeq(is.readString(0, false));
        setTotal(is.read(this.total, 1, false));
        setErrorMsg(is.readString(2, false));
    }

    @Override
    public void display(StringBuilder builder, int indent) {
        JceDisplayer displayBuilder = new JceDisplayer(builder, indent);
        // Appends each field under its name for debug output, at the given indent.
        displayBuilder.display(this.seq, "seq");
        displayBuilder.display(this.total, "total");
        displayBuilder.display(this.errorMsg, "errorMsg");
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds only a plain byte array, with no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int _flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        // The JCE encoding is the only thing written, which matches what CREATOR reads back.
        parcel.writeByteArray(_os.toByteArray());
    }


    public String className() {
        // The JCE-side name, without the Java package prefix that fullClassName adds.
        return "topplayer.RelationshipTotalRsp";
    }

    public String fullClassName() {
        return "com.duowan.topplayer.RelationshipTotalRsp";
    }
}

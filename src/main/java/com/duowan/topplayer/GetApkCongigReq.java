/*
 * Holds a request with seq, apkSuffix and apkVersion strings, encoded as Jce tags 0, 1 and 2. Only
 * seq is mandatory in the encoding: writeTo always emits it and readFrom reads it as required. The
 * other two strings are emitted only when non-null and read as optional. writeToParcel and CREATOR
 * move the same encoded bytes through a Parcel, so a change of tags applies to both paths. With
 * only string fields, decoding needs no shared template object.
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

public class GetApkCongigReq extends JceStruct implements Parcelable, Cloneable {
    public static final Parcelable.Creator<GetApkCongigReq> CREATOR = new Parcelable.Creator<GetApkCongigReq>() {
        @Override
        public GetApkCongigReq createFromParcel(Parcel parcel) {
            JceInputStream _is = new JceInputStream();
            _is.wrap(parcel.createByteArray());
            GetApkCongigReq result = new GetApkCongigReq();
            result.readFrom(_is);
            return result;
        }

        @Override
        public GetApkCongigReq[] newArray(int size) {
            return new GetApkCongigReq[size];
        }
    };

    /**
     * seq is set to ""; setApkSuffix and setApkVersion reassign values that the field initializers
     * already set to "".
     */
    public GetApkCongigReq() {
        setSeq("");
        setApkSuffix(apkSuffix);
        setApkVersion(apkVersion);
    }

    public GetApkCongigReq(String seq, String apkSuffix, String apkVersion) {
        setSeq(seq);
        setApkSuffix(apkSuffix);
        setApkVersion(apkVersion);
    }
    public String seq = "";

    public String getSeq() {
        return seq;
    }

    public void setSeq(String var) {
        seq = var;
    }
    public String apkSuffix = "";

    public String getApkSuffix() {
        return apkSuffix;
    }

    public void setApkSuffix(String var) {
        apkSuffix = var;
    }
    public String apkVersion = "";

    public String getApkVersion() {
        return apkVersion;
    }

    public void setApkVersion(String var) {
        apkVersion = var;
    }

    /**
     * Requires the exact class, then compares seq, apkSuffix and apkVersion in that order with
     * JceUtil.equals.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (null == obj) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        GetApkCongigReq o = (GetApkCongigReq) obj;
        return JceUtil.equals(seq, o.seq)
                && JceUtil.equals(apkSuffix, o.apkSuffix)
                && JceUtil.equals(apkVersion, o.apkVersion);
    }

    /**
     * For string hashes h0, h1 and h2, Arrays.hashCode gives 29791 + 961*h0 + 31*h1 + h2, so
     * swapping suffix and version values changes the hash.
     */
    @Override
    public int hashCode() {
        int[] values = new int[3];
        values[0] = JceUtil.hashCode(seq);
        values[1] = JceUtil.hashCode(apkSuffix);
        values[2] = JceUtil.hashCode(apkVersion);
        return Arrays.hashCode(values);
    }

    /**
     * Hands back super.clone's copy, or null when CloneNotSupportedException is thrown.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // seq is written with no null check, unlike the two optional strings below, matching its
        // required status in readFrom.
        _os.write(seq, 0);
        if (apkSuffix != null) {
            _os.write(apkSuffix, 1);
        }
        if (apkVersion != null) {
            _os.write(apkVersion, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The required flag is true, so decoding expects tag 0 in the input.
        setSeq(_is.readString(0, true));
        // Tags 1 and 2 are optional, so a message without suffix or version still decodes.
        setApkSuffix(_is.readString(1, false));
        setApkVersion(_is.readString(2, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(seq, "seq");
        _ds.display(apkSuffix, "apkSuffix");
        _ds.display(apkVersion, "apkVersion");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags parameter is unused; writeTo's bytes go into the Parcel as one array.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    /**
     * Returns the Jce name with the short topplayer prefix, while fullClassName returns the Java
     * path.
     */
    public String className() {
        return "topplayer.GetApkCongigReq";
    }

    public String fullClassName() {
        return "com.duowan.topplayer.GetApkCongigReq";
    }
}

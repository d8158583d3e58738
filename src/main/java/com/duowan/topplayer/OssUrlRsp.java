/*
 * Carries a reply with three strings, upLoadUrl, downLoadUrl and seq, and converts it to and from
 * JCE bytes, an Android Parcel and a debug dump. Tags 0, 1 and 2 hold the three strings in that
 * order in both writeTo and readFrom, and the Parcel methods store only that JCE encoding as one
 * byte array.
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

public class OssUrlRsp extends JceStruct implements Parcelable, Cloneable {
    public String upLoadUrl = "";
    public String downLoadUrl = "";
    public String seq = "";

    public OssUrlRsp() {
        setUpLoadUrl(this.upLoadUrl);
        setDownLoadUrl(this.downLoadUrl);
        setSeq(this.seq);
    }

    /**
     * No null checks: a null argument is stored as is and later omitted by writeTo.
     */
    public OssUrlRsp(String upLoadUrl2, String downLoadUrl2, String seq2) {
        setUpLoadUrl(upLoadUrl2);
        setDownLoadUrl(downLoadUrl2);
        setSeq(seq2);
    }

    public String getUpLoadUrl() {
        return this.upLoadUrl;
    }

    public void setUpLoadUrl(String upLoadUrl2) {
        this.upLoadUrl = upLoadUrl2;
    }

    public String getDownLoadUrl() {
        return this.downLoadUrl;
    }

    public void setDownLoadUrl(String downLoadUrl2) {
        this.downLoadUrl = downLoadUrl2;
    }

    public String getSeq() {
        return this.seq;
    }

    public void setSeq(String seq2) {
        this.seq = seq2;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        OssUrlRsp t = (OssUrlRsp) o;
        // Compares all three strings through JceUtil, and the getClass check keeps subclasses from
        // matching.
        if (JceUtil.equals(this.upLoadUrl, t.upLoadUrl) && JceUtil.equals(this.downLoadUrl, t.downLoadUrl) && JceUtil.equals(this.seq, t.seq)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // Hashes the same three fields that equals uses, so equal responses hash alike.
        return Arrays.hashCode(new int[]{JceUtil.hashCode((Object) this.upLoadUrl), JceUtil.hashCode((Object) this.downLoadUrl), JceUtil.hashCode((Object) this.seq)});
    }

    public Object clone() {
        // Null is returned only if super.clone throws CloneNotSupportedException.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        // Each string is written only when non-null, so a field set to null leaves a gap at its
        // tag.
        if (this.upLoadUrl != null) {
            _os.write(this.upLoadUrl, 0);
        }
        if (this.downLoadUrl != null) {
            _os.write(this.downLoadUrl, 1);
        }
        if (this.seq != null) {
            _os.write(this.seq, 2);
        }
    }

    public void readFrom(JceInputStream _is) {
        // Tags are read with required false, so a missing tag does not abort decoding of the rest.
        setUpLoadUrl(_is.readString(0, false));
        setDownLoadUrl(_is.readString(1, false));
        setSeq(_is.readString(2, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.upLoadUrl, "upLoadUrl");
        _ds.display(this.downLoadUrl, "downLoadUrl");
        _ds.display(this.seq, "seq");
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        out.writeByteArray(_os.toByteArray());
    }

    public static final Creator<OssUrlRsp> CREATOR = new Creator<OssUrlRsp>() {
        public OssUrlRsp createFromParcel(Parcel in) {
            JceInputStream _is = new JceInputStream();
            // Expects the one byte array that writeToParcel wrote and decodes it into a new
            // response.
            _is.wrap(in.createByteArray());
            OssUrlRsp _res = new OssUrlRsp();
            _res.readFrom(_is);
            return _res;
        }

        public OssUrlRsp[] newArray(int size) {
            return new OssUrlRsp[size];
        }
    };

    public String className() {
        return "topplayer.OssUrlRsp";
    }

    public String fullClassName() {
        return "com.duowan.topplayer.OssUrlRsp";
    }
}

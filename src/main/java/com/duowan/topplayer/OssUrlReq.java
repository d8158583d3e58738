/*
 * Carries a request made of a UserId plus three strings (seq, fileKey, contentType) and converts
 * it to and from JCE bytes, an Android Parcel and a debug dump. writeTo emits tags 0 to 3 in order
 * and readFrom reads the same tags back, while the Parcel path simply wraps those JCE bytes in one
 * byte array. The static cache_tId is shared by every instance and is built on the first readFrom.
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

public class OssUrlReq extends JceStruct implements Parcelable, Cloneable {
    /**
     * Lazily created in readFrom and handed to the stream as the template for decoding tag 0;
     * being static, one object serves all instances.
     */
    static UserId cache_tId;
    /**
     * Starts null, unlike the string fields, which start empty.
     */
    public UserId tId = null;
    public String seq = "";
    public String fileKey = "";
    public String contentType = "";

    public OssUrlReq() {
        setTId(this.tId);
        setSeq(this.seq);
        setFileKey(this.fileKey);
        setContentType(this.contentType);
    }

    /**
     * Stores the arguments as given with no null checks; null values are later left out by
     * writeTo.
     */
    public OssUrlReq(UserId tId2, String seq2, String fileKey2, String contentType2) {
        setTId(tId2);
        setSeq(seq2);
        setFileKey(fileKey2);
        setContentType(contentType2);
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId tId2) {
        this.tId = tId2;
    }

    public String getSeq() {
        return this.seq;
    }

    public void setSeq(String seq2) {
        this.seq = seq2;
    }

    public String getFileKey() {
        return this.fileKey;
    }

    public void setFileKey(String fileKey2) {
        this.fileKey = fileKey2;
    }

    public String getContentType() {
        return this.contentType;
    }

    public void setContentType(String contentType2) {
        this.contentType = contentType2;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        OssUrlReq t = (OssUrlReq) o;
        if (JceUtil.equals(this.tId, t.tId) && JceUtil.equals(this.seq, t.seq) && JceUtil.equals(this.fileKey, t.fileKey) && JceUtil.equals(this.contentType, t.contentType)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // Casting to Object selects JceUtil's object overload; the hash covers the same four
        // fields that equals compares.
        return Arrays.hashCode(new int[]{JceUtil.hashCode((Object) this.tId), JceUtil.hashCode((Object) this.seq), JceUtil.hashCode((Object) this.fileKey), JceUtil.hashCode((Object) this.contentType)});
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        // A null field is skipped, so its tag is absent from the output and a reader meets that
        // tag only through its non-required handling.
        if (this.tId != null) {
            _os.write((JceStruct) this.tId, 0);
        }
        if (this.seq != null) {
            _os.write(this.seq, 1);
        }
        if (this.fileKey != null) {
            _os.write(this.fileKey, 2);
        }
        if (this.contentType != null) {
            _os.write(this.contentType, 3);
        }
    }

    public void readFrom(JceInputStream _is) {
        // Creates the shared template on first use so the tag-0 read always has one to pass.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        setTId((UserId) _is.read((JceStruct) cache_tId, 0, false));
        // All reads use required set to false, so a stream lacking a tag does not fail the decode.
        setSeq(_is.readString(1, false));
        setFileKey(_is.readString(2, false));
        setContentType(_is.readString(3, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display((JceStruct) this.tId, "tId");
        _ds.display(this.seq, "seq");
        _ds.display(this.fileKey, "fileKey");
        _ds.display(this.contentType, "contentType");
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        out.writeByteArray(_os.toByteArray());
    }

    public static final Creator<OssUrlReq> CREATOR = new Creator<OssUrlReq>() {
        public OssUrlReq createFromParcel(Parcel in) {
            JceInputStream _is = new JceInputStream();
            // Reads back the single array written by writeToParcel and decodes it into a fresh
            // request.
            _is.wrap(in.createByteArray());
            OssUrlReq _res = new OssUrlReq();
            _res.readFrom(_is);
            return _res;
        }

        public OssUrlReq[] newArray(int size) {
            return new OssUrlReq[size];
        }
    };

    public String className() {
        return "topplayer.OssUrlReq";
    }

    public String fullClassName() {
        return "com.duowan.topplayer.OssUrlReq";
    }
}

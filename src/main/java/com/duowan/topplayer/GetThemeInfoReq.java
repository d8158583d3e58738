/*
 * Request for the details of one theme. It carries an optional user id, a seq string and the
 * themeId, at JCE tags 0 to 2. Unlike the other requests here, readFrom flags both seq and themeId
 * as required. The Parcelable path carries the same JCE bytes inside a single byte array, so both
 * encodings share the tag layout.
 */
package com.duowan.topplayer;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceUtil;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;

import java.util.Arrays;

/**
 * 获取主题详情
 */
public class GetThemeInfoReq extends JceStruct implements Parcelable,Cloneable {
    public UserId tId = null;
    public String seq = "";
    public long themeId = 0;

    /**
     * Sets the defaults through the setters; CREATOR needs this blank object before it calls
     * readFrom.
     */
    public GetThemeInfoReq() {
        setTId(this.tId);
        setSeq(this.seq);
        setThemeId(this.themeId);
    }
    public GetThemeInfoReq(UserId tId, String seq, long themeId) {
        setTId(tId);
        setSeq(seq);
        setThemeId(themeId);
    }
    public UserId getTId() {
        return tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }
    public String getSeq() {
        return seq;
    }

    public void setSeq(String seq) {
        this.seq = seq;
    }
    public long getThemeId() {
        return themeId;
    }

    public void setThemeId(long themeId) {
        this.themeId = themeId;
    }
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only an object of exactly this class can be equal; the comparison covers tId, seq and
        // themeId.
        if ((o == null) || (getClass() !=  o.getClass()))
            return false;
        GetThemeInfoReq other = (GetThemeInfoReq)o;
        return (JceUtil.equals(tId, other.tId)) && (JceUtil.equals(this.seq, other.seq)) && (JceUtil.equals(this.themeId, other.themeId));
    }
    @Override
    public int hashCode() {
        // Hashes the same three fields that equals uses, which keeps equal requests in the same
        // hash bucket.
        return Arrays.hashCode(new int[] {JceUtil.hashCode(this.tId), JceUtil.hashCode(this.seq), JceUtil.hashCode(this.themeId)});
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // If the superclass refuses to clone, the exception is dropped and null is returned.
            o = super.clone();
        } catch(CloneNotSupportedException e) {
        }
        return o;
    }
    @Override
    public void writeTo(JceOutputStream os) {
        // tId is optional, so a null user id simply leaves tag 0 out of the stream.
        if (this.tId != null) {
            os.write(this.tId, 0);
        }
        // seq and themeId are written on every call, since readFrom treats tags 1 and 2 as
        // required; a themeId of 0 is still written.
        os.write(this.seq, 1);
        os.write(this.themeId, 2);
    }

    /**
     * Prototype that tells the stream which struct type to decode at tag 0; it is created once, on
     * the first decode, and shared by every instance.
     */
    static UserId cache_tId;

    @Override
    public void readFrom(JceInputStream is) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        setTId((UserId)is.read(cache_tId, 0, false));
        setSeq(is.readString(1, true));
        setThemeId(is.read(this.themeId, 2, true));
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer ds = new JceDisplayer(sb, level);
        ds.display(this.tId, "tId");
        ds.display(this.seq, "seq");
        ds.display(this.themeId, "themeId");
    }
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        // The JCE encoding is written as one byte array, and CREATOR must read it back with
        // createByteArray.
        dest.writeByteArray(os.toByteArray());
    }

    public String className() {
        return "topplayer.GetThemeInfoReq";
    }

    public String fullClassName() {
        return "com.duowan.topplayer.GetThemeInfoReq";
    }
    public static final Parcelable.Creator<GetThemeInfoReq> CREATOR = new Parcelable.Creator<GetThemeInfoReq>() {
        public GetThemeInfoReq createFromParcel(Parcel _dataIn) {
            // Wraps the parcelled bytes in a JCE stream and decodes them into a new request built
            // by the no-argument constructor.
            byte[] data = _dataIn.createByteArray();
            com.duowan.taf.jce.JceInputStream is = new JceInputStream();
            is.wrap(data);
            GetThemeInfoReq _reqData = new GetThemeInfoReq();
            _reqData.readFrom(is);
            return _reqData;
        }

        public GetThemeInfoReq[] newArray(int size) {
            return new GetThemeInfoReq[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}

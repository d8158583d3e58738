/*
 * Holds a request made of a seq string and a UserId, encoded in Jce tagged form with seq under tag
 * 0 and tId under tag 1. writeTo and readFrom define that layout. The Parcelable methods carry the
 * same bytes across Android process boundaries: writeToParcel encodes through writeTo, and CREATOR
 * decodes through readFrom. Both tags are read as required, and decoding tId goes through a static
 * UserId template.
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

public class GetActivityAwardReq extends JceStruct implements Parcelable, Cloneable {
    /**
     * Rebuilds an instance from the byte array stored by writeToParcel. It wraps the array in a
     * fresh stream and decodes it with readFrom, so both sides depend on the same tag layout.
     */
    public static final Parcelable.Creator<GetActivityAwardReq> CREATOR = new Parcelable.Creator<GetActivityAwardReq>() {
        @Override
        public GetActivityAwardReq createFromParcel(Parcel parcel) {
            JceInputStream _is = new JceInputStream();
            _is.wrap(parcel.createByteArray());
            GetActivityAwardReq result = new GetActivityAwardReq();
            result.readFrom(_is);
            return result;
        }

        @Override
        public GetActivityAwardReq[] newArray(int size) {
            return new GetActivityAwardReq[size];
        }
    };
    /**
     * Created lazily once and shared by every GetActivityAwardReq read. readFrom hands this same
     * object to read for tag 1.
     */
    static UserId cachedTId;

    /**
     * Field initializers have already run here, so setTId(tId) keeps tId null while seq becomes
     * "".
     */
    public GetActivityAwardReq() {
        setSeq("");
        setTId(tId);
    }

    public GetActivityAwardReq(String seq, UserId tId) {
        setSeq(seq);
        setTId(tId);
    }
    public String seq = "";

    public String getSeq() {
        return seq;
    }

    public void setSeq(String var) {
        seq = var;
    }
    public UserId tId = null;

    public UserId getTId() {
        return tId;
    }

    public void setTId(UserId var) {
        tId = var;
    }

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
        GetActivityAwardReq o = (GetActivityAwardReq) obj;
        return JceUtil.equals(seq, o.seq)
                && JceUtil.equals(tId, o.tId);
    }

    /**
     * Arrays.hashCode over the two field hashes gives 31*(31*1 + h0) + h1, that is 961 + 31*h0 +
     * h1, for seq hash h0 and tId hash h1.
     */
    public int hashCode() {
        int[] values = new int[2];
        values[0] = JceUtil.hashCode(seq);
        values[1] = JceUtil.hashCode(tId);
        return Arrays.hashCode(values);
    }

    /**
     * Returns the copy made by super.clone, or null if that call throws
     * CloneNotSupportedException.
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
        // The tag numbers written here must match the ones readFrom reads and the peer's schema.
        _os.write(seq, 0);
        _os.write(tId, 1);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Read with the required flag set, so the input must contain tag 0.
        setSeq(_is.readString( 0, true));
        // The template is built on the first decode only and is then reused by every later read on
        // any instance.
        if (cachedTId == null) {
            cachedTId = new UserId();
        }
        setTId((UserId) _is.read(cachedTId, 1, true));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(seq, "seq");
        _ds.display(tId, "tId");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument is not consulted; the struct always goes into the Parcel as one byte
     * array.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    /**
     * Returns the Jce-side name with the short topplayer prefix, while fullClassName returns the
     * Java package path.
     */
    public String className() {
        return "topplayer.GetActivityAwardReq";
    }

    public String fullClassName() {
        return "com.duowan.topplayer.GetActivityAwardReq";
    }
}

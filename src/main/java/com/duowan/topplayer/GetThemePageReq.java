/*
 * Request for one page of themes, carrying tagId, enableSub and parentId along with the seed and
 * size fields. The seven fields sit at JCE tags 0 to 6 in field order. On decode only seq is
 * flagged as required; the others fall back to their current values, which are 0 on a fresh
 * object. writeTo drops tId when it is null but always writes the other six fields. The Parcelable
 * path carries those same JCE bytes inside one byte array.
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

public class GetThemePageReq extends JceStruct implements Parcelable,Cloneable {
    public UserId tId = null;
    public String seq = "";
    public long seed = 0;
    public int size = 0;
    public long tagId = 0;
    /**
     * Stored and sent as a plain int; this code applies no range check to it.
     */
    public int enableSub = 0;
    public long parentId = 0;

    /**
     * Passes the defaults through the setters; CREATOR relies on this blank object before it calls
     * readFrom.
     */
    public GetThemePageReq() {
        setTId(this.tId);
        setSeq(this.seq);
        setSeed(this.seed);
        setSize(this.size);
        setTagId(this.tagId);
        setEnableSub(this.enableSub);
        setParentId(this.parentId);
    }
    public GetThemePageReq(UserId tId, String seq, long seed, int size, long tagId, int enableSub, long parentId) {
        setTId(tId);
        setSeq(seq);
        setSeed(seed);
        setSize(size);
        setTagId(tagId);
        setEnableSub(enableSub);
        setParentId(parentId);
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
    public long getSeed() {
        return seed;
    }

    public void setSeed(long seed) {
        this.seed = seed;
    }
    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }
    public long getTagId() {
        return tagId;
    }

    public void setTagId(long tagId) {
        this.tagId = tagId;
    }
    public int getEnableSub() {
        return enableSub;
    }

    public void setEnableSub(int enableSub) {
        this.enableSub = enableSub;
    }
    public long getParentId() {
        return parentId;
    }

    public void setParentId(long parentId) {
        this.parentId = parentId;
    }
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only an object of exactly this class can be equal, and all seven fields must match
        // through JceUtil.equals.
        if ((o == null) || (getClass() !=  o.getClass()))
            return false;
        GetThemePageReq other = (GetThemePageReq)o;
        return (JceUtil.equals(this.tId, other.tId)) && (JceUtil.equals(this.seq, other.seq)) && (JceUtil.equals(this.seed, other.seed)) && (JceUtil.equals(this.size, other.size)) && (JceUtil.equals(this.tagId, other.tagId)) && (JceUtil.equals(this.enableSub, other.enableSub)) && (JceUtil.equals(this.parentId, other.parentId));
    }
    @Override
    public int hashCode() {
        // Hashes the same seven fields, in the same order, that equals compares, so equal requests
        // always hash alike.
        return Arrays.hashCode(new int[] {JceUtil.hashCode(this.tId), JceUtil.hashCode(this.seq), JceUtil.hashCode(this.seed), JceUtil.hashCode(this.size), JceUtil.hashCode(this.tagId), JceUtil.hashCode(this.enableSub), JceUtil.hashCode(this.parentId)});
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
			// If the superclass throws CloneNotSupportedException, it is swallowed and the method
			// returns null.
			o = super.clone();
        } catch(CloneNotSupportedException e) {
        }
        return o;
    }
    @Override
    public void writeTo(JceOutputStream os) {
        // A null tId leaves tag 0 out of the stream, which readFrom tolerates because the tag is
        // read as optional.
        if (this.tId != null) {
            os.write(this.tId, 0);
        }
        // seq is written without a null check because tag 1 is required when the request is read
        // back.
        os.write(this.seq, 1);
        os.write(this.seed, 2);
        os.write(this.size, 3);
        os.write(this.tagId, 4);
        // Primitives are always written, so an enableSub of 0 still appears at tag 5 rather than
        // being skipped.
        os.write(this.enableSub, 5);
        os.write(this.parentId, 6);
    }

    /**
     * Shared prototype that tells the stream which struct type to decode at tag 0; it is created
     * once, on the first decode.
     */
    static UserId cache_tId;

    @Override
    public void readFrom(JceInputStream is) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        setTId((UserId)is.read(cache_tId, 0, false));
        setSeq(is.readString(1, true));
        // Each optional read passes the current field value as its fallback, so a stream missing
        // tag 4 leaves tagId at 0 on a fresh object.
        setSeed(is.read(this.seed, 2, false));
        setSize(is.read(this.size, 3, false));
        setTagId(is.read(this.tagId, 4, false));
        setEnableSub(is.read(this.enableSub, 5, false));
        setParentId(is.read(this.parentId, 6, false));
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer ds = new JceDisplayer(sb, level);
        ds.display(this.tId, "tId");
        ds.display(this.seq, "seq");
        ds.display(this.seed, "seed");
        ds.display(this.size, "size");
        ds.display(this.tagId, "tagId");
        ds.display(this.enableSub, "enableSub");
        ds.display(this.parentId, "parentId");
    }
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
		// The entire JCE encoding is written as one byte array, and createFromParcel reads it back
		// with createByteArray.
		dest.writeByteArray(os.toByteArray());
    }

    public String className() {
        return "topplayer.GetThemePageReq";
    }

    public String fullClassName() {
        return "com.duowan.topplayer.GetThemePageReq";
    }
    public static final Parcelable.Creator<GetThemePageReq> CREATOR = new Parcelable.Creator<GetThemePageReq>() {
		public GetThemePageReq createFromParcel(Parcel _dataIn) {
			// Wraps the parcelled bytes in a JCE stream and decodes them into a new request built
			// by the no-argument constructor.
			byte[] data = _dataIn.createByteArray();
			com.duowan.taf.jce.JceInputStream is = new JceInputStream();
			is.wrap(data);
			GetThemePageReq _reqData = new GetThemePageReq();
			_reqData.readFrom(is);
			return _reqData;
		}

		public GetThemePageReq[] newArray(int size) {
			return new GetThemePageReq[size];
		}
	};

    @Override
    public int describeContents() {
        // Returns 0 because the parcel contains only a byte array and no file descriptors.
        return 0;
    }
}

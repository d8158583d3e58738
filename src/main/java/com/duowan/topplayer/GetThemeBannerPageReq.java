/*
 * Request for one page of banners inside a theme, encoded as a JCE struct and also passed between
 * Android components as a Parcelable. Its five fields sit at JCE tags 0 to 4 in declaration order,
 * and writeTo and readFrom must keep those tags in step. The Parcel path reuses the same layout by
 * wrapping the JCE bytes in one byte array. On decode, seq is the only field flagged as required,
 * and the user id is written only when it is set.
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
 * 获取主题中的banner
 */
public class GetThemeBannerPageReq extends JceStruct implements Parcelable,Cloneable {
    public UserId tId = null;
    public String seq = "";
    /**
     * seed (tag 2) and size (tag 3) default to 0 and are optional on decode, so a stream that
     * lacks tag 3 leaves size at 0 on a fresh object.
     */
    public long seed = 0;
    public int size = 0;
    public long themeId = 0;

    /**
     * Routes the field defaults through the setters; CREATOR uses this constructor to get a blank
     * object before readFrom fills it.
     */
    public GetThemeBannerPageReq() {
        setTId(this.tId);
        setSeq(this.seq);
        setSeed(this.seed);
        setSize(this.size);
        setThemeId(this.themeId);
    }
    public GetThemeBannerPageReq(UserId tId, String seq, long seed, int size, long themeId) {
        setTId(tId);
        setSeq(seq);
        setSeed(seed);
        setSize(size);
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
    public long getThemeId() {
        return themeId;
    }

    public void setThemeId(long themeId) {
        this.themeId = themeId;
    }
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires an exact class match, so an instance of a subclass is never equal to this one,
        // even when every field matches.
        if ((o == null) || (getClass() !=  o.getClass()))
            return false;
        GetThemeBannerPageReq other = (GetThemeBannerPageReq)o;
        return (JceUtil.equals(tId, other.tId)) && (JceUtil.equals(this.seq, other.seq)) && (JceUtil.equals(this.seed, other.seed)) && (JceUtil.equals(this.size, other.size)) && (JceUtil.equals(this.themeId, other.themeId));
    }
    @Override
    public int hashCode() {
        // Hashes the same five fields that equals compares, so two equal requests always produce
        // the same hash.
        return Arrays.hashCode(new int[] {JceUtil.hashCode(this.tId), JceUtil.hashCode(this.seq), JceUtil.hashCode(this.seed), JceUtil.hashCode(this.size), JceUtil.hashCode(this.themeId)});
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
			// If the superclass refuses to clone, the exception is swallowed and the method
			// returns null.
			o = super.clone();
        } catch(CloneNotSupportedException e) {
        }
        return o;
    }
    @Override
    public void writeTo(JceOutputStream os) {
        if (this.tId != null) {
            os.write(this.tId, 0);
        }
        // seq is written without a null check, which matches readFrom flagging tag 1 as required.
        os.write(this.seq, 1);
        os.write(this.seed, 2);
        os.write(this.size, 3);
        os.write(this.themeId, 4);
    }

    /**
     * Shared prototype that tells the stream which struct type sits at tag 0; it is created lazily
     * on the first decode and then reused by every instance.
     */
    static UserId cache_tId;

    @Override
    public void readFrom(JceInputStream is) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        setTId((UserId)is.read(cache_tId, 0, false));
        setSeq(is.readString(1, true));
        // Each optional read passes the field's current value as the fallback, so a missing tag
        // leaves that field unchanged.
        setSeed(is.read(this.seed, 2, false));
        setSize(is.read(this.size, 3, false));
        setThemeId(is.read(this.themeId, 4, false));
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer ds = new JceDisplayer(sb, level);
        ds.display(this.tId, "tId");
        ds.display(this.seq, "seq");
        ds.display(this.seed, "seed");
        ds.display(this.size, "size");
        ds.display(this.themeId, "themeId");
    }
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
		// The whole JCE encoding goes in as a single byte array, and createFromParcel must read it
		// back with createByteArray in the same shape.
		dest.writeByteArray(os.toByteArray());
    }

    public String className() {
        return "topplayer.GetThemeBannerPageReq";
    }

    public String fullClassName() {
        return "com.duowan.topplayer.GetThemeBannerPageReq";
    }
    public static final Parcelable.Creator<GetThemeBannerPageReq> CREATOR = new Parcelable.Creator<GetThemeBannerPageReq>() {
		public GetThemeBannerPageReq createFromParcel(Parcel _dataIn) {
			// Reverses writeToParcel: it takes the byte array, wraps it in a JCE stream and
			// decodes it into a newly constructed request.
			byte[] data = _dataIn.createByteArray();
			com.duowan.taf.jce.JceInputStream is = new JceInputStream();
			is.wrap(data);
			GetThemeBannerPageReq _reqData = new GetThemeBannerPageReq();
			_reqData.readFrom(is);
			return _reqData;
		}

		public GetThemeBannerPageReq[] newArray(int size) {
			return new GetThemeBannerPageReq[size];
		}
	};

    @Override
    public int describeContents() {
        return 0;
    }
}

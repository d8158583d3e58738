/*
 * Response carrying one page of theme banners: a seq string, a message, the banner list and a
 * seed, at JCE tags 0 to 3. No field is flagged as required on decode. writeTo leaves out any null
 * string or list but always writes the primitive seed. Parcelling wraps the same JCE encoding in a
 * byte array, so both paths share one field layout and must stay in step.
 */
package com.duowan.topplayer;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceUtil;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;

import java.util.ArrayList;
import java.util.Arrays;

public class GetThemeBannerPageRsp extends JceStruct implements Parcelable,Cloneable {
    public String seq = "";
    public String msg = "";
    /**
     * Starts as null rather than an empty list, so callers must be ready for null until a decode
     * or setList supplies a value.
     */
    public ArrayList<ThemeBannerInfo> list = null;
    public long seed = 0;

    public GetThemeBannerPageRsp() {
        setSeq(this.seq);
        setMsg(this.msg);
        setList(this.list);
        setSeed(this.seed);
    }
    public GetThemeBannerPageRsp(String seq, String msg, ArrayList<ThemeBannerInfo> list, long seed) {
        setSeq(seq);
        setMsg(msg);
        setList(list);
        setSeed(seed);
    }
    public String getSeq() {
        return seq;
    }

    public void setSeq(String seq) {
        this.seq = seq;
    }
    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
    public ArrayList<ThemeBannerInfo> getList() {
        return list;
    }

    public void setList(ArrayList<ThemeBannerInfo> list) {
        this.list = list;
    }
    public long getSeed() {
        return seed;
    }

    public void setSeed(long seed) {
        this.seed = seed;
    }
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if ((o == null) || (getClass() !=  o.getClass()))
            return false;
        GetThemeBannerPageRsp other = (GetThemeBannerPageRsp)o;
        // Compares the lists through JceUtil.equals along with the other three fields; the check
        // requires the exact same class.
        return (JceUtil.equals(this.seq, other.seq)) && (JceUtil.equals(this.msg, other.msg)) && (JceUtil.equals(this.list, other.list)) && (JceUtil.equals(this.seed, other.seed));
    }
    @Override
    public int hashCode() {
        // Combines the hashes of the same four fields that equals compares.
        return Arrays.hashCode(new int[] {JceUtil.hashCode(this.seq), JceUtil.hashCode(this.msg), JceUtil.hashCode(this.list), JceUtil.hashCode(this.seed)});
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
			// A CloneNotSupportedException from the superclass is swallowed, and null is returned.
			o = super.clone();
        } catch(CloneNotSupportedException e) {
        }
        return o;
    }
    @Override
    public void writeTo(JceOutputStream os) {
        if (this.seq != null) {
            os.write(this.seq, 0);
        }
        if (this.msg != null) {
            os.write(this.msg, 1);
        }
        if (this.list != null) {
            os.write(this.list, 2);
        }
        // seed is a primitive and is written on every call, so tag 3 is present in any encoding
        // this method produces.
        os.write(this.seed, 3);
    }

    /**
     * Template list holding one ThemeBannerInfo. Generic types are erased at runtime, so the
     * stream learns the element type from this sample item.
     */
    static ArrayList<ThemeBannerInfo> cache_list;

    @Override
    public void readFrom(JceInputStream is) {
        setSeq(is.readString(0, false));
        setMsg(is.readString(1, false));
        // Built lazily on the first decode and then shared by every instance; it serves only as a
        // type template for tag 2.
        if (cache_list == null) {
            cache_list = new ArrayList<ThemeBannerInfo>();
            ThemeBannerInfo _cache_item = new ThemeBannerInfo();
            cache_list.add(_cache_item);
        }
        setList((ArrayList<ThemeBannerInfo>)is.read((Object) cache_list, 2, false));
        // The current seed is passed as the fallback, so if tag 3 is missing a fresh object keeps
        // 0.
        setSeed(is.read(this.seed, 3, false));
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer ds = new JceDisplayer(sb, level);
        ds.display(this.seq, "seq");
        ds.display(this.msg, "msg");
        ds.display(this.list, "list");
        ds.display(this.seed, "seed");
    }
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
		// The JCE bytes are stored as one byte array, and CREATOR reads them back with
		// createByteArray.
		dest.writeByteArray(os.toByteArray());
    }

    public String className() {
        return "topplayer.GetThemeBannerPageRsp";
    }

    public String fullClassName() {
        return "com.duowan.topplayer.GetThemeBannerPageRsp";
    }
    public static final Parcelable.Creator<GetThemeBannerPageRsp> CREATOR = new Parcelable.Creator<GetThemeBannerPageRsp>() {
		public GetThemeBannerPageRsp createFromParcel(Parcel _dataIn) {
			// Unwraps the byte array into a JCE stream and decodes it into a newly constructed
			// response.
			byte[] data = _dataIn.createByteArray();
			com.duowan.taf.jce.JceInputStream is = new JceInputStream();
			is.wrap(data);
			GetThemeBannerPageRsp _reqData = new GetThemeBannerPageRsp();
			_reqData.readFrom(is);
			return _reqData;
		}

		public GetThemeBannerPageRsp[] newArray(int size) {
			return new GetThemeBannerPageRsp[size];
		}
	};

    @Override
    public int describeContents() {
        return 0;
    }
}

/*
 * Response carrying seq, msg, seed and a list of ThemeInfoAndMoment, encoded as JceStruct tags 0
 * to 3. Here seed is tag 2 and list is tag 3, the reverse of GetRecThemePageRsp, so the two
 * layouts cannot be swapped. writeTo and readFrom must stay in step. Parcel transport stores the
 * writeTo bytes as one array.
 */
package com.duowan.topplayer;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceUtil;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceOutputStream;

import java.util.ArrayList;
import java.util.Arrays;

public class GetThemeAndMomentPageRsp extends JceStruct implements Parcelable, Cloneable {
	public static final Parcelable.Creator<GetThemeAndMomentPageRsp> CREATOR = new Parcelable.Creator<GetThemeAndMomentPageRsp>() {
		// Decodes through readFrom the byte array that writeToParcel stored.
		public GetThemeAndMomentPageRsp createFromParcel(Parcel parcel) {
			byte[] bytes = parcel.createByteArray();
			JceInputStream jceInputStream = new JceInputStream();
			jceInputStream.wrap(bytes);
			GetThemeAndMomentPageRsp response = new GetThemeAndMomentPageRsp();
			response.readFrom(jceInputStream);
			return response;
		}

		public GetThemeAndMomentPageRsp[] newArray(int size) {
			return new GetThemeAndMomentPageRsp[size];
		}
	};
	
	public String seq = "";
	public String msg = "";
	public long seed = 0;
	/**
	 * Null by default and omitted from the encoding while null.
	 */
	public ArrayList<ThemeInfoAndMoment> list = null;

	/**
	 * The setters receive the initializers, so the defaults are unchanged.
	 */
	public GetThemeAndMomentPageRsp() {
		setSeq(seq);
		setMsg(msg);
		setSeed(seed);
		setList(list);
	}

	public GetThemeAndMomentPageRsp(String seq, String msg, long seed, ArrayList<ThemeInfoAndMoment> list) {
		setSeq(seq);
		setMsg(msg);
		setSeed(seed);
		setList(list);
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
    
    public long getSeed() {
        return seed;
    }

    public void setSeed(long seed) {
        this.seed = seed;
    }
    
    public ArrayList<ThemeInfoAndMoment> getList() {
        return list;
    }

    public void setList(ArrayList<ThemeInfoAndMoment> list) {
        this.list = list;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (null == object || this.getClass() != object.getClass()) {
            return false;
        }
        GetThemeAndMomentPageRsp getthemeandmomentpagersp = (GetThemeAndMomentPageRsp) object;
        // Exact class match, then field by field in declaration order; the chain stops at the
        // first differing field.
        return JceUtil.equals(seq, getthemeandmomentpagersp.seq) && JceUtil.equals(msg, getthemeandmomentpagersp.msg) && JceUtil.equals(seed, getthemeandmomentpagersp.seed) && JceUtil.equals(list, getthemeandmomentpagersp.list);
    }

    public int hashCode() {
        // Arrays.hashCode folds the four field hashes as 31 * acc + h from 1, so the order seq,
        // msg, seed, list fixes the result.
        return Arrays.hashCode(new int[]{
            JceUtil.hashCode(seq), 
            JceUtil.hashCode(msg),
            JceUtil.hashCode(seed), 
            JceUtil.hashCode(list)});
    }
    
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException cloneexception) {
            return null;
        }
    }

	public int describeContents() {
		return 0;
	}

	public String fullClassName() {
		return "com.duowan.topplayer.GetThemeAndMomentPageRsp";
	}

	public String className() {
		return "topplayer.GetThemeAndMomentPageRsp";
	}
	
	/**
	 * seq, msg and list are skipped when null; seed is always written as tag 2.
	 */
	public void writeTo(JceOutputStream _os) {
		if (seq != null)
			_os.write(seq, 0);
		if (msg != null)
			_os.write(msg, 1);
		_os.write(seed, 2);
		if (list != null)
			_os.write(list, 3);
	}

	/**
	 * Shared static prototype list holding one ThemeInfoAndMoment, built once on the first read,
	 * so the stream knows what each decoded entry should be.
	 */
	static ArrayList<ThemeInfoAndMoment> cache_list;
	
    public void readFrom(JceInputStream jceinputstream) {
        // Every tag is read with the required flag off.
        setSeq(jceinputstream.readString(0, false));
        setMsg(jceinputstream.readString(1, false));
        // An absent tag 2 leaves seed at its current value, which is passed as the default.
        setSeed(jceinputstream.read(seed, 2, false));
    
        if (cache_list == null) {
            cache_list = new ArrayList<ThemeInfoAndMoment>();
            ThemeInfoAndMoment themeinfoandmoment = new ThemeInfoAndMoment();
            cache_list.add(themeinfoandmoment);
        }
        // The cast to ArrayList<ThemeInfoAndMoment> is unchecked at run time because of erasure.
        setList((ArrayList<ThemeInfoAndMoment>) jceinputstream.read((Object) cache_list, 3, false));
    }

    /**
     * Appends seq, msg, seed and list with labels at indent level i.
     */
    public void display(StringBuilder stringbuilder, int i) {
        JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, i);
        jcedisplayer.display(seq, "seq");
        jcedisplayer.display(msg, "msg");
        jcedisplayer.display(seed, "seed");
        jcedisplayer.display(list, "list");
    }
    
	/**
	 * Stores the writeTo output as a single byte array; flags is ignored.
	 */
	public void writeToParcel(Parcel parcel, int flags) {
		JceOutputStream _os = new JceOutputStream();
		this.writeTo(_os);
		parcel.writeByteArray(_os.toByteArray());
	}
}

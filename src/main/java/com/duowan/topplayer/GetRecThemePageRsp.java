/*
 * Carries a page of ThemeInfo entries together with seq, msg and seed, encoded as JceStruct tags 0
 * to 3, with list at tag 2 and seed at tag 3. writeTo and readFrom must agree on those tags.
 * Parcel transport wraps the same encoding as a byte array. equals, hashCode and display cover the
 * same four fields.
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

public class GetRecThemePageRsp extends JceStruct implements Parcelable, Cloneable {
	public static final Parcelable.Creator<GetRecThemePageRsp> CREATOR = new Parcelable.Creator<GetRecThemePageRsp>() {
		// Decodes through readFrom the byte array that writeToParcel put into the parcel.
		public GetRecThemePageRsp createFromParcel(Parcel parcel) {
			byte[] bytes = parcel.createByteArray();
			JceInputStream jceInputStream = new JceInputStream();
			jceInputStream.wrap(bytes);
			GetRecThemePageRsp response = new GetRecThemePageRsp();
			response.readFrom(jceInputStream);
			return response;
		}

		public GetRecThemePageRsp[] newArray(int size) {
			return new GetRecThemePageRsp[size];
		}
	};
	
	public String seq = "";
	public String msg = "";
	/**
	 * Null until set or read; a null list is omitted when encoding.
	 */
	public ArrayList<ThemeInfo> list = null;
	public long seed = 0;

	/**
	 * The setters receive the field initializers, so the defaults stay as declared.
	 */
	public GetRecThemePageRsp() {
		setSeq(seq);
		setMsg(msg);
		setList(list);
		setSeed(seed);
	}

	public GetRecThemePageRsp(String seq, String msg, ArrayList<ThemeInfo> list, long seed) {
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
    
    public ArrayList<ThemeInfo> getList() {
        return list;
    }

    public void setList(ArrayList<ThemeInfo> list) {
        this.list = list;
    }
    
    public long getSeed() {
        return seed;
    }

    public void setSeed(long seed) {
        this.seed = seed;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (null == object || this.getClass() != object.getClass()) {
            return false;
        }
        GetRecThemePageRsp getrecthemepagersp = (GetRecThemePageRsp) object;
        // Requires an exact class match; the fields are compared in declaration order and the
        // chain stops at the first mismatch.
        return JceUtil.equals(seq, getrecthemepagersp.seq) && JceUtil.equals(msg, getrecthemepagersp.msg) && JceUtil.equals(list, getrecthemepagersp.list) && JceUtil.equals(seed, getrecthemepagersp.seed);
    }

    public int hashCode() {
        // If each field hash were 0, Arrays.hashCode would give 1, then 31, 961, 29791 and finally
        // 923521, which is 31 to the fourth power.
        return Arrays.hashCode(new int[]{
            JceUtil.hashCode(seq), 
            JceUtil.hashCode(msg), 
            JceUtil.hashCode(list),
            JceUtil.hashCode(seed)});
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
		return "com.duowan.topplayer.GetRecThemePageRsp";
	}

	public String className() {
		return "topplayer.GetRecThemePageRsp";
	}
	
	/**
	 * seq, msg and list are written only when non-null, while seed is always written as tag 3.
	 */
	public void writeTo(JceOutputStream _os) {
		if (seq != null)
			_os.write(seq, 0);
		if (msg != null)
			_os.write(msg, 1);
		if (list != null)
			_os.write(list, 2);
		_os.write(seed, 3);
	}

	/**
	 * One static list is shared by all instances and built once with a single ThemeInfo, because a
	 * generic ArrayList carries no element type at run time and the stream needs an element to
	 * model entries on.
	 */
	static ArrayList<ThemeInfo> cache_list;
	
    public void readFrom(JceInputStream jceinputstream) {
        // All four tags are read with the required flag off.
        setSeq(jceinputstream.readString(0, false));
        setMsg(jceinputstream.readString(1, false));
    
        if (cache_list == null) {
            cache_list = new ArrayList<ThemeInfo>();
            ThemeInfo themeinfo = new ThemeInfo();
            cache_list.add(themeinfo);
        }
        // The cast to ArrayList<ThemeInfo> cannot be checked at run time because of erasure.
        setList((ArrayList<ThemeInfo>) jceinputstream.read((Object) cache_list, 2, false));
        // Passing the current seed means an absent tag 3 leaves seed as it was.
        setSeed(jceinputstream.read(seed, 3, false));
    }

    public void display(StringBuilder stringbuilder, int i) {
        JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, i);
        jcedisplayer.display(seq, "seq");
        jcedisplayer.display(msg, "msg");
        jcedisplayer.display(list, "list");
        jcedisplayer.display(seed, "seed");
    }
    
	/**
	 * Stores the writeTo output as a single byte array for CREATOR to decode; flags is ignored.
	 */
	public void writeToParcel(Parcel parcel, int flags) {
		JceOutputStream _os = new JceOutputStream();
		this.writeTo(_os);
		parcel.writeByteArray(_os.toByteArray());
	}
}

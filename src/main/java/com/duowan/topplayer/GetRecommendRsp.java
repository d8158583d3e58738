/*
 * Response carrying seq and a list of GroupInfoExternal, encoded as JceStruct tags 0 and 1. Both
 * fields are written only when non-null, and both are optional on read. Parcel transport stores
 * the writeTo bytes as a single array, and CREATOR reverses that through readFrom.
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

public class GetRecommendRsp extends JceStruct implements Parcelable, Cloneable {
	public static final Parcelable.Creator<GetRecommendRsp> CREATOR = new Parcelable.Creator<GetRecommendRsp>() {
		// Rebuilds the response by decoding the stored byte array with readFrom.
		public GetRecommendRsp createFromParcel(Parcel parcel) {
			byte[] bytes = parcel.createByteArray();
			JceInputStream jceInputStream = new JceInputStream();
			jceInputStream.wrap(bytes);
			GetRecommendRsp response = new GetRecommendRsp();
			response.readFrom(jceInputStream);
			return response;
		}

		public GetRecommendRsp[] newArray(int size) {
			return new GetRecommendRsp[size];
		}
	};
	
	public String seq = "";
	/**
	 * Null by default, and left out of the encoding while null.
	 */
	public ArrayList<GroupInfoExternal> list = null;

	/**
	 * The setters are given the initializers, so seq stays empty and list stays null.
	 */
	public GetRecommendRsp() {
		setSeq(seq);
		setList(list);
	}

	public GetRecommendRsp(String seq, ArrayList<GroupInfoExternal> list) {
		setSeq(seq);
		setList(list);
	}
	
    public String getSeq() {
        return seq;
    }

    public void setSeq(String seq) {
        this.seq = seq;
    }
    
    public ArrayList<GroupInfoExternal> getList() {
        return list;
    }

    public void setList(ArrayList<GroupInfoExternal> list) {
        this.list = list;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (null == object || this.getClass() != object.getClass()) {
            return false;
        }
        GetRecommendRsp getrecommendrsp = (GetRecommendRsp) object;
        // Exact class match first, then the fields in order; the && chain stops at the first
        // mismatch.
        return JceUtil.equals(seq, getrecommendrsp.seq) && JceUtil.equals(list, getrecommendrsp.list);
    }
    
    public int hashCode() {
        // With per-field hashes 2 and 3, Arrays.hashCode gives 31 * (31 + 2) + 3 = 1026.
        return Arrays.hashCode(new int[]{
            JceUtil.hashCode(seq), 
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
		return "com.duowan.topplayer.GetRecommendRsp";
	}

	public String className() {
		return "topplayer.GetRecommendRsp";
	}
	
	/**
	 * An instance whose seq and list are both null encodes to no tags at all.
	 */
	public void writeTo(JceOutputStream _os) {
		if (seq != null)
			_os.write(seq, 0);
		if (list != null)
			_os.write(list, 1);
	}

	/**
	 * Shared by all instances and built once with a single GroupInfoExternal, so the stream has an
	 * element type to decode list entries as, which the erased ArrayList cannot supply.
	 */
	static ArrayList<GroupInfoExternal> cache_list;
	
    public void readFrom(JceInputStream jceinputstream) {
        // Tag 0 is optional.
        setSeq(jceinputstream.readString(0, false));
    
		 if (cache_list == null) {
            cache_list = new ArrayList<GroupInfoExternal>();
            GroupInfoExternal groupinfoexternal = new GroupInfoExternal();
            cache_list.add(groupinfoexternal);
        }
        // The cast is unchecked because of erasure; tag 1 is optional.
        setList((ArrayList<GroupInfoExternal>) jceinputstream.read((Object) cache_list, 1, false));
    }
    
    public void display(StringBuilder stringbuilder, int i) {
        JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, i);
        jcedisplayer.display(seq, "seq");
        jcedisplayer.display(list, "list");
    }

	/**
	 * Stores the writeTo output as one byte array; flags is ignored.
	 */
	public void writeToParcel(Parcel parcel, int flags) {
		JceOutputStream _os = new JceOutputStream();
		this.writeTo(_os);
		parcel.writeByteArray(_os.toByteArray());		
	}
}

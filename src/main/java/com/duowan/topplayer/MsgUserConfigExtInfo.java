/*
 * Holds one extension message setting for a user as a pair of a long configType and an int
 * isEnable flag, and moves that pair between a TAF JCE byte stream, an Android Parcel and a debug
 * text dump. writeTo and readFrom define the wire layout, and the Parcel methods wrap exactly
 * those bytes, so the two must stay in step.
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

/**
 * function:保存用户先的各个拓展消息配置
 */
public class MsgUserConfigExtInfo extends JceStruct implements Parcelable, Cloneable {

    static int cache_isEnable;
	/**
	 * Written under JCE tag 0; tag 1 is not used, and isEnable sits at tag 2.
	 */
	public long configType = 0L;
	public int isEnable = 0;

	public MsgUserConfigExtInfo() {
		setConfigType(this.configType);
		setIsEnable(this.isEnable);
	}

	public MsgUserConfigExtInfo(long configType, int isEnable) {
		setConfigType(configType);
		setIsEnable(isEnable);
	}

	public long getConfigType() {
		return this.configType;
	}

	public void setConfigType(long configType) {
		this.configType = configType;
	}

	public int getIsEnable() {
		return this.isEnable;
	}

	public void setIsEnable(int isEnable) {
		this.isEnable = isEnable;
	}

	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if ((o == null) || (getClass() != o.getClass())) {
			return false;
		}
		MsgUserConfigExtInfo t = (MsgUserConfigExtInfo) o;
		// Compares both fields only, and the getClass check means an instance of a subclass never
		// equals an instance of this class.
		return (JceUtil.equals(this.configType, t.configType)) && (JceUtil.equals(this.isEnable, t.isEnable));
	}

	public int hashCode() {
		return Arrays.hashCode(new int[] { JceUtil.hashCode(this.configType), JceUtil.hashCode(this.isEnable) });
	}

	/**
	 * Both fields are primitives, so nothing mutable is shared with the copy; null comes back only
	 * if super.clone throws CloneNotSupportedException.
	 */
	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException ex) {
		}
		return o;
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(this.configType, 0);
		_os.write(this.isEnable, 2);
	}

	public void readFrom(JceInputStream _is) {
		// Each read passes the current field as the fallback with required set to false, so a tag
		// missing from the stream leaves that field unchanged instead of failing.
		setConfigType(_is.read(this.configType, 0, false));
		setIsEnable(_is.read(this.isEnable, 2, false));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.configType, "configType");
		_ds.display(this.isEnable, "isEnable");
	}

	public int describeContents() {
		return 0;
	}

	public void writeToParcel(Parcel parcel, int flags) {
		JceOutputStream _os = new JceOutputStream();
		writeTo(_os);
		// The whole JCE encoding goes in as one byte array, and createFromParcel expects exactly
		// this one array at this position in the parcel.
		byte[] bb = _os.toByteArray();
		parcel.writeByteArray(bb);
	}

    public static final Parcelable.Creator<com.duowan.topplayer.MsgUserConfigExtInfo> CREATOR = new Parcelable.Creator<MsgUserConfigExtInfo>() {
        public MsgUserConfigExtInfo createFromParcel(Parcel parcel) {
            MsgUserConfigExtInfo _res = null;
            byte[] buffer = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.wrap(buffer);
			_res = new MsgUserConfigExtInfo();
            _res.readFrom(_is);

            return _res;
        }
		public MsgUserConfigExtInfo[] newArray(int size) {
			return new MsgUserConfigExtInfo[size];
		}
    };

    public String className() {
		return "topplayer.MsgUserConfigExtInfo";
	}

	public String fullClassName() {
		return "com.duowan.topplayer.MsgUserConfigExtInfo";
	}
}

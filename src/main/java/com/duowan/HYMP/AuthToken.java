/*
 * Holds a login credential as an int type code plus a token string, and converts it to and from
 * JCE tagged bytes and Android Parcels. writeTo and readFrom share tag 0 for the type and tag 1
 * for the token. writeToParcel and CREATOR carry those same bytes as one byte array, so a Parcel
 * round trip is a JCE round trip. equals and hashCode both use the two fields.
 */
package com.duowan.HYMP;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * 唯一标识用户登录态的证书
 */
public class AuthToken extends JceStruct implements Parcelable, Cloneable {
	/**
	 * 鉴权Token类型
	 */
	public int iType;

	/**
	 * 鉴权Token
	 */
	public String sToken;

	/**
	 * Defaults give a zero type and an empty, non-null token, so a default instance writes both
	 * tags.
	 */
	public AuthToken() {
		this.iType = 0;
		this.sToken = "";
	}

	public AuthToken(int iType, String sToken) {
		this.iType = iType;
		this.sToken = sToken;
	}

	public String className() {
		return "HYMP.AuthToken";
	}

	public String fullClassName() {
		return "com.duowan.HYMP.AuthToken";
	}

	public int getIType() {
		return iType;
	}

	public void setIType(int iType) {
		this.iType = iType;
	}

	public String getSToken() {
		return sToken;
	}

	public void setSToken(String sToken) {
		this.sToken = sToken;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (null == o || getClass() != o.getClass())
			return false;

		AuthToken t = (AuthToken) o;
		return (JceUtil.equals(iType, t.iType) && JceUtil.equals(sToken, t.sToken));
	}

	@Override
	public int hashCode() {
		int[] fields = new int[2];
		fields[0] = JceUtil.hashCode(iType);
		fields[1] = JceUtil.hashCode(sToken);

		// Arrays.hashCode over the two field hashes a and b gives 31*(31+a)+b, that is 961+31a+b.
		return Arrays.hashCode(fields);
	}

	@Override
	public Object clone() {
		// If super.clone() throws CloneNotSupportedException, the exception is dropped and null is
		// returned.
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException e) {
		}
		return o;
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		_os.write(iType, 0);
		// A null token is skipped, so tag 1 is absent from the output. iType is a primitive and is
		// always written.
		if (null != sToken) {
			_os.write(sToken, 1);
		}
	}

	@Override
	public void readFrom(JceInputStream _is) {
		// The tags must match writeTo. The current field value is passed to the stream alongside
		// each tag.
		setIType(_is.read(this.iType, 0, false));
		setSToken(_is.readString(1, false));
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(iType, "iType");
		_ds.display(sToken, "sToken");
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel _parcel, int flags) {
		JceOutputStream _os = new JceOutputStream();
		writeTo(_os);
		_parcel.writeByteArray(_os.toByteArray());
	}

	public static final Parcelable.Creator<AuthToken> CREATOR = new Parcelable.Creator<AuthToken>() {
		@Override
		public AuthToken createFromParcel(Parcel _parcel) {
			byte[] _data = _parcel.createByteArray();
			JceInputStream _is = new JceInputStream();
			_is.wrap(_data);
			AuthToken _jce = new AuthToken();
			_jce.readFrom(_is);
			return _jce;
		}

		@Override
		public AuthToken[] newArray(int size) {
			return new AuthToken[size];
		}
	};
}

/*
 * Holds a reported position as longitude, latitude and a text form of the address, and converts it
 * to JCE tagged bytes and Android Parcels. writeTo always writes the two doubles under tags 0 and
 * 1, and writes the text under tag 2 only when it is non-null. readFrom reads the same tags back
 * through the setters. equals and hashCode both go through JceUtil for every field, which keeps
 * the two consistent.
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
 * 用户上报的地址
 */
public class UserLocation extends JceStruct implements
		Parcelable, Cloneable {
	/**
	 * 经度
	 */
	public double dLon;

	/**
	 * 纬度
	 */
	public double dLat;

	/**
	 * 地址信息的文本表示
	 */
	public String sLocation;

	public UserLocation() {
		dLon = 0.0;
		dLat = 0.0;
		// A default instance is at 0.0, 0.0 with empty text, and it still writes all three tags.
		sLocation = "";
	}

	public UserLocation(double dLon, double dLat, String sLocation) {
		this.dLon = dLon;
		this.dLat = dLat;
		this.sLocation = sLocation;
	}

	public String className() {
		return "HYMP.UserLocation";
	}

	public String fullClassName() {
		return "com.duowan.HYMP.UserLocation";
	}

	public double getDLon() {
		return dLon;
	}

	public void setDLon(double dLon) {
		this.dLon = dLon;
	}

	public double getDLat() {
		return dLat;
	}

	public void setDLat(double dLat) {
		this.dLat = dLat;
	}

	public String getSLocation() {
		return sLocation;
	}

	public void setSLocation(String sLocation) {
		this.sLocation = sLocation;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (null == o || getClass() != o.getClass())
			return false;

		// The (Object) casts on sLocation select JceUtil's Object-typed equals overload for the
		// string.
		UserLocation t = (UserLocation) o;
		// Doubles are compared through JceUtil.equals, not with ==.
		return (JceUtil.equals(dLon, t.dLon) && JceUtil.equals(dLat, t.dLat) && JceUtil.equals(
				(Object) sLocation, (Object) t.sLocation));
	}

	@Override
	public int hashCode() {
		int[] fields = new int[3];
		fields[0] = JceUtil.hashCode(dLon);
		fields[1] = JceUtil.hashCode(dLat);
		fields[2] = JceUtil.hashCode(sLocation);

		// For hashes x, y and s, the result is 29791+961x+31y+s, computed with int overflow.
		return Arrays.hashCode(fields);
	}

	@Override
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
		// Longitude is tag 0 and latitude is tag 1. Swapping them here without also changing
		// readFrom would exchange the coordinates on decode.
		_os.write(dLon, 0);
		_os.write(dLat, 1);
		if (null != sLocation) {
			_os.write(sLocation, 2);
		}
	}

	@Override
	public void readFrom(JceInputStream _is) {
		setDLon(_is.read(this.dLon, 0, false));
		setDLat(_is.read(this.dLat, 1, false));
		setSLocation(_is.readString(2, false));
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(dLon, "dLon");
		_ds.display(dLat, "dLat");
		_ds.display(sLocation, "sLocation");
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel _parcel, int flags) {
		JceOutputStream _os = new JceOutputStream();
		writeTo(_os);
		// The parcel stores only the JCE bytes, so its contents follow the same tag layout as
		// writeTo.
		_parcel.writeByteArray(_os.toByteArray());
	}

	public static final Parcelable.Creator<UserLocation> CREATOR = new Parcelable.Creator<UserLocation>() {
		@Override
		public UserLocation createFromParcel(Parcel _parcel) {
			byte[] _data = _parcel.createByteArray();
			JceInputStream _is = new JceInputStream();
			_is.wrap(_data);
			UserLocation _jce = new UserLocation();
			_jce.readFrom(_is);
			return _jce;
		}

		@Override
		public UserLocation[] newArray(int size) {
			return new UserLocation[size];
		}
	};

}

/*
 * Carries a list of group id strings as a JCE struct and moves it across Android Parcels as
 * JCE-encoded bytes. writeToParcel encodes through writeTo into one byte array, and CREATOR
 * reverses this by wrapping those bytes in a JceInputStream and calling readFrom on a new
 * instance. readFrom reads tag 0 as optional, using the shared static prototype list for the
 * element type.
 */
package com.dallevex.hysignal.exitp2p;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class WSExitP2P extends JceStruct implements Parcelable, Cloneable {
  // Prototype list that tells the decoder the element type of vGroupId.
  static ArrayList<String> cache_vGroupId;

  public static final Parcelable.Creator<WSExitP2P> CREATOR = new Parcelable.Creator() {
    public WSExitP2P fromParcel(Parcel _aos) {
      // Reads back the single byte array written by writeToParcel.
      byte[] _ar = _aos.createByteArray();
      JceInputStream _is = new JceInputStream();
      _is.wrap(_ar);
      WSExitP2P _tmpObj = new WSExitP2P();
      _tmpObj.readFrom(_is);
      return _tmpObj;
    }
    public WSExitP2P[] newArrayOf(int size) {
      return new WSExitP2P[size];
    }

    @Override
    public Object createFromParcel(Parcel source) {
      return fromParcel(source);
    }

    @Override
    public Object[] newArray(int size) {
      return newArrayOf(size);
    }
  };

  public ArrayList<String> vGroupId = null;

  public WSExitP2P() {
    setVGroupId(null);
  }

  public WSExitP2P(ArrayList<String> vGroupId) {
    setVGroupId(vGroupId);
  }

  public String className() {
    return "HUYA.WSExitP2P";
  }

  public String fullClassName() {
    return "com.duowan.HUYA.WSExitP2P";
  }

  public ArrayList<String> getVGroupId() {
    return vGroupId;
  }

  public void setVGroupId(ArrayList<String> vGroupId) {
    this.vGroupId = vGroupId;
  }

  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    WSExitP2P t = (WSExitP2P) o;
    return JceUtil.equals(vGroupId, t.vGroupId);
  }

  public int hashCode() {
    // Wrapping the one hash in an array gives 31 + h, for example 31 + 5 = 36 when the list hashes
    // to 5.
    return Arrays.hashCode(new int[]{
        JceUtil.hashCode(vGroupId)
    });
  }

  public Object clone () {
    // If super.clone throws CloneNotSupportedException, the exception is swallowed and null is
    // returned.
    Object o = null;
    try {
      o = super.clone();
    } catch (CloneNotSupportedException e) {
    }
    return o;
  }

  public void writeTo(JceOutputStream _os) {
    // A null list writes nothing, so tag 0 is absent from the encoding.
    if (null != vGroupId) {
      _os.write(vGroupId, 0);
    }
  }

  public void readFrom(JceInputStream _is) {
    // The prototype is built only once and then shared by every instance that decodes.
    if (null == cache_vGroupId) {
      cache_vGroupId = new ArrayList<String>();
      cache_vGroupId.add("");
    }
    // Passing false marks tag 0 as not required, so bytes written from a null list still decode.
    setVGroupId((ArrayList<String>) _is.read((Object) cache_vGroupId, 0, false));
  }

  public void display(StringBuilder _os, int _level) {
    JceDisplayer _ds = new JceDisplayer(_os, _level);
    _ds.display(vGroupId, "vGroupId");
  }

  public int describeContents() {
    return 0;
  }

  public void writeToParcel(Parcel parcel, int i) {
    JceOutputStream _os = new JceOutputStream();
    writeTo(_os);
    parcel.writeByteArray(_os.toByteArray());
  }
}

/*
 * Carries an award's id and name as a JCE struct under tags 0 and 1, and passes through Android
 * Parcels by embedding its JCE encoding as one byte array. writeTo and readFrom must keep the same
 * tag numbers, since createFromParcel rebuilds an instance by running readFrom on the bytes
 * writeToParcel produced.
 */
package com.duowan.topplayer;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class ActivityAwardVo extends JceStruct implements Parcelable, Cloneable {

  public long id = 0;
  public String awardName = "";

  public ActivityAwardVo() {
    setId(((long) 0));
    setAwardName(awardName);
  }

  public ActivityAwardVo(long id, String awardName) {
    setId(id);
    setAwardName(awardName);
  }

  public long getId() {
    return id;
  }

  public void setId(long id) {
    this.id = id;
  }

  public String getAwardName() {
    return awardName;
  }

  public void setAwardName(String awardName) {
    this.awardName = awardName;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    ActivityAwardVo that = (ActivityAwardVo) o;

    // Equality is field by field and based on getClass, so an instance of a subclass never equals
    // one of this class; hashCode below mixes the same two fields so equal objects hash alike.
    if (!JceUtil.equals(this.id, that.id)) return false;
    if (!JceUtil.equals(this.awardName, that.awardName)) return false;

    return true;
  }

  @Override
  public int hashCode() {
    return Arrays.hashCode(new int[] {
      JceUtil.hashCode(this.id),
      JceUtil.hashCode(this.awardName)
    });
  }

  @Override
  public Object clone() {
    try {
      return super.clone();
    } catch (CloneNotSupportedException e) {
      return null;
    }
  }

  @Override
  public void writeTo(JceOutputStream _os) {
    // The primitive id is written unconditionally, while a null awardName is skipped, leaving tag
    // 1 absent from the output.
    _os.write(this.id, 0);

    if (this.awardName != null) {
      _os.write(this.awardName, 1);
    }

  }

  @Override
  public void readFrom(JceInputStream dataReader) {
      // Every read here passes false for the flag after the tag, treating the tag as optional; id
      // also hands in its current value, 0 on a fresh instance.
      setId(dataReader.read(this.id, 0, false));

      setAwardName(dataReader.readString(1, false));
  }

  @Override
  public void display(StringBuilder sb, int indentLevel) {
    JceDisplayer fd = new JceDisplayer(sb, indentLevel);
    fd.display(this.id, "id");
    fd.display(this.awardName, "awardName");
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    JceOutputStream _os = new JceOutputStream();
    writeTo(_os);
    byte[] bytes = _os.toByteArray();
    // Only the JCE bytes go into the Parcel and flags are not consulted, so the Parcel holds one
    // length-prefixed byte array rather than separate fields.
    dest.writeByteArray(bytes);
  }

  public static final Creator<ActivityAwardVo> CREATOR = new Creator<ActivityAwardVo>() {
    @Override
    public ActivityAwardVo createFromParcel(Parcel source) {
      byte[] bytes = source.createByteArray();
      JceInputStream dataReader = new JceInputStream();
      dataReader.wrap(bytes);
      ActivityAwardVo obj = new ActivityAwardVo();
      obj.readFrom(dataReader);
      return obj;
    }

    @Override
    public ActivityAwardVo[] newArray(int size) {
      return new ActivityAwardVo[size];
    }
  };

  public String className() {
    return "topplayer.ActivityAwardVo";
  }

  public String fullClassName() {
    return "com.duowan.topplayer.ActivityAwardVo";
  }
}

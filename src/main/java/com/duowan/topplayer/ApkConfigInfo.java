/*
 * Holds one APK entry (id, apkName, apkVersion, apkSuffix, jumpType, locateId, locateSecId and
 * apkUrl) as a JCE struct on tags 0 through 7. The same field order drives equals, hashCode,
 * writeTo, readFrom and display, so a field added to one of them must be added to all. Parcel
 * transport wraps the JCE encoding in a byte array, and CREATOR decodes it back into a freshly
 * constructed instance.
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

public class ApkConfigInfo extends JceStruct implements Parcelable, Cloneable {

  public long id = 0;
  public String apkName = "";
  public String apkVersion = "";
  public long apkSuffix = 0;
  /**
   * Defaults to the int value of PushJumpTpye.e_Link; the setter accepts any int, so nothing here
   * limits jumpType to that enum's values.
   */
  public int jumpType = PushJumpTpye.e_Link.value();
  public String locateId = "";
  public String locateSecId = "";
  public String apkUrl = "";

  public ApkConfigInfo() {
    // Passing each field its own initializer value changes nothing, but routes the defaults
    // through the setters so a fresh instance starts as declared: 0 for the numbers, empty
    // strings, and the e_Link value for jumpType.
    setId(this.id);
    setApkName(this.apkName);
    setApkVersion(this.apkVersion);
    setApkSuffix(this.apkSuffix);
    setJumpType(this.jumpType);
    setLocateId(this.locateId);
    setLocateSecId(this.locateSecId);
    setApkUrl(this.apkUrl);
  }

  public ApkConfigInfo(long id, String apkName, String apkVersion, long apkSuffix, int jumpType, String locateId, String locateSecId, String apkUrl) {
    setId(id);
    setApkName(apkName);
    setApkVersion(apkVersion);
    setApkSuffix(apkSuffix);
    setJumpType(jumpType);
    setLocateId(locateId);
    setLocateSecId(locateSecId);
    setApkUrl(apkUrl);
  }

  public long getId() {
    return id;
  }

  public void setId(long id) {
    this.id = id;
  }

  public String getApkName() {
    return apkName;
  }

  public void setApkName(String apkName) {
    this.apkName = apkName;
  }

  public String getApkVersion() {
    return apkVersion;
  }

  public void setApkVersion(String apkVersion) {
    this.apkVersion = apkVersion;
  }

  public long getApkSuffix() {
    return apkSuffix;
  }

  public void setApkSuffix(long apkSuffix) {
    this.apkSuffix = apkSuffix;
  }

  public int getJumpType() {
    return jumpType;
  }

  public void setJumpType(int jumpType) {
    this.jumpType = jumpType;
  }

  public String getLocateId() {
    return locateId;
  }

  public void setLocateId(String locateId) {
    this.locateId = locateId;
  }

  public String getLocateSecId() {
    return locateSecId;
  }

  public void setLocateSecId(String locateSecId) {
    this.locateSecId = locateSecId;
  }

  public String getApkUrl() {
    return apkUrl;
  }

  public void setApkUrl(String apkUrl) {
    this.apkUrl = apkUrl;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    ApkConfigInfo that = (ApkConfigInfo) o;

    // Compares all eight fields in declaration order and stops at the first mismatch; two
    // instances differing only in apkUrl pass seven checks and fail on the last.
    if (!JceUtil.equals(this.id, that.id)) return false;
    if (!JceUtil.equals(this.apkName, that.apkName)) return false;
    if (!JceUtil.equals(this.apkVersion, that.apkVersion)) return false;
    if (!JceUtil.equals(this.apkSuffix, that.apkSuffix)) return false;
    if (!JceUtil.equals(this.jumpType, that.jumpType)) return false;
    if (!JceUtil.equals(this.locateId, that.locateId)) return false;
    if (!JceUtil.equals(this.locateSecId, that.locateSecId)) return false;
    if (!JceUtil.equals(this.apkUrl, that.apkUrl)) return false;

    return true;
  }

  @Override
  public int hashCode() {
    // Builds an eight-element int array of per-field hashes and lets Arrays.hashCode fold them, so
    // it covers exactly the fields equals compares.
    return Arrays.hashCode(new int[] {
      JceUtil.hashCode(this.id),
      JceUtil.hashCode(this.apkName),
      JceUtil.hashCode(this.apkVersion),
      JceUtil.hashCode(this.apkSuffix),
      JceUtil.hashCode(this.jumpType),
      JceUtil.hashCode(this.locateId),
      JceUtil.hashCode(this.locateSecId),
      JceUtil.hashCode(this.apkUrl)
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
    // The longs and the int jumpType always go out (tags 0, 3 and 4); each String tag is written
    // only when non-null, so a null apkVersion leaves tag 2 missing from the encoding.
    _os.write(this.id, 0);

    if (this.apkName != null) {
      _os.write(this.apkName, 1);
    }

    if (this.apkVersion != null) {
      _os.write(this.apkVersion, 2);
    }

    _os.write(this.apkSuffix, 3);

    _os.write(this.jumpType, 4);

    if (this.locateId != null) {
      _os.write(this.locateId, 5);
    }

    if (this.locateSecId != null) {
      _os.write(this.locateSecId, 6);
    }

    if (this.apkUrl != null) {
      _os.write(this.apkUrl, 7);
    }

  }

  @Override
  public void readFrom(JceInputStream dataReader) {
      // Tags are read in the same 0 to 7 order they were written, each with false as the flag
      // after the tag so an absent tag is tolerated; the numeric reads hand in the field's current
      // value.
      setId(dataReader.read(this.id, 0, false));

      setApkName(dataReader.readString(1, false));

      setApkVersion(dataReader.readString(2, false));

      setApkSuffix(dataReader.read(this.apkSuffix, 3, false));

      setJumpType(dataReader.read(this.jumpType, 4, false));

      setLocateId(dataReader.readString(5, false));

      setLocateSecId(dataReader.readString(6, false));

      setApkUrl(dataReader.readString(7, false));
  }

  @Override
  public void display(StringBuilder sb, int indentLevel) {
    // Appends each field with its name at the given indent, in tag order, for human-readable
    // dumps.
    JceDisplayer fd = new JceDisplayer(sb, indentLevel);
    fd.display(this.id, "id");
    fd.display(this.apkName, "apkName");
    fd.display(this.apkVersion, "apkVersion");
    fd.display(this.apkSuffix, "apkSuffix");
    fd.display(this.jumpType, "jumpType");
    fd.display(this.locateId, "locateId");
    fd.display(this.locateSecId, "locateSecId");
    fd.display(this.apkUrl, "apkUrl");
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
    // flags are ignored; the Parcel gets one byte array holding the whole JCE encoding, which
    // CREATOR reads back with createByteArray.
    dest.writeByteArray(bytes);
  }

  public static final Creator<ApkConfigInfo> CREATOR = new Creator<ApkConfigInfo>() {
    @Override
    public ApkConfigInfo createFromParcel(Parcel source) {
      byte[] bytes = source.createByteArray();
      JceInputStream dataReader = new JceInputStream();
      dataReader.wrap(bytes);
      ApkConfigInfo obj = new ApkConfigInfo();
      obj.readFrom(dataReader);
      return obj;
    }

    @Override
    public ApkConfigInfo[] newArray(int size) {
      return new ApkConfigInfo[size];
    }
  };

  public String className() {
    return "topplayer.ApkConfigInfo";
  }

  public String fullClassName() {
    return "com.duowan.topplayer.ApkConfigInfo";
  }

  static int cache_jumpType;

}

/*
 * Response holding a seq string and a url string under JCE tags 0 and 1, carried through Android
 * Parcels as a single byte array of its JCE encoding.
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

public class AppDownLoadRsp extends JceStruct implements Parcelable, Cloneable {

  /**
   * Both fields start as empty strings, so a default instance encodes both tags; only an explicit
   * null drops a tag from writeTo.
   */
  public String seq = "";
  public String url = "";

  public AppDownLoadRsp() {
    setSeq(seq);
    setUrl(url);
  }

  public AppDownLoadRsp(String seq, String url) {
    setSeq(seq);
    setUrl(url);
  }

  public String getSeq() {
    return seq;
  }

  public void setSeq(String seq) {
    this.seq = seq;
  }

  public String getUrl() {
    return url;
  }

  public void setUrl(String url) {
    this.url = url;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    AppDownLoadRsp that = (AppDownLoadRsp) o;

    // Equality covers only seq and url, matching the two hashes combined in hashCode.
    if (!JceUtil.equals(this.seq, that.seq)) return false;
    if (!JceUtil.equals(this.url, that.url)) return false;

    return true;
  }

  @Override
  public int hashCode() {
    return Arrays.hashCode(new int[] {
      JceUtil.hashCode(this.seq),
      JceUtil.hashCode(this.url)
    });
  }

  @Override
  public Object clone() {
    try {
      // super.clone produces the copy; should it throw CloneNotSupportedException, null is
      // returned instead of the exception reaching the caller.
      return super.clone();
    } catch (CloneNotSupportedException e) {
      return null;
    }
  }

  @Override
  public void writeTo(JceOutputStream _os) {
    if (this.seq != null) {
      _os.write(this.seq, 0);
    }

    if (this.url != null) {
      _os.write(this.url, 1);
    }

  }

  @Override
  public void readFrom(JceInputStream dataReader) {
      // seq is read from tag 0 here, whereas AppDownLoadReq puts its seq at tag 1, so tags must be
      // matched per struct, not per field name.
      setSeq(dataReader.readString(0, false));

      setUrl(dataReader.readString(1, false));
  }

  @Override
  public void display(StringBuilder sb, int indentLevel) {
    JceDisplayer fd = new JceDisplayer(sb, indentLevel);
    fd.display(this.seq, "seq");
    fd.display(this.url, "url");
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
    dest.writeByteArray(bytes);
  }

  public static final Creator<AppDownLoadRsp> CREATOR = new Creator<AppDownLoadRsp>() {
    @Override
    public AppDownLoadRsp createFromParcel(Parcel source) {
      // createByteArray returns the array written by writeToParcel; the instance is then filled by
      // readFrom rather than by reading fields from the Parcel one at a time.
      byte[] bytes = source.createByteArray();
      JceInputStream dataReader = new JceInputStream();
      dataReader.wrap(bytes);
      AppDownLoadRsp obj = new AppDownLoadRsp();
      obj.readFrom(dataReader);
      return obj;
    }

    @Override
    public AppDownLoadRsp[] newArray(int size) {
      return new AppDownLoadRsp[size];
    }
  };

  public String className() {
    return "topplayer.AppDownLoadRsp";
  }

  public String fullClassName() {
    return "com.duowan.topplayer.AppDownLoadRsp";
  }
}

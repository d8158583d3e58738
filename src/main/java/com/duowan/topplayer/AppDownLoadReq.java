/*
 * Request struct carrying a UserId under tag 0 plus seq and source strings under tags 1 and 2,
 * encoded with JCE and carried through Parcels as that encoding's bytes. Decoding the nested
 * UserId relies on a static prototype, cache_tId, created on the first readFrom and reused by
 * every later one.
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

public class AppDownLoadReq extends JceStruct implements Parcelable, Cloneable {

  /**
   * Unlike the strings, tId starts as null, so a default instance writes no tag 0 until a UserId
   * is set.
   */
  public UserId tId = null;
  public String seq = "";
  public String source = "";

  public AppDownLoadReq() {
    setTId(tId);
    setSeq(seq);
    setSource(source);
  }

  public AppDownLoadReq(UserId tId, String seq, String source) {
    setTId(tId);
    setSeq(seq);
    setSource(source);
  }

  public UserId getTId() {
    return tId;
  }

  public void setTId(UserId tId) {
    this.tId = tId;
  }

  public String getSeq() {
    return seq;
  }

  public void setSeq(String seq) {
    this.seq = seq;
  }

  public String getSource() {
    return source;
  }

  public void setSource(String source) {
    this.source = source;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    AppDownLoadReq that = (AppDownLoadReq) o;

    // tId takes part in equality and hashing like the strings, so two requests with the same seq
    // and source but different users are unequal.
    if (!JceUtil.equals(this.tId, that.tId)) return false;
    if (!JceUtil.equals(this.seq, that.seq)) return false;
    if (!JceUtil.equals(this.source, that.source)) return false;

    return true;
  }

  @Override
  public int hashCode() {
    return Arrays.hashCode(new int[] {
      JceUtil.hashCode(this.tId),
      JceUtil.hashCode(this.seq),
      JceUtil.hashCode(this.source)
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
    // Skipping null keeps writeTo from encoding a missing user; the string tags follow the same
    // rule.
    if (this.tId != null) {
      _os.write(this.tId, 0);
    }

    if (this.seq != null) {
      _os.write(this.seq, 1);
    }

    if (this.source != null) {
      _os.write(this.source, 2);
    }

  }

  @Override
  public void readFrom(JceInputStream dataReader) {
      // The static template is built lazily without synchronization and shared across all
      // instances; it is handed to the reader as the prototype for decoding tag 0.
      if (cache_tId == null) {
        cache_tId = new UserId();
      }
      setTId(((UserId) dataReader.read(cache_tId, 0, false)));

      setSeq(dataReader.readString(1, false));

      setSource(dataReader.readString(2, false));
  }

  @Override
  public void display(StringBuilder sb, int indentLevel) {
    JceDisplayer fd = new JceDisplayer(sb, indentLevel);
    fd.display(this.tId, "tId");
    fd.display(this.seq, "seq");
    fd.display(this.source, "source");
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    JceOutputStream _os = new JceOutputStream();
    writeTo(_os);
    // Parcel transport reuses writeTo, so any tag that writeTo skips for a null field is also
    // missing after a round trip through createFromParcel.
    byte[] bytes = _os.toByteArray();
    dest.writeByteArray(bytes);
  }

  public static final Creator<AppDownLoadReq> CREATOR = new Creator<AppDownLoadReq>() {
    @Override
    public AppDownLoadReq createFromParcel(Parcel source) {
      byte[] bytes = source.createByteArray();
      JceInputStream dataReader = new JceInputStream();
      dataReader.wrap(bytes);
      AppDownLoadReq obj = new AppDownLoadReq();
      obj.readFrom(dataReader);
      return obj;
    }

    @Override
    public AppDownLoadReq[] newArray(int size) {
      return new AppDownLoadReq[size];
    }
  };

  public String className() {
    return "topplayer.AppDownLoadReq";
  }

  public String fullClassName() {
    return "com.duowan.topplayer.AppDownLoadReq";
  }

  static UserId cache_tId;

}

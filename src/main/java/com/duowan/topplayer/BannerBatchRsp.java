/*
 * Response carrying a seq and a list of BannerInfo under JCE tags 0 and 1, passed through Android
 * Parcels as its JCE bytes. Decoding the list needs a static template list holding one BannerInfo,
 * built on the first readFrom and shared by all later reads.
 */
package com.duowan.topplayer;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class BannerBatchRsp extends JceStruct implements Parcelable, Cloneable {

  public String seq = "";
  /**
   * banners starts as null rather than an empty list, so a default instance writes no tag 1 and
   * getBanners can return null.
   */
  public ArrayList<BannerInfo> banners = null;

  public BannerBatchRsp() {
    setSeq(seq);
    setBanners(banners);
  }

  public BannerBatchRsp(String seq, ArrayList<BannerInfo> banners) {
    setSeq(seq);
    setBanners(banners);
  }

  public String getSeq() {
    return seq;
  }

  public void setSeq(String seq) {
    this.seq = seq;
  }

  public ArrayList<BannerInfo> getBanners() {
    return banners;
  }

  public void setBanners(ArrayList<BannerInfo> banners) {
    this.banners = banners;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    BannerBatchRsp that = (BannerBatchRsp) o;

    if (!JceUtil.equals(this.seq, that.seq)) return false;
    if (!JceUtil.equals(this.banners, that.banners)) return false;

    return true;
  }

  /**
   * Folds the seq hash and the list's hash, matching the two fields equals checks.
   */
  @Override
  public int hashCode() {
    return Arrays.hashCode(new int[] {
      JceUtil.hashCode(this.seq),
      JceUtil.hashCode(this.banners)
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
    if (this.seq != null) {
      _os.write(this.seq, 0);
    }

    if (this.banners != null) {
      // A null list is skipped entirely, while an empty list is still written under tag 1.
      _os.write(this.banners, 1);
    }

  }

  @Override
  public void readFrom(JceInputStream dataReader) {
      setSeq(dataReader.readString(0, false));

      // The single BannerInfo in the template shows the reader the element type to decode; the
      // list is static, built without locking, and shared by every instance.
      if (cache_banners == null) {
        cache_banners = new ArrayList<BannerInfo>();
        cache_banners.add(new BannerInfo());
      }
      // The unchecked cast trusts the reader to return a list shaped like the template.
      setBanners(((ArrayList<BannerInfo>) dataReader.read((Object) cache_banners, 1, false)));
  }

  @Override
  public void display(StringBuilder sb, int indentLevel) {
    JceDisplayer fd = new JceDisplayer(sb, indentLevel);
    fd.display(this.seq, "seq");
    fd.display(this.banners, "banners");
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    JceOutputStream _os = new JceOutputStream();
    writeTo(_os);
    // Parcel transport reuses writeTo, so every BannerInfo in the list is encoded inside the same
    // byte array rather than parceled individually.
    byte[] bytes = _os.toByteArray();
    dest.writeByteArray(bytes);
  }

  public static final Creator<BannerBatchRsp> CREATOR = new Creator<BannerBatchRsp>() {
    @Override
    public BannerBatchRsp createFromParcel(Parcel source) {
      byte[] bytes = source.createByteArray();
      JceInputStream dataReader = new JceInputStream();
      dataReader.wrap(bytes);
      BannerBatchRsp obj = new BannerBatchRsp();
      obj.readFrom(dataReader);
      return obj;
    }

    @Override
    public BannerBatchRsp[] newArray(int size) {
      return new BannerBatchRsp[size];
    }
  };

  public String className() {
    return "topplayer.BannerBatchRsp";
  }

  public String fullClassName() {
    return "com.duowan.topplayer.BannerBatchRsp";
  }

  static ArrayList<BannerInfo> cache_banners;

}

/*
 * Request struct carrying a user id, a sequence string and a theme id, encoded in the Jce tagged
 * format as tId 0, seq 1 and themeId 2. writeTo and readFrom must agree on those tags, and
 * writeToParcel and CREATOR carry the same encoding as one Parcel byte array. Decoding the nested
 * UserId uses a template that readFrom builds once into the static cache_tId and shares with every
 * instance.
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

public class SubThemeReq
  extends JceStruct
  implements Parcelable, Cloneable
{
  public long themeId = 0L;
  public String seq = "";
  public UserId tId = null;
  
  /**
   * Leaves tId null, so a default request writes no tag 0.
   */
  public SubThemeReq()
  {
    setTId(null);
    setSeq(this.seq);
    setThemeId(this.themeId);
  }
  
  /**
   * Parameter order is tId, seq, themeId, matching the tag order.
   */
  public SubThemeReq(UserId paramUserId, String paramString, long paramLong)
  {
    setTId(paramUserId);
    setSeq(paramString);
    setThemeId(paramLong);
  }
  
  public static final Parcelable.Creator<SubThemeReq> CREATOR = new Parcelable.Creator<SubThemeReq>()
  {
    public SubThemeReq createFromParcel(Parcel paramAnonymousParcel)
    {
      // Decodes the Parcel's byte array into a fresh default instance. Because readFrom requires
      // seq, a stream lacking tag 1 fails here.
      JceInputStream localJceInputStream = new JceInputStream();
      localJceInputStream.wrap(paramAnonymousParcel.createByteArray());
      SubThemeReq localSubThemeReq = new SubThemeReq();
      localSubThemeReq.readFrom(localJceInputStream);
      return localSubThemeReq;
    }
    
    public SubThemeReq[] newArray(int paramAnonymousInt)
    {
      return new SubThemeReq[paramAnonymousInt];
    }
  };
  /**
   * Class-wide template passed to the reader to name the struct type under tag 0. It is created on
   * the first readFrom and shared by all instances.
   */
  static UserId cache_tId;
  
  public UserId getTId()
  {
    return this.tId;
  }
  
  public void setTId(UserId paramUserId)
  {
    this.tId = paramUserId;
  }
  
  public String getSeq()
  {
    return this.seq;
  }
  
  public void setSeq(String paramString)
  {
    this.seq = paramString;
  }
  
  public long getThemeId()
  {
    return this.themeId;
  }
  
  public void setThemeId(long paramLong)
  {
    this.themeId = paramLong;
  }
  
  public boolean equals(Object paramObject)
  {
    if (this == paramObject) {
      return true;
    }
    if ((paramObject == null) || (getClass() != paramObject.getClass())) {
      return false;
    }
    SubThemeReq localSubThemeReq = (SubThemeReq)paramObject;
    // Compares all three fields, including the nested UserId; hashCode hashes the same three.
    return (JceUtil.equals(this.tId, localSubThemeReq.tId)) && (JceUtil.equals(this.seq, localSubThemeReq.seq)) && (JceUtil.equals(this.themeId, localSubThemeReq.themeId));
  }
  
  public int hashCode()
  {
    return Arrays.hashCode(new int[] { JceUtil.hashCode(this.tId), JceUtil.hashCode(this.seq), JceUtil.hashCode(this.themeId) });
  }
  
  public Object clone()
  {
    Object localObject = null;
    try
    {
      localObject = super.clone();
    }
    catch (CloneNotSupportedException localCloneNotSupportedException)
    {
    }
    return localObject;
  }
  
  public void writeTo(JceOutputStream paramJceOutputStream)
  {
    // Only tId may be skipped. seq and themeId are written on every call.
    if (this.tId != null) {
      paramJceOutputStream.write(this.tId, 0);
    }
    paramJceOutputStream.write(this.seq, 1);
    paramJceOutputStream.write(this.themeId, 2);
  }
  
  public void readFrom(JceInputStream paramJceInputStream)
  {
    // Creates the template only once; every later decode reuses it.
    if (cache_tId == null) {
      cache_tId = new UserId();
    }
    setTId((UserId)paramJceInputStream.read(cache_tId, 0, false));
    // seq is required when reading, while tId and themeId are optional. themeId falls back to its
    // current value, which is 0 on a fresh instance.
    setSeq(paramJceInputStream.readString(1, true));
    setThemeId(paramJceInputStream.read(this.themeId, 2, false));
  }
  
  public void display(StringBuilder paramStringBuilder, int paramInt)
  {
    JceDisplayer localJceDisplayer = new JceDisplayer(paramStringBuilder, paramInt);
    localJceDisplayer.display(this.tId, "tId");
    localJceDisplayer.display(this.seq, "seq");
    localJceDisplayer.display(this.themeId, "themeId");
  }
  
  /**
   * The flags argument is ignored, and the struct travels as one Jce-encoded byte array.
   */
  public void writeToParcel(Parcel paramParcel, int paramInt)
  {
    JceOutputStream localJceOutputStream = new JceOutputStream();
    writeTo(localJceOutputStream);
    paramParcel.writeByteArray(localJceOutputStream.toByteArray());
  }
  
  public int describeContents()
  {
    return 0;
  }
  
  public String className()
  {
    // Short name with the "topplayer." prefix, beside the package path returned by fullClassName.
    return "topplayer.SubThemeReq";
  }
  
  public String fullClassName()
  {
    return "com.duowan.topplayer.SubThemeReq";
  }
}

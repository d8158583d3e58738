/*
 * Response struct holding a sequence string and a message, encoded in the Jce tagged format as seq
 * tag 0 and msg tag 1, with both tags optional. writeTo and readFrom share this layout.
 * writeToParcel stores the encoded bytes as one Parcel byte array, and CREATOR decodes them into a
 * fresh instance. equals, hashCode and display all cover the same two fields.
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

public class SubThemeRsp
  extends JceStruct
  implements Parcelable, Cloneable
{
  public String msg = "";
  public String seq = "";
  
  public SubThemeRsp()
  {
    setSeq(this.seq);
    setMsg(this.msg);
  }
  
  /**
   * The first argument is seq and the second is msg, the reverse of the field declaration order.
   */
  public SubThemeRsp(String paramString1, String paramString2)
  {
    setSeq(paramString1);
    setMsg(paramString2);
  }
  
  public static final Parcelable.Creator<SubThemeRsp> CREATOR = new Parcelable.Creator<SubThemeRsp>()
  {
    public SubThemeRsp createFromParcel(Parcel paramAnonymousParcel)
    {
      // Rebuilds a fresh instance from the byte array written by writeToParcel. Both tags are
      // optional, so a missing one does not stop decoding.
      JceInputStream localJceInputStream = new JceInputStream();
      localJceInputStream.wrap(paramAnonymousParcel.createByteArray());
      SubThemeRsp localSubThemeRsp = new SubThemeRsp();
      localSubThemeRsp.readFrom(localJceInputStream);
      return localSubThemeRsp;
    }
    
    public SubThemeRsp[] newArray(int paramAnonymousInt)
    {
      return new SubThemeRsp[paramAnonymousInt];
    }
  };
  
  public String getSeq()
  {
    return this.seq;
  }
  
  public void setSeq(String paramString)
  {
    this.seq = paramString;
  }
  
  public String getMsg()
  {
    return this.msg;
  }
  
  public void setMsg(String paramString)
  {
    this.msg = paramString;
  }
  
  public boolean equals(Object paramObject)
  {
    if (this == paramObject) {
      return true;
    }
    if ((paramObject == null) || (getClass() != paramObject.getClass())) {
      return false;
    }
    SubThemeRsp localSubThemeRsp = (SubThemeRsp)paramObject;
    // Both fields take part; hashCode mixes the same two, keeping the two methods consistent.
    return (JceUtil.equals(this.seq, localSubThemeRsp.seq)) && (JceUtil.equals(this.msg, localSubThemeRsp.msg));
  }
  
  public int hashCode()
  {
    return Arrays.hashCode(new int[] { JceUtil.hashCode(this.seq), JceUtil.hashCode(this.msg) });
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
    // Each string is written only when non-null. For example, a null seq with a set msg produces
    // tag 1 alone.
    if (this.seq != null) {
      paramJceOutputStream.write(this.seq, 0);
    }
    if (this.msg != null) {
      paramJceOutputStream.write(this.msg, 1);
    }
  }
  
  public void readFrom(JceInputStream paramJceInputStream)
  {
    // Both tags are optional. seq sits at tag 0 here, while SubThemeReq uses tag 1 for its seq.
    setSeq(paramJceInputStream.readString(0, false));
    setMsg(paramJceInputStream.readString(1, false));
  }
  
  public void display(StringBuilder paramStringBuilder, int paramInt)
  {
    JceDisplayer localJceDisplayer = new JceDisplayer(paramStringBuilder, paramInt);
    localJceDisplayer.display(this.seq, "seq");
    localJceDisplayer.display(this.msg, "msg");
  }
  
  /**
   * The flags argument is unused; the Jce bytes from writeTo become one Parcel byte array.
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
    // Short name with the "topplayer." prefix; fullClassName returns the Java package path.
    return "topplayer.SubThemeRsp";
  }
  
  public String fullClassName()
  {
    return "com.duowan.topplayer.SubThemeRsp";
  }
}

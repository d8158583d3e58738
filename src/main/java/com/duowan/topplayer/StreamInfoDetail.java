/*
 * Holds one stream entry (a URL, a numeric id, a line and a rate) and converts it to and from the
 * Jce tagged binary format, both for direct stream use and for Android Parcel transport. writeTo
 * and readFrom fix the wire layout as id tag 0, rate tag 1, line tag 2 and streamUrl tag 3.
 * writeToParcel and CREATOR wrap that same encoding in a single Parcel byte array, so both sides
 * must agree on those tags. equals, hashCode and display walk the same four fields.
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

public class StreamInfoDetail
  extends JceStruct
  implements Parcelable, Cloneable
{
  public String streamUrl = "";
  public long id = 0L;
  public int line = 0;
  /**
   * Starts at NORMAL's wire value, 1. readFrom passes the current value as the fallback for tag 1,
   * so a fresh struct decoded without that tag reports NORMAL rather than 0.
   */
  public int rate = StreamRate.NORMAL.value();
  
  public StreamInfoDetail()
  {
    setId(this.id);
    setRate(this.rate);
    setLine(this.line);
    setStreamUrl(this.streamUrl);
  }
  
  public StreamInfoDetail(long paramLong, int paramInt1, int paramInt2, String paramString)
  {
    setId(paramLong);
    setRate(paramInt1);
    setLine(paramInt2);
    setStreamUrl(paramString);
  }
  
  public static final Parcelable.Creator<StreamInfoDetail> CREATOR = new Parcelable.Creator<StreamInfoDetail>()
  {
    public StreamInfoDetail createFromParcel(Parcel paramAnonymousParcel)
    {
      // Reads back the one byte array written by writeToParcel and decodes it into a fresh default
      // instance, so any optional tag absent from the bytes keeps its default.
      JceInputStream localJceInputStream = new JceInputStream();
      localJceInputStream.wrap(paramAnonymousParcel.createByteArray());
      StreamInfoDetail localStreamInfoDetail = new StreamInfoDetail();
      localStreamInfoDetail.readFrom(localJceInputStream);
      return localStreamInfoDetail;
    }
    
    public StreamInfoDetail[] newArray(int paramAnonymousInt)
    {
      return new StreamInfoDetail[paramAnonymousInt];
    }
  };
  static int cache_rate;
  
  public long getId()
  {
    return this.id;
  }
  
  public void setId(long paramLong)
  {
    this.id = paramLong;
  }
  
  public int getRate()
  {
    return this.rate;
  }
  
  public void setRate(int paramInt)
  {
    this.rate = paramInt;
  }
  
  public int getLine()
  {
    return this.line;
  }
  
  public void setLine(int paramInt)
  {
    this.line = paramInt;
  }
  
  public String getStreamUrl()
  {
    return this.streamUrl;
  }
  
  public void setStreamUrl(String paramString)
  {
    this.streamUrl = paramString;
  }
  
  public boolean equals(Object paramObject)
  {
    if (this == paramObject) {
      return true;
    }
    if ((paramObject == null) || (getClass() != paramObject.getClass())) {
      return false;
    }
    StreamInfoDetail localStreamInfoDetail = (StreamInfoDetail)paramObject;
    // Compares all four fields; hashCode below mixes the same four, so both must change together
    // if a field is added.
    return (JceUtil.equals(this.id, localStreamInfoDetail.id)) && (JceUtil.equals(this.rate, localStreamInfoDetail.rate)) && (JceUtil.equals(this.line, localStreamInfoDetail.line)) && (JceUtil.equals(this.streamUrl, localStreamInfoDetail.streamUrl));
  }
  
  public int hashCode()
  {
    return Arrays.hashCode(new int[] { JceUtil.hashCode(this.id), JceUtil.hashCode(this.rate), JceUtil.hashCode(this.line), JceUtil.hashCode(this.streamUrl) });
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
    paramJceOutputStream.write(this.id, 0);
    paramJceOutputStream.write(this.rate, 1);
    paramJceOutputStream.write(this.line, 2);
    // A null URL writes no tag 3 at all. The three primitive fields are always written.
    if (this.streamUrl != null) {
      paramJceOutputStream.write(this.streamUrl, 3);
    }
  }
  
  public void readFrom(JceInputStream paramJceInputStream)
  {
    setId(paramJceInputStream.read(this.id, 0, false));
    setRate(paramJceInputStream.read(this.rate, 1, false));
    setLine(paramJceInputStream.read(this.line, 2, false));
    setStreamUrl(paramJceInputStream.readString(3, false));
  }
  
  public void display(StringBuilder paramStringBuilder, int paramInt)
  {
    JceDisplayer localJceDisplayer = new JceDisplayer(paramStringBuilder, paramInt);
    localJceDisplayer.display(this.id, "id");
    localJceDisplayer.display(this.rate, "rate");
    localJceDisplayer.display(this.line, "line");
    localJceDisplayer.display(this.streamUrl, "streamUrl");
  }
  
  /**
   * The flags argument is ignored. The whole struct travels as one Jce-encoded byte array, which
   * is exactly what CREATOR expects to read back.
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
    // Short name with the "topplayer." prefix. fullClassName returns the Java package path
    // instead.
    return "topplayer.StreamInfoDetail";
  }
  
  public String fullClassName()
  {
    return "com.duowan.topplayer.StreamInfoDetail";
  }
}

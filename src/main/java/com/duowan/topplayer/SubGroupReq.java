/*
 * Request struct carrying a user id, a sequence string, a group id, a type and an invitor id. It
 * is encoded in the Jce tagged format as tId 0, seq 1, groupId 2, type 3 and invitor 4, and
 * writeTo and readFrom must keep those tags in step. writeToParcel and CREATOR reuse the same
 * encoding as one Parcel byte array. Decoding a UserId needs a template instance, which readFrom
 * builds once into the static cache_tId and reuses for every later read by any instance.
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

public class SubGroupReq
  extends JceStruct
  implements Parcelable, Cloneable
{
  public long invitor = 0L;
  public String seq = "";
  public int type = 0;
  public UserId tId = null;
  public long groupId = 0L;
  
  /**
   * Leaves tId null, so an unfilled request omits tag 0 when written.
   */
  public SubGroupReq()
  {
    setTId(null);
    setSeq(this.seq);
    setGroupId(this.groupId);
    setType(this.type);
    setInvitor(this.invitor);
  }
  
  /**
   * Parameter order is tId, seq, groupId, type, invitor. Note that groupId comes before type, and
   * invitor is last.
   */
  public SubGroupReq(UserId paramUserId, String paramString, long paramLong1, int paramInt, long paramLong2)
  {
    setTId(paramUserId);
    setSeq(paramString);
    setGroupId(paramLong1);
    setType(paramInt);
    setInvitor(paramLong2);
  }
  
  public static final Parcelable.Creator<SubGroupReq> CREATOR = new Parcelable.Creator<SubGroupReq>()
  {
    public SubGroupReq createFromParcel(Parcel paramAnonymousParcel)
    {
      // Decodes the byte array that writeToParcel produced into a fresh default instance. A stream
      // missing tag 1 fails here, because readFrom marks seq as required.
      JceInputStream localJceInputStream = new JceInputStream();
      localJceInputStream.wrap(paramAnonymousParcel.createByteArray());
      SubGroupReq localSubGroupReq = new SubGroupReq();
      localSubGroupReq.readFrom(localJceInputStream);
      return localSubGroupReq;
    }
    
    public SubGroupReq[] newArray(int paramAnonymousInt)
    {
      return new SubGroupReq[paramAnonymousInt];
    }
  };
  /**
   * Class-wide template handed to the reader to show which struct type sits under tag 0. It is
   * shared by every instance and created on the first readFrom.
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
  
  public long getGroupId()
  {
    return this.groupId;
  }
  
  public void setGroupId(long paramLong)
  {
    this.groupId = paramLong;
  }
  
  public int getType()
  {
    return this.type;
  }
  
  public void setType(int paramInt)
  {
    this.type = paramInt;
  }
  
  public long getInvitor()
  {
    return this.invitor;
  }
  
  public void setInvitor(long paramLong)
  {
    this.invitor = paramLong;
  }
  
  public boolean equals(Object paramObject)
  {
    if (this == paramObject) {
      return true;
    }
    if ((paramObject == null) || (getClass() != paramObject.getClass())) {
      return false;
    }
    SubGroupReq localSubGroupReq = (SubGroupReq)paramObject;
    // Compares all five fields, including the nested UserId through JceUtil.equals. hashCode uses
    // the same five.
    return (JceUtil.equals(this.tId, localSubGroupReq.tId)) && (JceUtil.equals(this.seq, localSubGroupReq.seq)) && (JceUtil.equals(this.groupId, localSubGroupReq.groupId)) && (JceUtil.equals(this.type, localSubGroupReq.type)) && (JceUtil.equals(this.invitor, localSubGroupReq.invitor));
  }
  
  public int hashCode()
  {
    return Arrays.hashCode(new int[] { JceUtil.hashCode(this.tId), JceUtil.hashCode(this.seq), JceUtil.hashCode(this.groupId), JceUtil.hashCode(this.type), JceUtil.hashCode(this.invitor) });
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
    // Only tId is guarded against null. seq and the three numeric fields are written every time.
    if (this.tId != null) {
      paramJceOutputStream.write(this.tId, 0);
    }
    paramJceOutputStream.write(this.seq, 1);
    paramJceOutputStream.write(this.groupId, 2);
    paramJceOutputStream.write(this.type, 3);
    paramJceOutputStream.write(this.invitor, 4);
  }
  
  public void readFrom(JceInputStream paramJceInputStream)
  {
    // Builds the template on first use only; later reads of any instance reuse it.
    if (cache_tId == null) {
      cache_tId = new UserId();
    }
    setTId((UserId)paramJceInputStream.read(cache_tId, 0, false));
    // seq is the only tag read with the required flag set to true. The three numeric tags are
    // optional and fall back to the current field values, which are 0 on a fresh instance.
    setSeq(paramJceInputStream.readString(1, true));
    setGroupId(paramJceInputStream.read(this.groupId, 2, false));
    setType(paramJceInputStream.read(this.type, 3, false));
    setInvitor(paramJceInputStream.read(this.invitor, 4, false));
  }
  
  public void display(StringBuilder paramStringBuilder, int paramInt)
  {
    JceDisplayer localJceDisplayer = new JceDisplayer(paramStringBuilder, paramInt);
    localJceDisplayer.display(this.tId, "tId");
    localJceDisplayer.display(this.seq, "seq");
    localJceDisplayer.display(this.groupId, "groupId");
    localJceDisplayer.display(this.type, "type");
    localJceDisplayer.display(this.invitor, "invitor");
  }
  
  /**
   * The flags argument is ignored; the struct is written as one Jce-encoded byte array for CREATOR
   * to decode.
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
    // Short name with the "topplayer." prefix, beside the full Java path from fullClassName.
    return "topplayer.SubGroupReq";
  }
  
  public String fullClassName()
  {
    return "com.duowan.topplayer.SubGroupReq";
  }
}

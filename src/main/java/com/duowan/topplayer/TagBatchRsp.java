/*
 * Response struct carrying a sequence string and a list of TagInfo entries, encoded in the Jce
 * tagged format as seq tag 0 and tagInfos tag 1. Both tags are optional in each direction.
 * Decoding the list needs a sample list, which readFrom builds once into the static cache_tagInfos
 * and then reuses across all instances. writeToParcel and CREATOR carry the same encoding as one
 * Parcel byte array.
 */
package com.duowan.topplayer;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class TagBatchRsp
  extends JceStruct
  implements Parcelable, Cloneable
{
  /**
   * Starts null, so a default-built response writes no tag 1.
   */
  public ArrayList<TagInfo> tagInfos = null;
  public String seq = "";
  
  public TagBatchRsp()
  {
    setSeq(this.seq);
    setTagInfos(this.tagInfos);
  }
  
  /**
   * Parameter order is seq, then the list. The list reference is stored as given.
   */
  public TagBatchRsp(String paramString, ArrayList<TagInfo> paramArrayList)
  {
    setSeq(paramString);
    setTagInfos(paramArrayList);
  }
  
  public static final Parcelable.Creator<TagBatchRsp> CREATOR = new Parcelable.Creator<TagBatchRsp>()
  {
    public TagBatchRsp createFromParcel(Parcel paramAnonymousParcel)
    {
      // Decodes the Parcel's byte array into a fresh default instance; missing tags are tolerated
      // because both are optional.
      JceInputStream localJceInputStream = new JceInputStream();
      localJceInputStream.wrap(paramAnonymousParcel.createByteArray());
      TagBatchRsp localTagBatchRsp = new TagBatchRsp();
      localTagBatchRsp.readFrom(localJceInputStream);
      return localTagBatchRsp;
    }
    
    public TagBatchRsp[] newArray(int paramAnonymousInt)
    {
      return new TagBatchRsp[paramAnonymousInt];
    }
  };
  /**
   * Class-wide sample list shared by every instance. It is only handed to the reader as a type
   * hint for tag 1 and is built on the first readFrom.
   */
  static ArrayList<TagInfo> cache_tagInfos;
  
  public String getSeq()
  {
    return this.seq;
  }
  
  public void setSeq(String paramString)
  {
    this.seq = paramString;
  }
  
  public ArrayList<TagInfo> getTagInfos()
  {
    return this.tagInfos;
  }
  
  public void setTagInfos(ArrayList<TagInfo> paramArrayList)
  {
    this.tagInfos = paramArrayList;
  }
  
  public boolean equals(Object paramObject)
  {
    if (this == paramObject) {
      return true;
    }
    if ((paramObject == null) || (getClass() != paramObject.getClass())) {
      return false;
    }
    TagBatchRsp localTagBatchRsp = (TagBatchRsp)paramObject;
    // Compares seq and the whole list through JceUtil.equals; hashCode uses the same pair.
    return (JceUtil.equals(this.seq, localTagBatchRsp.seq)) && (JceUtil.equals(this.tagInfos, localTagBatchRsp.tagInfos));
  }
  
  public int hashCode()
  {
    return Arrays.hashCode(new int[] { JceUtil.hashCode(this.seq), JceUtil.hashCode(this.tagInfos) });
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
    if (this.seq != null) {
      paramJceOutputStream.write(this.seq, 0);
    }
    // A null list is skipped entirely, while an empty, non-null list is still passed to the writer
    // under tag 1.
    if (this.tagInfos != null) {
      paramJceOutputStream.write(this.tagInfos, 1);
    }
  }
  
  public void readFrom(JceInputStream paramJceInputStream)
  {
    // seq is optional, so a stream without tag 0 still decodes.
    setSeq(paramJceInputStream.readString(0, false));
    // Builds the sample only on the first decode; later calls by any instance reuse it.
    if (cache_tagInfos == null)
    {
      // one sample element tells the reader the list's element type
      cache_tagInfos = new ArrayList<>();
      TagInfo localTagInfo = new TagInfo();
      cache_tagInfos.add(localTagInfo);
    }
    // The raw ArrayList cast is unchecked. The element type rests on the sample list holding a
    // TagInfo.
    setTagInfos((ArrayList)paramJceInputStream.read((Object)cache_tagInfos, 1, false));
  }
  
  public void display(StringBuilder paramStringBuilder, int paramInt)
  {
    JceDisplayer localJceDisplayer = new JceDisplayer(paramStringBuilder, paramInt);
    localJceDisplayer.display(this.seq, "seq");
    localJceDisplayer.display(this.tagInfos, "tagInfos");
  }
  
  /**
   * The flags argument is ignored; the encoded struct is stored as one byte array for CREATOR to
   * read back.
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
    // Short name with the "topplayer." prefix, beside the Java path from fullClassName.
    return "topplayer.TagBatchRsp";
  }
  
  public String fullClassName()
  {
    return "com.duowan.topplayer.TagBatchRsp";
  }
}

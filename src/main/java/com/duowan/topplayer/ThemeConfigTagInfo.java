/*
 * Holds one tag's theme configuration record and moves it between processes and over the wire in
 * JCE form. writeTo and readFrom must agree on the tag numbers 0, 1, 2, 3, 5, 6 and 7, and the
 * Parcelable methods reuse exactly that encoding. equals and hashCode cover the same seven fields,
 * so two instances that compare equal also hash alike. The static cache_tagInfo is shared by all
 * instances and serves only as a decoding template inside readFrom.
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

/**
 * Wire struct for a tag's theme configuration. It encodes itself with JceOutputStream tags and
 * travels through a Parcel as one encoded byte array.
 */
public class ThemeConfigTagInfo extends JceStruct implements Parcelable, Cloneable
{
    public long id = 0L;

    public long tagId = 0L;

    public int weight = 0;

    public int isEnable = 0;

    public int enableSub = 0;

    public TagInfo tagInfo = null;

    public int hasRec = 0;

    /**
     * Runs each field's declared default back through its setter, so a new instance starts with
     * zeros and a null tagInfo.
     */
    public ThemeConfigTagInfo()
    {
        setId(this.id);
        setTagId(this.tagId);
        setWeight(this.weight);
        setIsEnable(this.isEnable);
        setEnableSub(this.enableSub);
        setTagInfo(this.tagInfo);
        setHasRec(this.hasRec);
    }

    /**
     * Sets all seven fields through the setters; tagInfo is stored by reference, so later changes
     * to that object show through this one.
     */
    public ThemeConfigTagInfo(long id_, long tagId_, int weight_, int isEnable_, int enableSub_, TagInfo tagInfo_, int hasRec_)
    {
        setId(id_);
        setTagId(tagId_);
        setWeight(weight_);
        setIsEnable(isEnable_);
        setEnableSub(enableSub_);
        setTagInfo(tagInfo_);
        setHasRec(hasRec_);
    }

    public long getId()
    {
        return this.id;
    }

    public void setId(long id)
    {
        this.id = id;
    }

    public long getTagId()
    {
        return this.tagId;
    }

    public void setTagId(long tagId)
    {
        this.tagId = tagId;
    }

    public int getWeight()
    {
        return this.weight;
    }

    public void setWeight(int weight)
    {
        this.weight = weight;
    }

    public int getIsEnable()
    {
        return this.isEnable;
    }

    public void setIsEnable(int isEnable)
    {
        this.isEnable = isEnable;
    }

    public int getEnableSub()
    {
        return this.enableSub;
    }

    public void setEnableSub(int enableSub)
    {
        this.enableSub = enableSub;
    }

    public TagInfo getTagInfo()
    {
        return this.tagInfo;
    }

    public void setTagInfo(TagInfo tagInfo)
    {
        this.tagInfo = tagInfo;
    }

    public int getHasRec()
    {
        return this.hasRec;
    }

    public void setHasRec(int hasRec)
    {
        this.hasRec = hasRec;
    }

    /**
     * The getClass test means a subclass instance never equals this class. tagInfo goes to
     * JceUtil.equals as it is, even when null.
     */
    public boolean equals(Object o)
    {
        if (this == o)
            return true;
        if (o == null)
            return false;
        if (getClass() != o.getClass())
            return false;
        ThemeConfigTagInfo other = (ThemeConfigTagInfo) o;
        return (JceUtil.equals(this.id, other.id))
               && (JceUtil.equals(this.tagId, other.tagId))
               && (JceUtil.equals(this.weight, other.weight))
               && (JceUtil.equals(this.isEnable, other.isEnable))
               && (JceUtil.equals(this.enableSub, other.enableSub))
               && (JceUtil.equals(this.tagInfo, other.tagInfo))
               && (JceUtil.equals(this.hasRec, other.hasRec));
    }

    /**
     * Hashes the same seven fields that equals compares, in field order, and folds them with
     * Arrays.hashCode, which starts at 1 and computes 31 * result + element for each entry.
     */
    public int hashCode()
    {
        int[] hashes = new int[7];
        hashes[0] = JceUtil.hashCode(this.id);
        hashes[1] = JceUtil.hashCode(this.tagId);
        hashes[2] = JceUtil.hashCode(this.weight);
        hashes[3] = JceUtil.hashCode(this.isEnable);
        hashes[4] = JceUtil.hashCode(this.enableSub);
        hashes[5] = JceUtil.hashCode(this.tagInfo);
        hashes[6] = JceUtil.hashCode(this.hasRec);
        return Arrays.hashCode(hashes);
    }

    /**
     * Copies via super.clone; if that throws CloneNotSupportedException the method returns null
     * instead of propagating, so callers must check the result.
     */
    public Object clone()
    {
        Object o;
        try
        {
            o = super.clone();
        }
        catch (CloneNotSupportedException e)
        {
            o = null;
        }
        return o;
    }

    /**
     * Field order and tag numbers here must mirror readFrom; no field is written at tag 4.
     */
    public void writeTo(JceOutputStream _os)
    {
        _os.write(this.id, 0);
        _os.write(this.tagId, 1);
        _os.write(this.weight, 2);
        _os.write(this.isEnable, 3);
        _os.write(this.enableSub, 5);
        // A null tagInfo is left out of the stream, so a reader finds no tag 6 at all.
        if (this.tagInfo != null) {
            _os.write(this.tagInfo, 6);
        }
        _os.write(this.hasRec, 7);
    }

    /**
     * Shared template handed to the reader so it knows what struct type tag 6 holds; it is created
     * lazily on the first readFrom and reused by every instance afterwards.
     */
    static TagInfo cache_tagInfo;

    public void readFrom(JceInputStream _is)
    {
        // Each primitive read passes the current field value as the fallback and false as the
        // required flag, so a missing tag leaves the field as it was, for example 0 on a fresh
        // instance.
        setId(_is.read(this.id, 0, false));
        setTagId(_is.read(this.tagId, 1, false));
        setWeight(_is.read(this.weight, 2, false));
        setIsEnable(_is.read(this.isEnable, 3, false));
        setEnableSub(_is.read(this.enableSub, 5, false));
        if (cache_tagInfo == null) {
            cache_tagInfo = new TagInfo();
        }
        // The value returned by the reader is what gets stored, not the shared template itself.
        setTagInfo((TagInfo) _is.read(cache_tagInfo, 6, false));
        setHasRec(_is.read(this.hasRec, 7, false));
    }

    /**
     * Appends each field under its name at indent level _level, in the order the fields are
     * declared.
     */
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.id, "id");
        _ds.display(this.tagId, "tagId");
        _ds.display(this.weight, "weight");
        _ds.display(this.isEnable, "isEnable");
        _ds.display(this.enableSub, "enableSub");
        _ds.display(this.tagInfo, "tagInfo");
        _ds.display(this.hasRec, "hasRec");
    }

    public int describeContents()
    {
        return 0;
    }

    /**
     * flags is ignored; the whole struct goes into the Parcel as one JCE-encoded byte array, which
     * CREATOR decodes on the other side.
     */
    public void writeToParcel(Parcel parcel, int flags)
    {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<ThemeConfigTagInfo> CREATOR = new Parcelable.Creator<ThemeConfigTagInfo>()
    {
        public ThemeConfigTagInfo createFromParcel(Parcel parcel)
        {
            // Decodes into a freshly built default instance, so tags absent from the bytes keep
            // the constructor defaults.
            byte[] mData = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.wrap(mData);
            ThemeConfigTagInfo _jce = new ThemeConfigTagInfo();
            _jce.readFrom(_is);
            return _jce;
        }

        public ThemeConfigTagInfo[] newArray(int size)
        {
            return new ThemeConfigTagInfo[size];
        }
    };

    public String className()
    {
        // Schema-level name, distinct from the Java class name returned by fullClassName.
        return "topplayer.ThemeConfigTagInfo";
    }

    public String fullClassName()
    {
        return "com.duowan.topplayer.ThemeConfigTagInfo";
    }
}

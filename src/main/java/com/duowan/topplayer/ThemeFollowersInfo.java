/*
 * Carries five values (ids for the record, the theme and the user, a read time and an unread flag)
 * encoded as JCE tags 0 through 4. writeTo and readFrom walk the fields in the same order with the
 * same tags. writeToParcel and CREATOR wrap that encoding in a single Parcel byte array. equals,
 * hashCode and display all cover the same five fields.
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

public class ThemeFollowersInfo extends JceStruct implements Parcelable, Cloneable
{
    static int cache_hasUnRead;

    public long id = 0L;

    public long themeId = 0L;

    public long uid = 0L;

    public long readTime = 0L;

    /**
     * Starts at YesOrNo.NO.value(), which also becomes the fallback when tag 4 is missing while
     * decoding a fresh instance.
     */
    public int hasUnRead = YesOrNo.NO.value();

    /**
     * Feeds each declared default back through its setter, so a new instance has zero ids and time
     * and hasUnRead equal to YesOrNo.NO.value().
     */
    public ThemeFollowersInfo()
    {
        setId(this.id);
        setThemeId(this.themeId);
        setUid(this.uid);
        setReadTime(this.readTime);
        setHasUnRead(this.hasUnRead);
    }

    public ThemeFollowersInfo(long id_, long themeId_, long uid_, long readTime_, int hasUnRead_)
    {
        setId(id_);
        setThemeId(themeId_);
        setUid(uid_);
        setReadTime(readTime_);
        setHasUnRead(hasUnRead_);
    }

    public long getId()
    {
        return this.id;
    }

    public void setId(long id)
    {
        this.id = id;
    }

    public long getThemeId()
    {
        return this.themeId;
    }

    public void setThemeId(long themeId)
    {
        this.themeId = themeId;
    }

    public long getUid()
    {
        return this.uid;
    }

    public void setUid(long uid)
    {
        this.uid = uid;
    }

    public long getReadTime()
    {
        return this.readTime;
    }

    public void setReadTime(long readTime)
    {
        this.readTime = readTime;
    }

    public int getHasUnRead()
    {
        return this.hasUnRead;
    }

    public void setHasUnRead(int hasUnRead)
    {
        this.hasUnRead = hasUnRead;
    }

    /**
     * Returns false for null or for any object whose runtime class differs, subclasses included,
     * then compares all five fields by value.
     */
    public boolean equals(Object o)
    {
        if (this == o)
            return true;
        if (o == null)
            return false;
        if (getClass() != o.getClass())
            return false;
        ThemeFollowersInfo other = (ThemeFollowersInfo) o;
        return (JceUtil.equals(this.id, other.id))
               && (JceUtil.equals(this.themeId, other.themeId))
               && (JceUtil.equals(this.uid, other.uid))
               && (JceUtil.equals(this.readTime, other.readTime))
               && (JceUtil.equals(this.hasUnRead, other.hasUnRead));
    }

    /**
     * Folds the five field hashes with Arrays.hashCode, which gives 31^5 + 31^4 * h0 + 31^3 * h1 +
     * 31^2 * h2 + 31 * h3 + h4 for hashes h0 to h4 in field order.
     */
    public int hashCode()
    {
        int[] hashes = new int[5];
        hashes[0] = JceUtil.hashCode(this.id);
        hashes[1] = JceUtil.hashCode(this.themeId);
        hashes[2] = JceUtil.hashCode(this.uid);
        hashes[3] = JceUtil.hashCode(this.readTime);
        hashes[4] = JceUtil.hashCode(this.hasUnRead);
        return Arrays.hashCode(hashes);
    }

    /**
     * Returns null instead of throwing if super.clone reports that the object cannot be cloned.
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
     * All five fields are primitives, so every tag from 0 to 4 is written on each call, with no
     * null checks needed.
     */
    public void writeTo(JceOutputStream _os)
    {
        _os.write(this.id, 0);
        _os.write(this.themeId, 1);
        _os.write(this.uid, 2);
        _os.write(this.readTime, 3);
        _os.write(this.hasUnRead, 4);
    }

    public void readFrom(JceInputStream _is)
    {
        // Current values serve as the fallback for absent tags, so decoding a partial stream into
        // a fresh instance keeps the declared defaults.
        setId(_is.read(this.id, 0, false));
        setThemeId(_is.read(this.themeId, 1, false));
        setUid(_is.read(this.uid, 2, false));
        setReadTime(_is.read(this.readTime, 3, false));
        setHasUnRead(_is.read(this.hasUnRead, 4, false));
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.id, "id");
        _ds.display(this.themeId, "themeId");
        _ds.display(this.uid, "uid");
        _ds.display(this.readTime, "readTime");
        _ds.display(this.hasUnRead, "hasUnRead");
    }

    public int describeContents()
    {
        return 0;
    }

    /**
     * The flags argument is not used; the Parcel holds only the encoded bytes.
     */
    public void writeToParcel(Parcel parcel, int flags)
    {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<ThemeFollowersInfo> CREATOR = new Parcelable.Creator<ThemeFollowersInfo>()
    {
        public ThemeFollowersInfo createFromParcel(Parcel parcel)
        {
            // Rebuilds the object by wrapping the bytes in a JceInputStream and decoding into a
            // new default instance.
            byte[] mData = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.wrap(mData);
            ThemeFollowersInfo _jce = new ThemeFollowersInfo();
            _jce.readFrom(_is);
            return _jce;
        }

        public ThemeFollowersInfo[] newArray(int size)
        {
            return new ThemeFollowersInfo[size];
        }
    };

    public String className()
    {
        return "topplayer.ThemeFollowersInfo";
    }

    public String fullClassName()
    {
        return "com.duowan.topplayer.ThemeFollowersInfo";
    }
}

/*
 * Carries a request of a UserId, a string seq and a themeId under JCE tags 0, 1 and 2, with
 * Android Parcel support that wraps the same JCE bytes. tId is optional on read, but seq and
 * themeId are read with the required flag set, so writeTo always emits both. equals, hashCode and
 * display cover the same three fields, and CREATOR rebuilds an instance from a default one through
 * readFrom.
 */
package com.duowan.topplayer;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class ReadThemeReq extends JceStruct implements Parcelable, Cloneable
{

    public UserId tId = null;
    public String seq = "";
    public long themeId = 0L;

    public ReadThemeReq()
    {
        setTId(null);
        setSeq(seq);
        setThemeId(themeId);
    }

    public ReadThemeReq(UserId tId, String seq, long themeId)
    {
        setTId(tId);
        setSeq(seq);
        setThemeId(themeId);
    }

    public UserId getTId()
    {
        return tId;
    }

    public void setTId(UserId tId)
    {
        this.tId = tId;
    }

    public String getSeq()
    {
        return seq;
    }

    public void setSeq(String seq)
    {
        this.seq = seq;
    }

    public long getThemeId()
    {
        return themeId;
    }

    public void setThemeId(long themeId)
    {
        this.themeId = themeId;
    }

    public boolean equals(Object other)
    {
        if (this == other)
        {
            return true;
        }
        if (other == null || getClass() != other.getClass())
        {
            return false;
        }
        ReadThemeReq that = (ReadThemeReq)other;
        // Compares all three fields through JceUtil.equals, matching the fields hashCode combines.
        return JceUtil.equals(tId, that.tId) && JceUtil.equals(seq, that.seq) && JceUtil.equals(themeId, that.themeId);
    }

    public int hashCode()
    {
        return Arrays.hashCode(new int[] {
            JceUtil.hashCode(tId), JceUtil.hashCode(seq), JceUtil.hashCode(themeId)
        });
    }

    /**
     * Returns null instead of throwing if super.clone reports CloneNotSupportedException.
     */
    public Object clone()
    {
        Object o;
        try
        {
            o = super.clone();
        }
        catch(CloneNotSupportedException ex)
        {
            return null;
        }
        return o;
    }

    /**
     * Only tId is guarded. seq is written without a null check, so callers keep it non-null (the
     * constructors default it to the empty string). themeId is always written.
     */
    public void writeTo(JceOutputStream _os)
    {
        if (tId != null)
        {
            _os.write(tId, 0);
        }
        _os.write(seq, 1);
        _os.write(themeId, 2);
    }

    /**
     * Template telling the stream to decode tag 0 as a UserId; it is created on first use and
     * shared by every instance.
     */
    static UserId cache_tId;

    public void readFrom(JceInputStream _is)
    {
        if (cache_tId == null)
        {
            cache_tId = new UserId();
        }
        setTId((UserId)_is.read(cache_tId, 0, false));
        // The flag is true here, marking tags 1 and 2 as required to the decoder, unlike the
        // optional tag 0 above.
        setSeq(_is.readString(1, true));
        setThemeId(_is.read(themeId, 2, true));
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tId, "tId");
        _ds.display(seq, "seq");
        _ds.display(themeId, "themeId");
    }

    public int describeContents()
    {
        return 0;
    }

    public String className()
    {
        return "topplayer.ReadThemeReq";
    }

    public String fullClassName()
    {
        return "com.duowan.topplayer.ReadThemeReq";
    }

    public void writeToParcel(Parcel parcel, int flags)
    {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final android.os.Parcelable.Creator<ReadThemeReq> CREATOR = new android.os.Parcelable.Creator<ReadThemeReq>()
    {


        // Reads the byte array written by writeToParcel and decodes it into a new default
        // instance.
        public ReadThemeReq createFromParcel(Parcel parcel)
        {
            byte vBody[] = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.wrap(vBody);
            ReadThemeReq result = new ReadThemeReq();
            result.readFrom(_is);
            return result;
        }

        public ReadThemeReq[] newArray(int size)
        {
            return new ReadThemeReq[size];
        }

    }
;

}

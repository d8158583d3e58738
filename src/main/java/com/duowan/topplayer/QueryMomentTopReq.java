/*
 * Carries a request made of a UserId, a string seq and a tag id, encoded under JCE tags 0, 1 and
 * 5, all optional on read. writeTo and readFrom must agree on these tag numbers. writeToParcel and
 * CREATOR pass the same encoded bytes through an Android Parcel, decoding them into a default
 * instance. equals, hashCode and display cover the same three fields.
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

public class QueryMomentTopReq extends JceStruct implements Parcelable, Cloneable
{

    public UserId tId = null;
    public String seq = "";
    /**
     * Defaults to -1 rather than 0. readFrom passes this value as its fallback, so a message
     * without tag 5 decoded into a fresh instance keeps -1.
     */
    public long lTagId = -1L;

    public QueryMomentTopReq()
    {
        setTId(null);
        setSeq(seq);
        setLTagId(lTagId);
    }

    public QueryMomentTopReq(UserId tId, String seq, long lTagId)
    {
        setTId(tId);
        setSeq(seq);
        setLTagId(lTagId);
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

    public long getLTagId()
    {
        return lTagId;
    }

    public void setLTagId(long lTagId)
    {
        this.lTagId = lTagId;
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
        QueryMomentTopReq that = (QueryMomentTopReq)other;
        // Checks all three fields with JceUtil.equals; hashCode combines the same three, so the
        // two stay consistent.
        return JceUtil.equals(tId, that.tId) && JceUtil.equals(seq, that.seq) && JceUtil.equals(lTagId, that.lTagId);
    }

    public int hashCode()
    {
        return Arrays.hashCode(new int[] {
            JceUtil.hashCode(tId), JceUtil.hashCode(seq), JceUtil.hashCode(lTagId)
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
     * tId and seq are left out when null. lTagId is always written, and at tag 5 rather than 2, so
     * a decoder must look it up under that tag.
     */
    public void writeTo(JceOutputStream _os)
    {
        if (tId != null)
        {
            _os.write(tId, 0);
        }
        if (seq != null)
        {
            _os.write(seq, 1);
        }
        _os.write(lTagId, 5);
    }

    /**
     * Template telling the stream to decode tag 0 as a UserId; it is created on the first readFrom
     * and shared by all instances afterwards.
     */
    static UserId cache_tId;

    public void readFrom(JceInputStream _is)
    {
        if (cache_tId == null)
        {
            cache_tId = new UserId();
        }
        setTId((UserId)_is.read(cache_tId, 0, false));
        setSeq(_is.readString(1, false));
        setLTagId(_is.read(lTagId, 5, false));
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tId, "tId");
        _ds.display(seq, "seq");
        _ds.display(lTagId, "lTagId");
    }

    public int describeContents()
    {
        return 0;
    }

    public String className()
    {
        return "topplayer.QueryMomentTopReq";
    }

    public String fullClassName()
    {
        return "com.duowan.topplayer.QueryMomentTopReq";
    }

    public void writeToParcel(Parcel parcel, int flags)
    {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final android.os.Parcelable.Creator<QueryMomentTopReq> CREATOR = new android.os.Parcelable.Creator<QueryMomentTopReq>()
    {


        // Wraps the bytes from writeToParcel and decodes them into a default instance, which is
        // where the -1 fallback for lTagId comes from.
        public QueryMomentTopReq createFromParcel(Parcel parcel)
        {
            byte vBody[] = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.wrap(vBody);
            QueryMomentTopReq result = new QueryMomentTopReq();
            result.readFrom(_is);
            return result;
        }

        public QueryMomentTopReq[] newArray(int size)
        {
            return new QueryMomentTopReq[size];
        }

    }
;

}

/*
 * Carries a paged request made of a UserId, a PageVo, a string seq and a uid, encoded under JCE
 * tags 0, 1, 2 and 4. All four are optional on read. Reference fields are dropped from the output
 * when null, and uid is always written. writeToParcel and CREATOR wrap the JCE bytes in an Android
 * Parcel. equals, hashCode and display cover the same four fields, so a new field goes into each
 * of them and into both encoders.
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

public class RelationshipByPageReq extends JceStruct implements Parcelable, Cloneable
{

    public UserId tId = null;
    public PageVo page = null;
    public String seq = "";
    public long uid = 0L;

    /**
     * Starts with null tId and page, an empty seq and uid 0; createFromParcel decodes into this
     * default.
     */
    public RelationshipByPageReq()
    {
        setTId(null);
        setPage(page);
        setSeq(seq);
        setUid(uid);
    }

    public RelationshipByPageReq(UserId tId, PageVo page, String seq, long uid)
    {
        setTId(tId);
        setPage(page);
        setSeq(seq);
        setUid(uid);
    }

    public UserId getTId()
    {
        return tId;
    }

    public void setTId(UserId tId)
    {
        this.tId = tId;
    }

    public PageVo getPage()
    {
        return page;
    }

    public void setPage(PageVo page)
    {
        this.page = page;
    }

    public String getSeq()
    {
        return seq;
    }

    public void setSeq(String seq)
    {
        this.seq = seq;
    }

    public long getUid()
    {
        return uid;
    }

    public void setUid(long uid)
    {
        this.uid = uid;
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
        RelationshipByPageReq that = (RelationshipByPageReq)other;
        // Compares all four fields through JceUtil.equals; hashCode combines the same four in the
        // same order.
        return JceUtil.equals(tId, that.tId) && JceUtil.equals(page, that.page) && JceUtil.equals(seq, that.seq) && JceUtil.equals(uid, that.uid);
    }

    public int hashCode()
    {
        return Arrays.hashCode(new int[] {
            JceUtil.hashCode(tId), JceUtil.hashCode(page), JceUtil.hashCode(seq), JceUtil.hashCode(uid)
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
     * Tag 3 is not used; uid sits at tag 4, and readFrom must read it from that same tag.
     */
    public void writeTo(JceOutputStream _os)
    {
        if (tId != null)
        {
            _os.write(tId, 0);
        }
        if (page != null)
        {
            _os.write(page, 1);
        }
        if (seq != null)
        {
            _os.write(seq, 2);
        }
        _os.write(uid, 4);
    }

    /**
     * Static templates telling the stream which struct type to decode for tags 0 and 1; they are
     * created lazily on first use and shared by every instance.
     */
    static UserId cache_tId;
    static PageVo cache_page;

    public void readFrom(JceInputStream _is)
    {
        if (cache_tId == null)
        {
            cache_tId = new UserId();
        }
        setTId((UserId)_is.read(cache_tId, 0, false));
        if (cache_page == null)
        {
            cache_page = new PageVo();
        }
        setPage((PageVo)_is.read(cache_page, 1, false));
        setSeq(_is.readString(2, false));
        // Passing the current uid as the fallback means a fresh object keeps 0 when tag 4 is
        // missing.
        setUid(_is.read(uid, 4, false));
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tId, "tId");
        _ds.display(page, "page");
        _ds.display(seq, "seq");
        _ds.display(uid, "uid");
    }

    public int describeContents()
    {
        return 0;
    }

    public String className()
    {
        return "topplayer.RelationshipByPageReq";
    }

    public String fullClassName()
    {
        return "com.duowan.topplayer.RelationshipByPageReq";
    }

    public void writeToParcel(Parcel parcel, int flags)
    {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final android.os.Parcelable.Creator<RelationshipByPageReq> CREATOR = new android.os.Parcelable.Creator<RelationshipByPageReq>()
    {


        // Wraps the parcel's byte array and decodes it into a new default instance, so missing
        // tags fall back as readFrom describes.
        public RelationshipByPageReq createFromParcel(Parcel parcel)
        {
            byte vBody[] = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.wrap(vBody);
            RelationshipByPageReq result = new RelationshipByPageReq();
            result.readFrom(_is);
            return result;
        }

        // Only allocates an empty array of the requested size, as Parcelable.Creator requires.
        public RelationshipByPageReq[] newArray(int size)
        {
            return new RelationshipByPageReq[size];
        }

    }
;

}

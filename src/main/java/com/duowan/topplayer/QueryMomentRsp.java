/*
 * Carries a response of five fields (a numeric sSeq, a list of TopMomentInfo, lSeed, an error
 * message and a string seq) and encodes them under JCE tags 0 to 4. writeTo and readFrom must use
 * the same tag for each field. writeToParcel stores the writeTo bytes in an Android Parcel as one
 * byte array, and CREATOR decodes them with readFrom into a fresh default instance. equals,
 * hashCode and display cover the same five fields, so a new field has to be added to each of them
 * and to both encoders.
 */
package com.duowan.topplayer;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class QueryMomentRsp extends JceStruct implements Parcelable, Cloneable
{

    public long sSeq = 0L;

    public ArrayList<TopMomentInfo> lists = null;
    public long lSeed = 0L;
    public String sErrorMsg = "";
    public String seq = "";

    /**
     * Starts with sSeq 0, lists null, lSeed 0 and empty strings; createFromParcel builds this
     * default before readFrom fills it in.
     */
    public QueryMomentRsp()
    {
        setSSeq(0L);
        setLists(lists);
        setLSeed(lSeed);
        setSErrorMsg(sErrorMsg);
        setSeq(seq);
    }

    public QueryMomentRsp(long sSeq, ArrayList<TopMomentInfo> lists, long lSeed, String sErrorMsg, String seq)
    {
        setSSeq(sSeq);
        setLists(lists);
        setLSeed(lSeed);
        setSErrorMsg(sErrorMsg);
        setSeq(seq);
    }

    public long getSSeq()
    {
        return sSeq;
    }

    public void setSSeq(long sSeq)
    {
        this.sSeq = sSeq;
    }

    public ArrayList<TopMomentInfo> getLists()
    {
        return lists;
    }

    public void setLists(ArrayList<TopMomentInfo> lists)
    {
        this.lists = lists;
    }

    public long getLSeed()
    {
        return lSeed;
    }

    public void setLSeed(long lSeed)
    {
        this.lSeed = lSeed;
    }

    public String getSErrorMsg()
    {
        return sErrorMsg;
    }

    public void setSErrorMsg(String sErrorMsg)
    {
        this.sErrorMsg = sErrorMsg;
    }

    public String getSeq()
    {
        return seq;
    }

    public void setSeq(String seq)
    {
        this.seq = seq;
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
        QueryMomentRsp that = (QueryMomentRsp)other;
        // Compares all five fields through JceUtil.equals, in the same order hashCode combines
        // them, so objects that are equal here also hash alike.
        return JceUtil.equals(sSeq, that.sSeq) && JceUtil.equals(lists, that.lists) && JceUtil.equals(lSeed, that.lSeed) && JceUtil.equals(sErrorMsg, that.sErrorMsg) && JceUtil.equals(seq, that.seq);
    }

    public int hashCode()
    {
        return Arrays.hashCode(new int[] {
            JceUtil.hashCode(sSeq), JceUtil.hashCode(lists), JceUtil.hashCode(lSeed), JceUtil.hashCode(sErrorMsg), JceUtil.hashCode(seq)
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
     * Writes in tag order 0 to 4. A null list or string is skipped rather than written, so a
     * reader sees that tag as absent, while the two longs are always emitted.
     */
    public void writeTo(JceOutputStream _os)
    {
        _os.write(sSeq, 0);
        if (lists != null)
        {
            _os.write(lists, 1);
        }
        _os.write(lSeed, 2);
        if (sErrorMsg != null)
        {
            _os.write(sErrorMsg, 3);
        }
        if (seq != null)
        {
            _os.write(seq, 4);
        }
    }

    /**
     * Template that tells the stream what type to decode for tag 1; it holds one default
     * TopMomentInfo so the list's element type is known. It is created on the first readFrom and
     * then reused by every later read on any instance.
     */
    static ArrayList<TopMomentInfo> cache_lists;

    public void readFrom(JceInputStream _is)
    {
        // Each numeric read passes the current field value as the fallback for a missing optional
        // tag, so on a fresh instance an absent tag 0 leaves sSeq at 0 and an absent tag 2 leaves
        // lSeed at 0.
        setSSeq(_is.read(sSeq, 0, false));
        if (cache_lists == null)
        {
            cache_lists = new ArrayList<TopMomentInfo>();
            TopMomentInfo defaultItem = new TopMomentInfo();
            cache_lists.add(defaultItem);
        }
        setLists((ArrayList<TopMomentInfo>)_is.read((Object)cache_lists, 1, false));
        setLSeed(_is.read(lSeed, 2, false));
        setSErrorMsg(_is.readString(3, false));
        setSeq(_is.readString(4, false));
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(sSeq, "sSeq");
        _ds.display(lists, "lists");
        _ds.display(lSeed, "lSeed");
        _ds.display(sErrorMsg, "sErrorMsg");
        _ds.display(seq, "seq");
    }

    public int describeContents()
    {
        return 0;
    }

    public String className()
    {
        return "topplayer.QueryMomentRsp";
    }

    public String fullClassName()
    {
        return "com.duowan.topplayer.QueryMomentRsp";
    }

    /**
     * flags is not used; the whole struct travels as one byte array in the JCE encoding, which
     * createFromParcel reads back with createByteArray.
     */
    public void writeToParcel(Parcel parcel, int flags)
    {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final android.os.Parcelable.Creator<QueryMomentRsp> CREATOR = new android.os.Parcelable.Creator<QueryMomentRsp>()
    {


        public QueryMomentRsp createFromParcel(Parcel parcel)
        {
            // Reads the array written by writeToParcel, so the two must stay paired and in the
            // same position within the parcel.
            byte vBody[] = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.wrap(vBody);
            QueryMomentRsp result = new QueryMomentRsp();
            result.readFrom(_is);
            return result;
        }

        // Only allocates an empty array of the requested size, as Parcelable.Creator requires.
        public QueryMomentRsp[] newArray(int size)
        {
            return new QueryMomentRsp[size];
        }

    }
;

}

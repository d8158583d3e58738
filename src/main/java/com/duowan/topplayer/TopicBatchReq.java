/*
 * Carries a batch request made of a sequence string, a list of Long ids and a long seed, with JCE
 * and Parcel encoding. writeTo places them under tags 0, 1 and 2, omitting seq or ids when null
 * but always writing seed, and readFrom reads the same tags as optional. The ids list is decoded
 * against a static one-element sample list, cache_ids, which is built on the first readFrom and
 * reused afterwards. writeToParcel and CREATOR move the encoded bytes through an Android Parcel as
 * one byte array.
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

public class TopicBatchReq extends JceStruct implements Parcelable, Cloneable
{
    /**
     * ids is still null here after field initialization, so a default request has no id list and
     * writeTo skips tag 1.
     */
    public TopicBatchReq()
    {
        setSeq("");
        setIds(ids);
        setSeed(seed);
    }

    /**
     * The ids list is stored by reference, so the caller and this request share it.
     */
    public TopicBatchReq(String seq, ArrayList<Long> ids, long seed)
    {
        setSeq(seq);
        setIds(ids);
        setSeed(seed);
    }

    public String getSeq()
    {
        return seq;
    }

    public void setSeq(String seq)
    {
        this.seq = seq;
    }

    public ArrayList<Long> getIds()
    {
        return ids;
    }

    public void setIds(ArrayList<Long> ids)
    {
        this.ids = ids;
    }

    public long getSeed()
    {
        return seed;
    }

    public void setSeed(long seed)
    {
        this.seed = seed;
    }

    @Override
    public boolean equals(Object obj)
    {
        if(this == obj)
        {
            return true;
        }
        if(null == obj || getClass() != obj.getClass())
        {
            return false;
        }
        TopicBatchReq req = (TopicBatchReq) obj;
        // The seq, ids and seed fields must all match through JceUtil.equals.
        return (JceUtil.equals(seq, req.seq) && JceUtil.equals(ids, req.ids) && JceUtil.equals(seed, req.seed));
    }

    @Override
    public int hashCode()
    {
        // With slot hashes a, b and c, Arrays.hashCode gives ((31+a)*31+b)*31+c =
        // 29791+961a+31b+c.
        int[] iArr = new int[3];
        iArr[0] = JceUtil.hashCode(seq);
        iArr[1] = JceUtil.hashCode(ids);
        iArr[2] = JceUtil.hashCode(seed);
        return Arrays.hashCode(iArr);
    }

    @Override
    public Object clone()
    {
        try
        {
            // Returns whatever super.clone() produces; null comes back only if
            // CloneNotSupportedException is thrown.
            return super.clone();
        } 
        catch(CloneNotSupportedException cloneNotSupportedException)
        {
            // ignored, null is returned
        } 
        return null;
    }

    @Override
    public void writeTo(JceOutputStream _os)
    {
        if(seq != null)
        {
            _os.write(seq, 0);
        }
        if(ids != null)
        {
            _os.write(ids, 1);
        }
        // seed is a primitive, so it is always written, even when it is left at 0.
        _os.write(seed, 2);
    }

    @Override
    public void readFrom(JceInputStream _is)
    {
        setSeq(_is.readString(0, false));
        // the cached list with one element tells the reader the element type
        if(null == cache_ids)
        {
            cache_ids = new ArrayList<>();
            Long vLong = 0L;
            cache_ids.add(vLong);
        }
        // The raw cast restores the list type from the stream's result, and the false flag lets
        // tag 1 be missing.
        setIds((ArrayList) _is.read(cache_ids, 1, false));
        // seed falls back to its current value when tag 2 is absent.
        setSeed(_is.read(seed, 2, false));
    }

    @Override
    public void display(StringBuilder builder, int indent)
    {
        JceDisplayer hMessageDisplayer = new JceDisplayer(builder, indent);
        hMessageDisplayer.display(seq, "seq");
        hMessageDisplayer.display(ids, "ids");
        hMessageDisplayer.display(seed, "seed");
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
        // The JCE bytes go into the parcel as one array, which CREATOR reads back with
        // createByteArray.
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<TopicBatchReq> CREATOR = new Parcelable.Creator<TopicBatchReq>() {
        @Override
        public TopicBatchReq createFromParcel(Parcel parcel)
        {
            byte[] bytes = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.wrap(bytes);
            TopicBatchReq req = new TopicBatchReq();
            // A default instance is filled from the wrapped bytes by readFrom.
            req.readFrom(_is);
            return req;
        }

        @Override
        public TopicBatchReq[] newArray(int size)
        {
            return new TopicBatchReq[size];
        }
    };
    public String className()
    {
        return "topplayer.TopicBatchReq";
    }

    public String fullClassName()
    {
        return "com.duowan.topplayer.TopicBatchReq";
    }

    public String seq = "";
    public ArrayList<Long> ids = null;
    public long seed = 0L;
    /**
     * Static and shared by every instance; it is filled once with a single 0L element on the first
     * read.
     */
    static ArrayList<Long> cache_ids;
}

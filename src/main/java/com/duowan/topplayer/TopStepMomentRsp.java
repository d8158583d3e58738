/*
 * Holds a two-string response, sMsg and seq, and moves it between JCE tagged binary form and
 * Android Parcels. writeTo emits sMsg under tag 0 and seq under tag 1, skipping either one when
 * null, and readFrom reads the same tags back. writeToParcel stores writeTo's bytes as one parcel
 * byte array, and CREATOR rebuilds an instance by feeding that array to readFrom. equals and
 * hashCode use the same two fields, so instances that match by value hash alike.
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

public class TopStepMomentRsp extends JceStruct implements Parcelable, Cloneable
{
    /**
     * Field initializers have already set both fields to empty strings when this body runs, so
     * these calls only store the defaults again.
     */
    public TopStepMomentRsp()
    {
        setSMsg("");
        setSeq(seq);
    }

    public TopStepMomentRsp(String sMsg, String seq)
    {
        setSMsg(sMsg);
        setSeq(seq);
    }

    public String getSMsg()
    {
        return sMsg;
    }

    public void setSMsg(String sMsg)
    {
        this.sMsg = sMsg;
    }

    public String getSeq()
    {
        return seq;
    }

    public void setSeq(String seq)
    {
        this.seq = seq;
    }

    @Override
    public boolean equals(Object obj)
    {
        if(this == obj)
        {
            return true;
        }
        // Comparing getClass() rather than using instanceof means an instance of a subclass never
        // equals this one, which keeps equals symmetric.
        if(null == obj || getClass() != obj.getClass())
        {
            return false;
        }
        TopStepMomentRsp rsp = (TopStepMomentRsp) obj;
        return (JceUtil.equals(sMsg, rsp.sMsg) && JceUtil.equals(seq, rsp.seq));
    }

    @Override
    public int hashCode()
    {
        // Combines the two field hashes with Arrays.hashCode, which for hashes a and b gives
        // 31*(31+a)+b; for example a=1 and b=2 yield 31*32+2 = 994.
        int[] iArr = new int[2];
        iArr[0] = JceUtil.hashCode(sMsg);
        iArr[1] = JceUtil.hashCode(seq);
        return Arrays.hashCode(iArr);
    }

    @Override
    public Object clone()
    {
        try
        {
            // Returns whatever super.clone() produces; null comes back only when that call throws
            // CloneNotSupportedException.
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
        // A null string is left out of the stream entirely, so a reader sees that tag as absent
        // rather than as an empty value.
        if(sMsg != null)
        {
            _os.write(sMsg, 0);
        }
        if(seq != null)
        {
            _os.write(seq, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream _is)
    {
        // Both tags are read as optional (the false flag), so a stream lacking one does not throw;
        // these tag numbers must stay in step with writeTo.
        setSMsg(_is.readString(0, false));
        setSeq(_is.readString(1, false));
    }

    @Override
    public void display(StringBuilder builder, int indent)
    {
        JceDisplayer hMessageDisplayer = new JceDisplayer(builder, indent);
        hMessageDisplayer.display(sMsg, "sMsg");
        hMessageDisplayer.display(seq, "seq");
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
        // The parcel carries the JCE encoding as one byte array, which createFromParcel reads back
        // with createByteArray in the same order.
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<TopStepMomentRsp> CREATOR = new Parcelable.Creator<TopStepMomentRsp>() {
        @Override
        public TopStepMomentRsp createFromParcel(Parcel parcel)
        {
            byte[] bytes = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.wrap(bytes);
            // A fresh default instance is filled by readFrom from the wrapped bytes.
            TopStepMomentRsp rsp = new TopStepMomentRsp();
            rsp.readFrom(_is);
            return rsp;
        }

        @Override
        public  TopStepMomentRsp[] newArray(int size)
        {
            return new TopStepMomentRsp[size];
        }
    };
    public String className()
    {
        // className gives the short type name, while fullClassName gives the Java package path.
        return "topplayer.TopStepMomentRsp";
    }

    public String fullClassName()
    {
        return "com.duowan.topplayer.TopStepMomentRsp";
    }

    public String sMsg = "";
    public String seq = "";
}

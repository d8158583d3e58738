/*
 * Describes one video: a numeric id, a cover, a list of TopVideoDefinition variants, a duration in
 * seconds, a checksum string, a size string and a URL. writeTo encodes these under tags 0 to 6,
 * and readFrom decodes the same tags. The id and the duration are always written, while the
 * strings and the list are written only when non-null. Decoding the list needs a sample list, held
 * in the static cache_vDefinition, which the first readFrom call builds and every later call on
 * any instance reuses. writeToParcel and CREATOR carry the JCE bytes through an Android Parcel as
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

public class TopVideoInfo extends JceStruct implements Parcelable, Cloneable
{
    /**
     * Field initializers have already run, so apart from setting lVid to 0 these calls store each
     * default back, and vDefinition stays null.
     */
    public TopVideoInfo()
    {
        setLVid(0L);
        setSCover(sCover);
        setVDefinition(vDefinition);
        setIDurationInSeconds(iDurationInSeconds);
        setSFileMD5(sFileMD5);
        setSSize(sSize);
        setSUrl(sUrl);
    }

    /**
     * The list is stored by reference, not copied, so later changes to the caller's list show up
     * in this object.
     */
    public TopVideoInfo(long lVid, String sCover, ArrayList<TopVideoDefinition> vDefinition, int iDurationInSeconds, String sFileMD5, String sSize, String sUrl)
    {
        setLVid(lVid);
        setSCover(sCover);
        setVDefinition(vDefinition);
        setIDurationInSeconds(iDurationInSeconds);
        setSFileMD5(sFileMD5);
        setSSize(sSize);
        setSUrl(sUrl);
    }

    public long getLVid()
    {
        return lVid;
    }

    public void setLVid(long lVid)
    {
        this.lVid = lVid;
    }

    public String getSCover()
    {
        return sCover;
    }

    public void setSCover(String sCover)
    {
        this.sCover = sCover;
    }

    /**
     * Returns the stored list itself, so callers can change its contents in place.
     */
    public ArrayList<TopVideoDefinition> getVDefinition()
    {
        return vDefinition;
    }

    public void setVDefinition(ArrayList<TopVideoDefinition> vDefinition)
    {
        this.vDefinition = vDefinition;
    }

    public int getIDurationInSeconds()
    {
        return iDurationInSeconds;
    }

    public void setIDurationInSeconds(int iDurationInSeconds)
    {
        this.iDurationInSeconds = iDurationInSeconds;
    }

    public String getSFileMD5()
    {
        return sFileMD5;
    }

    public void setSFileMD5(String sFileMD5)
    {
        this.sFileMD5 = sFileMD5;
    }

    public String getSSize()
    {
        return sSize;
    }

    public void setSSize(String sSize)
    {
        this.sSize = sSize;
    }

    public String getSUrl()
    {
        return sUrl;
    }

    public void setSUrl(String sUrl)
    {
        this.sUrl = sUrl;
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
        TopVideoInfo info = (TopVideoInfo) obj;
        // vDefinition is compared as a whole list through JceUtil.equals, together with the six
        // other fields.
        return (JceUtil.equals(lVid, info.lVid) && JceUtil.equals(sCover, info.sCover) && JceUtil.equals(vDefinition, info.vDefinition) && JceUtil.equals(iDurationInSeconds, info.iDurationInSeconds) && JceUtil.equals(sFileMD5, info.sFileMD5) && JceUtil.equals(sSize, info.sSize) && JceUtil.equals(sUrl, info.sUrl));
    }

    @Override
    public int hashCode()
    {
        // The seven field hashes are folded by Arrays.hashCode starting from 1 and multiplying by
        // 31 at each step, using the same fields as equals.
        int[] iArr = new int[7];
        iArr[0] = JceUtil.hashCode(lVid);
        iArr[1] = JceUtil.hashCode(sCover);
        iArr[2] = JceUtil.hashCode(vDefinition);
        iArr[3] = JceUtil.hashCode(iDurationInSeconds);
        iArr[4] = JceUtil.hashCode(sFileMD5);
        iArr[5] = JceUtil.hashCode(sSize);
        iArr[6] = JceUtil.hashCode(sUrl);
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
        // lVid and iDurationInSeconds are primitives and are always written, while a null
        // vDefinition, which is its default, leaves tag 2 out.
        _os.write(lVid, 0);
        if(sCover != null)
        {
            _os.write(sCover, 1);
        }
        if(vDefinition != null)
        {
            _os.write(vDefinition, 2);
        }
        _os.write(iDurationInSeconds, 3);
        if(sFileMD5 != null)
        {
            _os.write(sFileMD5, 4);
        }
        if(sSize != null)
        {
            _os.write(sSize, 5);
        }
        if(sUrl != null)
        {
            _os.write(sUrl, 6);
        }
    }

    @Override
    public void readFrom(JceInputStream _is)
    {
        // Numeric reads fall back to the field's current value when the tag is missing, and every
        // tag is read as optional.
        setLVid(_is.read(lVid, 0, false));
        setSCover(_is.readString(1, false));
        // the cached list with one element tells the reader the element type
        if(null == cache_vDefinition)
        {
            cache_vDefinition = new ArrayList<>();
            TopVideoDefinition definition = new TopVideoDefinition();
            cache_vDefinition.add(definition);
        } 
        // The raw cast turns the stream's result back into the list type, and the sample list only
        // guides decoding.
        setVDefinition((ArrayList) _is.read(cache_vDefinition, 2, false));
        setIDurationInSeconds(_is.read(iDurationInSeconds, 3, false));
        setSFileMD5(_is.readString(4, false));
        setSSize(_is.readString(5, false));
        setSUrl(_is.readString(6, false));
    }

    @Override
    public void display(StringBuilder builder, int indent)
    {
        // Prints each field, including the whole definition list, with its label at the given
        // indent.
        JceDisplayer hMessageDisplayer = new JceDisplayer(builder, indent);
        hMessageDisplayer.display(lVid, "lVid");
        hMessageDisplayer.display(sCover, "sCover");
        hMessageDisplayer.display(vDefinition, "vDefinition");
        hMessageDisplayer.display(iDurationInSeconds, "iDurationInSeconds");
        hMessageDisplayer.display(sFileMD5, "sFileMD5");
        hMessageDisplayer.display(sSize, "sSize");
        hMessageDisplayer.display(sUrl, "sUrl");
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

    public static final Parcelable.Creator<TopVideoInfo> CREATOR = new Parcelable.Creator<TopVideoInfo>() {
        @Override
        public TopVideoInfo createFromParcel(Parcel parcel)
        {
            byte[] bytes = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.wrap(bytes);
            // A default instance is filled from the wrapped bytes by readFrom.
            TopVideoInfo info = new TopVideoInfo();
            info.readFrom(_is);
            return info;
        }

        @Override
        public TopVideoInfo[] newArray(int size)
        {
            return new TopVideoInfo[size];
        }
    };

    public String className()
    {
        return "topplayer.TopVideoInfo";
    }

    public String fullClassName()
    {
        return "com.duowan.topplayer.TopVideoInfo";
    }

    public long lVid = 0L;
    public String sCover = "";
    /**
     * Starts as null rather than an empty list, so a default instance omits tag 2 when written.
     */
    public ArrayList<TopVideoDefinition> vDefinition = null;
    public int iDurationInSeconds = 0;
    public String sFileMD5 = "";
    public String sSize = "";
    public String sUrl = "";
    /**
     * Shared by all instances and created on the first readFrom; it holds one default
     * TopVideoDefinition.
     */
    static ArrayList<TopVideoDefinition> cache_vDefinition;
}

package com.duowan.topplayer;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.protocol.message.MessageDisplayer;
import com.duowan.protocol.message.MessageReader;
import com.duowan.protocol.message.MessageStore;
import com.duowan.protocol.message.MessageBase;
import com.duowan.protocol.message.MessageUtil;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * video record; vDefinition is a list of TopVideoDefinition on tag 2, the other six fields are
 * scalars on tags 0, 1 and 3 to 6
 */
public class TopVideoInfo extends MessageBase implements Parcelable, Cloneable
{
    public TopVideoInfo()
    {
        // vDefinition stays null after construction; every other field keeps its initializer value
        setLVid(0L);
        setSCover(sCover);
        setVDefinition(vDefinition);
        setIDurationInSeconds(iDurationInSeconds);
        setSFileMD5(sFileMD5);
        setSSize(sSize);
        setSUrl(sUrl);
    }

    /**
     * setVDefinition keeps the given list reference rather than a copy of it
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
        // all seven fields, the definition list included, are compared here and must also be
        // hashed in hashCode
        return (MessageUtil.equals(lVid, info.lVid) && MessageUtil.equals(sCover, info.sCover) && MessageUtil.equals(vDefinition, info.vDefinition) && MessageUtil.equals(iDurationInSeconds, info.iDurationInSeconds) && MessageUtil.equals(sFileMD5, info.sFileMD5) && MessageUtil.equals(sSize, info.sSize) && MessageUtil.equals(sUrl, info.sUrl));
    }

    @Override
    public int hashCode()
    {
        int[] iArr = new int[7];
        iArr[0] = MessageUtil.hash(lVid);
        iArr[1] = MessageUtil.hash(sCover);
        iArr[2] = MessageUtil.hash(vDefinition);
        iArr[3] = MessageUtil.hash(iDurationInSeconds);
        iArr[4] = MessageUtil.hash(sFileMD5);
        iArr[5] = MessageUtil.hash(sSize);
        iArr[6] = MessageUtil.hash(sUrl);
        return Arrays.hashCode(iArr);
    }

    @Override
    public Object clone()
    {
        try
        {
            return super.clone();
        } 
        catch(CloneNotSupportedException cloneNotSupportedException)
        {
            // ignored, null is returned
        } 
        // callers of clone must handle a null result
        return null;
    }

    @Override
    public void writeTo(MessageStore hMessageStore)
    {
        // lVid and iDurationInSeconds are always written; strings and the list are skipped when
        // null, so a null vDefinition leaves tag 2 out
        hMessageStore.writeLong(lVid, 0);
        if(sCover != null)
        {
            hMessageStore.writeString(sCover, 1);
        }
        if(vDefinition != null)
        {
            hMessageStore.writeObject(vDefinition, 2);
        }
        hMessageStore.writeInt(iDurationInSeconds, 3);
        if(sFileMD5 != null)
        {
            hMessageStore.writeString(sFileMD5, 4);
        }
        if(sSize != null)
        {
            hMessageStore.writeString(sSize, 5);
        }
        if(sUrl != null)
        {
            hMessageStore.writeString(sUrl, 6);
        }
    }

    @Override
    public void readFrom(MessageReader hMessageReader)
    {
        // numeric reads get the current field value as first argument, here the value left by the
        // constructor
        setLVid(hMessageReader.readLong(lVid, 0, false));
        setSCover(hMessageReader.readString(1, false));
        // the cached list with one element tells the reader the element type
        if(null == cache_vDefinition)
        {
            // built the first time any instance's readFrom finds it null, then kept in the static
            // for every later read
            cache_vDefinition = new ArrayList<>();
            TopVideoDefinition definition = new TopVideoDefinition();
            cache_vDefinition.add(definition);
        } 
        // raw ArrayList cast; nothing checks at compile time that the elements are
        // TopVideoDefinition
        setVDefinition((ArrayList) hMessageReader.readObject(cache_vDefinition, 2, false));
        setIDurationInSeconds(hMessageReader.readInt(iDurationInSeconds, 3, false));
        setSFileMD5(hMessageReader.readString(4, false));
        setSSize(hMessageReader.readString(5, false));
        setSUrl(hMessageReader.readString(6, false));
    }

    @Override
    public void display(StringBuilder builder, int indent)
    {
        MessageDisplayer hMessageDisplayer = new MessageDisplayer(builder, indent);
        hMessageDisplayer.append(lVid, "lVid");
        hMessageDisplayer.append(sCover, "sCover");
        hMessageDisplayer.append(vDefinition, "vDefinition");
        hMessageDisplayer.append(iDurationInSeconds, "iDurationInSeconds");
        hMessageDisplayer.append(sFileMD5, "sFileMD5");
        hMessageDisplayer.append(sSize, "sSize");
        hMessageDisplayer.append(sUrl, "sUrl");
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
        // the bytes from writeTo are the whole parcel payload; createFromParcel decodes them with
        // readFrom
        MessageStore hMessageStore = new MessageStore();
        writeTo(hMessageStore);
        parcel.writeByteArray(hMessageStore.toByteArray());
    }

    public static final Parcelable.Creator<TopVideoInfo> CREATOR = new Parcelable.Creator<TopVideoInfo>() {
        @Override
        public TopVideoInfo createFromParcel(Parcel parcel)
        {
            byte[] bytes = parcel.createByteArray();
            MessageReader hMessageReader = new MessageReader();
            hMessageReader.wrap(bytes);
            TopVideoInfo info = new TopVideoInfo();
            info.readFrom(hMessageReader);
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
        // className is fullClassName without the leading "com.duowan."
        return "topplayer.TopVideoInfo";
    }

    public String fullClassName()
    {
        return "com.duowan.topplayer.TopVideoInfo";
    }

    public long lVid = 0L;
    public String sCover = "";
    public ArrayList<TopVideoDefinition> vDefinition = null;
    public int iDurationInSeconds = 0;
    public String sFileMD5 = "";
    public String sSize = "";
    public String sUrl = "";
    /**
     * static, so one list is shared by every TopVideoInfo
     */
    static ArrayList<TopVideoDefinition> cache_vDefinition;
}

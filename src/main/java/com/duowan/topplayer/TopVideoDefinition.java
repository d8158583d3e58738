package com.duowan.topplayer;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.protocol.message.MessageDisplayer;
import com.duowan.protocol.message.MessageReader;
import com.duowan.protocol.message.MessageStore;
import com.duowan.protocol.message.MessageBase;
import com.duowan.protocol.message.MessageUtil;

import java.util.Arrays;

/**
 * one format entry of five strings on tags 0 to 4; width and height are strings as well, so they
 * are written and compared as text, not numbers
 */
public class TopVideoDefinition extends MessageBase implements Parcelable, Cloneable
{
    public TopVideoDefinition()
    {
        // initializers have run before this body, so every field is "" afterwards; only sFormat is
        // set from a literal
        setSFormat("");
        setSUrl(sUrl);
        setSSpeedUrl(sSpeedUrl);
        setWidth(width);
        setHeight(height);
    }

    public TopVideoDefinition(String sFormat, String sUrl, String sSpeedUrl, String width, String height)
    {
        setSFormat(sFormat);
        setSUrl(sUrl);
        setSSpeedUrl(sSpeedUrl);
        setWidth(width);
        setHeight(height);
    }

    public String getSFormat()
    {
        return sFormat;
    }

    public void setSFormat(String sFormat)
    {
        this.sFormat = sFormat;
    }

    public String getSUrl()
    {
        return sUrl;
    }

    public void setSUrl(String sUrl)
    {
        this.sUrl = sUrl;
    }

    public String getSSpeedUrl()
    {
        return sSpeedUrl;
    }

    public void setSSpeedUrl(String sSpeedUrl)
    {
        this.sSpeedUrl = sSpeedUrl;
    }

    public String getWidth()
    {
        return width;
    }

    public void setWidth(String width)
    {
        this.width = width;
    }

    public String getHeight()
    {
        return height;
    }

    public void setHeight(String height)
    {
        this.height = height;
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
        TopVideoDefinition definition = (TopVideoDefinition) obj;
        // equality compares all five strings; hashCode must keep hashing the same five
        return (MessageUtil.equals(sFormat, definition.sFormat) && MessageUtil.equals(sUrl, definition.sUrl) && MessageUtil.equals(sSpeedUrl, definition.sSpeedUrl) && MessageUtil.equals(width, definition.width) && MessageUtil.equals(height, definition.height));
    }

    @Override
    public int hashCode()
    {
        // e.g. with all five field hashes 0, Arrays.hashCode gives 31^5 = 28629151
        int[] iArr = new int[5];
        iArr[0] = MessageUtil.hash(sFormat);
        iArr[1] = MessageUtil.hash(sUrl);
        iArr[2] = MessageUtil.hash(sSpeedUrl);
        iArr[3] = MessageUtil.hash(width);
        iArr[4] = MessageUtil.hash(height);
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
        // each null string is left out; with all five null, writeTo writes nothing
        if(sFormat != null)
        {
            hMessageStore.writeString(sFormat, 0);
        }
        if(sUrl != null)
        {
            hMessageStore.writeString(sUrl, 1);
        }
        if(sSpeedUrl != null)
        {
            hMessageStore.writeString(sSpeedUrl, 2);
        }
        if(width != null)
        {
            hMessageStore.writeString(width, 3);
        }
        if(height != null)
        {
            hMessageStore.writeString(height, 4);
        }
    }

    @Override
    public void readFrom(MessageReader hMessageReader)
    {
        // fields are read in tag order 0 to 4, matching writeTo
        setSFormat(hMessageReader.readString(0, false));
        setSUrl(hMessageReader.readString(1, false));
        setSSpeedUrl(hMessageReader.readString(2, false));
        setWidth(hMessageReader.readString(3, false));
        setHeight(hMessageReader.readString(4, false));
    }

    @Override
    public void display(StringBuilder builder, int indent)
    {
        MessageDisplayer hMessageDisplayer = new MessageDisplayer(builder, indent);
        hMessageDisplayer.append(sFormat, "sFormat");
        hMessageDisplayer.append(sUrl, "sUrl");
        hMessageDisplayer.append(sSpeedUrl, "sSpeedUrl");
        hMessageDisplayer.append(width, "width");
        hMessageDisplayer.append(height, "height");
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

    public static final Parcelable.Creator<TopVideoDefinition> CREATOR = new Parcelable.Creator<TopVideoDefinition>() {
        @Override
        public  TopVideoDefinition createFromParcel(Parcel parcel)
        {
            byte[] bytes = parcel.createByteArray();
            MessageReader hMessageReader = new MessageReader();
            hMessageReader.wrap(bytes);
            // a fresh instance is built, then readFrom overwrites all five fields
            TopVideoDefinition definition = new TopVideoDefinition();
            definition.readFrom(hMessageReader);
            return definition;
        }

        @Override
        public  TopVideoDefinition[] newArray(int size)
        {
            return new TopVideoDefinition[size];
        }
    };

    public String className()
    {
        // className drops the leading "com.duowan." from fullClassName
        return "topplayer.TopVideoDefinition";
    }

    public String fullClassName()
    {
        return "com.duowan.topplayer.TopVideoDefinition";
    }

    public String sFormat = "";
    public String sUrl = "";
    public String sSpeedUrl = "";
    public String width = "";
    public String height = "";
}

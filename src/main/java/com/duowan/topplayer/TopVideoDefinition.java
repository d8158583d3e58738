/*
 * Describes one playable variant of a video through five strings (format, URL, a second URL, width
 * and height) and moves them between JCE tagged binary and Android Parcels. writeTo emits the
 * fields under tags 0 to 4, skipping any that are null, and readFrom reads the same tags as
 * optional strings. writeToParcel stores writeTo's bytes as one parcel byte array, and CREATOR
 * rebuilds a default instance from it via readFrom. Lists of these objects are nested inside
 * TopVideoInfo, whose reader uses a default instance of this class as its sample element.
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

public class TopVideoDefinition extends JceStruct implements Parcelable, Cloneable
{
    /**
     * Field initializers have already made every field an empty string, so these calls reassign
     * the same defaults.
     */
    public TopVideoDefinition()
    {
        setSFormat("");
        setSUrl(sUrl);
        setSSpeedUrl(sSpeedUrl);
        setWidth(width);
        setHeight(height);
    }

    /**
     * Stores the arguments as given; a null argument is kept and later makes writeTo omit that
     * tag.
     */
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
        // A different runtime class, including a subclass, is never equal.
        if(null == obj || getClass() != obj.getClass())
        {
            return false;
        }
        TopVideoDefinition definition = (TopVideoDefinition) obj;
        // All five strings must match through JceUtil.equals.
        return (JceUtil.equals(sFormat, definition.sFormat) && JceUtil.equals(sUrl, definition.sUrl) && JceUtil.equals(sSpeedUrl, definition.sSpeedUrl) && JceUtil.equals(width, definition.width) && JceUtil.equals(height, definition.height));
    }

    @Override
    public int hashCode()
    {
        // The five slots fold as ((((31+h0)*31+h1)*31+h2)*31+h3)*31+h4, so every field affects the
        // hash and their order matters.
        int[] iArr = new int[5];
        iArr[0] = JceUtil.hashCode(sFormat);
        iArr[1] = JceUtil.hashCode(sUrl);
        iArr[2] = JceUtil.hashCode(sSpeedUrl);
        iArr[3] = JceUtil.hashCode(width);
        iArr[4] = JceUtil.hashCode(height);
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
        // Width and height are strings on the wire like the other three fields, and each string is
        // skipped only when it is null.
        if(sFormat != null)
        {
            _os.write(sFormat, 0);
        }
        if(sUrl != null)
        {
            _os.write(sUrl, 1);
        }
        if(sSpeedUrl != null)
        {
            _os.write(sSpeedUrl, 2);
        }
        if(width != null)
        {
            _os.write(width, 3);
        }
        if(height != null)
        {
            _os.write(height, 4);
        }
    }

    @Override
    public void readFrom(JceInputStream _is)
    {
        // Every tag is optional, and the tag numbers 0 to 4 here must match writeTo one for one.
        setSFormat(_is.readString(0, false));
        setSUrl(_is.readString(1, false));
        setSSpeedUrl(_is.readString(2, false));
        setWidth(_is.readString(3, false));
        setHeight(_is.readString(4, false));
    }

    @Override
    public void display(StringBuilder builder, int indent)
    {
        // Prints each field with its label at the given indent, in tag order.
        JceDisplayer hMessageDisplayer = new JceDisplayer(builder, indent);
        hMessageDisplayer.display(sFormat, "sFormat");
        hMessageDisplayer.display(sUrl, "sUrl");
        hMessageDisplayer.display(sSpeedUrl, "sSpeedUrl");
        hMessageDisplayer.display(width, "width");
        hMessageDisplayer.display(height, "height");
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

    public static final Parcelable.Creator<TopVideoDefinition> CREATOR = new Parcelable.Creator<TopVideoDefinition>() {
        @Override
        public  TopVideoDefinition createFromParcel(Parcel parcel)
        {
            byte[] bytes = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.wrap(bytes);
            // A default instance is filled from the wrapped bytes by readFrom.
            TopVideoDefinition definition = new TopVideoDefinition();
            definition.readFrom(_is);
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
        return "topplayer.TopVideoDefinition";
    }

    public String fullClassName()
    {
        return "com.duowan.topplayer.TopVideoDefinition";
    }

    /**
     * Every field starts as an empty string rather than null, so a default instance writes all
     * five tags with empty values.
     */
    public String sFormat = "";
    public String sUrl = "";
    public String sSpeedUrl = "";
    public String width = "";
    public String height = "";
}

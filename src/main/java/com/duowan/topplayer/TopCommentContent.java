/*
 * Holds a comment's content as an integer type code under tag 0 plus an optional nested
 * TopHybridMoment under tag 1, and converts it to and from the JCE tagged binary format.
 * TopAddCommentReq embeds it under its own tag 3. The Parcelable methods wrap the same encoding in
 * a Parcel byte array.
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

public class TopCommentContent extends JceStruct implements Parcelable, Cloneable
{
	public int iType = 0;
	/**
	 * Shared template that readFrom creates on first use to decode tag 1.
	 */
	static TopHybridMoment cache_vContent;
	public TopHybridMoment vContent = null;
	public TopCommentContent()
	{
		setIType(this.iType);
		setVContent(this.vContent);
	}
	public TopCommentContent(int iType, TopHybridMoment vContent)
	{
		setIType(iType);
		setVContent(vContent);
	}
	public int getIType()
	{
        return this.iType;
    }
	public void setIType(int iType)
	{
        this.iType = iType;
    }
	public TopHybridMoment getVContent()
	{
        return this.vContent;
    }
	public void setVContent(TopHybridMoment vContent)
	{
        this.vContent = vContent;
    }
	public boolean equals(Object o)
	{
		if (this == o)
		{
            return true;
        }
		if (o == null || getClass() != o.getClass())
		{
            return false;
        }
        TopCommentContent other = (TopCommentContent)o;
        // Compares the same two fields that hashCode combines, so equal objects hash alike.
        return (true && JceUtil.equals(this.iType, other.iType) && JceUtil.equals(this.vContent, other.vContent));
    }

	public int hashCode()
	{
		return Arrays.hashCode(new int[]
				{
		                JceUtil.hashCode(this.iType),
		                JceUtil.hashCode(this.vContent)
		        });
    }

	public Object clone()
	{
		try
		{
            return super.clone();
        }
		catch (CloneNotSupportedException ex) {}
		return null;
	}
	/**
	 * iType is always written, even when 0, while vContent is left out when null.
	 */
	public void writeTo(JceOutputStream os)
	{
        os.write(this.iType, 0);
		if (this.vContent != null)
		{
            os.write(this.vContent, 1);
        }
    }
	public void readFrom(JceInputStream is)
	{
		// Passing the current iType as the default keeps it at 0 on a fresh instance when tag 0 is
		// absent.
		setIType(is.read(this.iType, 0, false));
		if (cache_vContent == null)
		{
			cache_vContent = new TopHybridMoment();
        }
		setVContent((TopHybridMoment)is.read(cache_vContent, 1, false));
    }
	public void display(StringBuilder sb, int level)
	{
		JceDisplayer ds = new JceDisplayer(sb, level);
        ds.display(this.iType, "iType");
        ds.display(this.vContent, "vContent");
    }

	public int describeContents()
	{
        return 0;
    }
	/**
	 * Stores the writeTo encoding as one byte array; the flags argument is ignored.
	 */
	public void writeToParcel(Parcel out, int arg1)
	{
		JceOutputStream mOutputStream = new JceOutputStream();
		writeTo(mOutputStream);
		out.writeByteArray(mOutputStream.toByteArray());
    }
	/**
	 * Reads that byte array back, wraps it in a JceInputStream and fills a fresh default instance
	 * through readFrom.
	 */
	public static final Parcelable.Creator<TopCommentContent> CREATOR = new Parcelable.Creator<TopCommentContent>()
	{
		public TopCommentContent createFromParcel(Parcel in)
		{
			byte[] bytes = in.createByteArray();
			JceInputStream mInputStream = new JceInputStream();
			mInputStream.wrap(bytes);
			TopCommentContent retObj = new TopCommentContent();
			retObj.readFrom(mInputStream);
			return retObj;
        }
		public TopCommentContent[] newArray(int size)
		{
            return new TopCommentContent[size];
        }
    };
    
	public String className()
	{
        return "topplayer.TopCommentContent";
    }
	public String fullClassName()
	{
        return "com.duowan.topplayer.TopCommentContent";
    }
}

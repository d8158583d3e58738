/*
 * Carries the reply to an add-comment request: a message string under tag 0 and the resulting
 * comment under tag 1. The object encodes itself to the JCE tagged binary format through writeTo
 * and decodes through readFrom. The Parcelable methods reuse that encoding by storing its bytes as
 * one Parcel byte array. equals and hashCode both cover the same two fields.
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

public class TopAddCommentRsp extends JceStruct implements Parcelable, Cloneable {
	public String sMessage = "";
	/**
	 * Shared template used only by readFrom to decode tag 1; it is created on first use and kept
	 * for all instances.
	 */
	static TopCommentInfo cache_tComment;
	public TopCommentInfo tComment = null;
	public TopAddCommentRsp()
	{
		this.setSMessage(this.sMessage);
		this.setTComment(this.tComment);
	}
	public TopAddCommentRsp(String sMessage,TopCommentInfo tComment)
	{
		this.setSMessage(sMessage);
		this.setTComment(tComment);
	}
	public String getSMessage()
	{
        return this.sMessage;
    }
	public void setSMessage(String sMessage)
	{
        this.sMessage = sMessage;
    }
	public TopCommentInfo getTComment()
	{
        return this.tComment;
    }
	public void setTComment(TopCommentInfo tComment)
	{
        this.tComment = tComment;
    }
	public boolean equals(Object o)
	{
		if (this == o)
		{
            return true;
        }
		if (o == null || this.getClass() != o.getClass())
		{
            return false;
        }
        TopAddCommentRsp other = (TopAddCommentRsp)o;
        return (true 
				&& JceUtil.equals(this.sMessage, other.sMessage) 
				&& JceUtil.equals(this.tComment, other.tComment));
    }

	public int hashCode()
	{
		return Arrays.hashCode(new int[]
				{
                JceUtil.hashCode(this.sMessage) 
                ,JceUtil.hashCode(this.tComment)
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
	 * Each field is written only when non-null, so an object with both fields null encodes to an
	 * empty stream.
	 */
	public void writeTo(JceOutputStream os)
	{
		if (this.sMessage != null)
		{
            os.write(this.sMessage, 0);
        }

		if (this.tComment != null)
		{
            os.write(this.tComment, 1);
        }
    }
	public void readFrom(JceInputStream is)
	{
		// Reads the same tags that writeTo uses; the false flag lets either tag be absent from the
		// stream.
		this.setSMessage(is.readString(0, false));
		if (cache_tComment == null)
		{
			cache_tComment = new TopCommentInfo();
        }
		// The template tells the stream which struct to build for tag 1, and the result is cast
		// back to TopCommentInfo.
		this.setTComment((TopCommentInfo)is.read(cache_tComment, 1, false));
    }
	public void display(StringBuilder sb, int level)
	{
		JceDisplayer ds = new JceDisplayer(sb, level);
        ds.display(this.sMessage, "sMessage");
        ds.display(this.tComment, "tComment");
    }
	public int describeContents()
	{
        return 0;
    }
	/**
	 * Encodes through writeTo into one byte array; the flags argument is ignored.
	 */
	public void writeToParcel(Parcel out, int arg1)
	{
		JceOutputStream mOutputStream = new JceOutputStream();
		this.writeTo(mOutputStream);
		out.writeByteArray(mOutputStream.toByteArray());
    }
	/**
	 * Decodes the byte array written by writeToParcel into a fresh instance through readFrom.
	 */
	public static final Parcelable.Creator<TopAddCommentRsp> CREATOR = new Parcelable.Creator<TopAddCommentRsp>()
	{
		public TopAddCommentRsp createFromParcel(Parcel in)
		{
			byte[] bytes = in.createByteArray();
			JceInputStream mInputStream = new JceInputStream();
			mInputStream.wrap(bytes);
			TopAddCommentRsp retObj = new TopAddCommentRsp();
			retObj.readFrom(mInputStream);
			return retObj;
        }
		public TopAddCommentRsp[] newArray(int size)
		{
            return new TopAddCommentRsp[size];
        }
    };
    
	/**
	 * Short name without the com.duowan prefix; fullClassName gives the full one.
	 */
	public String className()
	{
        return "topplayer.TopAddCommentRsp";
    }
	public String fullClassName()
	{
        return "com.duowan.topplayer.TopAddCommentRsp";
    }
}

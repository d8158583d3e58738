/*
 * Holds the fields of a request to add a comment and converts them to and from the tagged JCE
 * binary format, so the object can be sent to a peer or passed between Android components as a
 * Parcelable. writeTo and readFrom pair each field with a fixed numeric tag from 0 to 11.
 * writeToParcel and CREATOR reuse that encoding by wrapping the bytes in a single Parcel byte
 * array. equals and hashCode both cover all twelve fields, so they agree with each other. The two
 * static cache fields are shared by every instance and serve readFrom only as templates for
 * decoding the nested structs.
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

public class TopAddCommentReq extends JceStruct implements Parcelable, Cloneable
{
    /**
     * Template passed to the stream when decoding tag 0; readFrom creates it lazily and it is
     * shared statically by all instances.
     */
    static UserId cache_tId;
	public UserId tId = null;
	public String sMomId = "";
	public long lTopCommId = 0L;
	/**
	 * Template for decoding tag 3, created and shared the same way as cache_tId.
	 */
	static TopCommentContent cache_tContent;
	public TopCommentContent tContent = null;
	public long lReplyToUid = 0L;
	public long lReplyToComId = 0L;
	public long lCommentId = 0L;
	public String seq = "";
	/**
	 * The defaults of -1, CommType.NONE's value and true are what a decoded object keeps when the
	 * stream lacks tag 8, 9 or 11, because readFrom passes the current values as defaults.
	 */
	public int comLevel = -1;
	public int assess = CommType.NONE.value();
	public String creator = "";
	public boolean isBatch = true;
	/**
	 * Each setter receives the field's own initializer value, so a new object keeps the defaults
	 * above; createFromParcel relies on those defaults before it decodes.
	 */
	public TopAddCommentReq()
	{
		setTId(this.tId);
		setSMomId(this.sMomId);
		setLTopCommId(this.lTopCommId);
		setTContent(this.tContent);
		setLReplyToUid(this.lReplyToUid);
		setLReplyToComId(this.lReplyToComId);
		setLCommentId(this.lCommentId);
		setSeq(this.seq);
		setComLevel(this.comLevel);
		setAssess(this.assess);
		setCreator(this.creator);
		setIsBatch(this.isBatch);
	}
	/**
	 * Sets every field in tag order without checking arguments, so null objects or strings are
	 * stored as given and later skipped by writeTo.
	 */
	public TopAddCommentReq(UserId tId, String sMomId, long lTopCommId, TopCommentContent tContent, long lReplyToUid, long lReplyToComId, long lCommentId, String seq, int comLevel, int assess, String creator, boolean isBatch)
	{
		setTId(tId);
		setSMomId(sMomId);
		setLTopCommId(lTopCommId);
		setTContent(tContent);
		setLReplyToUid(lReplyToUid);
		setLReplyToComId(lReplyToComId);
		setLCommentId(lCommentId);
		setSeq(seq);
		setComLevel(comLevel);
		setAssess(assess);
		setCreator(creator);
		setIsBatch(isBatch);
	}
	public UserId getTId()
	{
        return this.tId;
    }
	public void setTId(UserId tId)
	{
        this.tId = tId;
    }
	public String getSMomId()
	{
        return this.sMomId;
    }
	public void setSMomId(String sMomId)
	{
        this.sMomId = sMomId;
    }
	public long getLTopCommId()
	{
        return this.lTopCommId;
    }
	public void setLTopCommId(long lTopCommId)
	{
        this.lTopCommId = lTopCommId;
    }
	public TopCommentContent getTContent()
	{
        return this.tContent;
    }
	public void setTContent(TopCommentContent tContent)
	{
        this.tContent = tContent;
    }
	public long getLReplyToUid()
	{
        return this.lReplyToUid;
    }
	public void setLReplyToUid(long lReplyToUid)
	{
        this.lReplyToUid = lReplyToUid;
    }
	public long getLReplyToComId()
	{
        return this.lReplyToComId;
    }
	public void setLReplyToComId(long lReplyToComId)
	{
        this.lReplyToComId = lReplyToComId;
    }
	public long getLCommentId()
	{
        return this.lCommentId;
    }
	public void setLCommentId(long lCommentId)
	{
        this.lCommentId = lCommentId;
    }
	public String getSeq()
	{
        return this.seq;
    }
	public void setSeq(String seq)
	{
        this.seq = seq;
    }
	public int getComLevel()
	{
        return this.comLevel;
    }
	public void setComLevel(int comLevel)
	{
        this.comLevel = comLevel;
    }
	public int getAssess()
	{
        return this.assess;
    }
	public void setAssess(int assess)
	{
        this.assess = assess;
    }
	public String getCreator()
	{
        return this.creator;
    }
	public void setCreator(String creator)
	{
        this.creator = creator;
    }
	public boolean getIsBatch()
	{
        return this.isBatch;
    }
	public void setIsBatch(boolean isBatch)
	{
        this.isBatch = isBatch;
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
        TopAddCommentReq other = (TopAddCommentReq)o;
        // Compares all twelve fields through JceUtil; the leading true is only a neutral start for
        // the chain. hashCode combines the same twelve fields, so equal objects get equal hashes.
        return (true && JceUtil.equals(this.tId, other.tId) && JceUtil.equals(this.sMomId, other.sMomId) && JceUtil.equals(this.lTopCommId, other.lTopCommId) && JceUtil.equals(this.tContent, other.tContent) && JceUtil.equals(this.lReplyToUid, other.lReplyToUid) && JceUtil.equals(this.lReplyToComId, other.lReplyToComId) && JceUtil.equals(this.lCommentId, other.lCommentId) && JceUtil.equals(this.seq, other.seq) && JceUtil.equals(this.comLevel, other.comLevel) && JceUtil.equals(this.assess, other.assess) && JceUtil.equals(this.creator, other.creator) && JceUtil.equals(this.isBatch, other.isBatch));
    }

	public int hashCode()
	{
		return Arrays.hashCode(new int[]
				{
		                JceUtil.hashCode(this.tId),
		                JceUtil.hashCode(this.sMomId),
		                JceUtil.hashCode(this.lTopCommId),
		                JceUtil.hashCode(this.tContent),
		                JceUtil.hashCode(this.lReplyToUid),
		                JceUtil.hashCode(this.lReplyToComId),
		                JceUtil.hashCode(this.lCommentId),
		                JceUtil.hashCode(this.seq),
		                JceUtil.hashCode(this.comLevel),
		                JceUtil.hashCode(this.assess),
		                JceUtil.hashCode(this.creator),
		                JceUtil.hashCode(this.isBatch)
		        });
    }

	/**
	 * Delegates to the superclass clone and returns null instead of throwing when cloning is
	 * refused.
	 */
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
	 * Reference fields (tags 0, 1, 3, 7 and 10) are written only when non-null, while the
	 * primitive tags 2, 4 to 6, 8, 9 and 11 are always written; for example, a request with a null
	 * seq produces a stream with no tag 7.
	 */
	public void writeTo(JceOutputStream os)
	{
		if (this.tId != null)
		{
            os.write(this.tId, 0);
        }
		if (this.sMomId != null)
		{
            os.write(this.sMomId, 1);
        }
        os.write(this.lTopCommId, 2);
		if (this.tContent != null)
		{
            os.write(this.tContent, 3);
        }
        os.write(this.lReplyToUid, 4);
        os.write(this.lReplyToComId, 5);
        os.write(this.lCommentId, 6);
		if (this.seq != null)
		{
            os.write(this.seq, 7);
        }
        os.write(this.comLevel, 8);
        os.write(this.assess, 9);
		if (this.creator != null)
		{
            os.write(this.creator, 10);
        }
        os.write(this.isBatch, 11);
    }
	/**
	 * Each tag number here must match the one in writeTo, or a round trip through writeTo and
	 * readFrom puts values into the wrong fields.
	 */
	public void readFrom(JceInputStream is)
	{
		if (cache_tId == null)
		{
			cache_tId = new UserId();
        }
		// cache_tId tells the stream which struct type to build for tag 0; the result is cast back
		// to UserId.
		setTId((UserId)is.read(cache_tId, 0, false));
		setSMomId(is.readString(1, false));
		// The current field value is passed as the default, so an absent tag leaves the field
		// unchanged; on a fresh object lTopCommId stays 0.
		setLTopCommId(is.read(this.lTopCommId, 2, false));
		if (cache_tContent == null)
		{
			cache_tContent = new TopCommentContent();
        }
		setTContent((TopCommentContent)is.read(cache_tContent, 3, false));
		setLReplyToUid(is.read(this.lReplyToUid, 4, false));
		setLReplyToComId(is.read(this.lReplyToComId, 5, false));
		setLCommentId(is.read(this.lCommentId, 6, false));
		setSeq(is.readString(7, false));
		setComLevel(is.read(this.comLevel, 8, false));
		setAssess(is.read(this.assess, 9, false));
		setCreator(is.readString(10, false));
		setIsBatch(is.read(this.isBatch, 11, false));
    }
	/**
	 * Appends each field under its name to sb through JceDisplayer, with level giving the nesting
	 * depth of this struct.
	 */
	public void display(StringBuilder sb, int level)
	{
		JceDisplayer ds = new JceDisplayer(sb, level);
        ds.display(this.tId, "tId");
        ds.display(this.sMomId, "sMomId");
        ds.display(this.lTopCommId, "lTopCommId");
        ds.display(this.tContent, "tContent");
        ds.display(this.lReplyToUid, "lReplyToUid");
        ds.display(this.lReplyToComId, "lReplyToComId");
        ds.display(this.lCommentId, "lCommentId");
        ds.display(this.seq, "seq");
        ds.display(this.comLevel, "comLevel");
        ds.display(this.assess, "assess");
        ds.display(this.creator, "creator");
        ds.display(this.isBatch, "isBatch");
    }

	public int describeContents()
	{
        return 0;
    }
	/**
	 * Encodes with writeTo and stores the whole result as one byte array; the flags argument is
	 * not used.
	 */
	public void writeToParcel(Parcel out, int arg1)
	{
		JceOutputStream mOutputStream = new JceOutputStream();
		writeTo(mOutputStream);
		out.writeByteArray(mOutputStream.toByteArray());
    }
	/**
	 * Rebuilds an object by reading back that byte array, wrapping it in a JceInputStream and
	 * running readFrom on a fresh default instance, so tags absent from the bytes keep the
	 * constructor defaults.
	 */
	public static final Parcelable.Creator<TopAddCommentReq> CREATOR = new Parcelable.Creator<TopAddCommentReq>()
	{
		public TopAddCommentReq createFromParcel(Parcel in)
		{
			byte[] bytes = in.createByteArray();
			JceInputStream mInputStream = new JceInputStream();
			mInputStream.wrap(bytes);
			TopAddCommentReq retObj = new TopAddCommentReq();
			retObj.readFrom(mInputStream);
			return retObj;
        }
		public TopAddCommentReq[] newArray(int size)
		{
            return new TopAddCommentReq[size];
        }
    };
    
	/**
	 * Returns the name without the com.duowan prefix, while fullClassName returns the full Java
	 * class name.
	 */
	public String className()
	{
        return "topplayer.TopAddCommentReq";
    }
	public String fullClassName()
	{
        return "com.duowan.topplayer.TopAddCommentReq";
    }
}

/*
 * Describes one topic with nineteen fields (nine strings, six ints and four longs) and converts it
 * to and from JCE tagged binary form. writeTo emits the fields under tags 0 to 18 in declaration
 * order, and readFrom reads the same tags back, so each field's tag must agree on both sides. The
 * Parcelable path stores that encoding as one byte array. TopicBatchRsp decodes lists of these
 * entries through a prototype TopicInfo element.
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

public class TopicInfo extends JceStruct implements Parcelable, Cloneable
{
	public long id = 0;

	public java.lang.String topicName = "";

	public java.lang.String introduction = "";

	public java.lang.String icon = "";

	public java.lang.String backImage = "";

	public int weight = 0;

	public int mNum = 0;

	public int topicView = 0;

	public int isEnable = 0;

	public java.lang.String creator = "";

	public long updateTime = 0;

	public java.lang.String editor = "";

	public java.lang.String tagName = "";

	public long tagId = 0;

	public int isRecommand = 0;

	public java.lang.String url = "";

	public java.lang.String recText = "";

	public int relation = 0;

	public long navigationId = 0;

	/**
	 * Each field's own initializer goes back through its setter, so strings stay empty and every
	 * number stays 0.
	 */
	public TopicInfo()
	{
		setId(id);
		setTopicName(topicName);
		setIntroduction(introduction);
		setIcon(icon);
		setBackImage(backImage);
		setWeight(weight);
		setMNum(mNum);
		setTopicView(topicView);
		setIsEnable(isEnable);
		setCreator(creator);
		setUpdateTime(updateTime);
		setEditor(editor);
		setTagName(tagName);
		setTagId(tagId);
		setIsRecommand(isRecommand);
		setUrl(url);
		setRecText(recText);
		setRelation(relation);
		setNavigationId(navigationId);
	}

	/**
	 * Each argument is stored through its setter exactly as given. A string argument may be null,
	 * and writeTo then omits that field.
	 */
	public TopicInfo(long id, java.lang.String topicName, java.lang.String introduction, java.lang.String icon, java.lang.String backImage, int weight, int mNum, int topicView, int isEnable, java.lang.String creator, long updateTime, java.lang.String editor, java.lang.String tagName, long tagId, int isRecommand, java.lang.String url, java.lang.String recText, int relation, long navigationId)
	{
		setId(id);
		setTopicName(topicName);
		setIntroduction(introduction);
		setIcon(icon);
		setBackImage(backImage);
		setWeight(weight);
		setMNum(mNum);
		setTopicView(topicView);
		setIsEnable(isEnable);
		setCreator(creator);
		setUpdateTime(updateTime);
		setEditor(editor);
		setTagName(tagName);
		setTagId(tagId);
		setIsRecommand(isRecommand);
		setUrl(url);
		setRecText(recText);
		setRelation(relation);
		setNavigationId(navigationId);
	}
	public long getId()
	{
		return this.id;
	}
	public void setId(long id)
	{
		this.id = id;
	}
	public java.lang.String getTopicName()
	{
		return this.topicName;
	}
	public void setTopicName(java.lang.String topicName)
	{
		this.topicName = topicName;
	}
	public java.lang.String getIntroduction()
	{
		return this.introduction;
	}
	public void setIntroduction(java.lang.String introduction)
	{
		this.introduction = introduction;
	}
	public java.lang.String getIcon()
	{
		return this.icon;
	}
	public void setIcon(java.lang.String icon)
	{
		this.icon = icon;
	}
	public java.lang.String getBackImage()
	{
		return this.backImage;
	}
	public void setBackImage(java.lang.String backImage)
	{
		this.backImage = backImage;
	}
	public int getWeight()
	{
		return this.weight;
	}
	public void setWeight(int weight)
	{
		this.weight = weight;
	}
	public int getMNum()
	{
		return this.mNum;
	}
	public void setMNum(int mNum)
	{
		this.mNum = mNum;
	}
	public int getTopicView()
	{
		return this.topicView;
	}
	public void setTopicView(int topicView)
	{
		this.topicView = topicView;
	}
	public int getIsEnable()
	{
		return this.isEnable;
	}
	public void setIsEnable(int isEnable)
	{
		this.isEnable = isEnable;
	}
	public java.lang.String getCreator()
	{
		return this.creator;
	}
	public void setCreator(java.lang.String creator)
	{
		this.creator = creator;
	}
	public long getUpdateTime()
	{
		return this.updateTime;
	}
	public void setUpdateTime(long updateTime)
	{
		this.updateTime = updateTime;
	}
	public java.lang.String getEditor()
	{
		return this.editor;
	}
	public void setEditor(java.lang.String editor)
	{
		this.editor = editor;
	}
	public java.lang.String getTagName()
	{
		return this.tagName;
	}
	public void setTagName(java.lang.String tagName)
	{
		this.tagName = tagName;
	}
	public long getTagId()
	{
		return this.tagId;
	}
	public void setTagId(long tagId)
	{
		this.tagId = tagId;
	}
	public int getIsRecommand()
	{
		return this.isRecommand;
	}
	public void setIsRecommand(int isRecommand)
	{
		this.isRecommand = isRecommand;
	}
	public java.lang.String getUrl()
	{
		return this.url;
	}
	public void setUrl(java.lang.String url)
	{
		this.url = url;
	}
	public java.lang.String getRecText()
	{
		return this.recText;
	}
	public void setRecText(java.lang.String recText)
	{
		this.recText = recText;
	}
	public int getRelation()
	{
		return this.relation;
	}
	public void setRelation(int relation)
	{
		this.relation = relation;
	}
	public long getNavigationId()
	{
		return this.navigationId;
	}
	public void setNavigationId(long navigationId)
	{
		this.navigationId = navigationId;
	}
	/**
	 * Fields are compared in declaration order, and the first mismatch returns false. The exact
	 * class check keeps subclass instances unequal.
	 */
	public boolean equals(Object _that)
	{
		if (this == _that)
			return true;
		if (_that == null || getClass() != _that.getClass())
			return false;
		TopicInfo that = (TopicInfo)_that;
		
		if (!JceUtil.equals(id, that.id))
		{
			return false;
		}
		// The primitive fields use the overloads matching their own types.
		if (!JceUtil.equals(topicName, that.topicName))
		{
			return false;
		}
		if (!JceUtil.equals(introduction, that.introduction))
		{
			return false;
		}
		if (!JceUtil.equals(icon, that.icon))
		{
			return false;
		}
		if (!JceUtil.equals(backImage, that.backImage))
		{
			return false;
		}
		if (!JceUtil.equals(weight, that.weight))
		{
			return false;
		}
		if (!JceUtil.equals(mNum, that.mNum))
		{
			return false;
		}
		if (!JceUtil.equals(topicView, that.topicView))
		{
			return false;
		}
		if (!JceUtil.equals(isEnable, that.isEnable))
		{
			return false;
		}
		if (!JceUtil.equals(creator, that.creator))
		{
			return false;
		}
		if (!JceUtil.equals(updateTime, that.updateTime))
		{
			return false;
		}
		if (!JceUtil.equals(editor, that.editor))
		{
			return false;
		}
		if (!JceUtil.equals(tagName, that.tagName))
		{
			return false;
		}
		if (!JceUtil.equals(tagId, that.tagId))
		{
			return false;
		}
		if (!JceUtil.equals(isRecommand, that.isRecommand))
		{
			return false;
		}
		if (!JceUtil.equals(url, that.url))
		{
			return false;
		}
		if (!JceUtil.equals(recText, that.recText))
		{
			return false;
		}
		if (!JceUtil.equals(relation, that.relation))
		{
			return false;
		}
		if (!JceUtil.equals(navigationId, that.navigationId))
		{
			return false;
		}
		return true;
	}

	/**
	 * Arrays.hashCode folds the nineteen per-field hashes in declaration order, as 31 times the
	 * running result plus each element. Reordering the array would therefore change every hash
	 * value.
	 */
	public int hashCode()
	{
		return Arrays.hashCode(new int[] { JceUtil.hashCode(id), JceUtil.hashCode(topicName), JceUtil.hashCode(introduction), JceUtil.hashCode(icon), JceUtil.hashCode(backImage), JceUtil.hashCode(weight), JceUtil.hashCode(mNum), JceUtil.hashCode(topicView), JceUtil.hashCode(isEnable), JceUtil.hashCode(creator), JceUtil.hashCode(updateTime), JceUtil.hashCode(editor), JceUtil.hashCode(tagName), JceUtil.hashCode(tagId), JceUtil.hashCode(isRecommand), JceUtil.hashCode(url), JceUtil.hashCode(recText), JceUtil.hashCode(relation), JceUtil.hashCode(navigationId)});
	}

	/**
	 * If super.clone throws CloneNotSupportedException, the exception is swallowed and null is
	 * returned.
	 */
	public Object clone()
	{
		Object o = null;
		try
		{
			o = super.clone();
		}
		catch (CloneNotSupportedException e)
		{
		}

		return o;
	}

	/**
	 * Numeric fields are always written, but a null string is omitted. For example, a null url
	 * leaves tag 15 absent from the stream.
	 */
	public void writeTo(JceOutputStream _os)
	{
		_os.write(id, 0);
		if (null != topicName)
		{
			_os.write(topicName, 1);
		}
		if (null != introduction)
		{
			_os.write(introduction, 2);
		}
		if (null != icon)
		{
			_os.write(icon, 3);
		}
		if (null != backImage)
		{
			_os.write(backImage, 4);
		}
		_os.write(weight, 5);
		_os.write(mNum, 6);
		_os.write(topicView, 7);
		_os.write(isEnable, 8);
		if (null != creator)
		{
			_os.write(creator, 9);
		}
		// Tags run from 0 to 18 in declaration order, and no tag is used twice. If two fields
		// shared a tag, readFrom would hand one field's value to the other.
		_os.write(updateTime, 10);
		if (null != editor)
		{
			_os.write(editor, 11);
		}
		if (null != tagName)
		{
			_os.write(tagName, 12);
		}
		_os.write(tagId, 13);
		_os.write(isRecommand, 14);
		if (null != url)
		{
			_os.write(url, 15);
		}
		if (null != recText)
		{
			_os.write(recText, 16);
		}
		_os.write(relation, 17);
		_os.write(navigationId, 18);
	}

	/**
	 * Each numeric read passes the field's current value as its fallback argument, and false marks
	 * each tag as optional. The calls mirror writeTo, starting with tag 0 and ending with tag 18.
	 */
	public void readFrom(JceInputStream _is)
	{
		setId(_is.read(id, 0, false));
		setTopicName(_is.readString(1, false));
		setIntroduction(_is.readString(2, false));
		setIcon(_is.readString(3, false));
		setBackImage(_is.readString(4, false));
		setWeight(_is.read(weight, 5, false));
		setMNum(_is.read(mNum, 6, false));
		setTopicView(_is.read(topicView, 7, false));
		setIsEnable(_is.read(isEnable, 8, false));
		setCreator(_is.readString(9, false));
		setUpdateTime(_is.read(updateTime, 10, false));
		setEditor(_is.readString(11, false));
		setTagName(_is.readString(12, false));
		setTagId(_is.read(tagId, 13, false));
		setIsRecommand(_is.read(isRecommand, 14, false));
		setUrl(_is.readString(15, false));
		setRecText(_is.readString(16, false));
		setRelation(_is.read(relation, 17, false));
		setNavigationId(_is.read(navigationId, 18, false));
	}

	/**
	 * Appends all nineteen fields by name, in declaration order, at nesting level _level.
	 */
	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(id, "id");
		_ds.display(topicName, "topicName");
		_ds.display(introduction, "introduction");
		_ds.display(icon, "icon");
		_ds.display(backImage, "backImage");
		_ds.display(weight, "weight");
		_ds.display(mNum, "mNum");
		_ds.display(topicView, "topicView");
		_ds.display(isEnable, "isEnable");
		_ds.display(creator, "creator");
		_ds.display(updateTime, "updateTime");
		_ds.display(editor, "editor");
		_ds.display(tagName, "tagName");
		_ds.display(tagId, "tagId");
		_ds.display(isRecommand, "isRecommand");
		_ds.display(url, "url");
		_ds.display(recText, "recText");
		_ds.display(relation, "relation");
		_ds.display(navigationId, "navigationId");
	}

	/**
	 * Encodes with writeTo and stores the bytes as one array, which is the only thing
	 * createFromParcel expects to read. The flags argument is not used.
	 */
	public void writeToParcel(Parcel out, int flags)
	{
		JceOutputStream _os = new JceOutputStream();
		writeTo(_os);
		out.writeByteArray(_os.toByteArray());
	}

	public int describeContents()
	{
		return 0;
	}

	/**
	 * Rebuilds an instance by decoding the byte array that writeToParcel stored. newArray only
	 * allocates a typed array whose slots are null.
	 */
	public static final Parcelable.Creator<TopicInfo> CREATOR = new Parcelable.Creator<TopicInfo>()
	{
		public TopicInfo createFromParcel(Parcel in)
		{
			byte[] _bs = in.createByteArray();
			JceInputStream _is = new JceInputStream();
			_is.wrap(_bs);
			TopicInfo info = new TopicInfo();
			info.readFrom(_is);
			return info;
		}
		public TopicInfo[] newArray(int size)
		{
			return new TopicInfo[size];
		}
	};

	/**
	 * Returns the name with only the topplayer package prefix, while fullClassName returns the
	 * complete Java name.
	 */
	public String className()
	{
		return "topplayer.TopicInfo";
	}
	public String fullClassName()
	{
		return "com.duowan.topplayer.TopicInfo";
	}
}

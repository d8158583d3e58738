/*
 * Holds one user's message settings record: a record id, a user id and four int settings for
 * likes, comments, follows and official notices. Every field is a number, so writeTo writes all
 * six at tags 0 to 5 without null checks. readFrom reads them back in the same order, with each
 * tag optional. The Parcel path stores that JCE encoding as one byte array and rebuilds a default
 * instance from it.
 */
package com.duowan.topplayer;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * 消息用户相关设置
 */
public class MessageUserConfigInfo extends JceStruct implements Parcelable, Cloneable {
	/**
	 * The field initializers have already run, so each setter stores back 0 and every field stays
	 * 0.
	 */
	public MessageUserConfigInfo() {
		setId(this.id);
		setUid(this.uid);
		setLikeConfig(this.likeConfig);
		setCommentConfig(this.commentConfig);
		setFollowConfig(this.followConfig);
		setOfficialConfig(this.officialConfig);
	}

	public MessageUserConfigInfo(long id, long uid, int likeConfig, int commentConfig, int followConfig, int officialConfig) {
		setId(id);
		setUid(uid);
		setLikeConfig(likeConfig);
		setCommentConfig(commentConfig);
		setFollowConfig(followConfig);
		setOfficialConfig(officialConfig);
	}

	public long getId() {
		return this.id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public long getUid() {
		return this.uid;
	}

	public void setUid(long uid) {
		this.uid = uid;
	}

	public int getLikeConfig() {
		return this.likeConfig;
	}

	public void setLikeConfig(int likeConfig) {
		this.likeConfig = likeConfig;
	}

	public int getCommentConfig() {
		return this.commentConfig;
	}

	public void setCommentConfig(int commentConfig) {
		this.commentConfig = commentConfig;
	}

	public int getFollowConfig() {
		return this.followConfig;
	}

	public void setFollowConfig(int followConfig) {
		this.followConfig = followConfig;
	}

	public int getOfficialConfig() {
		return this.officialConfig;
	}

	public void setOfficialConfig(int officialConfig) {
		this.officialConfig = officialConfig;
	}

	/**
	 * Compares the exact class and all six fields, so two records with the same uid but different
	 * id are not equal.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (null == o || getClass() != o.getClass()) return false;

		MessageUserConfigInfo other = (MessageUserConfigInfo)o;
		return 
			(JceUtil.equals(this.id, other.id)) && 
			(JceUtil.equals(this.uid, other.uid)) && 
			(JceUtil.equals(this.likeConfig, other.likeConfig)) && 
			(JceUtil.equals(this.commentConfig, other.commentConfig)) && 
			(JceUtil.equals(this.followConfig, other.followConfig)) && 
			(JceUtil.equals(this.officialConfig, other.officialConfig));
	}

	/**
	 * Hashes the same six fields in the same order as equals, which keeps the two consistent.
	 */
	@Override
	public int hashCode() {
		int[] hashCodes = {
				JceUtil.hashCode(this.id), 
				JceUtil.hashCode(this.uid), 
				JceUtil.hashCode(this.likeConfig), 
				JceUtil.hashCode(this.commentConfig), 
				JceUtil.hashCode(this.followConfig), 
				JceUtil.hashCode(this.officialConfig)				
		};
		return Arrays.hashCode(hashCodes);
	}

	/**
	 * Shallow copy, but all fields are primitives, so the clone shares no state with the original.
	 * The catch branch cannot run because the class implements Cloneable.
	 */
	@Override
	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch(CloneNotSupportedException ex) {
		}
		return o;
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		// Tag numbers here and in readFrom must stay aligned. Changing one side alone puts values
		// into the wrong fields.
		_os.write(this.id, 0);
		_os.write(this.uid, 1);
		_os.write(this.likeConfig, 2);
		_os.write(this.commentConfig, 3);
		_os.write(this.followConfig, 4);
		_os.write(this.officialConfig, 5);
	}
	 
	static int cache_likeConfig;
	static int cache_commentConfig;
	static int cache_followConfig;
	static int cache_officialConfig;
	
	@Override
	public void readFrom(JceInputStream _is) {
		// Each read passes the current field value as the default, so an absent tag leaves that
		// field unchanged, which is 0 on a fresh instance.
		this.setId(_is.read(this.id, 0, false));
		this.setUid(_is.read(this.uid, 1, false));
		this.setLikeConfig(_is.read(this.likeConfig, 2, false));
		this.setCommentConfig(_is.read(this.commentConfig, 3, false));
		this.setFollowConfig(_is.read(this.followConfig, 4, false));
		this.setOfficialConfig(_is.read(this.officialConfig, 5, false));
	}
	
	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.id, "id");
		_ds.display(this.uid, "uid");
		_ds.display(this.likeConfig, "likeConfig");
		_ds.display(this.commentConfig, "commentConfig");
		_ds.display(this.followConfig, "followConfig");
		_ds.display(this.officialConfig, "officialConfig");
	}

	@Override
	public int describeContents() {
	    return 0;
	}

	@Override
	public void writeToParcel(Parcel _pc, int flags) {
		// flags are ignored, and the parcel gets the whole JCE encoding as a single byte array.
		JceOutputStream _os = new JceOutputStream();
		writeTo(_os);
		_pc.writeByteArray(_os.toByteArray());
	}

	public static final Parcelable.Creator<MessageUserConfigInfo> CREATOR = new Parcelable.Creator<MessageUserConfigInfo>() {
		@Override
		public MessageUserConfigInfo createFromParcel(Parcel _pc) {
			byte[] buf = _pc.createByteArray();	
			JceInputStream _is = new JceInputStream();
			_is.wrap(buf);
			// Starts from all-zero defaults, so any tag missing from the bytes stays 0.
			MessageUserConfigInfo _t = new MessageUserConfigInfo();
			_t.readFrom(_is);
			
			return _t;
		}
		
		@Override
		public MessageUserConfigInfo[] newArray(int size) {
			return new MessageUserConfigInfo[size];
		}
	};

	/**
	 * Returns the name without the package prefix, while fullClassName gives the full one.
	 */
	public String className() {
		return "topplayer.MessageUserConfigInfo";
	}
	
	public String fullClassName() {
		return "com.duowan.topplayer.MessageUserConfigInfo";
	}
	
	/**
	 * 记录ID
	*/
	public long id = 0;
	/**
	 * 用户id
	*/
	public long uid = 0;
	/**
	 * 动态点赞设置
	*/
	public int likeConfig = 0;
	/**
	 * 评论回复设置
	*/
	public int commentConfig = 0;
	/**
	 * 关注粉丝设置
	*/
	public int followConfig = 0;
	/**
	 * 官方通知设置
	*/
	public int officialConfig = 0;
}

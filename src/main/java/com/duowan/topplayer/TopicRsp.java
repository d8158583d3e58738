/*
 * Carries a seq string and an optional TopicInfo as a JCE struct at tags 0 and 1, and moves it
 * between Android components as a parcel. writeToParcel encodes the fields through writeTo into
 * one byte array, and CREATOR wraps that array in a JceInputStream and decodes it with readFrom,
 * so the tag numbers in writeTo and readFrom must stay paired. equals and hashCode use the same
 * two fields, and cache_topic is a static decode template shared by every instance.
 */
package com.duowan.topplayer;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceUtil;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceOutputStream;

import java.util.Arrays;

public class TopicRsp extends JceStruct implements Parcelable, Cloneable {
	public static final Parcelable.Creator<TopicRsp> CREATOR = new Parcelable.Creator<TopicRsp>() {
		@Override
		public TopicRsp createFromParcel(Parcel _aParcel) {
			// Reads back the single byte array that writeToParcel stored, so both sides must keep
			// to one array per object.
			byte[] _data = _aParcel.createByteArray();
			JceInputStream _readerWrap = new JceInputStream();
			_readerWrap.wrap(_data);
			TopicRsp _result = new TopicRsp();
			_result.readFrom(_readerWrap);
			return _result;
		}

		@Override
		public TopicRsp[] newArray(int _aSize) {
			return new TopicRsp[_aSize];
		}
	};
	public String seq = "";

	public TopicRsp() {
		// Field initializers have already run, so these calls only store the declared defaults
		// again through the setters.
		this.setSeq(this.seq);
		this.setTopic(this.topic);
	}

	public TopicRsp(String seq, TopicInfo topic) {
		this.setSeq(seq);
		this.setTopic(topic);
	}

	/**
	 * Getter method for instance variable {@link seq}.
	 */
	public String getSeq() {
		return seq;
	}

	/**
	 * Setter method for instance variable {@link seq}.
	 */
	public void setSeq(String seq) {
		this.seq = seq;
	}

	public TopicInfo topic = null;

	/**
	 * Getter method for instance variable {@link topic}.
	 */
	public TopicInfo getTopic() {
		return topic;
	}

	/**
	 * Setter method for instance variable {@link topic}.
	 */
	public void setTopic(TopicInfo topic) {
		this.topic = topic;
	}

	@Override
	public boolean equals(Object _o) {
		if (this == _o) {
			return true;
		}
		if (_o == null || getClass() != _o.getClass()) {
			return false;
		}
		TopicRsp _that = (TopicRsp) _o;

		// Two responses are equal when seq and topic both match under JceUtil.equals, and hashCode
		// mixes the same two fields so equal objects hash alike.
		return JceUtil.equals(this.seq, _that.seq) && JceUtil.equals(this.topic, _that.topic);
	}

	@Override
	public int hashCode() {
		int[] seeds = { JceUtil.hashCode(seq), JceUtil.hashCode(topic) };

		return Arrays.hashCode(seeds);
	}

	@Override
	public Object clone() {
		Object _result = null;
		try {
			// If the superclass throws CloneNotSupportedException, the exception is swallowed and
			// null is returned, so a caller may get null here.
			_result = super.clone();
		} catch (CloneNotSupportedException _aoEx) {
			/* do nothing */
		}
		return _result;

	}

	@Override
	public void writeTo(JceOutputStream _ostream) {
		// A null field is left out of the stream, which readFrom accepts because it reads both
		// tags with the required flag false.
		if (this.seq != null) {
			_ostream.write(this.seq, 0);
		}
		if (this.topic != null) {
			_ostream.write(this.topic, 1);
		}
	}

	@Override
	public void readFrom(JceInputStream _istream) {
		this.setSeq(_istream.readString(0, false));

		// This static template only tells read to decode tag 1 as a TopicInfo. It is built
		// on the first read and shared by all instances.
		if (cache_topic == null) {
			cache_topic = new TopicInfo();
		}
		this.setTopic((TopicInfo) _istream.read(cache_topic, 1, false));

	}

	@Override
	public void display(StringBuilder _aLimpy, int _aLevel) {
		JceDisplayer _displayer = new JceDisplayer(_aLimpy, _aLevel);

		_displayer.display(this.seq, "seq");
		_displayer.display(this.topic, "topic");
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel _aOut, int _aFlags) {
		JceOutputStream _writerWrap = new JceOutputStream();
		this.writeTo(_writerWrap);
		_aOut.writeByteArray(_writerWrap.toByteArray());
	}

	static TopicInfo cache_topic;

	public String className() {
		return "topplayer.TopicRsp";
	}

	public String fullClassName() {
		return "com.duowan.topplayer.TopicRsp";
	}
}

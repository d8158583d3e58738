package com.duowan.topplayer;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceUtil;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceOutputStream;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Request updating extended push settings: UserId on tag 0, sequence on tag 1 and a list of
 * MsgUserConfigExtInfo on tag 4. Tags 2 and 3 are not used here.
 */
public class UpdateMsgPushConfigExtReq extends JceStruct implements Parcelable, Cloneable {
	public static final Parcelable.Creator<UpdateMsgPushConfigExtReq> CREATOR = new Parcelable.Creator<UpdateMsgPushConfigExtReq>() {
		@Override
		public UpdateMsgPushConfigExtReq createFromParcel(Parcel _aParcel) {
			byte[] _data = _aParcel.createByteArray();
			JceInputStream _readerWrap = new JceInputStream();
			_readerWrap.wrap(_data);
			UpdateMsgPushConfigExtReq _result = new UpdateMsgPushConfigExtReq();
			_result.readFrom(_readerWrap);
			return _result;
		}

		@Override
		public UpdateMsgPushConfigExtReq[] newArray(int _aSize) {
			return new UpdateMsgPushConfigExtReq[_aSize];
		}
	};
	/**
	 * Defaults leave tId and list null, though readFrom requires both.
	 */
	public UpdateMsgPushConfigExtReq() {
		this.setTId(this.tId);
		this.setSeq(this.seq);
		this.setList(this.list);
	}

	public UpdateMsgPushConfigExtReq(UserId tId, String seq, ArrayList<MsgUserConfigExtInfo> list) {
		this.setTId(tId);
		this.setSeq(seq);
		this.setList(list);
	}

	public UserId tId = null;

	/**
	 * Getter method for instance variable {@link tId}.
	 */
	public UserId getTId() {
		return tId;
	}

	/**
	 * Setter method for instance variable {@link tId}.
	 */
	public void setTId(UserId tId) {
		this.tId = tId;
	}

	public String seq = "";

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

	/**
	 * The getter returns this same list object, so changes made through it show in the request.
	 */
	public ArrayList<MsgUserConfigExtInfo> list = null;

	/**
	 * Getter method for instance variable {@link list}.
	 */
	public ArrayList<MsgUserConfigExtInfo> getList() {
		return list;
	}

	/**
	 * Setter method for instance variable {@link list}.
	 */
	public void setList(ArrayList<MsgUserConfigExtInfo> list) {
		this.list = list;
	}

	@Override
	public boolean equals(Object _o) {
		if (this == _o) {
			return true;
		}
		if (_o == null || getClass() != _o.getClass()) {
			return false;
		}
		UpdateMsgPushConfigExtReq _that = (UpdateMsgPushConfigExtReq) _o;

		// The list is compared as a whole through JceUtil, the same way hashCode mixes it.
		return JceUtil.equals(this.tId, _that.tId) && JceUtil.equals(this.seq, _that.seq)
				&& JceUtil.equals(this.list, _that.list);
	}

	@Override
	public int hashCode() {
		int[] seeds = { JceUtil.hashCode(tId), JceUtil.hashCode(seq), JceUtil.hashCode(list) };

		return Arrays.hashCode(seeds);
	}

	@Override
	public Object clone() {
		Object _result = null;
		try {
			_result = super.clone();
		} catch (CloneNotSupportedException _aoEx) {
			/* do nothing */
		}
		return _result;

	}

	@Override
	public void writeTo(JceOutputStream _ostream) {
		// All three fields are written with no null check, matching readFrom, which requires every
		// tag.
		_ostream.write(this.tId, 0);
		_ostream.write(this.seq, 1);
		_ostream.write(this.list, 4);
	}

	@Override
	public void readFrom(JceInputStream _istream) {
		if (cache_tId == null) {
			cache_tId = new UserId();
		}
		this.setTId((UserId) _istream.read(cache_tId, 0, true));

		this.setSeq(_istream.readString(1, true));

		// The one element exists only so read can learn the element type for tag 4. The list
		// is built once and shared by all instances.
		if (cache_list == null) {
			cache_list = new ArrayList<MsgUserConfigExtInfo>();
			MsgUserConfigExtInfo _elementCreator = new MsgUserConfigExtInfo();
			cache_list.add(_elementCreator);
		}
		// read returns Object. The cast relies on the template list's element type.
		this.setList((ArrayList<MsgUserConfigExtInfo>) _istream.read((Object) cache_list, 4, true));

	}

	@Override
	public void display(StringBuilder _aLimpy, int _aLevel) {
		JceDisplayer _displayer = new JceDisplayer(_aLimpy, _aLevel);

		_displayer.display(this.tId, "tId");
		_displayer.display(this.seq, "seq");
		_displayer.display(this.list, "list");
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel _aOut, int _aFlags) {
		JceOutputStream _writerWrap = new JceOutputStream();
		this.writeTo(_writerWrap);
		// Parcels carry these JCE bytes, so createFromParcel must decode with the same tags.
		_aOut.writeByteArray(_writerWrap.toByteArray());
	}

	static UserId cache_tId;
	static ArrayList<MsgUserConfigExtInfo> cache_list;

	public String className() {
		return "topplayer.UpdateMsgPushConfigExtReq";
	}

	public String fullClassName() {
		return "com.duowan.topplayer.UpdateMsgPushConfigExtReq";
	}
}

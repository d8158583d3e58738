package com.duowan.topplayer;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.codec.struct.DisplayWriter;
import com.duowan.codec.struct.DataReader;
import com.duowan.codec.struct.MessageStore;
import com.duowan.codec.struct.BaseStruct;
import com.duowan.codec.struct.Hashes;

import java.util.Arrays;

/**
 * 点赞
 */
public class TopAddCommentLikeRsp extends BaseStruct implements Parcelable, Cloneable {

    /**
     * Reverses writeToParcel: one byte array with the tagged encoding is decoded into a fresh
     * instance.
     */
    public static final Parcelable.Creator<TopAddCommentLikeRsp> CREATOR = new Parcelable.Creator<TopAddCommentLikeRsp>() {
        public TopAddCommentLikeRsp createFromParcel(Parcel _os) {
            byte[] _buf = _os.createByteArray();
            DataReader _is = new DataReader();
            _is.wrap(_buf);
            TopAddCommentLikeRsp _r = new TopAddCommentLikeRsp();
            _r.readFrom(_is);
            return _r;
        }

        public TopAddCommentLikeRsp[] newArray(int size) {
            return new TopAddCommentLikeRsp[size];
        }
    };
    /**
     * 状态信息
     */
    public String sMessage = "";

    /**
     * 状态码
     */
    public int code = 0;

    /**
     * 唯一请求id
     */
    public String seq = "";

    public TopAddCommentLikeRsp() {
        this.setSMessage(sMessage);
        this.setCode(code);
        this.setSeq(seq);
    }

    public TopAddCommentLikeRsp(String sMessage, int code, String seq) {
        this.setSMessage(sMessage);
        this.setCode(code);
        this.setSeq(seq);
    }

    public String getSMessage() {
        return sMessage;
    }

    public void setSMessage(String sMessage) {
        this.sMessage = sMessage;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getSeq() {
        return seq;
    }

    public void setSeq(String seq) {
        this.seq = seq;
    }

    public boolean equals(Object _o) {
        if (this == _o)
            return true;
        if (_o == null)
            return false;
        // Requires the exact same class, so a subclass instance never equals this one.
        if (getClass() != _o.getClass())
            return false;
        TopAddCommentLikeRsp _t = (TopAddCommentLikeRsp) _o;
        if (!Hashes.equal(sMessage, _t.sMessage))
            return false;
        if (!Hashes.equal(code, _t.code))
            return false;
        if (!Hashes.equal(seq, _t.seq))
            return false;
        return true;
    }

    /**
     * Hashes the same three fields that equals compares, in field order, so equal objects hash
     * alike.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[] {
                Hashes.hash(sMessage),
                Hashes.hash(code),
                Hashes.hash(seq),
        });
    }

    /**
     * Returns null if super.clone throws CloneNotSupportedException.
     */
    public Object clone() {
        Object _o = null;
        try {
            _o = super.clone();
        } catch (CloneNotSupportedException _e) {
        }
        return _o;
    }

    /**
     * sMessage and seq are skipped when null. code is always written. Tags 0 to 2 must match
     * readFrom.
     */
    public void writeTo(MessageStore _os) {
        if (sMessage != null)
            _os.write(sMessage, 0);
        _os.write(code, 1);
        if (seq != null)
            _os.write(seq, 2);
    }

    /**
     * Tags mirror writeTo. On the fresh instance from CREATOR, code is passed in as its default of
     * 0.
     */
    public void readFrom(DataReader _is) {
        this.setSMessage(_is.read(0, false));
        this.setCode(_is.read(code, 1, false));
        this.setSeq(_is.read(2, false));
    }

    public void display(StringBuilder _os, int _level) {
        DisplayWriter _ds = new DisplayWriter(_os, _level);
        _ds.append(sMessage, "sMessage");
        _ds.append(code, "code");
        _ds.append(seq, "seq");
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Encodes through writeTo into a single byte array, which CREATOR reads back with
     * createByteArray.
     */
    public void writeToParcel(Parcel _os, int flag) {
        MessageStore _message_store = new MessageStore();
        writeTo(_message_store);
        _os.writeByteArray(_message_store.toBytes());
    }

    public String className() {
        return "topplayer.TopAddCommentLikeRsp";
    }

    public String fullClassName() {
        return "com.duowan.topplayer.TopAddCommentLikeRsp";
    }
}

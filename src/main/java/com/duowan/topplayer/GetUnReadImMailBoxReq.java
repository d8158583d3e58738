package com.duowan.topplayer;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * Request for one page of unread mailbox messages, paged like GetImMailBoxHistoryByPageReq.
 */
public class GetUnReadImMailBoxReq extends JceStruct implements Parcelable, Cloneable {

    static UserId cache_tId;

    public UserId tId = null;
    public String seq = "";
    public long msgId = 0L;
    public long sendTime = 0L;
    public int size = 0;
    public long otherId = 0L;
    public int chatType = 0;

    public GetUnReadImMailBoxReq() {
    }

    public GetUnReadImMailBoxReq(UserId tId, String seq, long msgId, long sendTime, int size, long otherId, int chatType) {
        this.tId = tId;
        this.seq = seq;
        this.msgId = msgId;
        this.sendTime = sendTime;
        this.size = size;
        this.otherId = otherId;
        this.chatType = chatType;
    }

    public UserId getTId() {
        return tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public String getSeq() {
        return seq;
    }

    public void setSeq(String seq) {
        this.seq = seq;
    }

    public long getMsgId() {
        return msgId;
    }

    public void setMsgId(long msgId) {
        this.msgId = msgId;
    }

    public long getSendTime() {
        return sendTime;
    }

    public void setSendTime(long sendTime) {
        this.sendTime = sendTime;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public long getOtherId() {
        return otherId;
    }

    public void setOtherId(long otherId) {
        this.otherId = otherId;
    }

    public int getChatType() {
        return chatType;
    }

    public void setChatType(int chatType) {
        this.chatType = chatType;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GetUnReadImMailBoxReq other = (GetUnReadImMailBoxReq) o;
        return JceUtil.equals(this.tId, other.tId)
                && JceUtil.equals(this.seq, other.seq)
                && JceUtil.equals(this.msgId, other.msgId)
                && JceUtil.equals(this.sendTime, other.sendTime)
                && JceUtil.equals(this.size, other.size)
                && JceUtil.equals(this.otherId, other.otherId)
                && JceUtil.equals(this.chatType, other.chatType);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.seq), JceUtil.hashCode(this.msgId), JceUtil.hashCode(this.sendTime), JceUtil.hashCode(this.size), JceUtil.hashCode(this.otherId), JceUtil.hashCode(this.chatType)});
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (this.tId != null) {
            _os.write(this.tId, 0);
        }
        if (this.seq != null) {
            _os.write(this.seq, 1);
        }
        _os.write(this.msgId, 2);
        _os.write(this.sendTime, 3);
        _os.write(this.size, 4);
        _os.write(this.otherId, 5);
        _os.write(this.chatType, 6);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        setTId((UserId) _is.read(cache_tId, 0, false));
        setSeq(_is.readString(1, true));
        setMsgId(_is.read(this.msgId, 2, false));
        setSendTime(_is.read(this.sendTime, 3, false));
        setSize(_is.read(this.size, 4, false));
        setOtherId(_is.read(this.otherId, 5, false));
        setChatType(_is.read(this.chatType, 6, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.seq, "seq");
        _ds.display(this.msgId, "msgId");
        _ds.display(this.sendTime, "sendTime");
        _ds.display(this.size, "size");
        _ds.display(this.otherId, "otherId");
        _ds.display(this.chatType, "chatType");
    }

    public String className() {
        return "topplayer.GetUnReadImMailBoxReq";
    }

    public String fullClassName() {
        return "com.duowan.topplayer.GetUnReadImMailBoxReq";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        out.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<GetUnReadImMailBoxReq> CREATOR = new Parcelable.Creator<GetUnReadImMailBoxReq>() {
        @Override
        public GetUnReadImMailBoxReq createFromParcel(Parcel in) {
            JceInputStream _is = new JceInputStream(in.createByteArray());
            GetUnReadImMailBoxReq result = new GetUnReadImMailBoxReq();
            result.readFrom(_is);
            return result;
        }

        @Override
        public GetUnReadImMailBoxReq[] newArray(int size) {
            return new GetUnReadImMailBoxReq[size];
        }
    };
}

/*
 * Builds a request for group messages, a JCE struct with the user id at tag 0, a sequence string
 * at tag 1, the group id at tag 2, a send timestamp at tag 3 and a message id at tag 4. readFrom
 * requires seq and groupId to be present but lets the user id, timestamp and message id be absent.
 * When those longs are absent, they keep their current values. writeTo and readFrom share the tag
 * numbers, and the Parcelable methods carry the same JCE bytes in one array.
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

/**
 * <p>
 * 获取群消息请求
 * </p>
 */
public class GetGroupMsgReq extends JceStruct implements Parcelable, Cloneable {

    /**
     * 用户信息
     */
    public UserId tId = null;
    /**
     * 流水号
     */
    public String seq = "";
    /**
     * 群ID
     */
    public long groupId = 0L;
    /**
     * 消息发送时间戳
     */
    public long sendTime = 0L;
    /**
     * 消息ID
     */
    public long msgId = 0L;

    /**
     * Runs the field initializers through the setters, leaving a null tId, an empty seq and zero
     * for the three longs.
     */
    public GetGroupMsgReq() {
        this.setTId(this.tId);
        this.setSeq(this.seq);
        this.setGroupId(this.groupId);
        this.setSendTime(this.sendTime);
        this.setMsgId(this.msgId);
    }

    /**
     * The setters run in tag order, and the arguments are stored exactly as given, with no checks
     * on ranges or nulls.
     */
    public GetGroupMsgReq(UserId tId, String seq, long groupId,
                          long sendTime, long msgId) {
        this.setTId(tId);
        this.setSeq(seq);
        this.setGroupId(groupId);
        this.setSendTime(sendTime);
        this.setMsgId(msgId);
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

    public long getGroupId() {
        return groupId;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public long getSendTime() {
        return sendTime;
    }

    public void setSendTime(long sendTime) {
        this.sendTime = sendTime;
    }

    public long getMsgId() {
        return msgId;
    }

    public void setMsgId(long msgId) {
        this.msgId = msgId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        GetGroupMsgReq that = (GetGroupMsgReq) o;
        // All five fields are compared through JceUtil, so two requests that differ only in msgId
        // are not equal.
        return JceUtil.equals(this.tId, that.tId)
                && JceUtil.equals(this.seq, that.seq)
                && JceUtil.equals(this.groupId, that.groupId)
                && JceUtil.equals(this.sendTime, that.sendTime)
                && JceUtil.equals(this.msgId, that.msgId);
    }

    @Override
    public int hashCode() {
        // Feeds the five JceUtil hashes, in tag order, into Arrays.hashCode; these are the same
        // fields that equals compares.
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(this.tId),
                JceUtil.hashCode(this.seq),
                JceUtil.hashCode(this.groupId),
                JceUtil.hashCode(this.sendTime),
                JceUtil.hashCode(this.msgId)});
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // Returns the super.clone() result, or null if CloneNotSupportedException is thrown.
            o = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Only tId is skipped when null; seq and the three longs are always written, at tags 1 to
        // 4.
        if (null != this.tId) {
            _os.write(this.tId, 0);
        }
        _os.write(this.seq, 1);
        _os.write(this.groupId, 2);
        _os.write(this.sendTime, 3);
        _os.write(this.msgId, 4);
    }

    /**
     * A static UserId sample, created on the first readFrom and reused across instances as the
     * type hint for tag 0.
     */
    static UserId cache_tId;

    @Override
    public void readFrom(JceInputStream _is) {
        if (null == cache_tId) {
            cache_tId = new UserId();
        }
        this.setTId((UserId) _is.read(cache_tId, 0, false));
        // seq and groupId are required, while sendTime and msgId at tags 3 and 4 are optional. A
        // stream without those two tags leaves the values the object already held, which is zero
        // for one made by the no-argument constructor, as createFromParcel does.
        this.setSeq(_is.readString(1, true));
        this.setGroupId(_is.read(this.groupId, 2, true));
        this.setSendTime(_is.read(this.sendTime, 3, false));
        this.setMsgId(_is.read(this.msgId, 4, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.seq, "seq");
        _ds.display(this.groupId, "groupId");
        _ds.display(this.sendTime, "sendTime");
        _ds.display(this.msgId, "msgId");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Packs the JCE encoding into one byte array for the Parcel; createFromParcel reverses
        // this with createByteArray and readFrom.
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        dest.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<GetGroupMsgReq> CREATOR = new Parcelable.Creator<GetGroupMsgReq>() {

        @Override
        public GetGroupMsgReq[] newArray(int size) {
            return new GetGroupMsgReq[size];
        }

        @Override
        public GetGroupMsgReq createFromParcel(Parcel source) {
            byte[] content = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.wrap(content);
            GetGroupMsgReq _t = new GetGroupMsgReq();
            _t.readFrom(_is);
            return _t;
        }
    };

    /**
     * Gives the short name with the module prefix; fullClassName gives the Java package path.
     */
    public String className() {
        return "topplayer.GetGroupMsgReq";
    }

    public String fullClassName() {
        return "com.duowan.topplayer.GetGroupMsgReq";
    }
}

/*
 * Describes one page of a mailbox history query. It holds a UserId, a sequence string, a message
 * id, a send time, a page size, the other party's id and a chat type, carried under JCE tags 0 to
 * 6 in that order. writeTo omits only a null tId and writes every other field. readFrom requires
 * only seq at tag 1 and, for the optional numeric tags, falls back to each field's current value.
 * The object crosses an Android Parcel as a single JCE byte array and is rebuilt by CREATOR
 * through readFrom, with tId decoded against a static UserId template made on first use.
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
 * 
 *拉取记录信息请求包
 **/
public class GetImMailBoxHistoryByPageReq extends JceStruct implements Parcelable,Cloneable
{

    /**
     * token信息
     **/
    public UserId tId = null;

    /**
     * SEQ
     **/
    public String seq = "";

    /**
     * 需要查询的消息id
     **/
    public long msgId = 0L;

    /**
     * 查询的时间点
     **/
    public long sendTime = 0L;

    /**
     * 需要拉取的条数
     **/
    public int size = 0;

    /**
     * 对方UID
     **/
    public long otherId = 0L;

    /**
     * 消息类型
     **/
    public int chatType = 0;

    /**
     * Starts with tId null, seq empty and every number 0.
     */
    public GetImMailBoxHistoryByPageReq()
    {
        this.setTId(null);
        this.setSeq(this.seq);
        this.setMsgId(this.msgId);
        this.setSendTime(this.sendTime);
        this.setSize(this.size);
        this.setOtherId(this.otherId);
        this.setChatType(this.chatType);
    }

    /**
     * Assigns all seven values as given, with no range check on size or on the ids.
     */
    public GetImMailBoxHistoryByPageReq(final UserId tId,final String seq,final long msgId,final long sendTime,final int size,final long otherId,final int chatType)
    {
        this.setTId(tId);
        this.setSeq(seq);
        this.setMsgId(msgId);
        this.setSendTime(sendTime);
        this.setSize(size);
        this.setOtherId(otherId);
        this.setChatType(chatType);
    }

    /**
     * 
     * @return token信息
     */
    public UserId getTId()
    {
        return this.tId;
    }

    /**
     * 
     * @param tId
     *            token信息
     */
    public void setTId(final UserId tId)
    {
        this.tId = tId;
    }

    /**
     * 
     * @return SEQ
     */
    public String getSeq()
    {
        return this.seq;
    }

    /**
     * 
     * @param seq
     *            SEQ
     */
    public void setSeq(final String seq)
    {
        this.seq = seq;
    }

    /**
     * 
     * @return 需要查询的消息id
     */
    public long getMsgId()
    {
        return this.msgId;
    }

    /**
     * 
     * @param msgId
     *            需要查询的消息id
     */
    public void setMsgId(final long msgId)
    {
        this.msgId = msgId;
    }

    /**
     * 
     * @return 查询的时间点
     */
    public long getSendTime()
    {
        return this.sendTime;
    }

    /**
     * 
     * @param sendTime
     *            查询的时间点
     */
    public void setSendTime(final long sendTime)
    {
        this.sendTime = sendTime;
    }

    /**
     * 
     * @return 需要拉取的条数
     */
    public int getSize()
    {
        return this.size;
    }

    /**
     * 
     * @param size
     *            需要拉取的条数
     */
    public void setSize(final int size)
    {
        this.size = size;
    }

    /**
     * 
     * @return 对方UID
     */
    public long getOtherId()
    {
        return this.otherId;
    }

    /**
     * 
     * @param otherId
     *            对方UID
     */
    public void setOtherId(final long otherId)
    {
        this.otherId = otherId;
    }

    /**
     * 
     * @return 消息类型
     */
    public int getChatType()
    {
        return this.chatType;
    }

    /**
     * 
     * @param chatType
     *            消息类型
     */
    public void setChatType(final int chatType)
    {
        this.chatType = chatType;
    }

    @Override
    public boolean equals(final Object o)
    {
        if (this == o) {
            return true;
        }

        // Objects of any other class, subclasses included, are never equal.
        if ((o == null) || (this.getClass() != o.getClass())) {
            return false;
        }

        final GetImMailBoxHistoryByPageReq t = (GetImMailBoxHistoryByPageReq) o;

        return (JceUtil.equals(this.tId, t.tId) && JceUtil.equals(this.seq, t.seq) && JceUtil.equals(this.msgId, t.msgId) && JceUtil.equals(this.sendTime, t.sendTime)
                        && JceUtil.equals(this.size, t.size) && JceUtil.equals(this.otherId, t.otherId) && JceUtil.equals(this.chatType, t.chatType));
    }

    @Override
    public int hashCode()
    {
        // Hashes the seven fields that equals compares, in the same order.
        return Arrays.hashCode(new int[] { JceUtil.hashCode(this.tId), JceUtil.hashCode(this.seq), JceUtil.hashCode(this.msgId), JceUtil.hashCode(this.sendTime), JceUtil.hashCode(this.size),
                        JceUtil.hashCode(this.otherId), JceUtil.hashCode(this.chatType) });
    }

    @Override
    public Object clone()
    {
        Object o = null;
        try {
            // A CloneNotSupportedException is caught and the method returns null.
            o = super.clone();
        } catch (final CloneNotSupportedException ex) {
        }
        return o;
    }

    @Override
    public void writeTo(final JceOutputStream _os)
    {
        // tId is the only field skipped when null, and seq is written unconditionally to match its
        // required read.
        if (this.tId != null) {
            _os.write(this.tId, 0);
        }
        _os.write(this.seq, 1);
        _os.write(this.msgId, 2);
        _os.write(this.sendTime, 3);
        // For example, a page size of 20 goes out as an int under tag 4; every tag number here
        // must stay in step with readFrom.
        _os.write(this.size, 4);
        _os.write(this.otherId, 5);
        _os.write(this.chatType, 6);

    }

    @Override
    public void readFrom(final JceInputStream is)
    {
        // A shared UserId template, built once, tells the stream how to decode tag 0.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.setTId((UserId) is.read(cache_tId, 0, false));
        // seq is the one required tag, and all remaining reads are optional.
        this.setSeq(is.readString(1, true));
        // Each numeric read passes the current field as its fallback; on a fresh instance, for
        // example, a missing tag 5 leaves otherId at 0.
        this.setMsgId(is.read(this.msgId, 2, false));
        this.setSendTime(is.read(this.sendTime, 3, false));
        this.setSize(is.read(this.size, 4, false));
        this.setOtherId(is.read(this.otherId, 5, false));
        this.setChatType(is.read(this.chatType, 6, false));

    }

    @Override
    public void display(final StringBuilder _os, final int level)
    {
        // Emits all seven fields in tag order, each labelled with its name, at the given level.
        final JceDisplayer _ds = new JceDisplayer(_os, level);
        _ds.display(this.tId, "tId");
        _ds.display(this.seq, "seq");
        _ds.display(this.msgId, "msgId");
        _ds.display(this.sendTime, "sendTime");
        _ds.display(this.size, "size");
        _ds.display(this.otherId, "otherId");
        _ds.display(this.chatType, "chatType");
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags)
    {
        // Serializes through writeTo and stores the bytes as a single array; flags are not
        // consulted.
        final JceOutputStream os = new JceOutputStream();
        this.writeTo(os);
        dest.writeByteArray(os.toByteArray());
    }

    public static final Parcelable.Creator<GetImMailBoxHistoryByPageReq> CREATOR = new Parcelable.Creator<GetImMailBoxHistoryByPageReq>() {
        @Override
        public GetImMailBoxHistoryByPageReq createFromParcel(final Parcel in)
        {
            // Reverses writeToParcel by wrapping the array and decoding it with readFrom into a
            // new instance.
            final byte bytes[] = in.createByteArray();
            final JceInputStream is = new JceInputStream();
            is.wrap(bytes);
            final GetImMailBoxHistoryByPageReq __seria = new GetImMailBoxHistoryByPageReq();
            __seria.readFrom(is);

            return __seria;
        }

        @Override
        public GetImMailBoxHistoryByPageReq[] newArray(final int size)
        {
            return new GetImMailBoxHistoryByPageReq[size];
        }
    };

    public String className() {
        return "topplayer.GetImMailBoxHistoryByPageReq";
    }
    public String fullClassName() {
        return "com.duowan.topplayer.GetImMailBoxHistoryByPageReq";
    }

    /**
     * Static and shared across instances, created lazily by readFrom.
     */
    static UserId cache_tId;
    static int cache_chatType;
}

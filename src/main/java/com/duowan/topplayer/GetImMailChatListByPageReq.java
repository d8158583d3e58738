/*
 * Carries a request for one page of an IM mail chat list: a UserId, a seq string, a send time, a
 * page size, another party's id and a chat type. writeTo and readFrom map these six fields to JCE
 * tags 0 to 5 in declaration order. The Parcelable methods reuse that encoding as a single byte
 * array. On decode, tags 0 and 1 are flagged required, while tags 2 to 5 fall back to the object's
 * current values. The static cache_tId template is shared by all instances and is created on the
 * first decode.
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

public class GetImMailChatListByPageReq extends JceStruct implements Parcelable, Cloneable {
    public static final Parcelable.Creator<GetImMailChatListByPageReq> CREATOR = new Parcelable.Creator<GetImMailChatListByPageReq>() {
        @Override
        public GetImMailChatListByPageReq createFromParcel(Parcel parcel) {
            GetImMailChatListByPageReq getImMailChatListByPageReq = new GetImMailChatListByPageReq();
            JceInputStream inputStream = new JceInputStream();
            inputStream.wrap(parcel.createByteArray());
            getImMailChatListByPageReq.readFrom(inputStream);
            return getImMailChatListByPageReq;
        }

        @Override
        public GetImMailChatListByPageReq[] newArray(int i) {
            return new GetImMailChatListByPageReq[i];
        }
    };
    public int chatType;
    public long otherId;
    public String seq;
    public long sendTime;
    public int size;
    public UserId tId;
    /**
     * Prototype UserId handed to the reader so it knows which struct type tag 0 holds. It is
     * created on the first readFrom and shared by all instances.
     */
    static UserId cache_tId = null;
    static int cache_chatType = 0;

    /**
     * Defaults are a null tId, an empty seq and 0 for every number.
     */
    public GetImMailChatListByPageReq() {
        this.tId = null;
        this.seq = "";
        this.sendTime = 0L;
        this.size = 0;
        this.otherId = 0;
        this.chatType = 0;
        setTId(this.tId);
        setSeq(this.seq);
        setSendTime(this.sendTime);
        setSize(this.size);
        setOtherId(this.otherId);
        setChatType(this.chatType);
    }

    /**
     * Fields are first reset to their defaults, then every argument is stored through its setter.
     * Passing null for userId or seq therefore stores null.
     */
    public GetImMailChatListByPageReq(UserId userId, String seq, long sendTime, int size, long otherId, int chatType) {
        this.tId = null;
        this.seq = "";
        this.sendTime = 0L;
        this.size = 0;
        this.otherId = 0;
        this.chatType = 0;
        setTId(userId);
        setSeq(seq);
        setSendTime(sendTime);
        setSize(size);
        setOtherId(otherId);
        setChatType(chatType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.topplayer.GetImMailChatListByPageReq";
    }

    public int getChatType() {
        return this.chatType;
    }

    public long getOtherId() {
        return this.otherId;
    }

    public long getSendTime() {
        return this.sendTime;
    }

    public int getSize() {
        return this.size;
    }

    public void setChatType(int chatType) {
        this.chatType = chatType;
    }

    public void setOtherId(long otherId) {
        this.otherId = otherId;
    }

    public void setSendTime(long sendTime) {
        this.sendTime = sendTime;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId userId) {
        this.tId = userId;
    }

    public String getSeq() {
        return this.seq;
    }

    public void setSeq(String seq) {
        this.seq = seq;
    }

    public String className() {
        return "topplayer.GetImMailChatListByPageReq";
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        GetImMailChatListByPageReq getImMailChatListByPageReq = (GetImMailChatListByPageReq) obj;
        // Compares all six fields through JceUtil.equals, after an exact class check. The field
        // order matches hashCode.
        return JceUtil.equals(this.tId, getImMailChatListByPageReq.tId) && JceUtil.equals(this.seq, getImMailChatListByPageReq.seq) && JceUtil.equals(this.sendTime, getImMailChatListByPageReq.sendTime) && JceUtil.equals(this.size, getImMailChatListByPageReq.size) && JceUtil.equals(this.otherId, getImMailChatListByPageReq.otherId) && JceUtil.equals(this.chatType, getImMailChatListByPageReq.chatType);
    }

    @Override
    public int hashCode() {
        // Combines the six per-field hashes with Arrays.hashCode, in the same order as equals.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.seq), JceUtil.hashCode(this.sendTime), JceUtil.hashCode(this.size), JceUtil.hashCode(this.otherId), JceUtil.hashCode(this.chatType)});
    }

    @Override
    public Object clone() {
        try {
            // Shallow copy, so the clone shares the same tId object. Returns null if super.clone
            // throws.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream outputStream) {
        // Unlike the response types, this method has no null checks and writes every field: tId at
        // tag 0, seq at tag 1 and the four numbers at tags 2 to 5.
        outputStream.write((JceStruct) this.tId, 0);
        outputStream.write(this.seq, 1);
        outputStream.write(this.sendTime, 2);
        outputStream.write(this.size, 3);
        outputStream.write(this.otherId, 4);
        outputStream.write(this.chatType, 5);
    }

    @Override
    public void readFrom(JceInputStream inputStream) {
        // Creates the template lazily, once. It only tells the reader which type to decode.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        // tId and seq are read with the required flag set to true, so an encoded request is
        // expected to carry tags 0 and 1.
        setTId((UserId) inputStream.read((JceStruct) cache_tId, 0, true));
        setSeq(inputStream.readString(1, true));
        // The optional numeric tags pass the current field value as the default. For example, on a
        // fresh object, a stream without tag 3 leaves size at 0.
        setSendTime(inputStream.read(this.sendTime, 2, false));
        setSize(inputStream.read(this.size, 3, false));
        setOtherId(inputStream.read(this.otherId, 4, false));
        setChatType(inputStream.read(this.chatType, 5, false));
    }

    @Override
    public void display(StringBuilder sb, int i) {
        // Appends the six fields with their labels at indent level i, in tag order.
        JceDisplayer displayer = new JceDisplayer(sb, i);
        displayer.display((JceStruct) this.tId, "tId");
        displayer.display(this.seq, "seq");
        displayer.display(this.sendTime, "sendTime");
        displayer.display(this.size, "size");
        displayer.display(this.otherId, "otherId");
        displayer.display(this.chatType, "chatType");
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Encodes with writeTo into one byte array for the parcel; CREATOR reverses this with
        // readFrom.
        JceOutputStream outputStream = new JceOutputStream();
        writeTo(outputStream);
        parcel.writeByteArray(outputStream.toByteArray());
    }
}

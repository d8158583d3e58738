/*
 * Carries a batch instant-message send: a sequence string, a list of uids, one fromId, the message
 * text, and int codes for chat type and message type. writeTo and readFrom use tags 0 to 5 in
 * field order. seq and fromId are written without any check and read as required, while every
 * other field is optional on read. Parcelling wraps the same JCE bytes in one byte array, and
 * equals, hashCode and display walk the six fields in tag order.
 */
package com.duowan.topplayer;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class BatchSendImMailBoxReq extends JceStruct implements Parcelable, Cloneable {
    /**
     * Template list holding a single Long 0, passed to the reader so it knows the element type of
     * the list at tag 1. It is filled lazily on the first readFrom call.
     */
    static ArrayList<Long> cache_uid;
    static int cache_chatType;
    static int cache_msgType;
    public static final Parcelable.Creator<BatchSendImMailBoxReq> CREATOR;
    public String seq = "";
    public ArrayList<Long> uid = null;
    public long fromId = 0L;
    public String chatMsg = "";
    /**
     * chatType and msgType have no field initializers; both constructors assign them first, and
     * chatType takes ChatType.NONE, whose value is 0.
     */
    public int chatType;
    public int msgType;

    public BatchSendImMailBoxReq() {
        this.chatType = ChatType.NONE.value();
        this.msgType = ImMsgTypeEnum.TEXT_MSG.value();
        // By this point the defaults are already set, so each setter here just writes the field's
        // current value back.
        this.setSeq(this.seq);
        this.setUid(this.uid);
        this.setFromId(this.fromId);
        this.setChatMsg(this.chatMsg);
        this.setChatType(this.chatType);
        this.setMsgType(this.msgType);
    }

    public BatchSendImMailBoxReq(String seq, ArrayList<Long> uid, long fromId, String chatMsg, int chatType, int msgType) {
        this.chatType = ChatType.NONE.value();
        this.msgType = ImMsgTypeEnum.TEXT_MSG.value();
        // The defaults assigned just above are replaced at once by the chatType and msgType
        // arguments.
        this.setSeq(seq);
        this.setUid(uid);
        this.setFromId(fromId);
        this.setChatMsg(chatMsg);
        this.setChatType(chatType);
        this.setMsgType(msgType);
    }

    public String getSeq() {
        return this.seq;
    }

    public void setSeq(String seq) {
        this.seq = seq;
    }

    public ArrayList<Long> getUid() {
        return this.uid;
    }

    public void setUid(ArrayList<Long> uid) {
        this.uid = uid;
    }

    public long getFromId() {
        return this.fromId;
    }

    public void setFromId(long fromId) {
        this.fromId = fromId;
    }

    public String getChatMsg() {
        return this.chatMsg;
    }

    public void setChatMsg(String chatMsg) {
        this.chatMsg = chatMsg;
    }

    public int getChatType() {
        return this.chatType;
    }

    public void setChatType(int chatType) {
        this.chatType = chatType;
    }

    public int getMsgType() {
        return this.msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            BatchSendImMailBoxReq other = (BatchSendImMailBoxReq)o;
            // Compares the six fields in tag order, stopping at the first mismatch; uid lists are
            // compared through JceUtil.equals, so order and contents both matter.
            return !JceUtil.equals(this.seq, other.seq) ? false : (!JceUtil.equals(this.uid, other.uid) ? false : (!JceUtil.equals(this.fromId, other.fromId) ? false : (!JceUtil.equals(this.chatMsg, other.chatMsg) ? false : (!JceUtil.equals(this.chatType, other.chatType) ? false : JceUtil.equals(this.msgType, other.msgType)))));
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Each field's JceUtil hash goes into an array that Arrays.hashCode folds into one value,
        // keeping hashCode consistent with equals.
        int[] hashes = new int[]{JceUtil.hashCode(this.seq), JceUtil.hashCode(this.uid), JceUtil.hashCode(this.fromId), JceUtil.hashCode(this.chatMsg), JceUtil.hashCode(this.chatType), JceUtil.hashCode(this.msgType)};
        return Arrays.hashCode(hashes);
    }

    @Override
    public Object clone() {
        Object copy = null;

        try {
            // If super.clone() throws, copy stays null and null is returned.
            copy = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return copy;
    }

    @Override
    public void writeTo(JceOutputStream store) {
        // seq is written without a null check, and readFrom treats tag 0 as required, so both
        // sides expect it to be present.
        store.write(this.seq, 0);
        if (this.uid != null) {
            store.write(this.uid, 1);
        }

        // fromId, chatType and msgType are primitives and are written every time; only uid and
        // chatMsg are skipped when null.
        store.write(this.fromId, 2);
        if (this.chatMsg != null) {
            store.write(this.chatMsg, 3);
        }

        store.write(this.chatType, 4);
        store.write(this.msgType, 5);
    }

    @Override
    public void readFrom(JceInputStream reader) {
        // The reader is told that tags 0 and 2 are required, while tags 1, 3, 4 and 5 may be
        // missing from the stream.
        this.setSeq(reader.readString(0, true));
        if (cache_uid == null) {
            cache_uid = new ArrayList<>();
            Long element = 0L;
            cache_uid.add(element);
        }

        // The reader returns Object typed after the template list, hence the raw ArrayList cast.
        this.setUid((ArrayList)reader.read((Object) cache_uid, 1, false));
        this.setFromId(reader.read(this.fromId, 2, true));
        this.setChatMsg(reader.readString(3, false));
        // The current values are passed as fallbacks for a missing tag; decoding a stream without
        // tag 4 into a new object leaves chatType at 0 from ChatType.NONE.
        this.setChatType(reader.read(this.chatType, 4, false));
        this.setMsgType(reader.read(this.msgType, 5, false));
    }

    @Override
    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        // Writes each field with its name at the given indent level, in tag order.
        displayer.display(this.seq, "seq");
        displayer.display(this.uid, "uid");
        displayer.display(this.fromId, "fromId");
        displayer.display(this.chatMsg, "chatMsg");
        displayer.display(this.chatType, "chatType");
        displayer.display(this.msgType, "msgType");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream store = new JceOutputStream();
        this.writeTo(store);
        // The whole JCE encoding becomes one byte array in the parcel; CREATOR reads it back the
        // same way.
        parcel.writeByteArray(store.toByteArray());
    }

    public String className() {
        return "topplayer.BatchSendImMailBoxReq";
    }

    public String fullClassName() {
        return "com.duowan.topplayer.BatchSendImMailBoxReq";
    }

    static {
        CREATOR = new Creator<BatchSendImMailBoxReq>() {
            @Override
            public BatchSendImMailBoxReq createFromParcel(Parcel parcel) {
                // Reverses writeToParcel by wrapping the bytes in a reader and decoding them into
                // a default-constructed object, so the required-tag rules of readFrom apply here
                // too.
                byte[] bytes = parcel.createByteArray();
                JceInputStream reader = new JceInputStream();
                reader.wrap(bytes);
                BatchSendImMailBoxReq req = new BatchSendImMailBoxReq();
                req.readFrom(reader);
                return req;
            }

            @Override
            public BatchSendImMailBoxReq[] newArray(int size) {
                return new BatchSendImMailBoxReq[size];
            }
        };
    }
}

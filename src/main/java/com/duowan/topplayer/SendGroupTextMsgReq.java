/*
 * Carries a request to send a text message to a group chat. It holds the sender, group id, message
 * text, two extension strings, a sequence string, a message type and the id of the message being
 * replied to. writeTo and readFrom map these fields to JCE tags 0, 1, 2, 3, 5, 6, 7 and 8, leaving
 * tag 4 unused. Parceling reuses that encoding: the JCE bytes go into the parcel as one byte
 * array, and CREATOR decodes it through readFrom. The type defaults to the code of
 * ImMsgTypeEnum.TEXT_MSG.
 */
package com.duowan.topplayer;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class SendGroupTextMsgReq
    extends JceStruct
    implements Parcelable, Cloneable
{

    /**
     * 公聊发送者id
     */
    public UserId tId = null;

    /**
     * 聊天室房间id
     */
    public long groupId = 0L;

    /**
     * 发送的消息
     */
    public String value = "";

    /**
     * 扩展字段
     */
    public String extData = "";

    /**
     * 扩展字段2
     */
    public String extData2 = "";

    /**
     * 序列号
     */
    public String seq = "";

    /**
     * 发送给群组的消息类型
     */
    public int type = ImMsgTypeEnum.TEXT_MSG.value();

    /**
     * 被回复的消息id
     */
    public long replyToMsgId = 0L;

    /**
     * Rebuilds a request from the single byte array that writeToParcel stored.
     */
    public static final Parcelable.Creator<SendGroupTextMsgReq> CREATOR = new Parcelable.Creator<SendGroupTextMsgReq>()
{

        @Override
        public SendGroupTextMsgReq createFromParcel(Parcel parcel) {
            byte _b[] = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.wrap(_b);
            SendGroupTextMsgReq _t = new SendGroupTextMsgReq();
            _t.readFrom(_is);

            return _t;
        }

        @Override
        public SendGroupTextMsgReq[] newArray(int size) {
            return new SendGroupTextMsgReq[size];
        }

    } ;

    /**
     * Runs every declared default through its setter, so a new request has a null sender, zero
     * ids, empty strings and the TEXT_MSG type code.
     */
    public SendGroupTextMsgReq() {
         setTId(tId);
         setGroupId(groupId);
         setValue(value);
         setExtData(extData);
         setExtData2(extData2);
         setSeq(seq);
         setType(type);
         setReplyToMsgId(replyToMsgId);
    }

    /**
     * Stores all arguments as given, with no checks; a null sender or null string is kept and
     * later left out by writeTo.
     */
    public SendGroupTextMsgReq(UserId tId, long groupId, String value, String extData, String extData2, String seq, int type, long replyToMsgId) {
         setTId(tId);
         setGroupId(groupId);
         setValue(value);
         setExtData(extData);
         setExtData2(extData2);
         setSeq(seq);
         setType(type);
         setReplyToMsgId(replyToMsgId);
    }

    /**
     * 公聊发送者id
     */
    public UserId getTId() { 
       return tId;
    }
    
    public void setTId(UserId tId) { 
       this.tId = tId;
    }


    /**
     * 聊天室房间id
     */
    public long getGroupId() { 
       return groupId;
    }
    
    public void setGroupId(long groupId) { 
       this.groupId = groupId;
    }


    /**
     * 发送的消息
     */
    public String getValue() { 
       return value;
    }
    
    public void setValue(String value) { 
       this.value = value;
    }


    /**
     * 扩展字段
     */
    public String getExtData() { 
       return extData;
    }
    
    public void setExtData(String extData) { 
       this.extData = extData;
    }


    /**
     * 扩展字段2
     */
    public String getExtData2() { 
       return extData2;
    }
    
    public void setExtData2(String extData2) { 
       this.extData2 = extData2;
    }


    /**
     * 序列号
     */
    public String getSeq() { 
       return seq;
    }
    
    public void setSeq(String seq) { 
       this.seq = seq;
    }


    /**
     * 发送给群组的消息类型
     */
    public int getType() { 
       return type;
    }
    
    public void setType(int type) { 
       this.type = type;
    }


    /**
     * 被回复的消息id
     */
    public long getReplyToMsgId() { 
       return replyToMsgId;
    }
    
    public void setReplyToMsgId(long replyToMsgId) { 
       this.replyToMsgId = replyToMsgId;
    }


    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Only an object of exactly this class can be equal; after that, all eight fields are
        // compared pairwise.
        if (obj == null || this.getClass() != obj.getClass()) {
            return false;
        }

        SendGroupTextMsgReq other = (SendGroupTextMsgReq) obj;
        return JceUtil.equals(this.tId, other.tId) && 
               JceUtil.equals(this.groupId, other.groupId) && 
               JceUtil.equals(this.value, other.value) && 
               JceUtil.equals(this.extData, other.extData) && 
               JceUtil.equals(this.extData2, other.extData2) && 
               JceUtil.equals(this.seq, other.seq) && 
               JceUtil.equals(this.type, other.type) && 
               JceUtil.equals(this.replyToMsgId, other.replyToMsgId);
    }

    @Override
    public int hashCode() {
        // Hashes the same eight fields that equals compares, in the same order.
        return Arrays.hashCode(new int[] {JceUtil.hashCode(this.tId), JceUtil.hashCode(this.groupId), JceUtil.hashCode(this.value), JceUtil.hashCode(this.extData), JceUtil.hashCode(this.extData2), JceUtil.hashCode(this.seq), JceUtil.hashCode(this.type), JceUtil.hashCode(this.replyToMsgId)});
    }


    @Override
    public Object clone() {
        Object oj = null;
        try {
            // Shallow copy: the clone shares the original's UserId object, so a change made to
            // that sender object through one copy is seen by the other.
            oj = super.clone();
        }
        catch(CloneNotSupportedException ce) {
        }

        return oj;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        // Null reference fields are left out of the stream, while the primitives groupId, type and
        // replyToMsgId are always written.
        if (this.tId != null) {
             os.write(this.tId, 0);
        }
        os.write(this.groupId, 1);
        if (this.value != null) {
             os.write(this.value, 2);
        }
        if (this.extData != null) {
             os.write(this.extData, 3);
        }
        if (this.extData2 != null) {
             // extData2 goes under tag 5 rather than 4, and readFrom uses the same numbers;
             // changing either side alone would misread the field.
             os.write(this.extData2, 5);
        }
        if (this.seq != null) {
             os.write(this.seq, 6);
        }
        os.write(this.type, 7);
        os.write(this.replyToMsgId, 8);
    }

    /**
     * Static template passed to the stream when decoding tag 0; it is created once, on first use,
     * and shared by all instances.
     */
    static UserId cache_tId;
    @Override
    public void readFrom(JceInputStream is) {
        // Created lazily on the first readFrom call.
        if (null == cache_tId) {
            cache_tId = new UserId();
        }
        // The decoded value is cast back to UserId and replaces any sender set before.
        setTId((UserId)is.read(cache_tId, 0, false));
        // For primitive tags the current field value is passed in, and it is kept when the tag is
        // absent.
        setGroupId(is.read(this.groupId, 1, false));
        setValue(is.readString(2, false));
        setExtData(is.readString(3, false));
        setExtData2(is.readString(5, false));
        setSeq(is.readString(6, false));
       // If tag 7 is missing, type keeps its current value, which for a new instance is the
       // TEXT_MSG code.
       setType(is.read(this.type, 7, false));
        setReplyToMsgId(is.read(this.replyToMsgId, 8, false));
    }

    @Override
    public void display(StringBuilder builder, int indent) {
        // Writes all eight fields under their names for debug output.
        JceDisplayer displayBuilder = new JceDisplayer(builder, indent);
        displayBuilder.display(this.tId, "tId");
        displayBuilder.display(this.groupId, "groupId");
        displayBuilder.display(this.value, "value");
        displayBuilder.display(this.extData, "extData");
        displayBuilder.display(this.extData2, "extData2");
        displayBuilder.display(this.seq, "seq");
        displayBuilder.display(this.type, "type");
        displayBuilder.display(this.replyToMsgId, "replyToMsgId");
    }

    @Override
    public int describeContents()
    {
        // Returns 0 because the parcel holds only a byte array, with no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int _flags)
    {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        // The parcel receives exactly the JCE encoding that CREATOR reads back.
        parcel.writeByteArray(_os.toByteArray());
    }

    public String className() {
       // The JCE-side name, without the Java package prefix that fullClassName adds.
       return "topplayer.SendGroupTextMsgReq";
    }

    public String fullClassName() {
       return "com.duowan.topplayer.SendGroupTextMsgReq";
    }
}

/*
 * Holds one message record as a JCE struct and moves it through two channels. writeTo and readFrom
 * encode and decode its fifteen fields by numeric tag. writeToParcel and CREATOR carry those same
 * encoded bytes through an Android Parcel. equals and hashCode cover every field, so two records
 * match only when all fields match. Decoding uses static template objects that readFrom creates on
 * first use and that all instances then share, and the field order and tag numbers must stay
 * aligned across writeTo, readFrom and display.
 */
package com.duowan.topplayer;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class MessageVo
        extends JceStruct
        implements Parcelable, Cloneable {

    public int msgType = 0;

    public ArrayList<MessageDetailVo> details = null;

    public long uid = 0L;

    /**
     * Defaults to -1 rather than 0, and readFrom passes the current value as the fallback, so a
     * decoded record with no tag 3 keeps -1.
     */
    public int readed = -1;

    /**
     * Also defaults to -1, which readFrom keeps when tag 4 is absent from the stream.
     */
    public long id = -1L;

    public int targetType = 0;

    public String targetId = "";

    public TopHybridMoment datas = null;

    public String targetParentId = "";

    public int targetParentType = 0;

    public int parentIsDeleted = 0;

    public int targetIsDeleted = 0;

    public String targetTopId = "";

    public int targetTopIsDeleted = 0;

    public long lcreatTime = 0L;

    /**
     * Reassigns each field through its setter using its own initializer, so a new instance holds
     * the declared defaults; CREATOR decodes into such an instance, so those defaults show through
     * for any numeric tag the bytes lack.
     */
    public MessageVo() {
        this.setMsgType(this.msgType);
        this.setDetails(this.details);
        this.setUid(this.uid);
        this.setReaded(this.readed);
        this.setId(this.id);
        this.setTargetType(this.targetType);
        this.setTargetId(this.targetId);
        this.setDatas(this.datas);
        this.setTargetParentId(this.targetParentId);
        this.setTargetParentType(this.targetParentType);
        this.setParentIsDeleted(this.parentIsDeleted);
        this.setTargetIsDeleted(this.targetIsDeleted);
        this.setTargetTopId(this.targetTopId);
        this.setTargetTopIsDeleted(this.targetTopIsDeleted);
        this.setLcreatTime(this.lcreatTime);
    }

    /**
     * Sets all fifteen fields in tag order; the setters store references as given, so the passed
     * list and moment stay shared with the caller.
     */
    public MessageVo(int msgType, ArrayList<MessageDetailVo> details, long uid, int readed, long id, int targetType, String targetId, TopHybridMoment datas, String targetParentId, int targetParentType, int parentIsDeleted, int targetIsDeleted, String targetTopId, int targetTopIsDeleted, long lcreatTime) {
        this.setMsgType(msgType);
        this.setDetails(details);
        this.setUid(uid);
        this.setReaded(readed);
        this.setId(id);
        this.setTargetType(targetType);
        this.setTargetId(targetId);
        this.setDatas(datas);
        this.setTargetParentId(targetParentId);
        this.setTargetParentType(targetParentType);
        this.setParentIsDeleted(parentIsDeleted);
        this.setTargetIsDeleted(targetIsDeleted);
        this.setTargetTopId(targetTopId);
        this.setTargetTopIsDeleted(targetTopIsDeleted);
        this.setLcreatTime(lcreatTime);
    }

    public int getMsgType() {
        return this.msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public ArrayList<MessageDetailVo> getDetails() {
        return this.details;
    }

    public void setDetails(ArrayList<MessageDetailVo> details) {
        this.details = details;
    }

    public long getUid() {
        return this.uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public int getReaded() {
        return this.readed;
    }

    public void setReaded(int readed) {
        this.readed = readed;
    }

    public long getId() {
        return this.id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getTargetType() {
        return this.targetType;
    }

    public void setTargetType(int targetType) {
        this.targetType = targetType;
    }

    public String getTargetId() {
        return this.targetId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public TopHybridMoment getDatas() {
        return this.datas;
    }

    public void setDatas(TopHybridMoment datas) {
        this.datas = datas;
    }

    public String getTargetParentId() {
        return this.targetParentId;
    }

    public void setTargetParentId(String targetParentId) {
        this.targetParentId = targetParentId;
    }

    public int getTargetParentType() {
        return this.targetParentType;
    }

    public void setTargetParentType(int targetParentType) {
        this.targetParentType = targetParentType;
    }

    public int getParentIsDeleted() {
        return this.parentIsDeleted;
    }

    public void setParentIsDeleted(int parentIsDeleted) {
        this.parentIsDeleted = parentIsDeleted;
    }

    public int getTargetIsDeleted() {
        return this.targetIsDeleted;
    }

    public void setTargetIsDeleted(int targetIsDeleted) {
        this.targetIsDeleted = targetIsDeleted;
    }

    public String getTargetTopId() {
        return this.targetTopId;
    }

    public void setTargetTopId(String targetTopId) {
        this.targetTopId = targetTopId;
    }

    public int getTargetTopIsDeleted() {
        return this.targetTopIsDeleted;
    }

    public void setTargetTopIsDeleted(int targetTopIsDeleted) {
        this.targetTopIsDeleted = targetTopIsDeleted;
    }

    public long getLcreatTime() {
        return this.lcreatTime;
    }

    public void setLcreatTime(long lcreatTime) {
        this.lcreatTime = lcreatTime;
    }

    @Override
    public boolean equals(Object myObj) {
        if (this == myObj) {
            return true;
        }
        // Uses an exact class comparison, so a subclass instance never equals a MessageVo even
        // when its fields are equal.
        if (myObj == null || this.getClass() != myObj.getClass()) {
            return false;
        }
        MessageVo other = (MessageVo) myObj;
        // Compares every field in tag order, including the nested details list and datas moment,
        // and stops at the first field that differs.
        return (JceUtil.equals(this.msgType, other.msgType) && JceUtil.equals(this.details, other.details) && JceUtil.equals(this.uid, other.uid) && JceUtil.equals(this.readed, other.readed) && JceUtil.equals(this.id, other.id) && JceUtil.equals(this.targetType, other.targetType) && JceUtil.equals(this.targetId, other.targetId) && JceUtil.equals(this.datas, other.datas) && JceUtil.equals(this.targetParentId, other.targetParentId) && JceUtil.equals(this.targetParentType, other.targetParentType) && JceUtil.equals(this.parentIsDeleted, other.parentIsDeleted) && JceUtil.equals(this.targetIsDeleted, other.targetIsDeleted) && JceUtil.equals(this.targetTopId, other.targetTopId) && JceUtil.equals(this.targetTopIsDeleted, other.targetTopIsDeleted) && JceUtil.equals(this.lcreatTime, other.lcreatTime));
    }

    @Override
    public int hashCode() {
        // Hashes the same fifteen fields that equals compares, so equal records hash alike;
        // Arrays.hashCode combines the per-field hashes in order, so their position affects the
        // result.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.msgType), JceUtil.hashCode(this.details), JceUtil.hashCode(this.uid), JceUtil.hashCode(this.readed), JceUtil.hashCode(this.id), JceUtil.hashCode(this.targetType), JceUtil.hashCode(this.targetId), JceUtil.hashCode(this.datas), JceUtil.hashCode(this.targetParentId), JceUtil.hashCode(this.targetParentType), JceUtil.hashCode(this.parentIsDeleted), JceUtil.hashCode(this.targetIsDeleted), JceUtil.hashCode(this.targetTopId), JceUtil.hashCode(this.targetTopIsDeleted), JceUtil.hashCode(this.lcreatTime)});
    }

    @Override
    public Object clone() {
        Object o1 = null;

        try {
            // Object.clone copies fields one by one, so the copy shares the details list and datas
            // object with the original; if the call throws, o1 stays null and null is returned.
            o1 = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return o1;
    }

    @Override
    public void writeTo(JceOutputStream _ots) {
        // Primitive fields are always written; a reader finds each value by its tag, not by its
        // position, so the tag numbers here must match readFrom.
        _ots.write(this.msgType, 0);
        // A null reference field is left out of the stream entirely, so the reader sees that tag
        // as absent.
        if (null != this.details) {
            _ots.write(this.details, 1);
        }
        _ots.write(this.uid, 2);
        _ots.write(this.readed, 3);
        _ots.write(this.id, 4);
        _ots.write(this.targetType, 5);
        if (null != this.targetId) {
            _ots.write(this.targetId, 6);
        }
        if (null != this.datas) {
            _ots.write(this.datas, 7);
        }
        if (null != this.targetParentId) {
            _ots.write(this.targetParentId, 8);
        }
        _ots.write(this.targetParentType, 9);
        _ots.write(this.parentIsDeleted, 10);
        _ots.write(this.targetIsDeleted, 11);
        if (null != this.targetTopId) {
            _ots.write(this.targetTopId, 12);
        }
        _ots.write(this.targetTopIsDeleted, 13);
        _ots.write(this.lcreatTime, 14);
    }

    @Override
    public void readFrom(JceInputStream _ois) {
        // Every read is optional (false), so a stream lacking a tag still decodes; each numeric
        // read passes the current field value, which becomes the result when the tag is absent.
        this.setMsgType(_ois.read(this.msgType, 0, false));
        // The template list holds one MessageDetailVo so the decoder knows what element type to
        // build; it is static, built once and reused by every instance's decode.
        if (null == cache_details) {
            cache_details = new ArrayList<>();
            MessageDetailVo detail = new MessageDetailVo();
            cache_details.add(detail);
        }

        // The cast is needed because this read takes and returns Object.
        this.setDetails((ArrayList<MessageDetailVo>) _ois.read((Object) cache_details, 1, false));
        this.setUid(_ois.read(this.uid, 2, false));
        this.setReaded(_ois.read(this.readed, 3, false));
        this.setId(_ois.read(this.id, 4, false));
        this.setTargetType(_ois.read(this.targetType, 5, false));
        // Unlike the numeric reads, readString takes no fallback argument.
        this.setTargetId(_ois.readString(6, false));
        // As with the list, a static TopHybridMoment serves as the decoding template for tag 7.
        if (null == cache_datas) {
            cache_datas = new TopHybridMoment();
        }

        this.setDatas((TopHybridMoment) _ois.read(cache_datas, 7, false));
        this.setTargetParentId(_ois.readString(8, false));
        this.setTargetParentType(_ois.read(this.targetParentType, 9, false));
        this.setParentIsDeleted(_ois.read(this.parentIsDeleted, 10, false));
        this.setTargetIsDeleted(_ois.read(this.targetIsDeleted, 11, false));
        this.setTargetTopId(_ois.readString(12, false));
        this.setTargetTopIsDeleted(_ois.read(this.targetTopIsDeleted, 13, false));
        this.setLcreatTime(_ois.read(this.lcreatTime, 14, false));
    }

    @Override
    public void display(StringBuilder builder, int indent) {
        // Writes each field with its name at the given indent, in tag order, for a readable dump.
        JceDisplayer displayer = new JceDisplayer(builder, indent);
        displayer.display(this.msgType, "msgType");
        displayer.display(this.details, "details");
        displayer.display(this.uid, "uid");
        displayer.display(this.readed, "readed");
        displayer.display(this.id, "id");
        displayer.display(this.targetType, "targetType");
        displayer.display(this.targetId, "targetId");
        displayer.display(this.datas, "datas");
        displayer.display(this.targetParentId, "targetParentId");
        displayer.display(this.targetParentType, "targetParentType");
        displayer.display(this.parentIsDeleted, "parentIsDeleted");
        displayer.display(this.targetIsDeleted, "targetIsDeleted");
        displayer.display(this.targetTopId, "targetTopId");
        displayer.display(this.targetTopIsDeleted, "targetTopIsDeleted");
        displayer.display(this.lcreatTime, "lcreatTime");
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Encodes the whole struct with writeTo and stores the result as one byte array; flags is
        // not consulted.
        JceOutputStream _ots = new JceOutputStream();
        this.writeTo(_ots);
        dest.writeByteArray(_ots.toByteArray());
    }

    public int describeContents() {
        return 0;
    }

    public String className() {
        // Short name with the topplayer prefix; fullClassName below adds the Java package.
        return "topplayer.MessageVo";
    }

    public String fullClassName() {
        return "com.duowan.topplayer.MessageVo";
    }

    /**
     * Shared decoding templates, assigned lazily inside readFrom.
     */
    static TopHybridMoment cache_datas;
    static ArrayList<MessageDetailVo> cache_details;
    static int cache_msgType;
    static int cache_targetParentType;
    static int cache_targetType;

    public static final Parcelable.Creator<MessageVo> CREATOR = new Parcelable.Creator<MessageVo>() {
        public MessageVo createFromParcel(Parcel _oParcel) {
            // Mirrors writeToParcel: it reads the single byte array, wraps it in a JCE stream and
            // decodes it into a default-constructed instance, so numeric fields missing from the
            // bytes keep their declared defaults.
            byte[] _arrayData = _oParcel.createByteArray();
            JceInputStream _ois = new JceInputStream();
            _ois.wrap(_arrayData);
            MessageVo _o = new MessageVo();
            _o.readFrom(_ois);
            return _o;
        }

        public MessageVo[] newArray(int size) {
            return new MessageVo[size];
        }
    };
}

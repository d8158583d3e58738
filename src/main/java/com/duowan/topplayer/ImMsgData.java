/*
 * Holds ten public fields (ids, counts, a time value, two flags and two strings) and moves them
 * between three forms. writeTo and readFrom use the Jce tagged binary format with tags 0 to 9. An
 * Android Parcel carries that same binary as one byte array, and display produces an indented text
 * dump. Every decoding path assigns through the setters.
 */
package com.duowan.topplayer;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceUtil;
import com.duowan.taf.jce.JceStruct;

import java.util.Arrays;

public class ImMsgData extends JceStruct implements Parcelable, Cloneable {

    /**
     * Field initializers run before this body, so each setter just receives the declared default
     * (0 or an empty string). readFrom later passes these values to the reader as per-tag
     * defaults.
     */
    public ImMsgData() {
        this.setUid(this.uid);
        this.setTagetId(this.tagetId);
        this.setTagetType(this.tagetType);
        this.setLastMsgId(this.lastMsgId);
        this.setLastMsgValue(this.lastMsgValue);
        this.setUnReadQty(this.unReadQty);
        this.setMsgType(this.msgType);
        this.setIconUrl(this.iconUrl);
        this.setSendTime(this.sendTime);
        this.setBlock(this.block);
    }

    public ImMsgData(long uid, long tagetId, int tagetType, long lastMsgId,
                     String lastMsgValue, long unReadQty, int msgType, String iconUrl,
                     long sendTime, int block) {
        this.setUid(uid);
        this.setTagetId(tagetId);
        this.setTagetType(tagetType);
        this.setLastMsgId(lastMsgId);
        this.setLastMsgValue(lastMsgValue);
        this.setUnReadQty(unReadQty);
        this.setMsgType(msgType);
        this.setIconUrl(iconUrl);
        this.setSendTime(sendTime);
        this.setBlock(block);
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public long getTagetId() {
        return tagetId;
    }

    public void setTagetId(long tagetId) {
        this.tagetId = tagetId;
    }

    public int getTagetType() {
        return tagetType;
    }

    public void setTagetType(int tagetType) {
        this.tagetType = tagetType;
    }

    public long getLastMsgId() {
        return lastMsgId;
    }

    public void setLastMsgId(long lastMsgId) {
        this.lastMsgId = lastMsgId;
    }

    public String getLastMsgValue() {
        return lastMsgValue;
    }

    public void setLastMsgValue(String lastMsgValue) {
        this.lastMsgValue = lastMsgValue;
    }

    public long getUnReadQty() {
        return unReadQty;
    }

    public void setUnReadQty(long unReadQty) {
        this.unReadQty = unReadQty;
    }

    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public long getSendTime() {
        return sendTime;
    }

    public void setSendTime(long sendTime) {
        this.sendTime = sendTime;
    }

    public int getBlock() {
        return block;
    }

    public void setBlock(int block) {
        this.block = block;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Comparing exact classes instead of using instanceof keeps equals symmetric: an instance
        // of a subclass never equals a plain ImMsgData.
        if (null == o || getClass() != o.getClass()) {
            return false;
        }
        ImMsgData t = (ImMsgData) o;
        return (JceUtil.equals(this.uid, t.uid)
                && JceUtil.equals(this.tagetId, t.tagetId)
                && JceUtil.equals(this.tagetType, t.tagetType)
                && JceUtil.equals(this.lastMsgId, t.lastMsgId)
                && JceUtil.equals(this.lastMsgValue, t.lastMsgValue)
                && JceUtil.equals(this.unReadQty, t.unReadQty)
                && JceUtil.equals(this.msgType, t.msgType)
                && JceUtil.equals(this.iconUrl, t.iconUrl)
                && JceUtil.equals(this.sendTime, t.sendTime)
                && JceUtil.equals(this.block, t.block));
    }

    public int hashCode() {
        // Each slot holds one field's hash, in the same order equals compares them.
        // Arrays.hashCode then folds them as 31 * running + element starting from 1, so equal
        // objects hash equally and swapping two fields' values usually changes the result.
        int[] r = new int[10];

        r[0] = JceUtil.hashCode(this.uid);
        r[1] = JceUtil.hashCode(this.tagetId);
        r[2] = JceUtil.hashCode(this.tagetType);
        r[3] = JceUtil.hashCode(this.lastMsgId);
        r[4] = JceUtil.hashCode(this.lastMsgValue);
        r[5] = JceUtil.hashCode(this.unReadQty);
        r[6] = JceUtil.hashCode(this.msgType);
        r[7] = JceUtil.hashCode(this.iconUrl);
        r[8] = JceUtil.hashCode(this.sendTime);
        r[9] = JceUtil.hashCode(this.block);

        return Arrays.hashCode(r);
    }

    /**
     * Delegates to super.clone(). If that throws CloneNotSupportedException, the exception is
     * swallowed and null is returned, so a null result signals the failure.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    /**
     * A short name under a module prefix, with fullClassName giving the Java package form. Both
     * are string constants, so renaming or moving the class leaves them unchanged.
     */
    public String className() {
        return "topplayer.ImMsgData";
    }

    public String fullClassName() {
        return "com.duowan.topplayer.ImMsgData";
    }

    /**
     * readFrom matches fields by these tag numbers, not by order or name, so a tag must not be
     * reassigned to another field. Each string field is skipped when null, which leaves its tag
     * absent from the stream.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.uid, 0);
        _os.write(this.tagetId, 1);
        _os.write(this.tagetType, 2);
        _os.write(this.lastMsgId, 3);
        if (null != this.lastMsgValue) {
            _os.write(this.lastMsgValue, 4);
        }
        _os.write(this.unReadQty, 5);
        _os.write(this.msgType, 6);
        if (null != this.iconUrl) {
            _os.write(this.iconUrl, 7);
        }
        _os.write(this.sendTime, 8);
        _os.write(this.block, 9);
    }

    /**
     * Every tag is read as optional (the false argument). For the numeric fields the current value
     * is passed as the result to use when the tag is absent, so decoding into a fresh instance
     * leaves a missing field at 0. The strings get no such fallback.
     */
    public void readFrom(JceInputStream reader) {
        this.setUid(reader.read(this.uid, 0, false));
        this.setTagetId(reader.read(this.tagetId, 1, false));
        this.setTagetType(reader.read(this.tagetType, 2, false));
        this.setLastMsgId(reader.read(this.lastMsgId, 3, false));
        this.setLastMsgValue(reader.readString(4, false));
        this.setUnReadQty(reader.read(this.unReadQty, 5, false));
        this.setMsgType(reader.read(this.msgType, 6, false));
        this.setIconUrl(reader.readString(7, false));
        this.setSendTime(reader.read(this.sendTime, 8, false));
        this.setBlock(reader.read(this.block, 9, false));
    }

    @Override
    public void display(StringBuilder sb, int indentLevel) {
        // Appends each field, labelled with its name, to sb at the given indent level. This text
        // form is separate from the binary tags and is never read back.
        JceDisplayer _os = new JceDisplayer(sb, indentLevel);
        _os.display(this.uid, "uid");
        _os.display(this.tagetId, "tagetId");
        _os.display(this.tagetType, "tagetType");
        _os.display(this.lastMsgId, "lastMsgId");
        _os.display(this.lastMsgValue, "lastMsgValue");
        _os.display(this.unReadQty, "unReadQty");
        _os.display(this.msgType, "msgType");
        _os.display(this.iconUrl, "iconUrl");
        _os.display(this.sendTime, "sendTime");
        _os.display(this.block, "block");
    }

    /**
     * Reverses writeToParcel: it takes exactly one byte array from the parcel, wraps it in a Jce
     * reader and decodes it into a default-constructed instance.
     */
    public static final Parcelable.Creator<ImMsgData> CREATOR = new Parcelable.Creator<ImMsgData>() {
        public ImMsgData createFromParcel(Parcel source) {
            byte[] data = source.createByteArray();
            JceInputStream reader = new JceInputStream();
            reader.wrap(data);
            ImMsgData data1 = new ImMsgData();
            data1.readFrom(reader);
            return data1;
        }

        public ImMsgData[] newArray(int target) {
            return new ImMsgData[target];
        }
    };

    @Override
    public int describeContents() {
        // Zero declares that the parcel holds no file descriptors or other special objects; only a
        // byte array is written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Encodes through writeTo into a fresh stream, then writes the bytes as a single byte
        // array. createFromParcel must read exactly one array back for the two sides to stay
        // aligned.
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public long uid = 0;

    public long tagetId = 0;

    public int tagetType = 0;

    public long lastMsgId = 0;

    /**
     * Defaults to an empty string rather than null, so a default instance still emits tag 4; only
     * an explicit null drops it. iconUrl behaves the same way with tag 7.
     */
    public String lastMsgValue = "";

    public long unReadQty = 0;

    public int msgType = 0;

    public String iconUrl = "";

    public long sendTime = 0;

    public int block = 0;

}

/*
 * Describes one banner entry: three picture sizes, a description, a jump type and target, and a
 * weight. The entry is converted to and from the JCE tagged format under tags 0 to 7, and writeTo
 * and readFrom must keep the same tag for each field. The Parcel methods encode through writeTo
 * into a byte array and decode through readFrom. equals, hashCode and display all walk the eight
 * fields in declaration order.
 */
package com.duowan.topplayer;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class ThemeBannerInfo extends JceStruct implements Parcelable, Cloneable {
    static int cache_jumpType;
    public long id = 0L;

    public String largePic = "";

    public String middlePic = "";

    public String smallPic = "";

    public String description = "";

    /**
     * Defaults to the value of PushJumpTpye.e_Link rather than 0. A fresh instance therefore
     * carries that value, and so does a decode in which tag 5 is missing.
     */
    public int jumpType = PushJumpTpye.e_Link.value();

    public String jumpTarget = "";

    public int weight = 0;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getLargePic() {
        return largePic;
    }

    public void setLargePic(String largePic) {
        this.largePic = largePic;
    }

    public String getMiddlePic() {
        return middlePic;
    }

    public void setMiddlePic(String middlePic) {
        this.middlePic = middlePic;
    }

    public String getSmallPic() {
        return smallPic;
    }

    public void setSmallPic(String smallPic) {
        this.smallPic = smallPic;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getJumpType() {
        return jumpType;
    }

    public void setJumpType(int jumpType) {
        this.jumpType = jumpType;
    }

    public String getJumpTarget() {
        return jumpTarget;
    }

    public void setJumpTarget(String jumpTarget) {
        this.jumpTarget = jumpTarget;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    /**
     * Re-applies the field initializers through the setters, so jumpType starts at
     * PushJumpTpye.e_Link.value() and every string starts empty.
     */
    public ThemeBannerInfo() {
        setId(id);
        setLargePic(largePic);
        setMiddlePic(middlePic);
        setSmallPic(smallPic);
        setDescription(description);
        setJumpType(jumpType);
        setJumpTarget(jumpTarget);
        setWeight(weight);
    }

    /**
     * There is no validation: jumpType is stored as any int, and null strings are kept and later
     * left out by writeTo.
     */
    public ThemeBannerInfo(long id, String largePic, String middlePic, String smallPic, String description, int jumpType, String jumpTarget, int weight) {
        setId(id);
        setLargePic(largePic);
        setMiddlePic(middlePic);
        setSmallPic(smallPic);
        setDescription(description);
        setJumpType(jumpType);
        setJumpTarget(jumpTarget);
        setWeight(weight);
    }

    /**
     * Requires the same runtime class, then compares all eight fields through JceUtil.equals and
     * stops at the first mismatch.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ThemeBannerInfo t = (ThemeBannerInfo) o;
        if (!JceUtil.equals(id, t.id)) return false;
        if (!JceUtil.equals(largePic, t.largePic)) return false;
        if (!JceUtil.equals(middlePic, t.middlePic)) return false;
        if (!JceUtil.equals(smallPic, t.smallPic)) return false;
        if (!JceUtil.equals(description, t.description)) return false;
        if (!JceUtil.equals(jumpType, t.jumpType)) return false;
        if (!JceUtil.equals(jumpTarget, t.jumpTarget)) return false;
        if (!JceUtil.equals(weight, t.weight)) return false;
        return true;
    }

    /**
     * Uses the same eight fields as equals, in the same order, combined with Arrays.hashCode; keep
     * both lists in step when adding a field.
     */
    @Override
    public int hashCode() {
        int[] hashes = new int[]{
                JceUtil.hashCode(id),
                JceUtil.hashCode(largePic),
                JceUtil.hashCode(middlePic),
                JceUtil.hashCode(smallPic),
                JceUtil.hashCode(description),
                JceUtil.hashCode(jumpType),
                JceUtil.hashCode(jumpTarget),
                JceUtil.hashCode(weight),
        };
        return Arrays.hashCode(hashes);
    }

    /**
     * Returns null instead of throwing if super.clone raises CloneNotSupportedException.
     */
    @Override
    public Object clone() {
        Object result = null;
        try {
            result = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return result;
    }

    /**
     * The numeric fields id, jumpType and weight are always written, while each of the five
     * strings is written only when non-null. For example, with smallPic null the output holds tags
     * 0, 1, 2, 4, 5, 6 and 7, with tag 3 absent.
     */
    @Override
    public void writeTo(JceOutputStream os) {
        os.write(id, 0);
        if (null != largePic) {
            os.write(largePic, 1);
        }
        if (null != middlePic) {
            os.write(middlePic, 2);
        }
        if (null != smallPic) {
            os.write(smallPic, 3);
        }
        if (null != description) {
            os.write(description, 4);
        }
        os.write(jumpType, 5);
        if (null != jumpTarget) {
            os.write(jumpTarget, 6);
        }
        os.write(weight, 7);
    }

    public String className() {
        return "topplayer.ThemeBannerInfo";
    }

    public String fullClassName() {
        return "com.duowan.topplayer.ThemeBannerInfo";
    }

    /**
     * Reads tags 0 to 7 as optional, in the same order that writeTo emits them. Numeric reads pass
     * the current value as the fallback, so on a fresh instance a missing tag 5 leaves jumpType at
     * its e_Link default and a missing tag 7 leaves weight at 0.
     */
    @Override
    public void readFrom(JceInputStream dr) {
        setId(dr.read(id, 0, false));
        setLargePic(dr.readString(1, false));
        setMiddlePic(dr.readString(2, false));
        setSmallPic(dr.readString(3, false));
        setDescription(dr.readString(4, false));
        setJumpType(dr.read(jumpType, 5, false));
        setJumpTarget(dr.readString(6, false));
        setWeight(dr.read(weight, 7, false));
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer db = new JceDisplayer(sb, level);
        db.display(id, "id");
        db.display(largePic, "largePic");
        db.display(middlePic, "middlePic");
        db.display(smallPic, "smallPic");
        db.display(description, "description");
        db.display(jumpType, "jumpType");
        db.display(jumpTarget, "jumpTarget");
        db.display(weight, "weight");
    }

    /**
     * Decodes the byte array that writeToParcel stored into a new default instance through
     * readFrom.
     */
    public static final Parcelable.Creator<ThemeBannerInfo> CREATOR = new Parcelable.Creator<ThemeBannerInfo>() {
        @Override
        public ThemeBannerInfo createFromParcel(Parcel source) {
            byte[] data = source.createByteArray();
            JceInputStream dr = new JceInputStream();
            dr.wrap(data);
            ThemeBannerInfo cls = new ThemeBannerInfo();
            cls.readFrom(dr);

            return cls;
        }

        @Override
        public ThemeBannerInfo[] newArray(int size) {
            return new ThemeBannerInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument is ignored; the full JCE encoding from writeTo is written as one byte
     * array.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        dest.writeByteArray(os.toByteArray());
    }
}

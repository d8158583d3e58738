/*
 * Holds one tag record (id, name, icon, level, parent link, weight, enable flag, creator, editor,
 * update time, list type) and converts it to and from the JCE tagged binary format. writeTo and
 * readFrom pair each field with a fixed numeric tag, and both must use the same numbers for a
 * round trip to work. Android Parcel transport reuses that codec: writeToParcel encodes the struct
 * into a byte array, and CREATOR decodes that array into a fresh instance through readFrom. equals
 * and hashCode compare the same twelve fields, and display prints them for debugging.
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

public class TagInfo extends JceStruct implements Parcelable, Cloneable {
    public long id = 0L;

    public String tagName = "";

    public String icon = "";

    public int tagLevel = 0;

    public long parentId = 0L;

    public String parentName = "";

    public int weight = 0;

    public int isEnable = 0;

    public String creator = "";

    public long updateTime = 0L;

    public String editor = "";

    public int listType = 0;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getTagLevel() {
        return tagLevel;
    }

    public void setTagLevel(int tagLevel) {
        this.tagLevel = tagLevel;
    }

    public long getParentId() {
        return parentId;
    }

    public void setParentId(long parentId) {
        this.parentId = parentId;
    }

    public String getParentName() {
        return parentName;
    }

    public void setParentName(String parentName) {
        this.parentName = parentName;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public int getIsEnable() {
        return isEnable;
    }

    public void setIsEnable(int isEnable) {
        this.isEnable = isEnable;
    }

    public String getCreator() {
        return creator;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public String getEditor() {
        return editor;
    }

    public void setEditor(String editor) {
        this.editor = editor;
    }

    public int getListType() {
        return listType;
    }

    public void setListType(int listType) {
        this.listType = listType;
    }

    /**
     * Each setter receives the field's own initializer value, so a new instance starts with zero
     * numbers and empty strings rather than nulls.
     */
    public TagInfo() {
        setId(id);
        setTagName(tagName);
        setIcon(icon);
        setTagLevel(tagLevel);
        setParentId(parentId);
        setParentName(parentName);
        setWeight(weight);
        setIsEnable(isEnable);
        setCreator(creator);
        setUpdateTime(updateTime);
        setEditor(editor);
        setListType(listType);
    }

    /**
     * Arguments are stored as given, with no null check; a null string is kept and later skipped
     * by writeTo.
     */
    public TagInfo(long id, String tagName, String icon, int tagLevel, long parentId, String parentName, int weight, int isEnable, String creator, long updateTime, String editor, int listType) {
        setId(id);
        setTagName(tagName);
        setIcon(icon);
        setTagLevel(tagLevel);
        setParentId(parentId);
        setParentName(parentName);
        setWeight(weight);
        setIsEnable(isEnable);
        setCreator(creator);
        setUpdateTime(updateTime);
        setEditor(editor);
        setListType(listType);
    }

    /**
     * Requires the exact same runtime class, so a subclass instance never equals a TagInfo. It
     * then compares all twelve fields in declaration order through JceUtil.equals and returns
     * false at the first difference.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        TagInfo t = (TagInfo) o;
        if (!JceUtil.equals(id, t.id)) return false;
        if (!JceUtil.equals(tagName, t.tagName)) return false;
        if (!JceUtil.equals(icon, t.icon)) return false;
        if (!JceUtil.equals(tagLevel, t.tagLevel)) return false;
        if (!JceUtil.equals(parentId, t.parentId)) return false;
        if (!JceUtil.equals(parentName, t.parentName)) return false;
        if (!JceUtil.equals(weight, t.weight)) return false;
        if (!JceUtil.equals(isEnable, t.isEnable)) return false;
        if (!JceUtil.equals(creator, t.creator)) return false;
        if (!JceUtil.equals(updateTime, t.updateTime)) return false;
        if (!JceUtil.equals(editor, t.editor)) return false;
        if (!JceUtil.equals(listType, t.listType)) return false;
        return true;
    }

    /**
     * Combines the per-field hashes with Arrays.hashCode in declaration order. The field set
     * matches equals, so a field added to one must also be added to the other, or equal objects
     * could hash differently.
     */
    @Override
    public int hashCode() {
        int[] hashes = new int[]{
                JceUtil.hashCode(id),
                JceUtil.hashCode(tagName),
                JceUtil.hashCode(icon),
                JceUtil.hashCode(tagLevel),
                JceUtil.hashCode(parentId),
                JceUtil.hashCode(parentName),
                JceUtil.hashCode(weight),
                JceUtil.hashCode(isEnable),
                JceUtil.hashCode(creator),
                JceUtil.hashCode(updateTime),
                JceUtil.hashCode(editor),
                JceUtil.hashCode(listType),
        };
        return Arrays.hashCode(hashes);
    }

    /**
     * Delegates to super.clone; if that throws CloneNotSupportedException the exception is
     * swallowed and null is returned, so callers should check the result.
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
     * Writes fields in ascending tag order. Numeric fields are always written, while string fields
     * are written only when non-null, so a null string leaves its tag absent instead of encoding
     * an empty value.
     */
    @Override
    public void writeTo(JceOutputStream os) {
        os.write(id, 0);
        if (null != tagName) {
            os.write(tagName, 1);
        }
        if (null != icon) {
            os.write(icon, 2);
        }
        os.write(tagLevel, 3);
        os.write(parentId, 4);
        if (null != parentName) {
            os.write(parentName, 5);
        }
        os.write(weight, 6);
        os.write(isEnable, 7);
        if (null != creator) {
            os.write(creator, 8);
        }
        os.write(updateTime, 9);
        if (null != editor) {
            os.write(editor, 10);
        }
        // Tag 11 is not used here: listType goes under tag 12, and readFrom reads the same tag, so
        // the two methods must change together.
        os.write(listType, 12);
    }

    public String className() {
        return "topplayer.TagInfo";
    }

    public String fullClassName() {
        return "com.duowan.topplayer.TagInfo";
    }

    /**
     * Reads every tag as optional. For numeric fields the current value is passed in as the
     * fallback, so on a freshly constructed instance a tag missing from the stream leaves that
     * field at 0.
     */
    @Override
    public void readFrom(JceInputStream dr) {
        setId(dr.read(id, 0, false));
        setTagName(dr.readString(1, false));
        setIcon(dr.readString(2, false));
        setTagLevel(dr.read(tagLevel, 3, false));
        setParentId(dr.read(parentId, 4, false));
        setParentName(dr.readString(5, false));
        setWeight(dr.read(weight, 6, false));
        setIsEnable(dr.read(isEnable, 7, false));
        setCreator(dr.readString(8, false));
        setUpdateTime(dr.read(updateTime, 9, false));
        setEditor(dr.readString(10, false));
        setListType(dr.read(listType, 12, false));
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer db = new JceDisplayer(sb, level);
        db.display(id, "id");
        db.display(tagName, "tagName");
        db.display(icon, "icon");
        db.display(tagLevel, "tagLevel");
        db.display(parentId, "parentId");
        db.display(parentName, "parentName");
        db.display(weight, "weight");
        db.display(isEnable, "isEnable");
        db.display(creator, "creator");
        db.display(updateTime, "updateTime");
        db.display(editor, "editor");
        db.display(listType, "listType");
    }

    /**
     * Unparcels by taking the byte array that writeToParcel stored and decoding it with readFrom
     * into a new default instance.
     */
    public static final Parcelable.Creator<TagInfo> CREATOR = new Parcelable.Creator<TagInfo>() {
        @Override
        public TagInfo createFromParcel(Parcel source) {
            byte[] data = source.createByteArray();
            JceInputStream dr = new JceInputStream();
            dr.wrap(data);
            TagInfo cls = new TagInfo();
            cls.readFrom(dr);

            return cls;
        }

        @Override
        public TagInfo[] newArray(int size) {
            return new TagInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument is ignored. The whole struct is JCE-encoded and stored as a single byte
     * array, which is the form CREATOR expects to read back.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        dest.writeByteArray(os.toByteArray());
    }
}

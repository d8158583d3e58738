/*
 * Describes a theme with seventeen fields: numeric ids and counters, several int flags whose
 * defaults come from YesOrNo, ThemeTypeEnum and ThemeTabTypeEnum, and four strings. The JCE tags
 * are not contiguous: id uses 0, the rest run from 12 to 28 with 21 unused, and writeTo, readFrom
 * and any peer decoding the bytes must keep that same mapping. Parcel transfer reuses the same
 * encoding as one byte array. equals, hashCode and display each walk all seventeen fields in
 * declaration order.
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

public class ThemeInfo extends JceStruct implements Parcelable, Cloneable
{
    static int cache_enableGroup;

    static int cache_enableTab;

    static int cache_needMom;

    static int cache_relation;

    static int cache_tabType;

    static int cache_themeType;

    /**
     * Encoded at tag 0, the only field below tag 12.
     */
    public long id = 0L;

    /**
     * The four String fields default to empty strings, so a fresh instance writes them; only
     * fields explicitly set to null are left out of the stream.
     */
    public String themeName = "";

    /**
     * Default taken from the enum's value() rather than a literal, so it tracks whatever number
     * that enum assigns.
     */
    public int themeType = ThemeTypeEnum.NORMAL.value();

    public String description = "";

    public String avatarUrl = "";

    public String themeImage = "";

    public int weight = 0;

    public int tabType = ThemeTabTypeEnum.NONE.value();

    public int enableGroup = YesOrNo.NO.value();

    /**
     * Unlike enableGroup, relation and needMom, this flag and isEnable default to a plain 0 rather
     * than YesOrNo.NO.value().
     */
    public int enableTab = 0;

    /**
     * A long, encoded at tag 22 right after the unused tag 21.
     */
    public long momentQty = 0L;

    public int relation = YesOrNo.NO.value();

    public long tagId = 0L;

    public int isDeleted = 0;

    public int subQty = 0;

    public int isEnable = 0;

    public int needMom = YesOrNo.NO.value();

    /**
     * Passes each declared default through its setter, leaving ids and counters at zero, strings
     * empty and the flag fields at their enum or zero defaults.
     */
    public ThemeInfo()
    {
        setId(this.id);
        setThemeName(this.themeName);
        setThemeType(this.themeType);
        setDescription(this.description);
        setAvatarUrl(this.avatarUrl);
        setThemeImage(this.themeImage);
        setWeight(this.weight);
        setTabType(this.tabType);
        setEnableGroup(this.enableGroup);
        setEnableTab(this.enableTab);
        setMomentQty(this.momentQty);
        setRelation(this.relation);
        setTagId(this.tagId);
        setIsDeleted(this.isDeleted);
        setSubQty(this.subQty);
        setIsEnable(this.isEnable);
        setNeedMom(this.needMom);
    }

    /**
     * Assigns all seventeen fields in declaration order; String arguments are stored as given, and
     * any that are null are later omitted by writeTo.
     */
    public ThemeInfo(long id_, String themeName_, int themeType_, String description_, String avatarUrl_,
            String themeImage_, int weight_, int tabType_, int enableGroup_, int enableTab_, long momentQty_,
            int relation_, long tagId_, int isDeleted_, int subQty_, int isEnable_, int needMom_)
    {
        setId(id_);
        setThemeName(themeName_);
        setThemeType(themeType_);
        setDescription(description_);
        setAvatarUrl(avatarUrl_);
        setThemeImage(themeImage_);
        setWeight(weight_);
        setTabType(tabType_);
        setEnableGroup(enableGroup_);
        setEnableTab(enableTab_);
        setMomentQty(momentQty_);
        setRelation(relation_);
        setTagId(tagId_);
        setIsDeleted(isDeleted_);
        setSubQty(subQty_);
        setIsEnable(isEnable_);
        setNeedMom(needMom_);
    }

    public long getId()
    {
        return this.id;
    }

    public void setId(long id)
    {
        this.id = id;
    }

    public String getThemeName()
    {
        return this.themeName;
    }

    public void setThemeName(String themeName)
    {
        this.themeName = themeName;
    }

    public int getThemeType()
    {
        return this.themeType;
    }

    public void setThemeType(int themeType)
    {
        this.themeType = themeType;
    }

    public String getDescription()
    {
        return this.description;
    }

    public void setDescription(String description)
    {
        this.description = description;
    }

    public String getAvatarUrl()
    {
        return this.avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl)
    {
        this.avatarUrl = avatarUrl;
    }

    public String getThemeImage()
    {
        return this.themeImage;
    }

    public void setThemeImage(String themeImage)
    {
        this.themeImage = themeImage;
    }

    public int getWeight()
    {
        return this.weight;
    }

    public void setWeight(int weight)
    {
        this.weight = weight;
    }

    public int getTabType()
    {
        return this.tabType;
    }

    public void setTabType(int tabType)
    {
        this.tabType = tabType;
    }

    public int getEnableGroup()
    {
        return this.enableGroup;
    }

    public void setEnableGroup(int enableGroup)
    {
        this.enableGroup = enableGroup;
    }

    public int getEnableTab()
    {
        return this.enableTab;
    }

    public void setEnableTab(int enableTab)
    {
        this.enableTab = enableTab;
    }

    public long getMomentQty()
    {
        return this.momentQty;
    }

    public void setMomentQty(long momentQty)
    {
        this.momentQty = momentQty;
    }

    public int getRelation()
    {
        return this.relation;
    }

    public void setRelation(int relation)
    {
        this.relation = relation;
    }

    public long getTagId()
    {
        return this.tagId;
    }

    public void setTagId(long tagId)
    {
        this.tagId = tagId;
    }

    public int getIsDeleted()
    {
        return this.isDeleted;
    }

    public void setIsDeleted(int isDeleted)
    {
        this.isDeleted = isDeleted;
    }

    public int getSubQty()
    {
        return this.subQty;
    }

    public void setSubQty(int subQty)
    {
        this.subQty = subQty;
    }

    public int getIsEnable()
    {
        return this.isEnable;
    }

    public void setIsEnable(int isEnable)
    {
        this.isEnable = isEnable;
    }

    public int getNeedMom()
    {
        return this.needMom;
    }

    public void setNeedMom(int needMom)
    {
        this.needMom = needMom;
    }

    /**
     * Rejects null and any object of a different runtime class, subclasses included, then compares
     * all seventeen fields, the four strings as well as the numbers.
     */
    public boolean equals(Object o)
    {
        if (this == o)
            return true;
        if (o == null)
            return false;
        if (getClass() != o.getClass())
            return false;
        ThemeInfo other = (ThemeInfo) o;
        return (JceUtil.equals(this.id, other.id))
               && (JceUtil.equals(this.themeName, other.themeName))
               && (JceUtil.equals(this.themeType, other.themeType))
               && (JceUtil.equals(this.description, other.description))
               && (JceUtil.equals(this.avatarUrl, other.avatarUrl))
               && (JceUtil.equals(this.themeImage, other.themeImage))
               && (JceUtil.equals(this.weight, other.weight))
               && (JceUtil.equals(this.tabType, other.tabType))
               && (JceUtil.equals(this.enableGroup, other.enableGroup))
               && (JceUtil.equals(this.enableTab, other.enableTab))
               && (JceUtil.equals(this.momentQty, other.momentQty))
               && (JceUtil.equals(this.relation, other.relation))
               && (JceUtil.equals(this.tagId, other.tagId))
               && (JceUtil.equals(this.isDeleted, other.isDeleted))
               && (JceUtil.equals(this.subQty, other.subQty))
               && (JceUtil.equals(this.isEnable, other.isEnable))
               && (JceUtil.equals(this.needMom, other.needMom));
    }

    /**
     * Folds the seventeen per-field hashes in declaration order with Arrays.hashCode, covering
     * exactly the fields equals compares, so equal themes hash alike.
     */
    public int hashCode()
    {
        int[] hashes = new int[17];
        hashes[0] = JceUtil.hashCode(this.id);
        hashes[1] = JceUtil.hashCode(this.themeName);
        hashes[2] = JceUtil.hashCode(this.themeType);
        hashes[3] = JceUtil.hashCode(this.description);
        hashes[4] = JceUtil.hashCode(this.avatarUrl);
        hashes[5] = JceUtil.hashCode(this.themeImage);
        hashes[6] = JceUtil.hashCode(this.weight);
        hashes[7] = JceUtil.hashCode(this.tabType);
        hashes[8] = JceUtil.hashCode(this.enableGroup);
        hashes[9] = JceUtil.hashCode(this.enableTab);
        hashes[10] = JceUtil.hashCode(this.momentQty);
        hashes[11] = JceUtil.hashCode(this.relation);
        hashes[12] = JceUtil.hashCode(this.tagId);
        hashes[13] = JceUtil.hashCode(this.isDeleted);
        hashes[14] = JceUtil.hashCode(this.subQty);
        hashes[15] = JceUtil.hashCode(this.isEnable);
        hashes[16] = JceUtil.hashCode(this.needMom);
        return Arrays.hashCode(hashes);
    }

    /**
     * Falls back to returning null if super.clone throws CloneNotSupportedException, so callers
     * must check the result.
     */
    public Object clone()
    {
        Object o;
        try
        {
            o = super.clone();
        }
        catch (CloneNotSupportedException e)
        {
            o = null;
        }
        return o;
    }

    /**
     * Tag numbers here must mirror readFrom: 0 for id, then 12 to 20 and 22 to 28, with 21
     * skipped.
     */
    public void writeTo(JceOutputStream _os)
    {
        _os.write(this.id, 0);
        // Each String is written only when non-null, so a null name, description or image field
        // produces no tag at all in the encoding.
        if (this.themeName != null) {
            _os.write(this.themeName, 12);
        }
        _os.write(this.themeType, 13);
        if (this.description != null) {
            _os.write(this.description, 14);
        }
        if (this.avatarUrl != null) {
            _os.write(this.avatarUrl, 15);
        }
        if (this.themeImage != null) {
            _os.write(this.themeImage, 16);
        }
        // The remaining fields are primitives and are written on every call, whatever their
        // values.
        _os.write(this.weight, 17);
        _os.write(this.tabType, 18);
        _os.write(this.enableGroup, 19);
        _os.write(this.enableTab, 20);
        _os.write(this.momentQty, 22);
        _os.write(this.relation, 23);
        _os.write(this.tagId, 24);
        _os.write(this.isDeleted, 25);
        _os.write(this.subQty, 26);
        _os.write(this.isEnable, 27);
        _os.write(this.needMom, 28);
    }

    public void readFrom(JceInputStream _is)
    {
        // Numeric reads pass the current field value as the fallback for a missing tag, and false
        // marks each tag as optional.
        this.setId(_is.read(this.id, 0, false));
        // String fields are read through readString without a fallback argument, so unlike the
        // numeric fields their previous values are not offered as defaults.
        this.setThemeName(_is.readString(12, false));
        this.setThemeType(_is.read(this.themeType, 13, false));
        this.setDescription(_is.readString(14, false));
        this.setAvatarUrl(_is.readString(15, false));
        this.setThemeImage(_is.readString(16, false));
        this.setWeight(_is.read(this.weight, 17, false));
        this.setTabType(_is.read(this.tabType, 18, false));
        this.setEnableGroup(_is.read(this.enableGroup, 19, false));
        this.setEnableTab(_is.read(this.enableTab, 20, false));
        // Reads tag 22 directly after tag 20, matching the gap at 21 left by writeTo.
        this.setMomentQty(_is.read(this.momentQty, 22, false));
        this.setRelation(_is.read(this.relation, 23, false));
        this.setTagId(_is.read(this.tagId, 24, false));
        this.setIsDeleted(_is.read(this.isDeleted, 25, false));
        this.setSubQty(_is.read(this.subQty, 26, false));
        this.setIsEnable(_is.read(this.isEnable, 27, false));
        this.setNeedMom(_is.read(this.needMom, 28, false));
    }

    /**
     * Appends each field with its name at indent level _level, in declaration order, strings
     * included.
     */
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.id, "id");
        _ds.display(this.themeName, "themeName");
        _ds.display(this.themeType, "themeType");
        _ds.display(this.description, "description");
        _ds.display(this.avatarUrl, "avatarUrl");
        _ds.display(this.themeImage, "themeImage");
        _ds.display(this.weight, "weight");
        _ds.display(this.tabType, "tabType");
        _ds.display(this.enableGroup, "enableGroup");
        _ds.display(this.enableTab, "enableTab");
        _ds.display(this.momentQty, "momentQty");
        _ds.display(this.relation, "relation");
        _ds.display(this.tagId, "tagId");
        _ds.display(this.isDeleted, "isDeleted");
        _ds.display(this.subQty, "subQty");
        _ds.display(this.isEnable, "isEnable");
        _ds.display(this.needMom, "needMom");
    }

    public int describeContents()
    {
        return 0;
    }

    /**
     * Encodes the whole struct and stores it as one byte array; flags is ignored.
     */
    public void writeToParcel(Parcel parcel, int flags)
    {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<ThemeInfo> CREATOR = new Parcelable.Creator<ThemeInfo>()
    {
        public ThemeInfo createFromParcel(Parcel parcel)
        {
            // Decodes into a new default instance, so absent numeric tags keep the constructor
            // defaults.
            byte[] mData = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.wrap(mData);
            ThemeInfo _jce = new ThemeInfo();
            _jce.readFrom(_is);
            return _jce;
        }

        public ThemeInfo[] newArray(int size)
        {
            return new ThemeInfo[size];
        }
    };

    /**
     * Schema-qualified short name; fullClassName gives the Java package path instead.
     */
    public String className()
    {
        return "topplayer.ThemeInfo";
    }

    public String fullClassName()
    {
        return "com.duowan.topplayer.ThemeInfo";
    }
}

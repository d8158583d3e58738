/*
 * Holds one tab's id, display name, type, icon and image, encoded as a JCE struct with tags 0 to 4
 * in declaration order. writeTo and readFrom must use the same tag for each field. writeToParcel
 * and CREATOR carry that encoding inside a parcel as one byte array. equals and hashCode cover all
 * five fields.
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
 * 频道
 */
public class ThemeTabInfo extends JceStruct implements Parcelable, Cloneable {

    /**
     * Creates a fresh instance and lets readFrom overwrite its defaults from the bytes stored by
     * writeToParcel.
     */
    public static final Parcelable.Creator<ThemeTabInfo> CREATOR = new Parcelable.Creator<ThemeTabInfo>() {
        public ThemeTabInfo createFromParcel(Parcel parcel) {
            byte[] _buf = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.wrap(_buf);
            ThemeTabInfo _r = new ThemeTabInfo();
            _r.readFrom(_is);
            return _r;
        }

        public ThemeTabInfo[] newArray(int size) {
            return new ThemeTabInfo[size];
        }
    };
    /**
     * id
     */
    public long id = (long) 0;

    /**
     * tab展示名称
     */
    public String tabName = "";

    /**
     * 类型
     */
    public int tabType = 0;

    /**
     * 标识icon
     */
    public String icon = "";

    /**
     * 图标地址，tab
     */
    public String image = "";

    /**
     * The setters receive the field initializers' values, so the defaults are id 0, tabType 0 and
     * empty strings for tabName, icon and image.
     */
    public ThemeTabInfo() {
        this.setId(id);
        this.setTabName(tabName);
        this.setTabType(tabType);
        this.setIcon(icon);
        this.setImage(image);
    }

    public ThemeTabInfo(long id, String tabName, int tabType, String icon, String image) {
        this.setId(id);
        this.setTabName(tabName);
        this.setTabType(tabType);
        this.setIcon(icon);
        this.setImage(image);
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTabName() {
        return tabName;
    }

    public void setTabName(String tabName) {
        this.tabName = tabName;
    }

    public int getTabType() {
        return tabType;
    }

    public void setTabType(int tabType) {
        this.tabType = tabType;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    /**
     * Compares all five fields with JceUtil.equals after an exact class check, so two tabs with
     * the same id but different names are not equal.
     */
    public boolean equals(Object _o) {
        if (this == _o)
            return true;
        if (_o == null)
            return false;
        if (getClass() != _o.getClass())
            return false;
        ThemeTabInfo _t = (ThemeTabInfo) _o;
        if (!JceUtil.equals(id, _t.id))
            return false;
        if (!JceUtil.equals(tabName, _t.tabName))
            return false;
        if (!JceUtil.equals(tabType, _t.tabType))
            return false;
        if (!JceUtil.equals(icon, _t.icon))
            return false;
        if (!JceUtil.equals(image, _t.image))
            return false;
        return true;
    }

    /**
     * Hashes the same five fields in the same order as equals, so equal instances get equal hash
     * codes.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[] {
                JceUtil.hashCode(id),
                JceUtil.hashCode(tabName),
                JceUtil.hashCode(tabType),
                JceUtil.hashCode(icon),
                JceUtil.hashCode(image),
        });
    }

    /**
     * Returns null if super.clone throws CloneNotSupportedException, since the exception is caught
     * and dropped.
     */
    public Object clone() {
        Object _o = null;
        try {
            _o = super.clone();
        } catch (CloneNotSupportedException _e) {
        }
        return _o;
    }

    /**
     * id and tabType are primitives and are always written; the three strings are skipped when
     * null, so a tab with a null icon has no tag 3 in its encoding.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(id, 0);
        if (tabName != null)
            _os.write(tabName, 1);
        _os.write(tabType, 2);
        if (icon != null)
            _os.write(icon, 3);
        if (image != null)
            _os.write(image, 4);
    }

    /**
     * Each field is read by the tag writeTo uses, and every read is optional; the current id and
     * tabType values are passed in as the defaults for the two primitive reads.
     */
    public void readFrom(JceInputStream _is) {
        this.setId(_is.read(id, 0, false));
        this.setTabName(_is.readString(1, false));
        this.setTabType(_is.read(tabType, 2, false));
        this.setIcon(_is.readString(3, false));
        this.setImage(_is.readString(4, false));
    }

    /**
     * Prints each field with its name at the given nesting level, in tag order.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(id, "id");
        _ds.display(tabName, "tabName");
        _ds.display(tabType, "tabType");
        _ds.display(icon, "icon");
        _ds.display(image, "image");
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Encodes through writeTo into one byte array; the flag argument is not used.
     */
    public void writeToParcel(Parcel parcel, int flag) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public String className() {
        return "topplayer.ThemeTabInfo";
    }

    public String fullClassName() {
        return "com.duowan.topplayer.ThemeTabInfo";
    }
}

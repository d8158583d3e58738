/*
 * Pairs one tab description with its list of moments as a single JCE struct. writeTo and readFrom
 * use tag 0 for tabInfo and tag 1 for momentList, and the Parcelable path reuses that encoding:
 * writeToParcel encodes the struct into a byte array and CREATOR decodes the array back through
 * readFrom. Both fields are optional and start null.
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

public class ThemeTabAndMoment extends JceStruct implements Parcelable, Cloneable {

    /**
     * Rebuilds an instance from the byte array that writeToParcel stored, so the parcel holds JCE
     * bytes rather than separate field values, and both sides must stay in step.
     */
    public static final Parcelable.Creator<ThemeTabAndMoment> CREATOR = new Parcelable.Creator<ThemeTabAndMoment>() {
        public ThemeTabAndMoment createFromParcel(Parcel parcel) {
            byte[] _buf = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.wrap(_buf);
            ThemeTabAndMoment _r = new ThemeTabAndMoment();
            _r.readFrom(_is);
            return _r;
        }

        public ThemeTabAndMoment[] newArray(int size) {
            return new ThemeTabAndMoment[size];
        }
    };
    /**
     * tab
     */
    public ThemeTabInfo tabInfo = null;

    /**
     * 对应moment
     */
    public ArrayList<TopMomentInfo> momentList = null;

    /**
     * Each setter receives the field's own initial value, so a new instance keeps tabInfo and
     * momentList null.
     */
    public ThemeTabAndMoment() {
        this.setTabInfo(tabInfo);
        this.setMomentList(momentList);
    }

    public ThemeTabAndMoment(ThemeTabInfo tabInfo, ArrayList<TopMomentInfo> momentList) {
        this.setTabInfo(tabInfo);
        this.setMomentList(momentList);
    }

    public ThemeTabInfo getTabInfo() {
        return tabInfo;
    }

    public void setTabInfo(ThemeTabInfo tabInfo) {
        this.tabInfo = tabInfo;
    }

    public ArrayList<TopMomentInfo> getMomentList() {
        return momentList;
    }

    public void setMomentList(ArrayList<TopMomentInfo> momentList) {
        this.momentList = momentList;
    }

    /**
     * Uses getClass rather than instanceof, so an instance never equals a subclass instance; both
     * fields are compared through JceUtil.equals.
     */
    public boolean equals(Object _o) {
        if (this == _o)
            return true;
        if (_o == null)
            return false;
        if (getClass() != _o.getClass())
            return false;
        ThemeTabAndMoment _t = (ThemeTabAndMoment) _o;
        if (!JceUtil.equals(tabInfo, _t.tabInfo))
            return false;
        if (!JceUtil.equals(momentList, _t.momentList))
            return false;
        return true;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[] {
                JceUtil.hashCode(tabInfo),
                JceUtil.hashCode(momentList),
        });
    }

    /**
     * If super.clone throws CloneNotSupportedException, the exception is swallowed and null is
     * returned.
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
     * Null fields are left out of the stream entirely, so a reader finds those tags absent; the
     * tag numbers must match readFrom.
     */
    public void writeTo(JceOutputStream _os) {
        if (tabInfo != null)
            _os.write(tabInfo, 0);
        if (momentList != null)
            _os.write(momentList, 1);
    }

    /**
     * Static templates shared by every instance, created lazily on the first readFrom and used
     * only to tell the stream reader which types to decode.
     */
    static ThemeTabInfo cache_tabInfo;
    static ArrayList<TopMomentInfo> cache_momentList;

    public void readFrom(JceInputStream _is) {
        if (cache_tabInfo == null)
            cache_tabInfo = new ThemeTabInfo();
        this.setTabInfo((ThemeTabInfo) _is.read(cache_tabInfo, 0, false));
        // The list template needs one element so the reader knows to decode TopMomentInfo entries.
        if (cache_momentList == null) {
            cache_momentList = new ArrayList<TopMomentInfo>();
            TopMomentInfo _o = new TopMomentInfo();
            cache_momentList.add(_o);
        }
        this.setMomentList((ArrayList<TopMomentInfo>) _is.read((Object) cache_momentList, 1, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tabInfo, "tabInfo");
        _ds.display(momentList, "momentList");
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Wraps the JCE encoding in one byte array, which CREATOR reads back with createByteArray.
     */
    public void writeToParcel(Parcel parcel, int flag) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public String className() {
        return "topplayer.ThemeTabAndMoment";
    }

    public String fullClassName() {
        return "com.duowan.topplayer.ThemeTabAndMoment";
    }
}

/*
 * Holds one moment record (ids, counters, timestamps, author, tags, topics, comments and theme
 * data) and converts it to and from the JCE tagged binary format. writeTo emits each field under a
 * fixed numeric tag, and readFrom reads the same tags back in the same ascending order, so the two
 * methods and the field list must change together. The Parcelable path reuses that encoding:
 * writeToParcel stores the JCE bytes as one byte array, and CREATOR decodes them into a fresh
 * default instance. The static cache_ prototypes are shared by every instance and are created
 * lazily during the first decode.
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

/**
 * The getters and setters only read or store the field, with no checks or copying. Storing null
 * through a setter is allowed, and for reference fields writeTo then leaves that tag out of the
 * encoding.
 */
public class TopMomentInfo extends JceStruct implements Parcelable, Cloneable {

    // Prototype instances handed to the stream reader for nested structs and lists
    static ArrayList<TopCommentInfo> cache_godComments;
    static int cache_momState;
    /**
     * Built once on the first readFrom and reused by every later decode as the type template
     * passed to the reader for tag 3.
     */
    static TopMomentAttachment cache_tAttachment;
    static ArrayList<TagInfo> cache_tTags;
    static ArrayList<TopicInfo> cache_tTopics;
    /**
     * Template for tag 10, created and shared the same way as cache_tAttachment.
     */
    static TopUserInfo cache_tUser;
    static ArrayList<ThemeAndTabInfo> cache_themeInfo;

    public String sMomid;
    public long lUid;
    public int momState;
    public TopMomentAttachment tAttachment;
    public long lCommentCount;
    public long lFavorCount;
    public long lStepCount;
    public long lShareCount;
    public int iCTime;
    public TopUserInfo tUser;
    public ArrayList<TagInfo> tTags;
    public ArrayList<TopicInfo> tTopics;
    public int readQty;
    public long lCreateTime;
    public long lUpdateTime;
    public String creator;
    public String editor;
    public String title;
    public int momType;
    public ArrayList<TopCommentInfo> godComments;
    public int thumded;
    public int booed;
    public int pageView;
    public int isDeleted;
    public int isRecommend;
    public int isNewRecommend;
    public ArrayList<ThemeAndTabInfo> themeInfo;

    /**
     * Strings start empty while nested structs and lists start null. A fresh instance therefore
     * writes tags 0, 16, 17 and 18 as empty strings but omits tags 3, 10, 11, 12, 20 and 29. The
     * zero numeric defaults set here are also what readFrom keeps for any numeric tag missing from
     * the input.
     */
    public TopMomentInfo() {
        setSMomid("");
        setLUid(0L);
        setMomState(0);
        setTAttachment(null);
        setLCommentCount(0L);
        setLFavorCount(0L);
        setLStepCount(0L);
        setLShareCount(0L);
        setICTime(0);
        setTUser(null);
        setTTags(null);
        setTTopics(null);
        setReadQty(0);
        setLCreateTime(0L);
        setLUpdateTime(0L);
        setCreator("");
        setEditor("");
        setTitle("");
        setMomType(0);
        setGodComments(null);
        setThumded(0);
        setBooed(0);
        setPageView(0);
        setIsDeleted(0);
        setIsRecommend(0);
        setIsNewRecommend(0);
        setThemeInfo(null);
    }

    /**
     * Each argument is stored through its setter as given, with no validation. Lists passed in
     * stay shared with the caller, so later changes to them show through this object.
     */
    public TopMomentInfo(String sMomid, long lUid, int momState, TopMomentAttachment tAttachment, long lCommentCount, long lFavorCount, long lStepCount, long lShareCount, int iCTime, TopUserInfo tUser, ArrayList<TagInfo> tTags, ArrayList<TopicInfo> tTopics, int readQty, long lCreateTime, long lUpdateTime, String creator, String editor, String title, int momType, ArrayList<TopCommentInfo> godComments, int thumded, int booed, int pageView, int isDeleted, int isRecommend, int isNewRecommend, ArrayList<ThemeAndTabInfo> themeInfo) {
        setSMomid(sMomid);
        setLUid(lUid);
        setMomState(momState);
        setTAttachment(tAttachment);
        setLCommentCount(lCommentCount);
        setLFavorCount(lFavorCount);
        setLStepCount(lStepCount);
        setLShareCount(lShareCount);
        setICTime(iCTime);
        setTUser(tUser);
        setTTags(tTags);
        setTTopics(tTopics);
        setReadQty(readQty);
        setLCreateTime(lCreateTime);
        setLUpdateTime(lUpdateTime);
        setCreator(creator);
        setEditor(editor);
        setTitle(title);
        setMomType(momType);
        setGodComments(godComments);
        setThumded(thumded);
        setBooed(booed);
        setPageView(pageView);
        setIsDeleted(isDeleted);
        setIsRecommend(isRecommend);
        setIsNewRecommend(isNewRecommend);
        setThemeInfo(themeInfo);
    }

    public String getSMomid() {
        return sMomid;
    }

    public void setSMomid(String sMomid) {
        this.sMomid = sMomid;
    }

    public long getLUid() {
        return lUid;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public int getMomState() {
        return momState;
    }

    public void setMomState(int momState) {
        this.momState = momState;
    }

    public TopMomentAttachment getTAttachment() {
        return tAttachment;
    }

    public void setTAttachment(TopMomentAttachment tAttachment) {
        this.tAttachment = tAttachment;
    }

    public long getLCommentCount() {
        return lCommentCount;
    }

    public void setLCommentCount(long lCommentCount) {
        this.lCommentCount = lCommentCount;
    }

    public long getLFavorCount() {
        return lFavorCount;
    }

    public void setLFavorCount(long lFavorCount) {
        this.lFavorCount = lFavorCount;
    }

    public long getLStepCount() {
        return lStepCount;
    }

    public void setLStepCount(long lStepCount) {
        this.lStepCount = lStepCount;
    }

    public long getLShareCount() {
        return lShareCount;
    }

    public void setLShareCount(long lShareCount) {
        this.lShareCount = lShareCount;
    }

    public int getICTime() {
        return iCTime;
    }

    public void setICTime(int iCTime) {
        this.iCTime = iCTime;
    }

    public TopUserInfo getTUser() {
        return tUser;
    }

    public void setTUser(TopUserInfo tUser) {
        this.tUser = tUser;
    }

    public ArrayList<TagInfo> getTTags() {
        return tTags;
    }

    public void setTTags(ArrayList<TagInfo> tTags) {
        this.tTags = tTags;
    }

    public ArrayList<TopicInfo> getTTopics() {
        return tTopics;
    }

    public void setTTopics(ArrayList<TopicInfo> tTopics) {
        this.tTopics = tTopics;
    }

    public int getReadQty() {
        return readQty;
    }

    public void setReadQty(int readQty) {
        this.readQty = readQty;
    }

    public long getLCreateTime() {
        return lCreateTime;
    }

    public void setLCreateTime(long lCreateTime) {
        this.lCreateTime = lCreateTime;
    }

    public long getLUpdateTime() {
        return lUpdateTime;
    }

    public void setLUpdateTime(long lUpdateTime) {
        this.lUpdateTime = lUpdateTime;
    }

    public String getCreator() {
        return creator;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public String getEditor() {
        return editor;
    }

    public void setEditor(String editor) {
        this.editor = editor;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getMomType() {
        return momType;
    }

    public void setMomType(int momType) {
        this.momType = momType;
    }

    public ArrayList<TopCommentInfo> getGodComments() {
        return godComments;
    }

    public void setGodComments(ArrayList<TopCommentInfo> godComments) {
        this.godComments = godComments;
    }

    public int getThumded() {
        return thumded;
    }

    public void setThumded(int thumded) {
        this.thumded = thumded;
    }

    public int getBooed() {
        return booed;
    }

    public void setBooed(int booed) {
        this.booed = booed;
    }

    public int getPageView() {
        return pageView;
    }

    public void setPageView(int pageView) {
        this.pageView = pageView;
    }

    public int getIsDeleted() {
        return isDeleted;
    }

    public void setIsDeleted(int isDeleted) {
        this.isDeleted = isDeleted;
    }

    public int getIsRecommend() {
        return isRecommend;
    }

    public void setIsRecommend(int isRecommend) {
        this.isRecommend = isRecommend;
    }

    public int getIsNewRecommend() {
        return isNewRecommend;
    }

    public void setIsNewRecommend(int isNewRecommend) {
        this.isNewRecommend = isNewRecommend;
    }

    public ArrayList<ThemeAndTabInfo> getThemeInfo() {
        return themeInfo;
    }

    public void setThemeInfo(ArrayList<ThemeAndTabInfo> themeInfo) {
        this.themeInfo = themeInfo;
    }

    /**
     * Two instances are equal only when they are the exact same class and all 27 fields match
     * under JceUtil.equals. Fields are checked in declaration order, and the method returns at the
     * first mismatch.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Because this compares getClass rather than using instanceof, an instance of a subclass
        // never equals a plain TopMomentInfo.
        if (other == null || getClass() != other.getClass()) {
            return false;
        }
        TopMomentInfo that = (TopMomentInfo) other;
        if (!JceUtil.equals(this.sMomid, that.sMomid)) {
            return false;
        }
        if (!JceUtil.equals(this.lUid, that.lUid)) {
            return false;
        }
        if (!JceUtil.equals(this.momState, that.momState)) {
            return false;
        }
        if (!JceUtil.equals(this.tAttachment, that.tAttachment)) {
            return false;
        }
        if (!JceUtil.equals(this.lCommentCount, that.lCommentCount)) {
            return false;
        }
        if (!JceUtil.equals(this.lFavorCount, that.lFavorCount)) {
            return false;
        }
        if (!JceUtil.equals(this.lStepCount, that.lStepCount)) {
            return false;
        }
        if (!JceUtil.equals(this.lShareCount, that.lShareCount)) {
            return false;
        }
        if (!JceUtil.equals(this.iCTime, that.iCTime)) {
            return false;
        }
        if (!JceUtil.equals(this.tUser, that.tUser)) {
            return false;
        }
        if (!JceUtil.equals(this.tTags, that.tTags)) {
            return false;
        }
        if (!JceUtil.equals(this.tTopics, that.tTopics)) {
            return false;
        }
        if (!JceUtil.equals(this.readQty, that.readQty)) {
            return false;
        }
        if (!JceUtil.equals(this.lCreateTime, that.lCreateTime)) {
            return false;
        }
        if (!JceUtil.equals(this.lUpdateTime, that.lUpdateTime)) {
            return false;
        }
        if (!JceUtil.equals(this.creator, that.creator)) {
            return false;
        }
        if (!JceUtil.equals(this.editor, that.editor)) {
            return false;
        }
        if (!JceUtil.equals(this.title, that.title)) {
            return false;
        }
        if (!JceUtil.equals(this.momType, that.momType)) {
            return false;
        }
        if (!JceUtil.equals(this.godComments, that.godComments)) {
            return false;
        }
        if (!JceUtil.equals(this.thumded, that.thumded)) {
            return false;
        }
        if (!JceUtil.equals(this.booed, that.booed)) {
            return false;
        }
        if (!JceUtil.equals(this.pageView, that.pageView)) {
            return false;
        }
        if (!JceUtil.equals(this.isDeleted, that.isDeleted)) {
            return false;
        }
        if (!JceUtil.equals(this.isRecommend, that.isRecommend)) {
            return false;
        }
        if (!JceUtil.equals(this.isNewRecommend, that.isNewRecommend)) {
            return false;
        }
        // Once every earlier field has matched, the result for themeInfo alone decides the answer.
        if (JceUtil.equals(this.themeInfo, that.themeInfo)) {
            return true;
        }
        return false;
    }

    /**
     * Hashes the same 27 fields that equals compares, in the same order, so equal instances get
     * equal hashes. A field added to one of these methods must be added to the other.
     */
    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sMomid), JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.momState), JceUtil.hashCode(this.tAttachment), JceUtil.hashCode(this.lCommentCount), JceUtil.hashCode(this.lFavorCount), JceUtil.hashCode(this.lStepCount), JceUtil.hashCode(this.lShareCount), JceUtil.hashCode(this.iCTime), JceUtil.hashCode(this.tUser), JceUtil.hashCode(this.tTags), JceUtil.hashCode(this.tTopics), JceUtil.hashCode(this.readQty), JceUtil.hashCode(this.lCreateTime), JceUtil.hashCode(this.lUpdateTime), JceUtil.hashCode(this.creator), JceUtil.hashCode(this.editor), JceUtil.hashCode(this.title), JceUtil.hashCode(this.momType), JceUtil.hashCode(this.godComments), JceUtil.hashCode(this.thumded), JceUtil.hashCode(this.booed), JceUtil.hashCode(this.pageView), JceUtil.hashCode(this.isDeleted), JceUtil.hashCode(this.isRecommend), JceUtil.hashCode(this.isNewRecommend), JceUtil.hashCode(this.themeInfo)});
    }

    /**
     * This is a shallow Object.clone copy. The copy shares tAttachment, tUser and all four lists
     * with the original, so adding to godComments on one object changes the other as well. The
     * class implements Cloneable, so the catch branch that returns null is not taken.
     */
    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * Reference fields are written only when non-null, while every numeric field is always
     * written, even when it is zero. Tags 9, 26 and 28 are not used here. A new field needs a tag
     * that is not already taken, and the same tag must be used in readFrom.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        if (this.sMomid != null) {
            _os.write(this.sMomid, 0);
        }
        _os.write(this.lUid, 1);
        _os.write(this.momState, 2);
        if (this.tAttachment != null) {
            _os.write(this.tAttachment, 3);
        }
        _os.write(this.lCommentCount, 4);
        _os.write(this.lFavorCount, 5);
        _os.write(this.lStepCount, 6);
        _os.write(this.lShareCount, 7);
        _os.write(this.iCTime, 8);
        if (this.tUser != null) {
            _os.write(this.tUser, 10);
        }
        if (this.tTags != null) {
            _os.write(this.tTags, 11);
        }
        if (this.tTopics != null) {
            _os.write(this.tTopics, 12);
        }
        _os.write(this.readQty, 13);
        _os.write(this.lCreateTime, 14);
        _os.write(this.lUpdateTime, 15);
        if (this.creator != null) {
            _os.write(this.creator, 16);
        }
        if (this.editor != null) {
            _os.write(this.editor, 17);
        }
        if (this.title != null) {
            _os.write(this.title, 18);
        }
        _os.write(this.momType, 19);
        if (this.godComments != null) {
            _os.write(this.godComments, 20);
        }
        _os.write(this.thumded, 21);
        _os.write(this.booed, 22);
        _os.write(this.pageView, 23);
        _os.write(this.isDeleted, 24);
        _os.write(this.isRecommend, 25);
        _os.write(this.isNewRecommend, 27);
        if (this.themeInfo != null) {
            _os.write(this.themeInfo, 29);
        }
    }

    /**
     * Every read is optional (the false argument). Each numeric read passes the current field
     * value as its fallback, so a tag absent from the input leaves that field as it was. On a
     * freshly constructed instance that means zero. The reads follow the ascending tag order that
     * writeTo uses.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        setSMomid(_is.readString(0, false));
        setLUid(_is.read(this.lUid, 1, false));
        setMomState(_is.read(this.momState, 2, false));
        // The prototype is created lazily on the first decode and then kept in the static field,
        // where every instance and every later decode shares it.
        if (cache_tAttachment == null) {
            cache_tAttachment = new TopMomentAttachment();
        }
        setTAttachment((TopMomentAttachment) _is.read(cache_tAttachment, 3, false));
        setLCommentCount(_is.read(this.lCommentCount, 4, false));
        setLFavorCount(_is.read(this.lFavorCount, 5, false));
        setLStepCount(_is.read(this.lStepCount, 6, false));
        setLShareCount(_is.read(this.lShareCount, 7, false));
        setICTime(_is.read(this.iCTime, 8, false));
        if (cache_tUser == null) {
            cache_tUser = new TopUserInfo();
        }
        setTUser((TopUserInfo) _is.read(cache_tUser, 10, false));
        if (cache_tTags == null) {
            // The list template holds one element because the reader takes the element type from
            // it. An empty template would give the reader no type to decode entries into.
            cache_tTags = new ArrayList<>();
            cache_tTags.add(new TagInfo());
        }
        // The raw ArrayList cast is unchecked. The element type comes only from the single TagInfo
        // placed in the prototype.
        setTTags((ArrayList) _is.read((Object) cache_tTags, 11, false));
        if (cache_tTopics == null) {
            cache_tTopics = new ArrayList<>();
            cache_tTopics.add(new TopicInfo());
        }
        setTTopics((ArrayList) _is.read((Object) cache_tTopics, 12, false));
        setReadQty(_is.read(this.readQty, 13, false));
        setLCreateTime(_is.read(this.lCreateTime, 14, false));
        setLUpdateTime(_is.read(this.lUpdateTime, 15, false));
        // Strings are read with readString, which takes no fallback value, unlike the numeric
        // reads around it.
        setCreator(_is.readString(16, false));
        setEditor(_is.readString(17, false));
        setTitle(_is.readString(18, false));
        setMomType(_is.read(this.momType, 19, false));
        if (cache_godComments == null) {
            // As with tags 11 and 12, the one TopCommentInfo element serves as the element-type
            // template for the tag 20 list.
            cache_godComments = new ArrayList<>();
            cache_godComments.add(new TopCommentInfo());
        }
        setGodComments((ArrayList) _is.read((Object) cache_godComments, 20, false));
        setThumded(_is.read(this.thumded, 21, false));
        setBooed(_is.read(this.booed, 22, false));
        setPageView(_is.read(this.pageView, 23, false));
        setIsDeleted(_is.read(this.isDeleted, 24, false));
        setIsRecommend(_is.read(this.isRecommend, 25, false));
        setIsNewRecommend(_is.read(this.isNewRecommend, 27, false));
        // The tag 29 list gets its own one-element template, of type ThemeAndTabInfo.
        if (cache_themeInfo == null) {
            cache_themeInfo = new ArrayList<>();
            cache_themeInfo.add(new ThemeAndTabInfo());
        }
        setThemeInfo((ArrayList) _is.read((Object) cache_themeInfo, 29, false));
    }

    /**
     * Returns the name without the com.duowan package prefix, unlike fullClassName below.
     */
    public String className() {
        return "topplayer.TopMomentInfo";
    }

    /**
     * Appends each of the 27 fields with its label to the builder, in declaration order, through a
     * JceDisplayer created at the given indent level.
     */
    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.sMomid, "sMomid");
        _ds.display(this.lUid, "lUid");
        _ds.display(this.momState, "momState");
        _ds.display(this.tAttachment, "tAttachment");
        _ds.display(this.lCommentCount, "lCommentCount");
        _ds.display(this.lFavorCount, "lFavorCount");
        _ds.display(this.lStepCount, "lStepCount");
        _ds.display(this.lShareCount, "lShareCount");
        _ds.display(this.iCTime, "iCTime");
        _ds.display(this.tUser, "tUser");
        _ds.display(this.tTags, "tTags");
        _ds.display(this.tTopics, "tTopics");
        _ds.display(this.readQty, "readQty");
        _ds.display(this.lCreateTime, "lCreateTime");
        _ds.display(this.lUpdateTime, "lUpdateTime");
        _ds.display(this.creator, "creator");
        _ds.display(this.editor, "editor");
        _ds.display(this.title, "title");
        _ds.display(this.momType, "momType");
        _ds.display(this.godComments, "godComments");
        _ds.display(this.thumded, "thumded");
        _ds.display(this.booed, "booed");
        _ds.display(this.pageView, "pageView");
        _ds.display(this.isDeleted, "isDeleted");
        _ds.display(this.isRecommend, "isRecommend");
        _ds.display(this.isNewRecommend, "isNewRecommend");
        _ds.display(this.themeInfo, "themeInfo");
    }

    public String fullClassName() {
        return "com.duowan.topplayer.TopMomentInfo";
    }

    /**
     * Returns 0 because the parcel carries only a byte array and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The whole struct travels as one JCE-encoded byte array rather than as separate Parcel writes
     * per field, so the parcel content is exactly what writeTo produces. The flags argument is
     * ignored.
     */
    @Override
    public void writeToParcel(Parcel out, int arg1) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        out.writeByteArray(_os.toByteArray());
    }

    /**
     * Android locates this public static field by name when it rebuilds a TopMomentInfo from a
     * Parcel.
     */
    public static final Parcelable.Creator<TopMomentInfo> CREATOR = new Parcelable.Creator<TopMomentInfo>() {

        @Override
        public TopMomentInfo createFromParcel(Parcel parcel) {
            // Reads back the single byte array that writeToParcel wrote; the two sides must stay
            // paired one array to one array.
            byte[] _bb = parcel.createByteArray();
            JceInputStream _ds = new JceInputStream();
            _ds.wrap(_bb);
            // The instance is built with the default constructor before readFrom, so numeric tags
            // missing from the bytes keep the constructor's zeros.
            TopMomentInfo _r = new TopMomentInfo();
            _r.readFrom(_ds);
            return _r;
        }

        @Override
        public TopMomentInfo[] newArray(int _n) {
            return new TopMomentInfo[_n];
        }
    };

}

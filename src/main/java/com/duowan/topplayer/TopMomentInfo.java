package com.duowan.topplayer;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.f.a.b_2;
import com.duowan.f.a.d_2;
import com.duowan.f.a.e_2;
import com.duowan.f.a.g_2;
import com.duowan.f.a.h;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Wire-format struct for a moment. writeTo and readFrom must use the same number for each field,
 * and equals and hashCode must cover the same 27 fields, so add or remove a field in all four
 * places at once.
 */
public class TopMomentInfo extends g_2 implements Parcelable, Cloneable {

    // Prototype instances handed to the stream reader for nested structs and lists
    static ArrayList<TopCommentInfo> cache_godComments;
    /**
     * Never read or written here; momState is read as a plain int without a prototype.
     */
    static int cache_momState;
    /**
     * Each prototype is created on the first readFrom call and then shared by every instance, so
     * readFrom should not change it.
     */
    static TopMomentAttachment cache_tAttachment;
    static ArrayList<TagInfo> cache_tTags;
    static ArrayList<TopicInfo> cache_tTopics;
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
     * Strings start as "" and nested structs and lists as null, so a fresh instance written out
     * leaves tags 3, 10, 11, 12, 20 and 29 out of the stream.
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
     * Every argument is stored as passed with no copy, so later changes to the caller's lists show
     * up in this object.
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

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Comparing getClass() rather than using instanceof means a subclass instance never equals
        // a TopMomentInfo, which keeps equals symmetric.
        if (other == null || getClass() != other.getClass()) {
            return false;
        }
        TopMomentInfo that = (TopMomentInfo) other;
        if (!h.a((Object) this.sMomid, (Object) that.sMomid)) {
            return false;
        }
        if (!h.a(this.lUid, that.lUid)) {
            return false;
        }
        if (!h.a(this.momState, that.momState)) {
            return false;
        }
        if (!h.a(this.tAttachment, that.tAttachment)) {
            return false;
        }
        if (!h.a(this.lCommentCount, that.lCommentCount)) {
            return false;
        }
        if (!h.a(this.lFavorCount, that.lFavorCount)) {
            return false;
        }
        if (!h.a(this.lStepCount, that.lStepCount)) {
            return false;
        }
        if (!h.a(this.lShareCount, that.lShareCount)) {
            return false;
        }
        if (!h.a(this.iCTime, that.iCTime)) {
            return false;
        }
        if (!h.a(this.tUser, that.tUser)) {
            return false;
        }
        if (!h.a(this.tTags, that.tTags)) {
            return false;
        }
        if (!h.a(this.tTopics, that.tTopics)) {
            return false;
        }
        if (!h.a(this.readQty, that.readQty)) {
            return false;
        }
        if (!h.a(this.lCreateTime, that.lCreateTime)) {
            return false;
        }
        if (!h.a(this.lUpdateTime, that.lUpdateTime)) {
            return false;
        }
        if (!h.a((Object) this.creator, (Object) that.creator)) {
            return false;
        }
        if (!h.a((Object) this.editor, (Object) that.editor)) {
            return false;
        }
        if (!h.a((Object) this.title, (Object) that.title)) {
            return false;
        }
        if (!h.a(this.momType, that.momType)) {
            return false;
        }
        if (!h.a(this.godComments, that.godComments)) {
            return false;
        }
        if (!h.a(this.thumded, that.thumded)) {
            return false;
        }
        if (!h.a(this.booed, that.booed)) {
            return false;
        }
        if (!h.a(this.pageView, that.pageView)) {
            return false;
        }
        if (!h.a(this.isDeleted, that.isDeleted)) {
            return false;
        }
        if (!h.a(this.isRecommend, that.isRecommend)) {
            return false;
        }
        if (!h.a(this.isNewRecommend, that.isNewRecommend)) {
            return false;
        }
        // Last field compared; any field added to the class needs its own check before this one.
        if (h.a(this.themeInfo, that.themeInfo)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The array must list the same fields equals compares, or equal objects could hash apart.
        // Arrays.hashCode folds left with 31: for {2, 3} it gives 31*(31*1+2)+3 = 1026, so field
        // order changes the result.
        return Arrays.hashCode(new int[]{h.a(this.sMomid), h.a(this.lUid), h.a(this.momState), h.a(this.tAttachment), h.a(this.lCommentCount), h.a(this.lFavorCount), h.a(this.lStepCount), h.a(this.lShareCount), h.a(this.iCTime), h.a(this.tUser), h.a(this.tTags), h.a(this.tTopics), h.a(this.readQty), h.a(this.lCreateTime), h.a(this.lUpdateTime), h.a(this.creator), h.a(this.editor), h.a(this.title), h.a(this.momType), h.a(this.godComments), h.a(this.thumded), h.a(this.booed), h.a(this.pageView), h.a(this.isDeleted), h.a(this.isRecommend), h.a(this.isNewRecommend), h.a(this.themeInfo)});
    }

    /**
     * The object comes back from super.clone as is, and nested structs and lists get no separate
     * copy here. If super.clone throws, the caller gets null rather than an exception.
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
     * Object-typed fields are written only when non-null. Primitive fields are always written, so
     * a zero still takes up space in the stream.
     */
    @Override
    public void writeTo(e_2 _os) {
        if (this.sMomid != null) {
            _os.a(this.sMomid, 0);
        }
        _os.a(this.lUid, 1);
        _os.a(this.momState, 2);
        if (this.tAttachment != null) {
            _os.a(this.tAttachment, 3);
        }
        _os.a(this.lCommentCount, 4);
        _os.a(this.lFavorCount, 5);
        _os.a(this.lStepCount, 6);
        _os.a(this.lShareCount, 7);
        _os.a(this.iCTime, 8);
        // Number 9 is not used; tags go from 8 straight to 10.
        if (this.tUser != null) {
            _os.a(this.tUser, 10);
        }
        if (this.tTags != null) {
            _os.a(this.tTags, 11);
        }
        if (this.tTopics != null) {
            _os.a(this.tTopics, 12);
        }
        _os.a(this.readQty, 13);
        _os.a(this.lCreateTime, 14);
        _os.a(this.lUpdateTime, 15);
        if (this.creator != null) {
            _os.a(this.creator, 16);
        }
        if (this.editor != null) {
            _os.a(this.editor, 17);
        }
        if (this.title != null) {
            _os.a(this.title, 18);
        }
        _os.a(this.momType, 19);
        if (this.godComments != null) {
            _os.a(this.godComments, 20);
        }
        _os.a(this.thumded, 21);
        _os.a(this.booed, 22);
        _os.a(this.pageView, 23);
        _os.a(this.isDeleted, 24);
        _os.a(this.isRecommend, 25);
        // Numbers 26 and 28 are not used. A new field needs a number that is not already taken in
        // this method.
        _os.a(this.isNewRecommend, 27);
        if (this.themeInfo != null) {
            _os.a(this.themeInfo, 29);
        }
    }

    /**
     * Each read uses the same number writeTo gave that field. Primitive reads also pass the
     * field's current value, which on the createFromParcel path is the no-arg constructor's
     * default.
     */
    @Override
    public void readFrom(d_2 _is) {
        setSMomid(_is.a(0, false));
        setLUid(_is.a(this.lUid, 1, false));
        setMomState(_is.a(this.momState, 2, false));
        // Lazy, unsynchronized creation. Two first calls on different threads may each build a
        // prototype, and the last one assigned stays.
        if (cache_tAttachment == null) {
            cache_tAttachment = new TopMomentAttachment();
        }
        setTAttachment((TopMomentAttachment) _is.a(cache_tAttachment, 3, false));
        setLCommentCount(_is.a(this.lCommentCount, 4, false));
        setLFavorCount(_is.a(this.lFavorCount, 5, false));
        setLStepCount(_is.a(this.lStepCount, 6, false));
        setLShareCount(_is.a(this.lShareCount, 7, false));
        setICTime(_is.a(this.iCTime, 8, false));
        if (cache_tUser == null) {
            cache_tUser = new TopUserInfo();
        }
        setTUser((TopUserInfo) _is.a(cache_tUser, 10, false));
        // Each list prototype holds exactly one element of the element type; that element is the
        // only place the element type appears here.
        if (cache_tTags == null) {
            cache_tTags = new ArrayList<>();
            cache_tTags.add(new TagInfo());
        }
        // Unchecked cast: the result is stored as ArrayList<TagInfo> without checking its
        // elements.
        setTTags((ArrayList) _is.a((Object) cache_tTags, 11, false));
        if (cache_tTopics == null) {
            cache_tTopics = new ArrayList<>();
            cache_tTopics.add(new TopicInfo());
        }
        setTTopics((ArrayList) _is.a((Object) cache_tTopics, 12, false));
        setReadQty(_is.a(this.readQty, 13, false));
        setLCreateTime(_is.a(this.lCreateTime, 14, false));
        setLUpdateTime(_is.a(this.lUpdateTime, 15, false));
        setCreator(_is.a(16, false));
        setEditor(_is.a(17, false));
        setTitle(_is.a(18, false));
        setMomType(_is.a(this.momType, 19, false));
        if (cache_godComments == null) {
            cache_godComments = new ArrayList<>();
            cache_godComments.add(new TopCommentInfo());
        }
        setGodComments((ArrayList) _is.a((Object) cache_godComments, 20, false));
        setThumded(_is.a(this.thumded, 21, false));
        setBooed(_is.a(this.booed, 22, false));
        setPageView(_is.a(this.pageView, 23, false));
        setIsDeleted(_is.a(this.isDeleted, 24, false));
        setIsRecommend(_is.a(this.isRecommend, 25, false));
        setIsNewRecommend(_is.a(this.isNewRecommend, 27, false));
        if (cache_themeInfo == null) {
            cache_themeInfo = new ArrayList<>();
            cache_themeInfo.add(new ThemeAndTabInfo());
        }
        setThemeInfo((ArrayList) _is.a((Object) cache_themeInfo, 29, false));
    }

    public String className() {
        return "topplayer.TopMomentInfo";
    }

    /**
     * Field order and labels here only affect the text output, not the wire format.
     */
    @Override
    public void display(StringBuilder _os, int _level) {
        b_2 _ds = new b_2(_os, _level);
        _ds.a(this.sMomid, "sMomid");
        _ds.a(this.lUid, "lUid");
        _ds.a(this.momState, "momState");
        _ds.a(this.tAttachment, "tAttachment");
        _ds.a(this.lCommentCount, "lCommentCount");
        _ds.a(this.lFavorCount, "lFavorCount");
        _ds.a(this.lStepCount, "lStepCount");
        _ds.a(this.lShareCount, "lShareCount");
        _ds.a(this.iCTime, "iCTime");
        _ds.a(this.tUser, "tUser");
        _ds.a(this.tTags, "tTags");
        _ds.a(this.tTopics, "tTopics");
        _ds.a(this.readQty, "readQty");
        _ds.a(this.lCreateTime, "lCreateTime");
        _ds.a(this.lUpdateTime, "lUpdateTime");
        _ds.a(this.creator, "creator");
        _ds.a(this.editor, "editor");
        _ds.a(this.title, "title");
        _ds.a(this.momType, "momType");
        _ds.a(this.godComments, "godComments");
        _ds.a(this.thumded, "thumded");
        _ds.a(this.booed, "booed");
        _ds.a(this.pageView, "pageView");
        _ds.a(this.isDeleted, "isDeleted");
        _ds.a(this.isRecommend, "isRecommend");
        _ds.a(this.isNewRecommend, "isNewRecommend");
        _ds.a(this.themeInfo, "themeInfo");
    }

    public String fullClassName() {
        return "com.duowan.topplayer.TopMomentInfo";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The whole struct goes in as one byte array, and flags are ignored. createFromParcel must
     * read it back with createByteArray, the matching call.
     */
    @Override
    public void writeToParcel(Parcel out, int arg1) {
        e_2 _os = new e_2();
        writeTo(_os);
        out.writeByteArray(_os.b());
    }

    /**
     * Required by Parcelable; the field must stay public static final and be named CREATOR.
     */
    public static final Parcelable.Creator<TopMomentInfo> CREATOR = new Parcelable.Creator<TopMomentInfo>() {

        @Override
        public TopMomentInfo createFromParcel(Parcel _is) {
            byte[] _bb = _is.createByteArray();
            d_2 _ds = new d_2();
            _ds.a(_bb);
            // readFrom runs on a fresh default instance, so fields missing from the bytes keep the
            // no-arg constructor's values.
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

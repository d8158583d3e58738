/*
 * Holds one comment's detail record: ids, counters, status codes, the author and reply-target
 * users, nested replies and the commented moment. It converts that record to and from the tagged
 * Jce binary form. writeTo emits each field under a fixed numeric tag, and readFrom reads the same
 * tags back through the setters, so the two tag lists must stay in step. Android Parcel transport
 * reuses that path: writeToParcel stores the Jce bytes as one byte array and CREATOR rebuilds an
 * instance from them. equals and hashCode cover the same 22 fields, and display renders them by
 * name into a StringBuilder.
 */
package com.duowan.topplayer;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 评论的详细信息
 */
public class TopCommentDetailInfo extends JceStruct implements Parcelable,Cloneable
{
    /**
     * 评论id
     */
    public long lCommentId = 0L;

    /**
     * 评论父id
     */
    public long lParentId = 0L;

    /**
     * 顶级评论id
     */
    public long lTopCommId = 0L;

    /**
     * 谁评论的,评论者uid
     */
    public long lUid = 0L;

    /**
     * 内容
     */
    public TopCommentContent tContent = null;

    /**
     *点赞数量
     */
    public int iLikeCount = 0;

    /**
     * 累计点赞数量
     */
    public int iTotalLike = 0;

    /**
     * 分享数
     */
    public int iShareCount = 0;

    /**
     * 状态
     */
    public int iStatus = -1;

    /**
     *发布时间
     */
    public long lTime = 0L;

    /**
     *顶级评论下的评论总数
     */
    public int iSubCommentCount = 0;

    /**
     * 被回复评论id
     */
    public long lReplyToComId = 0L;

    /**
     * 被回复评论uid
     */
    public long lReplyToUid = 0L;

    /**
     * 自己自身操作状态OnwerOpt
     */
    public int iOnwerOpt = 0;

    /**
     * 顶踩状态Opt
     */
    public int iOpt = 0;

    /**
     * 评论者信息
     */
    public TopUserInfo user = null;

    /**
     * 被回复者信息
     */
    public TopUserInfo replyToUser = null;

    /**
     * 楼中楼（回复评论的评论内容）
     */
    public ArrayList<TopCommentInfo> replyToComm = null;

    /**
     * 评论楼层
     */
    public int comLevel = 0;

    /**
     * 被评论动态信息
     */
    public TopMomentInfoForComment moment = null;

    /**
     * 评论状态 @eCommentStatus
     */
    public int comStatus = eCommentStatus.e_Comment_NONE.value();

    /**
     * 被评论动态id
     */
    public String momid = "";

    /**
     * The accessors are plain reads and writes with no checks. Both constructors and readFrom
     * assign every field through these setters, so any logic added to a setter also runs during
     * construction and decoding.
     */
    public long getLCommentId() {
        return lCommentId;
    }

    public void setLCommentId(long lCommentId) {
        this.lCommentId = lCommentId;
    }

    public long getLParentId() {
        return lParentId;
    }

    public void setLParentId(long lParentId) {
        this.lParentId = lParentId;
    }

    public long getLTopCommId() {
        return lTopCommId;
    }

    public void setLTopCommId(long lTopCommId) {
        this.lTopCommId = lTopCommId;
    }

    public long getLUid() {
        return lUid;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public TopCommentContent getTContent() {
        return tContent;
    }

    public void setTContent(TopCommentContent tContent) {
        this.tContent = tContent;
    }

    public int getILikeCount() {
        return iLikeCount;
    }

    public void setILikeCount(int iLikeCount) {
        this.iLikeCount = iLikeCount;
    }

    public int getITotalLike() {
        return iTotalLike;
    }

    public void setITotalLike(int iTotalLike) {
        this.iTotalLike = iTotalLike;
    }

    public int getIShareCount() {
        return iShareCount;
    }

    public void setIShareCount(int iShareCount) {
        this.iShareCount = iShareCount;
    }

    public int getIStatus() {
        return iStatus;
    }

    public void setIStatus(int iStatus) {
        this.iStatus = iStatus;
    }

    public long getLTime() {
        return lTime;
    }

    public void setLTime(long lTime) {
        this.lTime = lTime;
    }

    public int getISubCommentCount() {
        return iSubCommentCount;
    }

    public void setISubCommentCount(int iSubCommentCount) {
        this.iSubCommentCount = iSubCommentCount;
    }

    public long getLReplyToComId() {
        return lReplyToComId;
    }

    public void setLReplyToComId(long lReplyToComId) {
        this.lReplyToComId = lReplyToComId;
    }

    public long getLReplyToUid() {
        return lReplyToUid;
    }

    public void setLReplyToUid(long lReplyToUid) {
        this.lReplyToUid = lReplyToUid;
    }

    public int getIOnwerOpt() {
        return iOnwerOpt;
    }

    public void setIOnwerOpt(int iOnwerOpt) {
        this.iOnwerOpt = iOnwerOpt;
    }

    public int getIOpt() {
        return iOpt;
    }

    public void setIOpt(int iOpt) {
        this.iOpt = iOpt;
    }

    public TopUserInfo getUser() {
        return user;
    }

    public void setUser(TopUserInfo user) {
        this.user = user;
    }

    public TopUserInfo getReplyToUser() {
        return replyToUser;
    }

    public void setReplyToUser(TopUserInfo replyToUser) {
        this.replyToUser = replyToUser;
    }

    public ArrayList<TopCommentInfo> getReplyToComm() {
        return replyToComm;
    }

    public void setReplyToComm(ArrayList<TopCommentInfo> replyToComm) {
        this.replyToComm = replyToComm;
    }

    public int getComLevel() {
        return comLevel;
    }

    public void setComLevel(int comLevel) {
        this.comLevel = comLevel;
    }

    public TopMomentInfoForComment getMoment() {
        return moment;
    }

    public void setMoment(TopMomentInfoForComment moment) {
        this.moment = moment;
    }

    public int getComStatus() {
        return comStatus;
    }

    public void setComStatus(int comStatus) {
        this.comStatus = comStatus;
    }

    public String getMomid() {
        return momid;
    }

    public void setMomid(String momid) {
        this.momid = momid;
    }

    /**
     * Field initializers run before this body, so each setter call only stores the field's own
     * default back. A new instance therefore has iStatus -1, comStatus from
     * eCommentStatus.e_Comment_NONE, momid as an empty string, and null for every object field and
     * for the list.
     */
    public TopCommentDetailInfo() {
        setLCommentId(lCommentId);
        setLParentId(lParentId);
        setLTopCommId(lTopCommId);
        setLUid(lUid);
        setTContent(tContent);
        setILikeCount(iLikeCount);
        setITotalLike(iTotalLike);
        setIShareCount(iShareCount);
        setIStatus(iStatus);
        setLTime(lTime);
        setISubCommentCount(iSubCommentCount);
        setLReplyToComId(lReplyToComId);
        setLReplyToUid(lReplyToUid);
        setIOnwerOpt(iOnwerOpt);
        setIOpt(iOpt);
        setUser(user);
        setReplyToUser(replyToUser);
        setReplyToComm(replyToComm);
        setComLevel(comLevel);
        setMoment(moment);
        setComStatus(comStatus);
        setMomid(momid);
    }

    public TopCommentDetailInfo(
                                long lCommentId
                                ,long lParentId
                                ,long lTopCommId
                                ,long lUid
                                ,TopCommentContent tContent
                                ,int iLikeCount
                                ,int iTotalLike
                                ,int iShareCount
                                ,int iStatus
                                ,long lTime
                                ,int iSubCommentCount
                                ,long lReplyToComId
                                ,long lReplyToUid
                                ,int iOnwerOpt
                                ,int iOpt
                                ,TopUserInfo user
                                ,TopUserInfo replyToUser
                                ,ArrayList<TopCommentInfo> replyToComm
                                ,int comLevel
                                ,TopMomentInfoForComment moment
                                ,int comStatus
                                ,String momid
                                 ) {

        // Arguments are stored exactly as given, with no null checks. The list and the nested
        // objects are kept as the same references the caller passed in, so later changes the
        // caller makes to them show through this instance.
        setLCommentId(lCommentId);
        setLParentId(lParentId);
        setLTopCommId(lTopCommId);
        setLUid(lUid);
        setTContent(tContent);
        setILikeCount(iLikeCount);
        setITotalLike(iTotalLike);
        setIShareCount(iShareCount);
        setIStatus(iStatus);
        setLTime(lTime);
        setISubCommentCount(iSubCommentCount);
        setLReplyToComId(lReplyToComId);
        setLReplyToUid(lReplyToUid);
        setIOnwerOpt(iOnwerOpt);
        setIOpt(iOpt);
        setUser(user);
        setReplyToUser(replyToUser);
        setReplyToComm(replyToComm);
        setComLevel(comLevel);
        setMoment(moment);
        setComStatus(comStatus);
        setMomid(momid);
    }

    @Override
    public boolean equals(Object obj) {
        // Identity short-circuits the field-by-field comparison below.
        if (this == obj) {
            return true;
        }

        // Requiring the exact same runtime class means a subclass instance never equals a
        // TopCommentDetailInfo, which keeps equals symmetric.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }

        TopCommentDetailInfo o = (TopCommentDetailInfo) obj;
        // Each field is compared through JceUtil.equals in declaration order, and the trailing
        // true only closes the chain. Keep this field list and the hashCode list identical so that
        // objects equal here always hash alike.
        return JceUtil.equals(lCommentId, o.lCommentId)
                && JceUtil.equals(lParentId, o.lParentId)
                && JceUtil.equals(lTopCommId, o.lTopCommId)
                && JceUtil.equals(lUid, o.lUid)
                && JceUtil.equals(tContent, o.tContent)
                && JceUtil.equals(iLikeCount, o.iLikeCount)
                && JceUtil.equals(iTotalLike, o.iTotalLike)
                && JceUtil.equals(iShareCount, o.iShareCount)
                && JceUtil.equals(iStatus, o.iStatus)
                && JceUtil.equals(lTime, o.lTime)
                && JceUtil.equals(iSubCommentCount, o.iSubCommentCount)
                && JceUtil.equals(lReplyToComId, o.lReplyToComId)
                && JceUtil.equals(lReplyToUid, o.lReplyToUid)
                && JceUtil.equals(iOnwerOpt, o.iOnwerOpt)
                && JceUtil.equals(iOpt, o.iOpt)
                && JceUtil.equals(user, o.user)
                && JceUtil.equals(replyToUser, o.replyToUser)
                && JceUtil.equals(replyToComm, o.replyToComm)
                && JceUtil.equals(comLevel, o.comLevel)
                && JceUtil.equals(moment, o.moment)
                && JceUtil.equals(comStatus, o.comStatus)
                && JceUtil.equals(momid, o.momid)
                && true;
    }

    @Override
    public int hashCode() {
        // Covers the same 22 fields as equals, in the same order, and Arrays.hashCode folds the
        // per-field JceUtil hashes into one int.
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(lCommentId)
                ,JceUtil.hashCode(lParentId)
                ,JceUtil.hashCode(lTopCommId)
                ,JceUtil.hashCode(lUid)
                ,JceUtil.hashCode(tContent)
                ,JceUtil.hashCode(iLikeCount)
                ,JceUtil.hashCode(iTotalLike)
                ,JceUtil.hashCode(iShareCount)
                ,JceUtil.hashCode(iStatus)
                ,JceUtil.hashCode(lTime)
                ,JceUtil.hashCode(iSubCommentCount)
                ,JceUtil.hashCode(lReplyToComId)
                ,JceUtil.hashCode(lReplyToUid)
                ,JceUtil.hashCode(iOnwerOpt)
                ,JceUtil.hashCode(iOpt)
                ,JceUtil.hashCode(user)
                ,JceUtil.hashCode(replyToUser)
                ,JceUtil.hashCode(replyToComm)
                ,JceUtil.hashCode(comLevel)
                ,JceUtil.hashCode(moment)
                ,JceUtil.hashCode(comStatus)
                ,JceUtil.hashCode(momid)
        });
    }

    @Override
    public Object clone() {
        Object o = null;

        try {
            // If super.clone throws CloneNotSupportedException, the exception is swallowed and the
            // method returns null, so callers must handle a null result.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Tags 0 to 22 identify fields on the wire and must match the tags in readFrom. Tag 11 is
        // used by neither method, so the numbers run from 10 straight to 12. Primitive fields are
        // always written, even when they are zero.
        _os.write(lCommentId, 0);
        _os.write(lParentId, 1);
        _os.write(lTopCommId, 2);
        _os.write(lUid, 3);

        // Object fields are written only when non-null, so a null tContent leaves tag 4 out of the
        // output entirely rather than encoding an empty value.
        if (null != tContent) {
            _os.write(tContent, 4);
        }

        _os.write(iLikeCount, 5);
        _os.write(iTotalLike, 6);
        _os.write(iShareCount, 7);
        _os.write(iStatus, 8);
        _os.write(lTime, 9);
        _os.write(iSubCommentCount, 10);
        _os.write(lReplyToComId, 12);
        _os.write(lReplyToUid, 13);
        _os.write(iOnwerOpt, 14);
        _os.write(iOpt, 15);

        if (null != user) {
            _os.write(user, 16);
        }

        if (null != replyToUser) {
            _os.write(replyToUser, 17);
        }

        if (null != replyToComm) {
            _os.write(replyToComm, 18);
        }

        _os.write(comLevel, 19);

        if (null != moment) {
            _os.write(moment, 20);
        }

        _os.write(comStatus, 21);

        // momid is skipped only when it is null, just like the struct and list fields above.
        if (null != momid) {
            _os.write(momid, 22);
        }
    }

    static int cache_comStatus;
    /**
     * These are shared templates that readFrom hands to the stream so it knows which type to
     * decode for each struct and list tag. They are static, so every instance of the class uses
     * the same objects.
     */
    static TopCommentContent cache_tContent;
    static TopUserInfo cache_user;
    static TopUserInfo cache_replyToUser;
    static ArrayList<TopCommentInfo> cache_replyToComm;
    static TopMomentInfoForComment cache_moment;
    @Override
    public void readFrom(JceInputStream _is) {
        // Each primitive read passes the current field value as the fallback, so a tag missing
        // from the input leaves that field unchanged. For example, on a fresh instance a missing
        // tag 8 keeps iStatus at -1. The false argument marks every tag as optional.
        setLCommentId(_is.read(lCommentId, 0, false));
        setLParentId(_is.read(lParentId, 1, false));
        setLTopCommId(_is.read(lTopCommId, 2, false));
        setLUid(_is.read(lUid, 3, false));

        // The template is built only on the first decode by any instance and is reused on every
        // decode after that.
        if (null == cache_tContent) {
            cache_tContent = new TopCommentContent();
        }

        setTContent((TopCommentContent) (_is.read(cache_tContent, 4, false)));
        setILikeCount(_is.read(iLikeCount, 5, false));
        setITotalLike(_is.read(iTotalLike, 6, false));
        setIShareCount(_is.read(iShareCount, 7, false));
        setIStatus(_is.read(iStatus, 8, false));
        setLTime(_is.read(lTime, 9, false));
        setISubCommentCount(_is.read(iSubCommentCount, 10, false));
        setLReplyToComId(_is.read(lReplyToComId, 12, false));
        setLReplyToUid(_is.read(lReplyToUid, 13, false));
        setIOnwerOpt(_is.read(iOnwerOpt, 14, false));
        setIOpt(_is.read(iOpt, 15, false));

        if (null == cache_user) {
            cache_user = new TopUserInfo();
        }

        setUser((TopUserInfo) (_is.read(cache_user, 16, false)));

        if (null == cache_replyToUser) {
            cache_replyToUser = new TopUserInfo();
        }

        setReplyToUser((TopUserInfo) (_is.read(cache_replyToUser, 17, false)));

        // the single sample element tells the reader the list's element type
        if (null == cache_replyToComm) {
            cache_replyToComm = new ArrayList<TopCommentInfo>();
            TopCommentInfo tmp = new TopCommentInfo();
            cache_replyToComm.add(tmp);
        }

        // The cast to Object selects the read overload that decodes according to the template's
        // runtime type, here a list of TopCommentInfo. The unchecked cast back assumes that tag 18
        // holds such a list.
        setReplyToComm((ArrayList<TopCommentInfo>) (_is.read((Object) cache_replyToComm, 18, false)));
        setComLevel(_is.read(comLevel, 19, false));

        if (null == cache_moment) {
            cache_moment = new TopMomentInfoForComment();
        }

        setMoment((TopMomentInfoForComment) (_is.read(cache_moment, 20, false)));
        setComStatus(_is.read(comStatus, 21, false));
        // Unlike the other fields, momid is read with readString, which takes no fallback value,
        // so whatever it returns for a missing tag 22 becomes momid.
        setMomid(_is.readString(22, false));
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Parcel transport is built on the Jce encoding: the whole struct is serialized into a
        // fresh JceOutputStream and written as a single byte array. The flags argument i is not
        // used.
        JceOutputStream store = new JceOutputStream();
        writeTo(store);
        parcel.writeByteArray(store.toByteArray());
    }

    public static final Creator<TopCommentDetailInfo> CREATOR = new Creator<TopCommentDetailInfo>() {
        @Override
        public TopCommentDetailInfo createFromParcel(Parcel in) {
            // Mirrors writeToParcel by wrapping the byte array in a JceInputStream and decoding it
            // into a new default instance. Primitive fields absent from the bytes therefore keep
            // their constructor defaults.
            byte[] data = in.createByteArray();
            JceInputStream reader = new JceInputStream();
            reader.wrap(data);
            TopCommentDetailInfo vt = new TopCommentDetailInfo();
            vt.readFrom(reader);
            return vt;
        }

        @Override
        public TopCommentDetailInfo[] newArray(int size) {
            // Required by Parcelable.Creator, this returns an array of the requested size in which
            // every element is null.
            return new TopCommentDetailInfo[size];
        }
    };

    @Override
    public int describeContents() {
        // Returning 0 declares that the parcel holds no file descriptors.
        return 0;
    }

    /**
     * Returns the Jce-side name without the com.duowan prefix, whereas fullClassName returns the
     * Java package-qualified name.
     */
    public String className() {
        return "topplayer.TopCommentDetailInfo";
    }

    public String fullClassName() {
        return "com.duowan.topplayer.TopCommentDetailInfo";
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Writes every field, labelled with its name, into _os through a JceDisplayer at indent
        // level _level. Nested structs and the reply list are passed to the displayer as objects,
        // in declaration order.
        JceDisplayer disPlayer = new JceDisplayer(_os,_level);
        disPlayer.display(lCommentId,"lCommentId");
        disPlayer.display(lParentId,"lParentId");
        disPlayer.display(lTopCommId,"lTopCommId");
        disPlayer.display(lUid,"lUid");
        disPlayer.display(tContent,"tContent");
        disPlayer.display(iLikeCount,"iLikeCount");
        disPlayer.display(iTotalLike,"iTotalLike");
        disPlayer.display(iShareCount,"iShareCount");
        disPlayer.display(iStatus,"iStatus");
        disPlayer.display(lTime,"lTime");
        disPlayer.display(iSubCommentCount,"iSubCommentCount");
        disPlayer.display(lReplyToComId,"lReplyToComId");
        disPlayer.display(lReplyToUid,"lReplyToUid");
        disPlayer.display(iOnwerOpt,"iOnwerOpt");
        disPlayer.display(iOpt,"iOpt");
        disPlayer.display(user,"user");
        disPlayer.display(replyToUser,"replyToUser");
        disPlayer.display(replyToComm,"replyToComm");
        disPlayer.display(comLevel,"comLevel");
        disPlayer.display(moment,"moment");
        disPlayer.display(comStatus,"comStatus");
        disPlayer.display(momid,"momid");
    }
}

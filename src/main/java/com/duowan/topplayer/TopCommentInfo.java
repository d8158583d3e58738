/*
 * Holds one comment record with its ids, counters, status flags, nested content, the author and
 * the reply-target user, and a list of child comments of the same type, and converts it to and
 * from the Jce tagged binary form. writeTo emits each field under a fixed tag from 0 to 21, and
 * readFrom reads the same tags back, so the two must be changed together. writeToParcel and
 * CREATOR reuse these bytes to carry an instance across an Android Parcel. readFrom relies on
 * static prototype objects that all instances share, each created on first use. equals, hashCode
 * and display cover the same 22 fields in tag order.
 */
package com.duowan.topplayer;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Extends JceStruct so the Jce streams can encode and decode it, and implements Parcelable
 * entirely through the Jce byte form rather than by writing each field to the parcel.
 */
public class TopCommentInfo extends JceStruct implements Parcelable, Cloneable {
    /**
     * Rebuilds an instance from a Parcel filled by writeToParcel: it takes the single byte array,
     * wraps it in a JceInputStream and lets readFrom fill a fresh default object, so primitive
     * fields whose tag is absent keep the defaults set below.
     */
    public static final Creator<TopCommentInfo> CREATOR = new Creator<TopCommentInfo>() {
        @Override
        public TopCommentInfo createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();

            JceInputStream is = new JceInputStream();
            is.wrap(bytes);

            TopCommentInfo result = new TopCommentInfo();
            result.readFrom(is);

            return result;
        }

        @Override
        public TopCommentInfo[] newArray(int size) {
            return new TopCommentInfo[size];
        }
    };
    public long lCommentId = 0L;
    public long lParentId = 0L;
    public long lTopCommId = 0L;
    public long lUid = 0L;
    public TopCommentContent tContent = null;
    public int iLikeCount = 0;
    public int iTotalLike = 0;
    public int iShareCount = 0;
    /**
     * Starts at -1, unlike the other counters and flags, which start at 0, so a decoded record
     * with no tag 8 still reads -1.
     */
    public int iStatus = -1;
    public long lTime = 0L;
    public int iSubCommentCount = 0;
    /**
     * Child comments of the same type, which makes the record a tree; null by default, in which
     * case writeTo leaves tag 11 out of the encoding.
     */
    public ArrayList<TopCommentInfo> vSubComment = null;
    public long lReplyToComId = 0L;
    public long lReplyToUid = 0L;
    public int iOnwerOpt = 0;
    public int iOpt = 0;
    public TopUserInfo user = null;
    public TopUserInfo replyToUser = null;
    public int comLevel = 0;
    public int isDeleted = 0;
    /**
     * Stored as the plain int value of the enum constant, so it is written and read as an int
     * under tag 20 like the other counters.
     */
    public int comStatus = eCommentStatus.e_Comment_NONE.value();
    public int version = 0;

    /**
     * The fields already hold their initial values, so routing them through the setters leaves
     * them unchanged; for example, a new instance has iStatus -1, a null child list and comStatus
     * equal to the value of e_Comment_NONE.
     */
    public TopCommentInfo() {
        setLCommentId(this.lCommentId);
        setLParentId(this.lParentId);
        setLTopCommId(this.lTopCommId);
        setLUid(this.lUid);
        setTContent(this.tContent);
        setILikeCount(this.iLikeCount);
        setITotalLike(this.iTotalLike);
        setIShareCount(this.iShareCount);
        setIStatus(this.iStatus);
        setLTime(this.lTime);
        setISubCommentCount(this.iSubCommentCount);
        setVSubComment(this.vSubComment);
        setLReplyToComId(this.lReplyToComId);
        setLReplyToUid(this.lReplyToUid);
        setIOnwerOpt(this.iOnwerOpt);
        setIOpt(this.iOpt);
        setUser(this.user);
        setReplyToUser(this.replyToUser);
        setComLevel(this.comLevel);
        setIsDeleted(this.isDeleted);
        setComStatus(this.comStatus);
        setVersion(this.version);
    }

    /**
     * Takes all 22 fields in tag order; each setter only assigns, so the content, user and list
     * arguments are kept by reference and later changes to them show through this object.
     */
    public TopCommentInfo(long lCommentId, long lParentId, long lTopCommId, long lUid, TopCommentContent tContent, int iLikeCount, int iTotalLike, int iShareCount, int iStatus, long lTime, int iSubCommentCount, ArrayList<TopCommentInfo> vSubComment, long lReplyToComId, long lReplyToUid, int iOnwerOpt, int iOpt, TopUserInfo user, TopUserInfo replyToUser, int comLevel, int isDeleted, int comStatus, int version) {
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
        setVSubComment(vSubComment);
        setLReplyToComId(lReplyToComId);
        setLReplyToUid(lReplyToUid);
        setIOnwerOpt(iOnwerOpt);
        setIOpt(iOpt);
        setUser(user);
        setReplyToUser(replyToUser);
        setComLevel(comLevel);
        setIsDeleted(isDeleted);
        setComStatus(comStatus);
        setVersion(version);
    }

    /**
     * Returns the struct name in Jce's dotted module form, while fullClassName returns the Java
     * package-qualified name.
     */
    public String className() {
        return "topplayer.TopCommentInfo";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.topplayer.TopCommentInfo";
    }

    public long getLCommentId() {
        return this.lCommentId;
    }

    public void setLCommentId(long lCommentId) {
        this.lCommentId = lCommentId;
    }

    public long getLParentId() {
        return this.lParentId;
    }

    public void setLParentId(long lParentId) {
        this.lParentId = lParentId;
    }

    public long getLTopCommId() {
        return this.lTopCommId;
    }

    public void setLTopCommId(long lTopCommId) {
        this.lTopCommId = lTopCommId;
    }

    public long getLUid() {
        return this.lUid;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public TopCommentContent getTContent() {
        return this.tContent;
    }

    public void setTContent(TopCommentContent tContent) {
        this.tContent = tContent;
    }

    public int getILikeCount() {
        return this.iLikeCount;
    }

    public void setILikeCount(int iLikeCount) {
        this.iLikeCount = iLikeCount;
    }

    public int getITotalLike() {
        return this.iTotalLike;
    }

    public void setITotalLike(int iTotalLike) {
        this.iTotalLike = iTotalLike;
    }

    public int getIShareCount() {
        return this.iShareCount;
    }

    public void setIShareCount(int iShareCount) {
        this.iShareCount = iShareCount;
    }

    public int getIStatus() {
        return this.iStatus;
    }

    public void setIStatus(int iStatus) {
        this.iStatus = iStatus;
    }

    public long getLTime() {
        return this.lTime;
    }

    public void setLTime(long lTime) {
        this.lTime = lTime;
    }

    public int getISubCommentCount() {
        return this.iSubCommentCount;
    }

    public void setISubCommentCount(int iSubCommentCount) {
        this.iSubCommentCount = iSubCommentCount;
    }

    public ArrayList<TopCommentInfo> getVSubComment() {
        return this.vSubComment;
    }

    public void setVSubComment(ArrayList<TopCommentInfo> vSubComment) {
        this.vSubComment = vSubComment;
    }

    public long getLReplyToComId() {
        return this.lReplyToComId;
    }

    public void setLReplyToComId(long lReplyToComId) {
        this.lReplyToComId = lReplyToComId;
    }

    public long getLReplyToUid() {
        return this.lReplyToUid;
    }

    public void setLReplyToUid(long lReplyToUid) {
        this.lReplyToUid = lReplyToUid;
    }

    public int getIOnwerOpt() {
        return this.iOnwerOpt;
    }

    public void setIOnwerOpt(int iOnwerOpt) {
        this.iOnwerOpt = iOnwerOpt;
    }

    public int getIOpt() {
        return this.iOpt;
    }

    public void setIOpt(int iOpt) {
        this.iOpt = iOpt;
    }

    public TopUserInfo getUser() {
        return this.user;
    }

    public void setUser(TopUserInfo user) {
        this.user = user;
    }

    public TopUserInfo getReplyToUser() {
        return this.replyToUser;
    }

    public void setReplyToUser(TopUserInfo replyToUser) {
        this.replyToUser = replyToUser;
    }

    public int getComLevel() {
        return this.comLevel;
    }

    public void setComLevel(int comLevel) {
        this.comLevel = comLevel;
    }

    public int getIsDeleted() {
        return this.isDeleted;
    }

    public void setIsDeleted(int isDeleted) {
        this.isDeleted = isDeleted;
    }

    public int getComStatus() {
        return this.comStatus;
    }

    public void setComStatus(int comStatus) {
        this.comStatus = comStatus;
    }

    public int getVersion() {
        return this.version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    /**
     * Requires the exact same runtime class, then compares all 22 fields through JceUtil.equals,
     * including tContent, both users and the child list; hashCode must cover the same field set so
     * that equal objects hash alike.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        TopCommentInfo topCommentInfo = (TopCommentInfo) obj;
        return JceUtil.equals(this.lCommentId, topCommentInfo.lCommentId) && JceUtil.equals(this.lParentId, topCommentInfo.lParentId) && JceUtil.equals(this.lTopCommId, topCommentInfo.lTopCommId) && JceUtil.equals(this.lUid, topCommentInfo.lUid) && JceUtil.equals(this.tContent, topCommentInfo.tContent) && JceUtil.equals(this.iLikeCount, topCommentInfo.iLikeCount) && JceUtil.equals(this.iTotalLike, topCommentInfo.iTotalLike) && JceUtil.equals(this.iShareCount, topCommentInfo.iShareCount) && JceUtil.equals(this.iStatus, topCommentInfo.iStatus) && JceUtil.equals(this.lTime, topCommentInfo.lTime) && JceUtil.equals(this.iSubCommentCount, topCommentInfo.iSubCommentCount) && JceUtil.equals(this.vSubComment, topCommentInfo.vSubComment) && JceUtil.equals(this.lReplyToComId, topCommentInfo.lReplyToComId) && JceUtil.equals(this.lReplyToUid, topCommentInfo.lReplyToUid) && JceUtil.equals(this.iOnwerOpt, topCommentInfo.iOnwerOpt) && JceUtil.equals(this.iOpt, topCommentInfo.iOpt) && JceUtil.equals(this.user, topCommentInfo.user) && JceUtil.equals(this.replyToUser, topCommentInfo.replyToUser) && JceUtil.equals(this.comLevel, topCommentInfo.comLevel) && JceUtil.equals(this.isDeleted, topCommentInfo.isDeleted) && JceUtil.equals(this.comStatus, topCommentInfo.comStatus) && JceUtil.equals(this.version, topCommentInfo.version);
    }

    @Override
    public int hashCode() {
        // Hashes each field with JceUtil.hashCode into an int array in tag order and combines them
        // with Arrays.hashCode, so the position of each field feeds into the result.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lCommentId), JceUtil.hashCode(this.lParentId), JceUtil.hashCode(this.lTopCommId), JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.tContent), JceUtil.hashCode(this.iLikeCount), JceUtil.hashCode(this.iTotalLike), JceUtil.hashCode(this.iShareCount), JceUtil.hashCode(this.iStatus), JceUtil.hashCode(this.lTime), JceUtil.hashCode(this.iSubCommentCount), JceUtil.hashCode(this.vSubComment), JceUtil.hashCode(this.lReplyToComId), JceUtil.hashCode(this.lReplyToUid), JceUtil.hashCode(this.iOnwerOpt), JceUtil.hashCode(this.iOpt), JceUtil.hashCode(this.user), JceUtil.hashCode(this.replyToUser), JceUtil.hashCode(this.comLevel), JceUtil.hashCode(this.isDeleted), JceUtil.hashCode(this.comStatus), JceUtil.hashCode(this.version)});
    }

    @Override
    public Object clone() {
        // Delegates to super.clone(); if that throws CloneNotSupportedException, the exception is
        // swallowed and the caller receives null.
        Object obj = null;
        try {
            obj = super.clone();
        } catch (CloneNotSupportedException unused) {
        }
        return obj;
    }

    /**
     * Writes the fields in ascending tag order; primitives are always written, even when 0, while
     * tContent, vSubComment, user and replyToUser are skipped when null, so the reader finds no
     * tag for them.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.lCommentId, 0);
        _os.write(this.lParentId, 1);
        _os.write(this.lTopCommId, 2);
        _os.write(this.lUid, 3);
        TopCommentContent tContent = this.tContent;
        if (tContent != null) {
            _os.write(tContent, 4);
        }
        _os.write(this.iLikeCount, 5);
        _os.write(this.iTotalLike, 6);
        _os.write(this.iShareCount, 7);
        _os.write(this.iStatus, 8);
        _os.write(this.lTime, 9);
        _os.write(this.iSubCommentCount, 10);
        // A non-null list is written as a whole under tag 11, and the nested TopCommentInfo
        // elements carry their own tagged fields, so a reply tree is encoded to whatever depth the
        // list holds.
        ArrayList<TopCommentInfo> vSubComment = this.vSubComment;
        if (vSubComment != null) {
            _os.write(vSubComment, 11);
        }
        _os.write(this.lReplyToComId, 12);
        _os.write(this.lReplyToUid, 13);
        _os.write(this.iOnwerOpt, 14);
        _os.write(this.iOpt, 15);
        TopUserInfo user = this.user;
        if (user != null) {
            _os.write(user, 16);
        }
        TopUserInfo replyToUser = this.replyToUser;
        if (replyToUser != null) {
            _os.write(replyToUser, 17);
        }
        _os.write(this.comLevel, 18);
        _os.write(this.isDeleted, 19);
        _os.write(this.comStatus, 20);
        _os.write(this.version, 21);
    }

    // Prototype values handed to the decoder to read nested fields
    static TopCommentContent cache_tContent;
    static ArrayList<TopCommentInfo> cache_vSubComment;
    static TopUserInfo cache_user;
    static TopUserInfo cache_replyToUser;
    static int cache_comStatus;

    /**
     * Reads tags 0 to 21 in the order writeTo emits them; each primitive read passes the current
     * field value as its fallback and false to mark the tag optional, so a missing primitive tag
     * leaves that field as it was.
     */
    @Override
    public void readFrom(JceInputStream is) {
        setLCommentId(is.read(this.lCommentId, 0, false));
        setLParentId(is.read(this.lParentId, 1, false));
        setLTopCommId(is.read(this.lTopCommId, 2, false));
        setLUid(is.read(this.lUid, 3, false));
        // The prototype is created once and then shared by every instance that decodes this type.
        if (cache_tContent == null) {
            cache_tContent = new TopCommentContent();
        }
        setTContent((TopCommentContent) is.read(cache_tContent, 4, false));
        setILikeCount(is.read(this.iLikeCount, 5, false));
        setITotalLike(is.read(this.iTotalLike, 6, false));
        setIShareCount(is.read(this.iShareCount, 7, false));
        setIStatus(is.read(this.iStatus, 8, false));
        setLTime(is.read(this.lTime, 9, false));
        setISubCommentCount(is.read(this.iSubCommentCount, 10, false));
        // The list prototype holds one empty TopCommentInfo so the decoder has an element type for
        // each child; building that element runs the default constructor, which does not touch
        // these static prototypes, so no endless recursion starts here.
        if (cache_vSubComment == null) {
            cache_vSubComment = new ArrayList<>();
            cache_vSubComment.add(new TopCommentInfo());
        }
        setVSubComment((ArrayList<TopCommentInfo>) is.read((Object) cache_vSubComment, 11, false));
        setLReplyToComId(is.read(this.lReplyToComId, 12, false));
        setLReplyToUid(is.read(this.lReplyToUid, 13, false));
        setIOnwerOpt(is.read(this.iOnwerOpt, 14, false));
        setIOpt(is.read(this.iOpt, 15, false));
        if (cache_user == null) {
            cache_user = new TopUserInfo();
        }
        // user and replyToUser share one prototype type but use separate static prototypes and
        // separate tags, 16 and 17.
        setUser((TopUserInfo) is.read(cache_user, 16, false));
        if (cache_replyToUser == null) {
            cache_replyToUser = new TopUserInfo();
        }
        setReplyToUser((TopUserInfo) is.read(cache_replyToUser, 17, false));
        setComLevel(is.read(this.comLevel, 18, false));
        setIsDeleted(is.read(this.isDeleted, 19, false));
        // Decoded as a raw int with no check against eCommentStatus, so any value sent under tag
        // 20 is stored as is.
        setComStatus(is.read(this.comStatus, 20, false));
        setVersion(is.read(this.version, 21, false));
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.display(this.lCommentId, "lCommentId");
        displayer.display(this.lParentId, "lParentId");
        displayer.display(this.lTopCommId, "lTopCommId");
        displayer.display(this.lUid, "lUid");
        displayer.display(this.tContent, "tContent");
        displayer.display(this.iLikeCount, "iLikeCount");
        displayer.display(this.iTotalLike, "iTotalLike");
        displayer.display(this.iShareCount, "iShareCount");
        displayer.display(this.iStatus, "iStatus");
        displayer.display(this.lTime, "lTime");
        displayer.display(this.iSubCommentCount, "iSubCommentCount");
        displayer.display(this.vSubComment, "vSubComment");
        displayer.display(this.lReplyToComId, "lReplyToComId");
        displayer.display(this.lReplyToUid, "lReplyToUid");
        displayer.display(this.iOnwerOpt, "iOnwerOpt");
        displayer.display(this.iOpt, "iOpt");
        displayer.display(this.user, "user");
        displayer.display(this.replyToUser, "replyToUser");
        displayer.display(this.comLevel, "comLevel");
        displayer.display(this.isDeleted, "isDeleted");
        displayer.display(this.comStatus, "comStatus");
        displayer.display(this.version, "version");
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }
}

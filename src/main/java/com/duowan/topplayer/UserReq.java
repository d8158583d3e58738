/*
 * Holds a user request: a caller identity tId (a UserId), a sequence string sSeq, a uid and a
 * nickname, encoded as Jce tags 0 to 3. tId is decoded through the static cache_tId, which names
 * the nested type for the stream. A null tId, sSeq or nickname is omitted when encoding. The
 * Parcel path wraps the same Jce bytes.
 */
package com.duowan.topplayer;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceUtil;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceInputStream;

import java.util.Arrays;

public class UserReq extends JceStruct implements Parcelable,
            Cloneable {
        /**
         * Null by default, so tag 0 is absent unless an identity is set.
         */
        public UserId tId=null;
        public String sSeq="";
        public long uid=0L;
        public String nickname="";
        /**
         * Leaves tId null and the strings as ""; createFromParcel decodes into this state.
         */
        public UserReq() {
            this.setTId(this.tId);
            this.setSSeq(this.sSeq);
            this.setUid(this.uid);
            this.setNickname(this.nickname);
        }
        /**
         * Any of the reference arguments may be null; writeTo skips the matching tags.
         */
        public UserReq(UserId tId, String sSeq, long uid, String nickname) {
            this.setTId(tId);
            this.setSSeq(sSeq);
            this.setUid(uid);
            this.setNickname(nickname);
        }
        public UserId getTId() {
            return this.tId;
        }
        public void setTId(UserId tId) {
            this.tId = tId;
        }
        public String getSSeq() {
            return this.sSeq;
        }
        public void setSSeq(String sSeq) {
            this.sSeq = sSeq;
        }
        public long getUid() {
            return this.uid;
        }
        public void setUid(long uid) {
            this.uid = uid;
        }
        public String getNickname() {
            return this.nickname;
        }
        public void setNickname(String nickname) {
            this.nickname = nickname;
        }
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            UserReq other = (UserReq) o;
            return true
                    && JceUtil.equals(this.tId, other.tId)
                    && JceUtil.equals(this.sSeq, other.sSeq)
                    && JceUtil.equals(this.uid, other.uid)
                    && JceUtil.equals(this.nickname, other.nickname)
                    ;
        }

        @Override
        public int hashCode() {
            int[] result = new int[4];
    
            result[0] = JceUtil.hashCode(this.tId);
            result[1] = JceUtil.hashCode(this.sSeq);
            result[2] = JceUtil.hashCode(this.uid);
            result[3] = JceUtil.hashCode(this.nickname);
    
            return Arrays.hashCode(result);
        }
    
        @Override
        public Object clone() {
    
            Object o = null;
    
            try {
                o = super.clone();
            } catch (CloneNotSupportedException ex) {
            }
    
            return o;
        }
    
        @Override
        public void writeTo(JceOutputStream store) {
            if (this.tId != null) {
                store.write(this.tId, 0);
            }
            if (this.sSeq != null) {
                store.write(this.sSeq, 1);
            }
            store.write(this.uid, 2);
            if (this.nickname != null) {
                store.write(this.nickname, 3);
            }
        }
        /**
         * This static template belongs to this class only; UserHistoryMsgListReq keeps its own. It
         * is created lazily on the first readFrom.
         */
        static UserId cache_tId;
    
        @Override
        public void readFrom(JceInputStream inputStream) {
    
            if (cache_tId == null) {
                cache_tId = new UserId();
            }
            this.setTId((UserId) inputStream.read(cache_tId, 0, false));
            this.setSSeq(inputStream.readString(1, false));
            this.setUid(inputStream.read(this.uid, 2, false));
            this.setNickname(inputStream.readString(3, false));
    
        }
    
        @Override
        public void display(StringBuilder ps, int level) {
    
            JceDisplayer ds = new JceDisplayer(ps, level);
    
            ds.display(this.tId, "tId");
            ds.display(this.sSeq, "sSeq");
            ds.display(this.uid, "uid");
            ds.display(this.nickname, "nickname");
    
        }
    
        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            JceOutputStream store = new JceOutputStream();
            this.writeTo(store);
            parcel.writeByteArray(store.toByteArray());
        }
    
        /**
         * createFromParcel wraps the Parcel bytes in a JceInputStream and fills a fresh default
         * instance through readFrom.
         */
        public static final Creator<UserReq> CREATOR = new Creator<UserReq>() {
            @Override
            public UserReq[] newArray(int size) {
                return (new UserReq[size]);
            }
            @Override
            public UserReq createFromParcel(Parcel parcel) {
                byte buf[] = parcel.createByteArray();
                JceInputStream rs = new JceInputStream();
                rs.wrap(buf);
                UserReq result = new UserReq();
                result.readFrom(rs);
                return result;
            }
        };
        @Override
        public int describeContents() {
            return 0;
        }
    
        public String className() {
        	return "topplayer.UserReq";
        }
        
        public String fullClassName() {
        	return "com.duowan.topplayer.UserReq";
        }
    
    }

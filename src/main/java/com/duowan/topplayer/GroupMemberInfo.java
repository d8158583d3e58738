/*
 * Describes one group member record, with join and last-speak times, member type, block and head
 * values, a relation value and an optional nested TopUserInfo. It converts the record between Jce
 * tagged bytes and Android parcels. writeTo and readFrom use tags 0 through 9 in field order. The
 * nested user is decoded against a static template created on the first read. writeToParcel and
 * CREATOR carry the encoded bytes as one byte array.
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

public class GroupMemberInfo extends JceStruct implements Parcelable, Cloneable{
    static int cache_memberType;
    static int cache_relation;
    static TopUserInfo cache_user;

    /**
     * Setters receive the initialized values, which leaves zeros, a null user, and relation set to
     * RelationType.NONE's value.
     */
    public GroupMemberInfo()
    {
        setGroupId(groupId);
        setUid(uid);
        setJoinTime(joinTime);
        setMemberType(memberType);
        setLastSpeakTime(lastSpeakTime);
        setBlock(block);
        setHead(head);
        setId(id);
        setRelation(relation);
        setUser(user);
    }
    
    /**
     * The user object is kept by reference, so later changes to it made through the caller's
     * handle appear here.
     */
    public GroupMemberInfo( long groupId, long uid, long joinTime, int memberType, long lastSpeakTime, int block, int head, long id, int relation, TopUserInfo user )
    {
        setGroupId(groupId);
        setUid(uid);
        setJoinTime(joinTime);
        setMemberType(memberType);
        setLastSpeakTime(lastSpeakTime);
        setBlock(block);
        setHead(head);
        setId(id);
        setRelation(relation);
        setUser(user);
    }
    
    @Override
    public boolean equals(Object o)
    {
        if(this == o)
        {
            return true;
        }
        if(o == null || getClass() != o.getClass())
        {
            return false;
        }
        GroupMemberInfo other = (GroupMemberInfo) o;
        // Compares the nested user through JceUtil.equals alongside the nine numeric fields.
        // hashCode hashes the same ten fields and must change along with this method.
        return (JceUtil.equals(this.groupId, other.groupId) && JceUtil.equals(this.uid, other.uid) && JceUtil.equals(this.joinTime, other.joinTime) && JceUtil.equals(this.memberType, other.memberType) && JceUtil.equals(this.lastSpeakTime, other.lastSpeakTime) && JceUtil.equals(this.block, other.block) && JceUtil.equals(this.head, other.head) && JceUtil.equals(this.id, other.id) && JceUtil.equals(this.relation, other.relation) && JceUtil.equals(this.user, other.user));
    }
    
    @Override
    public int hashCode()
    {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.groupId), JceUtil.hashCode(this.uid), JceUtil.hashCode(this.joinTime), JceUtil.hashCode(this.memberType), JceUtil.hashCode(this.lastSpeakTime), JceUtil.hashCode(this.block), JceUtil.hashCode(this.head), JceUtil.hashCode(this.id), JceUtil.hashCode(this.relation), JceUtil.hashCode(this.user)});
    }
    
    /**
     * Returns null if the superclass clone throws CloneNotSupportedException.
     */
    @Override
    public Object clone()
    {
        Object o = null;
        
        try
        {
            o = super.clone();
        }
        catch (CloneNotSupportedException e)
        {
        }
        
        return o;
    }
    
    /**
     * Tags 0 to 9 follow field order with no gaps, and readFrom must use the same number for each
     * field.
     */
    @Override
    public void writeTo(JceOutputStream osNew)
    {
        osNew.write( groupId, 0 );
        osNew.write( uid, 1 );
        osNew.write( joinTime, 2 );
        osNew.write( memberType, 3 );
        osNew.write( lastSpeakTime, 4 );
        osNew.write( block, 5 );
        osNew.write( head, 6 );
        osNew.write( id, 7 );
        osNew.write( relation, 8 );
        // A null user is skipped, so the reader finds tag 9 absent.
        if (null != user) 
        {
            osNew.write( user, 9 );
        }
    }
    
    /**
     * Every tag is optional. Each numeric field passes its current value as the default, so a
     * fresh instance keeps zero, or RelationType.NONE's value for relation, when a tag is missing.
     */
    @Override
    public void readFrom(JceInputStream isNew)
    {
        setGroupId(isNew.read( groupId , 0 , false ));
            	
        setUid(isNew.read( uid , 1 , false ));
            	
        setJoinTime(isNew.read( joinTime , 2 , false ));
            	
        setMemberType(isNew.read( memberType , 3 , false ));
            	
        setLastSpeakTime(isNew.read( lastSpeakTime , 4 , false ));
            	
        setBlock(isNew.read( block , 5 , false ));
            	
        setHead(isNew.read( head , 6 , false ));
            	
        setId(isNew.read( id , 7 , false ));
            	
        setRelation(isNew.read( relation , 8 , false ));
            	
        // A single TopUserInfo template is created on first use and kept in a static field shared
        // by every GroupMemberInfo; it tells the reader which struct type to decode at tag 9.
        if (cache_user == null) {
            cache_user = new TopUserInfo();		
        }
        // The template is passed in place of the current user, and the returned object is cast
        // back to TopUserInfo and stored as user.
        setUser((TopUserInfo) isNew.read( cache_user , 9 , false ));
    }
    
    
    @Override
    public void display(StringBuilder sb, int level)
    {
        // Emits all ten fields, the nested user included, with their labels at the given indent
        // level.
        JceDisplayer os = new JceDisplayer(sb, level);
        os.display( this.groupId, "groupId" );
        os.display( this.uid, "uid" );
        os.display( this.joinTime, "joinTime" );
        os.display( this.memberType, "memberType" );
        os.display( this.lastSpeakTime, "lastSpeakTime" );
        os.display( this.block, "block" );
        os.display( this.head, "head" );
        os.display( this.id, "id" );
        os.display( this.relation, "relation" );
        os.display( this.user, "user" );
    }
    
    
    /**
     * Reverses writeToParcel: one byte array in, one freshly decoded instance out.
     */
    public static final Parcelable.Creator<GroupMemberInfo> CREATOR = new Creator<GroupMemberInfo>() 
    {
        
        @Override
        public GroupMemberInfo[] newArray(int size) 
        {
            return new GroupMemberInfo[size];
        }
        
        @Override
        public GroupMemberInfo createFromParcel(Parcel source)
        {
            byte[] buffer = source.createByteArray();
            JceInputStream is = new JceInputStream();
            is.wrap( buffer );
            GroupMemberInfo info = new GroupMemberInfo();
            info.readFrom( is );
            return info;
        }
    };
    
    /**
     * Delegates to writeTo, so the parcel bytes match the Jce encoding exactly; flags are not
     * used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) 
    {
        JceOutputStream os = new JceOutputStream();
        this.writeTo( os );
        dest.writeByteArray( os.toByteArray() );
    }
    
    /**
     * Short name without the Java package, unlike fullClassName.
     */
    public String className()
    {
        return "topplayer.GroupMemberInfo";
    }
    
    /**
     * Zero, because the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() 
    {
        return 0;
    }

    
    
public String fullClassName()
{
    return "com.duowan.topplayer.GroupMemberInfo";
}

    public long getGroupId()
    {
        return groupId;
    }

    public void setGroupId(long groupId)
    {
        this.groupId = groupId;
    }

    public long getUid()
    {
        return uid;
    }

    public void setUid(long uid)
    {
        this.uid = uid;
    }

    public long getJoinTime()
    {
        return joinTime;
    }

    public void setJoinTime(long joinTime)
    {
        this.joinTime = joinTime;
    }

    public int getMemberType()
    {
        return memberType;
    }

    public void setMemberType(int memberType)
    {
        this.memberType = memberType;
    }

    public long getLastSpeakTime()
    {
        return lastSpeakTime;
    }

    public void setLastSpeakTime(long lastSpeakTime)
    {
        this.lastSpeakTime = lastSpeakTime;
    }

    public int getBlock()
    {
        return block;
    }

    public void setBlock(int block)
    {
        this.block = block;
    }

    public int getHead()
    {
        return head;
    }

    public void setHead(int head)
    {
        this.head = head;
    }

    public long getId()
    {
        return id;
    }

    public void setId(long id)
    {
        this.id = id;
    }

    public int getRelation()
    {
        return relation;
    }

    public void setRelation(int relation)
    {
        this.relation = relation;
    }

    public TopUserInfo getUser()
    {
        return user;
    }

    public void setUser(TopUserInfo user)
    {
        this.user = user;
    }

    
    public long groupId = 0L;
    public long uid = 0L;
    public long joinTime = 0L;

    public int memberType = 0;

    public long lastSpeakTime = 0L;

    public int block = 0;

    public int head = 0;

    public long id = 0L;

    /**
     * Starts at RelationType.NONE's value rather than zero.
     */
    public int relation = RelationType.NONE.value();

    public TopUserInfo user = null;
}

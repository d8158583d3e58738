package com.duowan.topplayer;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.f.a.b_2;
import com.duowan.f.a.d_2;
import com.duowan.f.a.e_2;
import com.duowan.f.a.g_2;
import com.duowan.f.a.h;

import java.util.Arrays;

/**
 * Group record that is serialized by tag through writeTo/readFrom and carried across a Parcel as
 * those same bytes.
 */
public class GroupInfo extends g_2 implements Parcelable, Cloneable{
    static int cache_hasStream;
    static int cache_typeId;

    /**
     * Field initializers run before this body, so each setter receives its field's default (0, an
     * empty string, or YesOrNo.NO.value() for hasStream). These calls only matter if a setter does
     * more than assign.
     */
    public GroupInfo()
    {
        setGroupId(groupId);
        setCname(cname);
        setIconUrl(iconUrl);
        setBrief(brief);
        setTypeId(typeId);
        setRecom(recom);
        setAllowMemInvite(allowMemInvite);
        setMemberCount(memberCount);
        setMemberLimit(memberLimit);
        setJoinRule(joinRule);
        setStreamId(streamId);
        setHasStream(hasStream);
    }
    
    public GroupInfo( long groupId, String cname, String iconUrl, String brief, int typeId, int recom, int allowMemInvite, int memberCount, int memberLimit, int joinRule, long streamId, int hasStream )
    {
        setGroupId(groupId);
        setCname(cname);
        setIconUrl(iconUrl);
        setBrief(brief);
        setTypeId(typeId);
        setRecom(recom);
        setAllowMemInvite(allowMemInvite);
        setMemberCount(memberCount);
        setMemberLimit(memberLimit);
        setJoinRule(joinRule);
        setStreamId(streamId);
        setHasStream(hasStream);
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
        GroupInfo other = (GroupInfo) o;
        // Compares the same twelve fields that hashCode hashes. A field added to one must be added
        // to the other, or equal objects could hash differently. The (Object) casts select the
        // Object-typed overload for the string fields.
        return (h.a(this.groupId, other.groupId) && h.a((Object) this.cname, (Object) other.cname) && h.a((Object) this.iconUrl, (Object) other.iconUrl) && h.a((Object) this.brief, (Object) other.brief) && h.a(this.typeId, other.typeId) && h.a(this.recom, other.recom) && h.a(this.allowMemInvite, other.allowMemInvite) && h.a(this.memberCount, other.memberCount) && h.a(this.memberLimit, other.memberLimit) && h.a(this.joinRule, other.joinRule) && h.a(this.streamId, other.streamId) && h.a(this.hasStream, other.hasStream));
    }
    
    @Override
    public int hashCode()
    {
        // The field order here fixes the hash value. Reordering changes existing hashes but not
        // equality.
        return Arrays.hashCode(new int[]{h.a(this.groupId), h.a(this.cname), h.a(this.iconUrl), h.a(this.brief), h.a(this.typeId), h.a(this.recom), h.a(this.allowMemInvite), h.a(this.memberCount), h.a(this.memberLimit), h.a(this.joinRule), h.a(this.streamId), h.a(this.hasStream)});
    }
    
    @Override
    public Object clone()
    {
        Object o = null;
        
        try
        {
            // If super.clone() throws CloneNotSupportedException, the exception is dropped and
            // null is returned, so callers must handle null.
            o = super.clone();
        }
        catch (CloneNotSupportedException e)
        {
        }
        
        return o;
    }
    
    @Override
    public void writeTo(e_2 osNew)
    {
        // Tag numbers identify each field and must stay in step with readFrom. Tag 11 is unused
        // and hasStream sits on 12.
        osNew.a( groupId, 0 );
        // A null string writes nothing under its tag.
        if (null != cname) 
        {
            osNew.a( cname, 1 );
        }
        if (null != iconUrl) 
        {
            osNew.a( iconUrl, 2 );
        }
        if (null != brief) 
        {
            osNew.a( brief, 3 );
        }
        osNew.a( typeId, 4 );
        osNew.a( recom, 5 );
        osNew.a( allowMemInvite, 6 );
        osNew.a( memberCount, 7 );
        osNew.a( memberLimit, 8 );
        osNew.a( joinRule, 9 );
        osNew.a( streamId, 10 );
        osNew.a( hasStream, 12 );
    }
    
    @Override
    public void readFrom(d_2 isNew)
    {
        // Tags here must mirror writeTo one for one, including the gap at 11.
        setGroupId(isNew.a( groupId , 0 , false ));
            	
        setCname(isNew.a( 1 , false ));
            	
        setIconUrl(isNew.a( 2 , false ));
            	
        setBrief(isNew.a( 3 , false ));
            	
        setTypeId(isNew.a( typeId , 4 , false ));
            	
        setRecom(isNew.a( recom , 5 , false ));
            	
        setAllowMemInvite(isNew.a( allowMemInvite , 6 , false ));
            	
        setMemberCount(isNew.a( memberCount , 7 , false ));
            	
        setMemberLimit(isNew.a( memberLimit , 8 , false ));
            	
        setJoinRule(isNew.a( joinRule , 9 , false ));
            	
        setStreamId(isNew.a( streamId , 10 , false ));
            	
        setHasStream(isNew.a( hasStream , 12 , false ));
    }
    
    
    @Override
    public void display(StringBuilder sb, int level)
    {
        b_2 os = new b_2(sb, level);
        os.a( this.groupId, "groupId" );
        os.a( this.cname, "cname" );
        os.a( this.iconUrl, "iconUrl" );
        os.a( this.brief, "brief" );
        os.a( this.typeId, "typeId" );
        os.a( this.recom, "recom" );
        os.a( this.allowMemInvite, "allowMemInvite" );
        os.a( this.memberCount, "memberCount" );
        os.a( this.memberLimit, "memberLimit" );
        os.a( this.joinRule, "joinRule" );
        os.a( this.streamId, "streamId" );
        os.a( this.hasStream, "hasStream" );
    }
    
    
    public static final Parcelable.Creator<GroupInfo> CREATOR = new Creator<GroupInfo>() 
    {
        
        @Override
        public GroupInfo[] newArray(int size) 
        {
            return new GroupInfo[size];
        }
        
        @Override
        public GroupInfo createFromParcel(Parcel source)
        {
            // The Parcel holds exactly one byte array, the one written by writeToParcel. Both
            // sides must keep this single-array shape.
            byte[] buffer = source.createByteArray();
            d_2 is = new d_2();
            is.a( buffer );
            // Starts from the no-argument defaults, which readFrom then overwrites.
            GroupInfo info = new GroupInfo();
            info.readFrom( is );
            return info;
        }
    };
    
    @Override
    public void writeToParcel(Parcel dest, int flags) 
    {
        e_2 os = new e_2();
        // Reusing writeTo keeps the Parcel form and the tagged form identical.
        this.writeTo( os );
        dest.writeByteArray( os.b() );
    }
    
    public String className()
    {
        return "topplayer.GroupInfo";
    }
    
    @Override
    public int describeContents() 
    {
        // Only a byte array is written, with no file descriptors, so this is 0.
        return 0;
    }

    
    
public String fullClassName()
{
    return "com.duowan.topplayer.GroupInfo";
}

    public long getGroupId()
    {
        return groupId;
    }

    public void setGroupId(long groupId)
    {
        this.groupId = groupId;
    }

    public String getCname()
    {
        return cname;
    }

    public void setCname(String cname)
    {
        this.cname = cname;
    }

    public String getIconUrl()
    {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl)
    {
        this.iconUrl = iconUrl;
    }

    public String getBrief()
    {
        return brief;
    }

    public void setBrief(String brief)
    {
        this.brief = brief;
    }

    public int getTypeId()
    {
        return typeId;
    }

    public void setTypeId(int typeId)
    {
        this.typeId = typeId;
    }

    public int getRecom()
    {
        return recom;
    }

    public void setRecom(int recom)
    {
        this.recom = recom;
    }

    public int getAllowMemInvite()
    {
        return allowMemInvite;
    }

    public void setAllowMemInvite(int allowMemInvite)
    {
        this.allowMemInvite = allowMemInvite;
    }

    public int getMemberCount()
    {
        return memberCount;
    }

    public void setMemberCount(int memberCount)
    {
        this.memberCount = memberCount;
    }

    public int getMemberLimit()
    {
        return memberLimit;
    }

    public void setMemberLimit(int memberLimit)
    {
        this.memberLimit = memberLimit;
    }

    public int getJoinRule()
    {
        return joinRule;
    }

    public void setJoinRule(int joinRule)
    {
        this.joinRule = joinRule;
    }

    public long getStreamId()
    {
        return streamId;
    }

    public void setStreamId(long streamId)
    {
        this.streamId = streamId;
    }

    public int getHasStream()
    {
        return hasStream;
    }

    public void setHasStream(int hasStream)
    {
        this.hasStream = hasStream;
    }

    
    public long groupId = 0L;
    public String cname = "";

    public String iconUrl = "";

    public String brief = "";

    public int typeId = 0;

    public int recom = 0;

    public int allowMemInvite = 0;

    public int memberCount = 0;

    public int memberLimit = 0;

    public int joinRule = 0;

    public long streamId = 0L;

    /**
     * The default comes from YesOrNo.NO rather than a literal, so it follows that constant's
     * value.
     */
    public int hasStream = YesOrNo.NO.value();
}

/*
 * Holds one group's record (ids, names, texts, counters, limits, rule and stream flag) and moves
 * it between the Jce tagged binary form and Android parcels. writeTo and readFrom pair every field
 * with a fixed numeric tag. The parcel path reuses them: writeToParcel encodes the whole struct
 * into one byte array, and CREATOR decodes that array into a fresh default instance through
 * readFrom. equals, hashCode and display walk the same twelve fields.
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

public class GroupInfo extends JceStruct implements Parcelable, Cloneable{
    static int cache_hasStream;
    static int cache_typeId;

    /**
     * Field initializers run before this body, so each setter just receives the field's own
     * initialized value. A new object therefore holds zero numbers, empty strings and hasStream
     * set to YesOrNo.NO's value. createFromParcel builds on these defaults before readFrom runs.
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
    
    /**
     * Stores the arguments as given; null strings are accepted here and are then left out by
     * writeTo rather than encoded.
     */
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
    
    /**
     * Requires the exact same runtime class, so a subclass instance never equals a GroupInfo, even
     * with identical fields.
     */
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
        // to the other, or equal objects could hash differently.
        return (JceUtil.equals(this.groupId, other.groupId) && JceUtil.equals(this.cname, other.cname) && JceUtil.equals(this.iconUrl, other.iconUrl) && JceUtil.equals(this.brief, other.brief) && JceUtil.equals(this.typeId, other.typeId) && JceUtil.equals(this.recom, other.recom) && JceUtil.equals(this.allowMemInvite, other.allowMemInvite) && JceUtil.equals(this.memberCount, other.memberCount) && JceUtil.equals(this.memberLimit, other.memberLimit) && JceUtil.equals(this.joinRule, other.joinRule) && JceUtil.equals(this.streamId, other.streamId) && JceUtil.equals(this.hasStream, other.hasStream));
    }
    
    @Override
    public int hashCode()
    {
        // Each field's JceUtil hash fills one array slot, and Arrays.hashCode folds them as 31 *
        // result + element, so the order of the slots affects the value.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.groupId), JceUtil.hashCode(this.cname), JceUtil.hashCode(this.iconUrl), JceUtil.hashCode(this.brief), JceUtil.hashCode(this.typeId), JceUtil.hashCode(this.recom), JceUtil.hashCode(this.allowMemInvite), JceUtil.hashCode(this.memberCount), JceUtil.hashCode(this.memberLimit), JceUtil.hashCode(this.joinRule), JceUtil.hashCode(this.streamId), JceUtil.hashCode(this.hasStream)});
    }
    
    /**
     * Delegates to the superclass clone; if that throws CloneNotSupportedException the exception
     * is swallowed and null is returned.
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
     * Tags here must match readFrom one for one. streamId uses 10 and hasStream uses 12, and
     * neither method uses 11, so a new field must not take a tag already used on either side.
     */
    @Override
    public void writeTo(JceOutputStream osNew)
    {
        osNew.write( groupId, 0 );
        // A null string is not written at all, so the reader sees tag 1 as absent rather than
        // empty.
        if (null != cname) 
        {
            osNew.write( cname, 1 );
        }
        if (null != iconUrl) 
        {
            osNew.write( iconUrl, 2 );
        }
        if (null != brief) 
        {
            osNew.write( brief, 3 );
        }
        osNew.write( typeId, 4 );
        osNew.write( recom, 5 );
        osNew.write( allowMemInvite, 6 );
        osNew.write( memberCount, 7 );
        osNew.write( memberLimit, 8 );
        osNew.write( joinRule, 9 );
        osNew.write( streamId, 10 );
        osNew.write( hasStream, 12 );
    }
    
    /**
     * Every read passes false for required, so a missing tag does not fail the decode. Numeric
     * fields pass their current value as the default; on a fresh instance, bytes without tag 12
     * leave hasStream at YesOrNo.NO's value.
     */
    @Override
    public void readFrom(JceInputStream isNew)
    {
        setGroupId(isNew.read( groupId , 0 , false ));
            	
        // Strings get no default argument, so what cname holds after an absent tag 1 is decided by
        // readString, not by the empty initializer.
        setCname(isNew.readString( 1 , false ));
            	
        setIconUrl(isNew.readString( 2 , false ));
            	
        setBrief(isNew.readString( 3 , false ));
            	
        setTypeId(isNew.read( typeId , 4 , false ));
            	
        setRecom(isNew.read( recom , 5 , false ));
            	
        setAllowMemInvite(isNew.read( allowMemInvite , 6 , false ));
            	
        setMemberCount(isNew.read( memberCount , 7 , false ));
            	
        setMemberLimit(isNew.read( memberLimit , 8 , false ));
            	
        setJoinRule(isNew.read( joinRule , 9 , false ));
            	
        setStreamId(isNew.read( streamId , 10 , false ));
            	
        setHasStream(isNew.read( hasStream , 12 , false ));
    }
    
    
    @Override
    public void display(StringBuilder sb, int level)
    {
        // Appends each field with its label to sb at the given indent level, in tag order.
        JceDisplayer os = new JceDisplayer(sb, level);
        os.display( this.groupId, "groupId" );
        os.display( this.cname, "cname" );
        os.display( this.iconUrl, "iconUrl" );
        os.display( this.brief, "brief" );
        os.display( this.typeId, "typeId" );
        os.display( this.recom, "recom" );
        os.display( this.allowMemInvite, "allowMemInvite" );
        os.display( this.memberCount, "memberCount" );
        os.display( this.memberLimit, "memberLimit" );
        os.display( this.joinRule, "joinRule" );
        os.display( this.streamId, "streamId" );
        os.display( this.hasStream, "hasStream" );
    }
    
    
    /**
     * Rebuilds a GroupInfo from a parcel filled by writeToParcel. Both sides move exactly one byte
     * array, so the parcel position ends right after this object's data.
     */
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
            // createByteArray reads back the array that writeByteArray stored. The new default
            // instance then has the fields present in the bytes overwritten by readFrom.
            byte[] buffer = source.createByteArray();
            JceInputStream is = new JceInputStream();
            is.wrap( buffer );
            GroupInfo info = new GroupInfo();
            info.readFrom( is );
            return info;
        }
    };
    
    /**
     * Encodes through writeTo instead of writing fields one by one, so the parcel form and the Jce
     * form stay identical; flags are not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) 
    {
        JceOutputStream os = new JceOutputStream();
        this.writeTo( os );
        dest.writeByteArray( os.toByteArray() );
    }
    
    /**
     * Name without the Java package prefix, unlike fullClassName.
     */
    public String className()
    {
        return "topplayer.GroupInfo";
    }
    
    /**
     * Zero means the parcel carries no file descriptors or other special objects.
     */
    @Override
    public int describeContents() 
    {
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
     * Defaults to YesOrNo.NO's value rather than zero.
     */
    public int hasStream = YesOrNo.NO.value();
}

/*
 * Serializable record of an invited user's id and nickname plus the inviting user's brief.
 */
package com.dallevex.top.group.model;

import java.io.Serializable;

public class GroupInvitation implements Serializable {
	public long uid;
	public String nickname;
	public GroupUserBrief invitor;
}

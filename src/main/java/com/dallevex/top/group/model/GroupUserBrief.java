/*
 * Serializable pair of a user id and nickname, referenced by GroupInvitation.invitor.
 */
package com.dallevex.top.group.model;

import java.io.Serializable;

public class GroupUserBrief implements Serializable {
	public long uid;
	public String nickname;
}

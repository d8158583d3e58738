/*
 * Serializable pair of a member's user id and an int time value.
 */
package com.dallevex.top.group.model;

import java.io.Serializable;

public class GroupMemberTime implements Serializable {
	public long uid;
	public int time;
}

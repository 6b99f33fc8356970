package com.jalnevel.cslive.model;

/**
 * One member of a live room, as listed by a members dialog.
 */
public class MemberInfo {
}

package com.welreno.dynamic.model;

/**
 * Answer of sq-active/person.
 */
public class MemberInfoBean {
}

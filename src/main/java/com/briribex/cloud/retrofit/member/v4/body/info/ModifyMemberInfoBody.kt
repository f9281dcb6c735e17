package com.briribex.cloud.retrofit.member.v4.body.info

/** Body of the v4 member_info/modify call; no caller builds it. */
class ModifyMemberInfoBody

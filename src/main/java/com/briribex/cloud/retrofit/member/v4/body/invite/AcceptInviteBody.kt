package com.briribex.cloud.retrofit.member.v4.body.invite

/** Body of the invite call; no caller builds it. */
class AcceptInviteBody

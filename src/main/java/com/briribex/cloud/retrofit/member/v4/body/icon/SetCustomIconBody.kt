package com.briribex.cloud.retrofit.member.v4.body.icon

/** Body of the v4 custom icon call; no caller builds it. */
class SetCustomIconBody

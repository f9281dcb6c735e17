package com.briribex.cloud.retrofit.member.v4.body.contact

/** Body of the contact call; no caller builds it. */
class SetupContactBody

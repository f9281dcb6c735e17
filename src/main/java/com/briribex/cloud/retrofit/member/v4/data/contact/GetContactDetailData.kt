package com.briribex.cloud.retrofit.member.v4.data.contact

/** Answer of a contact call; nothing reads its fields. */
class GetContactDetailData

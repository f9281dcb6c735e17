package com.briribex.cloud.retrofit.member.v4.data.icon

/** Answer of the v4 custom icon call; nothing reads its fields. */
class SetCustomIconData
